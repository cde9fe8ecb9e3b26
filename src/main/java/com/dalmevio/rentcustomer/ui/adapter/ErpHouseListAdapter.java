/*
 * Binds house entries to list rows. Each row shows a photo, title, house, price and place info, a
 * price-difference tag and status badges. Photos load through the shared Universal Image Loader
 * instance with options built once in the constructor. Those options cache in memory and on disc
 * and show one default image while loading, for an empty URI and on failure. Each photo's
 * background colour is picked by position, and the badges come from integer flags on the entity,
 * where 1 means set.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.IErpHouse;
import com.dalmevio.rentcustomer.util.ColorPicker;
import com.dalmevio.rentcustomer.util.DisplayUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 房源列表
 */
public class ErpHouseListAdapter<T extends IErpHouse> extends BaseListAdapter<IErpHouse> {
    /**
     * 显示图片的配置
     */
    private DisplayImageOptions imageOptions;

    private boolean isCompact = false;

    public ErpHouseListAdapter(Context context) {
        super(context);
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .showImageOnLoading(R.drawable.default_img_null)
                .showImageForEmptyUri(R.drawable.default_img_null)
                .showImageOnFail(R.drawable.default_img_null)
                .build();
    }

    public ErpHouseListAdapter(Context context, boolean isCompact) {
        this(context);
        this.isCompact = isCompact;
    }

    /**
     * Narrows the return type for callers; the list already holds IErpHouse values.
     */
    @Override
    public IErpHouse getItem(int position) {
        return (IErpHouse) super.getItem(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.item_focus_house_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final IErpHouse houseEntity = getItem(position);
        // The loader fills the view asynchronously, and the configured default image shows until
        // it does.
        ImageLoader.getInstance().displayImage(houseEntity.getPhotoUrl(), viewHolder.photoView, imageOptions);
        // The picker's result is prefixed with '#' because Color.parseColor expects a hex string
        // such as #RRGGBB; a malformed value makes parseColor throw IllegalArgumentException.
        viewHolder.photoView.setBackgroundColor(Color.parseColor("#" + ColorPicker.pick(position)));
        viewHolder.titleText.setText(houseEntity.getTitle());

        //房屋信息
        viewHolder.houseInfoText.setText(houseEntity.getHouseInfo());
        //价格信息
        viewHolder.priceText.setText(houseEntity.getPrice(context));
        bindPriceDiff(viewHolder.priceDiffText, houseEntity);
        //位置信息
        viewHolder.placeInfoText.setText(houseEntity.getPlaceInfo());
        //显示新上标识
        viewHolder.newBadge.setVisibility(houseEntity.isNew() == 1 ? View.VISIBLE : View.GONE);
        //显示我收藏标识
        viewHolder.favoriteBadge.setVisibility(houseEntity.isFavorite() == 1 ? View.VISIBLE : View.GONE);
        //显示卖出的标识
        viewHolder.saleBadge.setVisibility(houseEntity.isSale() == 1 ? View.VISIBLE : View.GONE);
        //既未有效也未卖出时显示失效标识
        viewHolder.validBadge.setVisibility(houseEntity.isValid() == 1 || houseEntity.isSale() == 1 ? View.GONE : View.VISIBLE);
        return convertView;

    }

    /**
     * Shows the entity's diff text as a tag: a red background when the text contains the up marker
     * string, green when it contains the down marker, and hidden otherwise. A text with neither
     * marker, such as an empty one, removes the tag, and getDiff must not return null or contains
     * throws.
     */
    private void bindPriceDiff(TextView view, IErpHouse entity) {
        String showText = entity.getDiff(context);
        view.setText(showText);
        //绑定背景、颜色等信息等等
        if (showText.contains(context.getString(R.string.unit_price_diff_up))) {
            view.setVisibility(View.VISIBLE);
            view.setBackgroundResource(R.drawable.price_diff_red_bk);
        } else if (showText.contains(context.getString(R.string.unit_price_diff_down))) {
            view.setVisibility(View.VISIBLE);
            view.setBackgroundResource(R.drawable.price_diff_green_bk);
        } else {
            view.setVisibility(View.GONE);
        }
        // Padding is set after setBackgroundResource because setting a background can replace the
        // view's padding with the drawable's own. The values are left 5, top 1, right 5 and bottom
        // 5 dp, converted to pixels.
        view.setPadding(DisplayUtil.dip2px(context, 5), DisplayUtil.dip2px(context, 1), DisplayUtil.dip2px(context, 5), DisplayUtil.dip2px(context, 5));
    }

    static class ViewHolder {
        @InjectView(R.id.item_focus_house_title)
        TextView titleText;
        @InjectView(R.id.item_focus_house_info)
        TextView houseInfoText;
        @InjectView(R.id.item_focus_house_price)
        TextView priceText;
        @InjectView(R.id.item_focus_house_price_diff)
        TextView priceDiffText;
        @InjectView(R.id.item_focus_house_spare)
        TextView spareText;
        @InjectView(R.id.item_focus_house_place_info)
        TextView placeInfoText;
        @InjectView(R.id.item_focus_house_spare2)
        TextView spareText2;
        @InjectView(R.id.item_focus_house_photo)
        ImageView photoView;
        @InjectView(R.id.item_focus_house_new)
        TextView newBadge;
        @InjectView(R.id.item_focus_house_favorite)
        ImageView favoriteBadge;
        @InjectView(R.id.item_focus_house_sale)
        TextView saleBadge;
        @InjectView(R.id.item_focus_house_valid)
        TextView validBadge;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
