/*
 * Shows the images passed in under the "images" extra as a grid, lets the user add more through
 * the pick button, and hands the current list back when Save is chosen. The adapter's list is the
 * single working copy: setup fills it from the intent, and pickOnClick and the save item pass it
 * onward. confirmExit compares its size with the intent's list to decide whether leaving needs a
 * confirmation. The pick button is hidden once the list holds ten images.
 */
package com.dalmevio.rentcustomer.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.ImageInfoEntity;
import com.dalmevio.rentcustomer.ui.adapter.PickedImageAdapter;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.dalmevio.rentcustomer.ui.control.UploadControl;
import com.dalmevio.rentcustomer.util.TipDialog;

import java.util.ArrayList;

public class ImagePickedActivity extends BaseActivity<UploadControl> {

    GridView gridAddedImages;
    Button pickImageButton;
    private PickedImageAdapter adapter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_picked);
        ButterKnife.inject(this);
        initActionBar(true, R.string.picimg_nowphoto_title);
        setUpAdapter();
    }

    private void setUpAdapter() {
        adapter = new PickedImageAdapter(this);
        // The extra is cast to ArrayList, so the caller must put an ArrayList of ImageInfoEntity
        // under "images".
        ArrayList<ImageInfoEntity> images= (ArrayList<ImageInfoEntity>) getIntent().getSerializableExtra("images");
        adapter.getData().addAll(images);
        gridAddedImages.setAdapter(adapter);
        // Posting queues one more refresh on the UI thread, to run after onCreate has returned.
        gridAddedImages.post(new Runnable() {
            @Override public void run() {
                adapter.notifyDataSetChanged();
            }
        });
        refreshPickImageButton();
    }
    public void pickOnClick(View view) {
        NavigateManager.ImagePick.gotoImagePickActivityV_Mao(ImagePickedActivity.this,adapter.getData());
    }
    public void refreshPickImageButton(){
        // With 9 items the button stays visible and with 10 it is GONE; the null check keeps the
        // size call away from a missing list.
        if(adapter.getData()!=null && adapter.getData().size()==10){
            pickImageButton.setVisibility(View.GONE);
        }else {
            pickImageButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // Up and the back key both go through confirmExit, so either way of leaving gets the
            // same prompt.
            case android.R.id.home:
                confirmExit();
                break;
            case R.id.menu_save:
                NavigateManager.ImagePick.backFromActivity(ImagePickedActivity.this,adapter.getData());
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        // Returning true marks the item as handled, so the default handling is skipped.
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     *  图片更新中，退出提示
     */
    private void confirmExit() {
        ArrayList<ImageInfoEntity> images = (ArrayList<ImageInfoEntity>) getIntent().getSerializableExtra("images");
        // Only counts are compared: starting with 3 images and ending with 2 shows the give-up
        // dialog, while swapping one image for another at the same count closes at once.
        if(images.size()!= adapter.getCount()){
            TipDialog.onWarningDialog(ImagePickedActivity.this, getString(R.string.dialog_give_up_pic_update), getString(R.string.point), getString(R.string.give_up_update), new TipDialog.SureListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }else{
            finish();
        }
    }
}
