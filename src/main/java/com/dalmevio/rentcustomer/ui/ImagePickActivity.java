/*
 * Lets the user pick images by category, up to a limit passed in the intent, or open a preview
 * screen to take a photo. onCreate binds the views, then loadIntentData reads maxcount, existcount
 * and the already chosen images, seeds the grid adapter with them and asks the UploadControl for
 * the "All" category. getInitDataCallBack reads the "datalist" and "category" lists from modelMap,
 * refills the grid and fills the category list once. Choosing a category repeats the request with
 * the current selection, and confirming hands the selected items back through NavigateManager.
 * Leaving with a selection size different from existCount asks for confirmation first.
 */
package com.dalmevio.rentcustomer.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.ImageInfoEntity;
import com.dalmevio.rentcustomer.ui.adapter.AvatarGridAdapter;
import com.dalmevio.rentcustomer.ui.adapter.ImageCategoryAdapter;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.dalmevio.rentcustomer.ui.control.UploadControl;
import com.dalmevio.rentcustomer.util.TipDialog;
import com.dalmevio.rentcustomer.util.TipTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片界面，头像上传为单选模式，其余为多选
 */
public class ImagePickActivity extends BaseActivity<UploadControl> implements
        View.OnClickListener, AdapterView.OnItemClickListener {

    private LinearLayout takePhotoLayout;// 拍照
    private LinearLayout pickPhotoLayout;// 从图库挑选

    private ListView categoryList;
    private TextView categoryText;
    private View coverBg;
    private GridView gridView;
    private TextView noPhotoText;

    private AvatarGridAdapter avatarAdapter;
    private ImageCategoryAdapter categoryAdapter;

    /**
     * Overwritten in loadIntentData with the size of the passed-in list; confirmExit compares the
     * selection size against it.
     */
    private int existCount;// 已上传照片数量
    /**
     * 1 means single-select: the confirm menu is shown and the camera is never blocked.
     */
    private int maxCount = 1;// 最多选择数量
    /**
     * Index of the chosen category, read by getInitDataCallBack to mark it and show its name.
     */
    private int currentPosition;// 当前所选类别位置

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_image);
        initActionBar(true, R.string.picimg_selectphoto_title);// 标题
        initViews();
        loadIntentData();
        bindListeners();
    }

    @SuppressWarnings("unchecked")
    private void loadIntentData() {
        maxCount = getIntent().getIntExtra("maxcount", 1);
        existCount = getIntent().getIntExtra("existcount", 0);
        categoryAdapter = new ImageCategoryAdapter(getApplicationContext());
        categoryList.setAdapter(categoryAdapter);
        categoryList.setOnItemClickListener(this);
        // The "images" extra must be present, since its size is read below.
        ArrayList<ImageInfoEntity> serexist = (ArrayList<ImageInfoEntity>) getIntent()
                .getSerializableExtra("images");
        avatarAdapter = new AvatarGridAdapter(this, gridView);
        // setTotal receives the existcount extra; the field is replaced by the list size only
        // afterwards.
        avatarAdapter.setTotal(maxCount, existCount);
        avatarAdapter.setEntities(serexist);
        gridView.setAdapter(avatarAdapter);
        existCount = serexist.size();
        // Requests the "All" category, passing the images already chosen.
        control.getInitData(serexist, "All");
    }

    private void initViews() {
        takePhotoLayout = (LinearLayout) findViewById(R.id.take_photo);
        pickPhotoLayout = (LinearLayout) findViewById(R.id.pick_photo);
        categoryList = (ListView) findViewById(R.id.category_list);
        categoryText = (TextView) findViewById(R.id.image_category);
        coverBg = findViewById(R.id.cover_bg);
        gridView = (GridView) findViewById(R.id.gridview);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        noPhotoText = (TextView) findViewById(R.id.tv_nophoto);
    }

    private void bindListeners() {
        takePhotoLayout.setOnClickListener(this);
        pickPhotoLayout.setOnClickListener(this);
        coverBg.setOnClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Reads the extra again rather than the field; maxcount 1 gives the single-image confirm
        // menu, anything else the finish-selection menu.
        if (getIntent().getIntExtra("maxcount", 1) == 1) {
            inflater.inflate(R.menu.confirm, menu);
        } else {
            inflater.inflate(R.menu.menu_finish_select, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home and the back key share confirmExit; both confirm items return the selection through
        // NavigateManager and differ only in their empty-selection message.
        switch (item.getItemId()) {
            case android.R.id.home:
                confirmExit();
                break;

            case R.id.menu_confirm_btn:
                if (avatarAdapter.getSelectedItems().size() > 0) {
                    NavigateManager.ImagePick.backFromActivity(this, avatarAdapter.getSelectedItems());
                } else {
                    TipTool.onCreateToastDialog(this, "请选择头像");
                }
                break;
            case R.id.menu_finish_select:
                if (avatarAdapter.getSelectedItems().size() > 0) {
                    NavigateManager.ImagePick.backFromActivity(this, avatarAdapter.getSelectedItems());
                } else {
                    TipTool.onCreateToastDialog(this, "请选择照片");
                }
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pick_photo:
                // Category list and cover are shown and hidden together, so tapping the cover can
                // close the list.
                if (categoryList.getVisibility() == View.GONE) {
                    categoryList.setVisibility(View.VISIBLE);
                    coverBg.setVisibility(View.VISIBLE);
                } else {
                    categoryList.setVisibility(View.GONE);
                    coverBg.setVisibility(View.GONE);
                }
                break;
            case R.id.take_photo:
                // In multi-select the camera is blocked once the selected count, which already
                // includes the passed-in images, reaches maxCount. For example, with maxCount 9 and
                // 9 selected, it is blocked. Single-select starts the preview with an empty list, so
                // any earlier choice is replaced.
                if ((avatarAdapter.getSelectedItems().size() >= maxCount)
                        && (maxCount != 1)) {// 如果到达上限,单张图片上传时,不限制数量.
                    WarningToastFull(); // 选择上限提示
                } else {
                    if (maxCount == 1) {
                        NavigateManager.ImagePick.gotoImagePreviewActivity(this, new ArrayList<ImageInfoEntity>());
                    } else {
                        NavigateManager.ImagePick.gotoImagePreviewActivity(this, avatarAdapter.getSelectedItems());
                    }
                }
                break;
            case R.id.cover_bg:
                // 点击遮罩时收起类别列表
                categoryList.setVisibility(View.GONE);
                coverBg.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key is consumed here. Every other key reaches the default handling.
            case KeyEvent.KEYCODE_BACK:
                confirmExit();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void confirmExit() {
        // Only the selection count is compared: opened with 2 images and now holding 3, the
        // give-up dialog appears; holding 2 again, even different ones, finishes at once. A null
        // adapter also finishes at once.
        if (avatarAdapter != null
                && avatarAdapter.getSelectedItems().size() != existCount) {
            TipDialog.onWarningDialog(ImagePickActivity.this, getString(R.string.dialog_give_up_pic_update),
                    getString(R.string.point), getString(R.string.give_up_update), new TipDialog.SureListener() {
                        @Override
                        public void onClick(View v) {
                            ImagePickActivity.this.finish();
                        }
                    });
        } else {
            this.finish();
        }
    }

    public void WarningToastFull() {
        // select_full is a format string filled with maxCount.
        TipTool.onCreateToastDialog(this, String.format(getString(R.string.select_full), maxCount));
    }

    /**
     * Appends each new item whose image path is not already in existItems, and mutates and returns
     * existItems. isNew is true when no match was found. For existing [a, b]
     * and new [b, c, c] the result is [a, b, c].
     */
    public ArrayList<ImageInfoEntity> mergeEntities(
            ArrayList<ImageInfoEntity> existItems,
            ArrayList<ImageInfoEntity> newItems) {
        int size = newItems.size();
        for (int i = 0; i < size; i++) {
            boolean isNew = true;
            for (ImageInfoEntity e : existItems) {
                // Existing entries need a non-null image path, because equals is called on it.
                if (e.getImagePath().equals(newItems.get(i).getImagePath())) {
                    isNew = false;
                    break;
                }
            }
            if (isNew) {
                existItems.add(newItems.get(i));
            }
        }
        return existItems;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Hides the list, marks the tapped category and requests its images with the current
        // selection, so selections survive the switch.
        coverBg.setVisibility(View.GONE);
        categoryList.setVisibility(View.GONE);
        categoryAdapter.setCurrentEntity(position);
        control.getInitData(avatarAdapter.getSelectedItems(), categoryAdapter
                .getItem(position).getName());
        // Stored after the request; the callback uses it to mark the category and show its name.
        currentPosition = position;
    }

    public void getInitDataCallBack() {
        List<ImageInfoEntity> datalist = modelMap.getList("datalist");
        List entities = modelMap.getList("category");
        if (datalist != null && datalist.size() > 0) {
            noPhotoText.setVisibility(View.GONE);
            // Replaces the grid contents with the new data rather than appending to them.
            avatarAdapter.clearAll();
            avatarAdapter.getData().addAll(datalist);
            avatarAdapter.notifyDataSetChanged();
        } else {
            noPhotoText.setVisibility(View.VISIBLE);
            // With no images the category entry is disabled as well as the message shown.
            pickPhotoLayout.setEnabled(false);
            pickPhotoLayout.setClickable(false);
        }
        if (entities != null && entities.size() > 0) {
            // Categories are added only while the list is empty, so later callbacks do not
            // duplicate them.
            if (categoryAdapter.getCount() == 0) {
                categoryAdapter.getData().addAll(entities);
            }
            categoryAdapter.setCurrentEntity(currentPosition);
            categoryAdapter.notifyDataSetChanged();
            // currentPosition must be a valid index into the category list.
            categoryText.setText(categoryAdapter.getItem(currentPosition)
                    .getCategory());
        }
    }

}
