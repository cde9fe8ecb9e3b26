/*
 * Grid adapter over the picked ImageInfoEntity list. getView loads each image file into a square
 * view beside a checkbox forced on, and both views use this adapter as their click listener. A
 * click reads the row position from the clicked view's tag, removes that entry from the backing
 * list, redraws the grid and asks ImagePickedActivity to refresh its pick button.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.ImageInfoEntity;
import com.dalmevio.rentcustomer.ui.ImagePickedActivity;
import com.dalmevio.rentcustomer.widget.SquareImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * Grid of the images picked so far, each shown ticked. Tapping an image takes it out of the list.
 */
public class PickedImageAdapter extends BaseListAdapter<ImageInfoEntity> implements View.OnClickListener {
    private Activity activity;
    private DisplayImageOptions imageOptions;

    public PickedImageAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
        // Images are cached in memory only, decoded as RGB_565 and stretched to the view, with
        // default_img shown while loading, for an empty path and on failure.
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(false)
                .showImageOnLoading(R.drawable.default_img)
                .showImageForEmptyUri(R.drawable.default_img)
                .showImageOnFail(R.drawable.default_img)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .build();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_image_grid, null);
            holder = new Holder();
            holder.imageView = (SquareImageView) convertView.findViewById(R.id.qiv_photo);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.isselected);
            convertView.findViewById(R.id.shadow_cover).setVisibility(View.GONE);
            // Listeners are attached only when the row is created; the position they act on comes
            // from the tags set on every bind.
            holder.imageView.setOnClickListener(this);
            holder.checkBox.setOnClickListener(this);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        ImageInfoEntity entity = getItem(position);
        ImageLoader.getInstance().displayImage("file://" + entity.getImagePath(), holder.imageView, imageOptions);
        holder.checkBox.setChecked(true);
        // onClick reads the position from these tags, so they are set on every bind.
        holder.imageView.setTag(position);
        holder.checkBox.setTag(position);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // The double cast unboxes the tag to an int, so List.remove(int) removes by index rather
        // than looking for an equal Integer. Removal shifts later entries down one, and
        // notifyDataSetChanged rebinds the rows so their tags match the new positions.
        getData().remove((int) (Integer) v.getTag());
        notifyDataSetChanged();
        // Below ten images the add button shows again.
        if (activity instanceof ImagePickedActivity) {
            ((ImagePickedActivity) activity).refreshPickImageButton();
        }
    }

    class Holder {
        private SquareImageView imageView;
        private CheckBox checkBox;
    }
}
