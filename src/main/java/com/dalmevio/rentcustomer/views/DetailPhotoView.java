/*
 * Shows a type's photos in a swipeable pager with either a dot indicator or an "n/total" counter.
 * fillContentView takes the photo entities from the IPhotoEntity, maps them to their origin URLs
 * and binds them to a ScrollImageAdapter. For the types "house" and "community" the section is
 * attached only if that binding found at least one URL. Any other type is attached without binding
 * photos.
 */
package com.dalmevio.rentcustomer.views;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.PhotoEntity;
import com.dalmevio.rentcustomer.ui.adapter.ScrollImageAdapter;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

public class DetailPhotoView extends DetailViewInteface<DetailPhotoView.IPhotoEntity> {


    /**
     * 暴露的外观接口，拥有该接口才能处理相册数据
     */
    public interface IPhotoEntity {
        public ArrayList<PhotoEntity> getIPhotoPhotos();

        public String getPhotoType();
    }

    private FragmentManager fragmentManager;

    @InjectView(R.id.viewpager)
    ViewPager viewPager;
    @InjectView(R.id.circlepageindicator)
    CirclePageIndicator pageIndicator;
    @InjectView(R.id.tv_page_count)
    TextView hintText;
    @InjectView(R.id.tv_page)
    TextView pageCountText;
    @InjectView(R.id.fl_container)
    FrameLayout photoContainer;

    private ScrollImageAdapter imageAdapter;

    private ArrayList<PhotoEntity> photoEntities;

    public DetailPhotoView(Activity activity, FragmentManager fragmentManager) {
        super(activity);
        this.fragmentManager = fragmentManager;
    }

    @Override protected void fillContentView(IPhotoEntity data, LinearLayout parent) {
        View view = inflater.inflate(R.layout.detail_photo_layout, null);
        ButterKnife.inject(this, view);
        // 房源和小区类型只有图片绑定成功时才添加，其他类型直接添加
        if ((!("house").equals(data.getPhotoType()) || bindPhotos(getPhotoFullUrlsFromEntitys(data.getIPhotoPhotos()))) && (!("community").equals(data.getPhotoType()) || bindPhotos(getPhotoFullUrlsFromEntitys(data.getIPhotoPhotos())))) {
            parent.addView(view);
        }
    }

    /**
     * Returns false for a null or empty URL list and changes no views; otherwise hides the hint,
     * sets the adapter and sets up the page display.
     */
    private boolean bindPhotos(ArrayList<String> data) {
        if(data != null && data.size() > 0){
            hintText.setVisibility(View.GONE);
        }else {
            return false;
        }
        imageAdapter = new ScrollImageAdapter(activity, fragmentManager, data, activity.getString(R.string.title_photo_preview), photoEntities);
        viewPager.setAdapter(imageAdapter);

        pageIndicator.setViewPager(viewPager);
        updatePageIndicator(data);
        // This runs after updatePageIndicator, which shows the dots for a single photo, so a lone
        // photo ends with neither dots nor counter.
        if(data.size() == 1) {
            pageIndicator.setVisibility(View.GONE);
        }
        return true;
    }

    /**
     * Null in gives null out, which bindPhotos rejects; each entity adds its getOrigin value in
     * order.
     */
    private ArrayList<String> getPhotoFullUrlsFromEntitys(ArrayList<PhotoEntity> photos) {
        if(photos == null) {
            return null;
        }
        ArrayList<String> urls = new ArrayList<String>();
        for(int i = 0, size = photos.size(); i < size; i++) {
            urls.add(photos.get(i).getOrigin());
        }
        return urls;
    }

    /**
     * With more than one photo the dots are hidden and the counter starts at 1. onPageSelected
     * gets a zero-based position, so landing on index 2 of 5 photos shows "3/5".
     */
    private void updatePageIndicator(ArrayList<String> data) {
        final int count = data.size();
        // Reached here only with count 1, since bindPhotos returns early for an empty list.
        if(count <= 1) {
            pageIndicator.setVisibility(View.VISIBLE);
            pageCountText.setVisibility(View.GONE);
            return;
        }
        pageIndicator.setVisibility(View.GONE);
        pageCountText.setVisibility(View.VISIBLE);
        pageCountText.setText("1" + "/" + count);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                pageCountText.setText((position + 1) + "/" + count);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });
    }
}
