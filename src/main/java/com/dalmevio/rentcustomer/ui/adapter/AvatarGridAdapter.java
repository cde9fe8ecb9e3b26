/*
 * Shows local images in a grid where the user ticks pictures up to a limit. Each entity's selected
 * flag is mirrored in selectedItems, and getView syncs the set from the flags on every bind.
 * setTotal sets totalLimit and preselectedCount, which together decide how many more images may be
 * ticked. Tapping an image toggles it while under the limit. At the limit, a tap only unticks,
 * except with a limit of 1, where the tap moves the tick to the new image; for any other limit a
 * toast reports that the selection is full.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.ImageInfoEntity;
import com.dalmevio.rentcustomer.util.TipTool;
import com.dalmevio.rentcustomer.widget.SquareImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;
import java.util.HashSet;

public class AvatarGridAdapter extends BaseListAdapter<ImageInfoEntity> implements View.OnClickListener {
    /**
     * getSelectedItems returns a new list each time, so callers changing it do not touch this set.
     */
    private HashSet<ImageInfoEntity> selectedItems;
    private Activity activity;
    private DisplayImageOptions imageOptions;
    /**
     * Until setTotal is called, only one image may be picked.
     */
    private int totalLimit = 1;
    private int preselectedCount = 0;
    private GridView gridView;

    public AvatarGridAdapter(Activity activity, GridView gridView) {
        super(activity);
        this.activity = activity;
        this.gridView = gridView;
        selectedItems = new HashSet<ImageInfoEntity>();
        imageOptions = new DisplayImageOptions.Builder()
                .displayer(new FadeInBitmapDisplayer(200))
                .cacheInMemory(true)
                .cacheOnDisc(false)
                .showImageOnLoading(R.drawable.default_img) //加载过程中显示的图片
                .showImageForEmptyUri(R.drawable.default_img) //uri（图片路径）为空时候显示的图片
                .bitmapConfig(Bitmap.Config.RGB_565) //bitmap像素设置
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED) //缩放至合适大小
                .showImageOnFail(R.drawable.default_img).build();
    }

    public ArrayList<ImageInfoEntity> getSelectedItems() {
        return new ArrayList<ImageInfoEntity>(selectedItems);
    }

    /**
     * Preselected images count toward the limit; with total 9 and 3 preselected, at most 6 more
     * can be ticked.
     */
    public void setTotal(int total, int preselectedCount) {
        this.totalLimit = total;
        this.preselectedCount = preselectedCount;
    }

    /**
     * Adds entities to the set without setting their flags, and getView removes any bound entity
     * whose flag is false.
     */
    public void setEntities(ArrayList<ImageInfoEntity> entityArrayList) {
        if (entityArrayList != null) {
            this.selectedItems.addAll(entityArrayList);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        if (convertView == null) {
            holder = new Holder();
            convertView = View.inflate(activity, R.layout.item_image_grid, null);
            holder.imageView = (SquareImageView) convertView.findViewById(R.id.qiv_photo);
            holder.shadowView = convertView.findViewById(R.id.shadow_cover);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.isselected);
            // The click listener is set once, when the view is created. The position it acts on
            // comes from the tag, which is refreshed on each bind.
            holder.imageView.setOnClickListener(this);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        ImageInfoEntity imageInfoEntity = getItem(position);
        if (imageInfoEntity.getImagePath() != null) {
            ImageLoader.getInstance().displayImage("file://" + imageInfoEntity.getImagePath(), holder.imageView, imageOptions);
        } else {
            ImageLoader.getInstance().cancelDisplayTask(holder.imageView);
            holder.imageView.setImageResource(R.drawable.default_img);
        }
        imageInfoEntity.setSelected(imageInfoEntity.isSelected());
        // The set is made to match the flag for each bound item.
        if (imageInfoEntity.isSelected()) {
            selectedItems.add(imageInfoEntity);
            holder.checkBox.setChecked(true);
            holder.shadowView.setVisibility(View.VISIBLE);
        } else {
            selectedItems.remove(imageInfoEntity);
            holder.checkBox.setChecked(false);
            holder.shadowView.setVisibility(View.GONE);
        }
        holder.imageView.setTag(position);

        return convertView;
    }


    /**
     * Only a row currently on screen can be found through getChildAt, so only that row is cleared
     * here; rows off screen pick up their cleared flag in their next getView.
     */
    private void resetItemView(int position) {
        int firstVisibleItem = gridView.getFirstVisiblePosition();
        View view = gridView.getChildAt(position - firstVisibleItem);
        if (view != null) {
            Holder holder = (Holder) view.getTag();
            holder.shadowView = view.findViewById(R.id.shadow_cover);
            holder.checkBox = (CheckBox) view.findViewById(R.id.isselected);
            holder.checkBox.setChecked(false);
            holder.shadowView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        final int position = (Integer) v.getTag();
        ImageInfoEntity entity = this.getItem(position);
        // This depends on the item layout order: within the image's FrameLayout, child 1 is the
        // shadow and child 2 is the checkbox.
        FrameLayout parent = (FrameLayout) v.getParent();
        CheckBox checkBox = (CheckBox) parent.getChildAt(2);
        View shadowView = parent.getChildAt(1);
        int haveSelected = selectedItems.size();
        // With limit 3 and 1 preselected, one ticked image gives 2 < 3, so toggling is allowed;
        // with two ticked it gives 3, which falls through to the at-limit branch.
        if (haveSelected + preselectedCount < totalLimit) {
            if (!entity.isSelected()) {
                entity.setSelected(true);
                checkBox.setChecked(true);
                shadowView.setVisibility(View.VISIBLE);
                selectedItems.add(entity);
            } else {
                entity.setSelected(false);
                checkBox.setChecked(false);
                shadowView.setVisibility(View.GONE);
                selectedItems.remove(entity);
            }
        } else if (haveSelected + preselectedCount >= totalLimit) {
            if (entity.isSelected()) {
                entity.setSelected(!entity.isSelected());
                checkBox.setChecked(false);
                shadowView.setVisibility(View.GONE);
                selectedItems.remove(entity);
            } else {
                // Single-pick mode clears every ticked item and its visible row, empties the set,
                // and then ticks the tapped image.
                if (totalLimit == 1) {
                    for (int i = 0; i < getCount(); i++) {
                        ImageInfoEntity item = getItem(i);
                        if (item.isSelected()) {
                            item.setSelected(false);
                            resetItemView(i);
                        }
                    }
                    selectedItems.clear();
                    entity.setSelected(true);
                    checkBox.setChecked(true);
                    shadowView.setVisibility(View.VISIBLE);
                    selectedItems.add(entity);
                } else {
                    // Shows the select_full message filled with the limit.
                    TipTool.onCreateToastDialog(context, String.format(context.getString(R.string.select_full), totalLimit));
                }
            }
        }
    }

    class Holder {
        private SquareImageView imageView;
        private View shadowView;
        private CheckBox checkBox;
    }
}
