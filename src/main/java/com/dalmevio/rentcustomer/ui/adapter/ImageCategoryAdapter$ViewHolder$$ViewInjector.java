/*
 * Wires the four row views (selection mark, cover image, category name, image count) into the
 * holder, and reset clears them so the holder stops referring to the row.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

/**
 * Binding class that ButterKnife looks up by name for ImageCategoryAdapter.ViewHolder: the views
 * of one row of category_list_item.
 */
public class ImageCategoryAdapter$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ImageCategoryAdapter.ViewHolder target, Object source) {
        // Each lookup throws if its id is absent from the row, so the layout must carry all four
        // ids; the quoted field name appears in that error.
        target.selectedMark = (ImageView) finder.findRequiredView(source, R.id.iv_selected_mark, "field 'selectedMark'");
        target.cover = (ImageView) finder.findRequiredView(source, R.id.iv_cover, "field 'cover'");
        target.category = (TextView) finder.findRequiredView(source, R.id.tv_category, "field 'category'");
        target.imageCount = (TextView) finder.findRequiredView(source, R.id.tv_image_count, "field 'imageCount'");
    }

    public static void reset(ImageCategoryAdapter.ViewHolder target) {
        target.selectedMark = null;
        target.cover = null;
        target.category = null;
        target.imageCount = null;
    }
}
