/*
 * Feeds a ViewPager with banner images that appear to loop: getCount reports a thousand times the
 * banner list size, and instantiateItem maps each pager position back into the list with a modulo,
 * so the same few banners repeat. Each page is a full-size, center-cropped ImageView whose image
 * is loaded from the banner's picture URL and whose tag carries the redirect URL. Tapping a page
 * opens WebViewActivity with that URL and the activity name. getSize gives the real banner count,
 * while getCount gives the inflated page count.
 */
package com.dalmevio.rentcustomer.newcode.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.newcode.component.imageloader.ImageLoaderUtil;
import com.dalmevio.rentcustomer.newcode.model.BannerEntity;
import com.dalmevio.rentcustomer.newcode.ui.activity.WebViewActivity;
import com.dalmevio.rentcustomer.newcode.util.StringUtil;

import java.util.List;

public class BannerAdapter extends PagerAdapter {
    private Context mContext;
    private List<BannerEntity> mData;

    public BannerAdapter(Context context, List<BannerEntity> data) {
        mContext = context;
        mData = data;
    }

    /**
     * Replaces the list without notifying the pager, so the caller has to call
     * notifyDataSetChanged for the pages to change.
     */
    public void setData(List<BannerEntity> data) {
        mData = data;
    }

    @Override
    public int getCount() {
        // Null or empty data gives 0 pages, so the modulo in instantiateItem never runs on an
        // empty list.
        return mData == null ? 0 : mData.size() * 1000;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView iv = new ImageView(mContext);
        iv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        iv.setBackgroundResource(R.color.background_color);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Example: with 3 banners the count is 3000, and position 1504 gives 1504 % 3 = 1, the
        // second banner.
        final BannerEntity bannerEntity = mData.get(position % mData.size());
        if (!StringUtil.isEmpty(bannerEntity.getMobile_banner_pic_url())) {
            ImageLoaderUtil.getInstance().loadImage(mContext, bannerEntity.getMobile_banner_pic_url(), iv);
        } else {
            iv.setImageResource(R.color.background_color);
        }
        // The redirect URL rides on the view tag, and an empty one makes the click do nothing.
        iv.setTag(bannerEntity.getMobile_redirect_url());
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = (String) v.getTag();
                if (!StringUtil.isEmpty(url)) {
                    WebViewActivity.startAc(mContext, url, bannerEntity.getActivity_name());
                }
            }
        });

        container.addView(iv);
        return iv;
    }

    public int getSize() {
        return mData == null ? 0 : mData.size();
    }
}
