/*
 * Lists image categories. Each row shows the category name, its image count with a unit, the first
 * image as a cover, and a mark if it is the selected category. setCurrentEntity moves the
 * selection flag between entities and redraws, and getView reads that flag to show or hide the
 * mark.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.CategoryImageEntity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageCategoryAdapter extends BaseListAdapter<CategoryImageEntity> {
    public ImageCategoryAdapter(Context ctx) {
        super(ctx);
    }

    /**
     * The entity currently flagged as selected. It is null until the first setCurrentEntity call,
     * which then treats item 0 as the previous selection.
     */
    private CategoryImageEntity currentEntity;
    private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)// 设置图片是否缓存在缓存
            .cacheOnDisc(true)// 设置图片是否缓存到sd卡
                    // 图片加载中...显示的图片
            .showImageOnLoading(R.drawable.default_img_null)
                    // 如果图片URI为空,则显示该默认图片
            .showImageForEmptyUri(R.drawable.default_img_null)
                    // 如果图片加载失败，则显示该图片
            .showImageOnFail(R.drawable.default_img_null).build();

    /**
     * The data must be non-empty. A first call with 3 unselects item 0 and selects item 3, and a
     * later call with 1 unselects item 3 and selects item 1.
     */
    public void setCurrentEntity(int position) {
        if (currentEntity == null) {
            currentEntity = getItem(0);
        }
        currentEntity.setSelected(false);
        currentEntity = getItem(position);
        currentEntity.setSelected(true);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.category_list_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CategoryImageEntity entity = getItem(position);
        viewHolder.category.setText(entity.getCategory());
        // A count of 12 shows as "12" followed by the unit string.
        viewHolder.imageCount.setText(String.valueOf(entity.getImageCount()).concat(context.getString(R.string.unit_pic_count)));
        if (entity.isSelected()) {
            viewHolder.selectedMark.setVisibility(View.VISIBLE);
        } else {
            viewHolder.selectedMark.setVisibility(View.GONE);
        }
        if (entity.getFirstImagePath() != null) {
            // The path points to a local file, so it is passed to ImageLoader with the file
            // scheme.
            ImageLoader.getInstance().displayImage("file://" + entity.getFirstImagePath(), viewHolder.cover,
                    imageOptions);
        } else {
            // Cancelling keeps a load started for this recycled view's earlier item from replacing
            // the default image.
            ImageLoader.getInstance().cancelDisplayTask(viewHolder.cover);
            viewHolder.cover.setImageResource(R.drawable.default_img_null);
        }
        return convertView;
    }


    static class ViewHolder {
        ImageView selectedMark;
        ImageView cover;
        TextView category;
        TextView imageCount;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
