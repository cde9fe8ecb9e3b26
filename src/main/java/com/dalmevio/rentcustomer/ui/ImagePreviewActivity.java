/*
 * Opens the camera as soon as the screen starts, adds the captured photo to a list of selected
 * images and shows it full size. The list starts from the "images" extra. The "maxcount" extra,
 * default 1, chooses the mode: with 1 the list goes straight back through backFromActivity,
 * otherwise it moves on to the picked-images screen. imagePath carries the capture's target file
 * from launchCamera to onActivityResult. Both imagePath and the list are saved in the instance
 * state so they survive recreation while the camera is in front.
 */
package com.dalmevio.rentcustomer.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.ImageInfoEntity;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ImagePreviewActivity extends BaseActivity {

    ImageView previewImage;
    private boolean enabled = true;
    private ArrayList<ImageInfoEntity> selectedImages;
    private DisplayImageOptions displayOptions;
    private String imagePath;
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_preview_layout);
        ButterKnife.inject(this);
        initActionBar(true, R.string.picimg_selectphoto_title);
        // Loading, empty and failing cases all show default_img, and decoded bitmaps fade in over
        // 200 ms.
        displayOptions = new DisplayImageOptions.Builder()
                .displayer(new FadeInBitmapDisplayer(200))
                .cacheInMemory(true)                        //设置下载的图片是否缓存在内存中
                .cacheOnDisc(true)
                .showImageOnLoading(R.drawable.default_img)
                .showImageForEmptyUri(R.drawable.default_img)
                .showImageOnFail(R.drawable.default_img)
                .build();
        // Only a fresh start launches the camera; a restored instance takes its path and list from
        // the bundle and then receives the pending camera result.
        if (savedInstanceState != null) {
            imagePath = savedInstanceState.getString("imagePath");
            selectedImages = (ArrayList<ImageInfoEntity>) savedInstanceState.getSerializable("images");
        } else {
            loadSelectedImages();
        }
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imagePath", imagePath);
        outState.putSerializable("images", selectedImages);
    }

    public void onClickImage(){
        // Tapping the image shows or hides the action bar, giving a full-screen view.
        if (getSupportActionBar().isShowing()) {
            getSupportActionBar().hide();
        } else {
            getSupportActionBar().show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_sale_finish, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                return true;
            case R.id.menu_finish:
                // An empty list just closes the screen instead of passing nothing onward.
                if(selectedImages.size()==0){
                    finish();
                    return true;
                }else if(getIntent().getIntExtra("maxcount",1)==1) {
                    NavigateManager.ImagePick.backFromActivity(ImagePreviewActivity.this,selectedImages);
                }else{
                    NavigateManager.ImagePick.gotoImagePickedActivity(ImagePreviewActivity.this,selectedImages);
                }
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void loadSelectedImages() {
        selectedImages = (ArrayList<ImageInfoEntity>) getIntent().getSerializableExtra("images");
        if(selectedImages==null){
            // A missing extra gives an empty list, so the add in onActivityResult always has a
            // target.
            selectedImages=new ArrayList<>();
        }
        if(getIntent().getIntExtra("maxcount",1)!=1){
        }
        launchCamera();
    }
    /**
     *相机
     */
    private void launchCamera() {
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // The file name is the capture time down to the second, stored under a hidden .Picture
            // folder.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
            String nowTime = dateFormat.format(new Date());
            imagePath= Environment.getExternalStorageDirectory().getAbsolutePath() + "/ExampleCo/ExampleApp/Msg/.Picture/"+nowTime;
            File file=new File(imagePath);
            // The camera app writes straight to the given path, so the folder must exist first.
            if(!file.getParentFile().exists())
                file.getParentFile().mkdirs();
            Uri photopath = Uri.fromFile(file);
            Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            it.putExtra(MediaStore.EXTRA_OUTPUT, photopath);
            // Request code 1 is the case matched in onActivityResult.
            startActivityForResult(it, 1);
        }else{
            Toast.makeText(this, getString(R.string.no_sd),Toast.LENGTH_SHORT).show();
        }
    }
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case 1:
                if(resultCode == RESULT_OK){
                    // The camera has written to imagePath itself, so the result intent is not
                    // read; the new entity points at that file and is marked selected.
                    ImageInfoEntity entity = new ImageInfoEntity();
                    entity.setImagePath(imagePath);
                    entity.setSelected(true);
                    selectedImages.add(entity);
                    previewImage.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage("file://"+imagePath, previewImage, displayOptions);
                }else if(resultCode == RESULT_CANCELED){
                    // Cancelling the camera leaves the screen: in single mode it returns null,
                    // otherwise it goes back to the picker with the images collected so far.
                    if(getIntent().getIntExtra("maxcount",1)==1) {
                        NavigateManager.ImagePick.backFromActivity(ImagePreviewActivity.this, null);
                    }else{
                        NavigateManager.ImagePick.gotoImagePickActivity(ImagePreviewActivity.this,selectedImages);
                    }
                }
                break;
            default:
                break;
        }
    }
}
