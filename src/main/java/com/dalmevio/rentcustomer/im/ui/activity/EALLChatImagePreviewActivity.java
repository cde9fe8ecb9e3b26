/*
 * Takes a photo with the system camera, previews it, and hands its file path back to the calling
 * screen. On a fresh start, onCreate calls startCapture, which calls openCamera; openCamera builds
 * a time-stamped path under external storage and launches the camera with request code 1.
 * onActivityResult then loads the written file into previewImage for code 1, or finishes the
 * activity if the capture was cancelled. Pressing send returns photoPath as the "theLarge" extra
 * with RESULT_OK. photoPath is saved across recreation, and imagePath is read from preferences in
 * onCreate and written back on every pause.
 */
package com.dalmevio.rentcustomer.im.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.shareprefrence.DefaultSharePrefrence;
import com.dalmevio.rentcustomer.ui.BaseActivity;
import com.dalmevio.rentcustomer.ui.control.BaseControl;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 图片预览类
 */
public class EALLChatImagePreviewActivity extends BaseActivity<BaseControl> {

    /**
     * File Uri handed to the camera as EXTRA_OUTPUT, so the camera writes the full-size picture to
     * photoPath instead of returning it in the result intent.
     */
    private Uri imageUri;
    private ImageView previewImage;
    /**
     * Absolute path of the capture target; set in openCamera, restored in onCreate after
     * recreation, and returned to the caller as "theLarge".
     */
    private String photoPath;
    private DisplayImageOptions displayOptions;
    /**
     * Path read from DefaultSharePrefrence in onCreate, decoded in the request-code-3 branch, and
     * stored back in onPause.
     */
    private String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.chat_image_preview_layout);
        initActionBar(true, R.string.return_back);

        // The same default_img drawable serves as the loading, empty-Uri and failure image; a
        // fade-in of 0 ms means the bitmap appears at once, and results are cached in memory and
        // on disc.
        displayOptions = new DisplayImageOptions.Builder()
                .displayer(new FadeInBitmapDisplayer(0))
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .showImageOnLoading(R.drawable.default_img)
                .showImageForEmptyUri(R.drawable.default_img)
                .showImageOnFail(R.drawable.default_img)
                .build();

        imagePath = getSharePrefence(DefaultSharePrefrence.class).image_path();

        findViews();
        // A fresh instance opens the camera at once; a recreated one keeps its earlier photoPath.
        // If external storage is not mounted, only a toast is shown and photoPath stays null.
        if (savedInstanceState == null) {
            startCapture();
        } else {
            photoPath = savedInstanceState.getString("photoPath");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photoPath", photoPath);
    }

    /**
     * 主动启动拍照
     */
    private void startCapture() {
        openCamera();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_send, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow navigates through NavigateManager with argument 1 instead of simply
                // finishing, so no result is set here.
                NavigateManager.Chat.gotoChatImagePreview(EALLChatImagePreviewActivity.this,1);
                break;
            case R.id.action_send:
                Intent data = new Intent();
                // If storage was not mounted, openCamera never set photoPath, and the caller
                // receives a null "theLarge" extra.
                data.putExtra("theLarge", photoPath);

                this.setResult(Activity.RESULT_OK, data);
                this.finish();
                break;

            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    private void findViews() {
        previewImage = (ImageView) this.findViewById(R.id.image_preview);
    }

    /**
     * 打开相机
     */
    private void openCamera() {
        String state = android.os.Environment.getExternalStorageState();

        // Pattern yyyy_MM_dd_HH_mm_ss plus ".jpg" gives a name with second precision, so two
        // captures within the same second map to the same file.
        String newTime = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss")
                .format(new Date()) + ".jpg";

        if (state.equals(android.os.Environment.MEDIA_MOUNTED)) {

            photoPath = Environment.getExternalStorageDirectory()
                    .getAbsolutePath()
                    + "/Dalmevio/FangShiXiong/Msg/.Picture/"
                    + newTime;
            File file = new File(photoPath);

            // The folder chain is created before the camera starts, so the camera has an existing
            // directory to write the output file into.
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }

            imageUri = Uri.fromFile(file);

            //为拍摄的图片指定一个存储的路径
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            // Request code 1 is matched by the first case in onActivityResult.
            startActivityForResult(intent, 1);
        } else {
            Toast.makeText(EALLChatImagePreviewActivity.this,
                    getString(R.string.no_sd), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    previewImage.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage("file://"+photoPath, previewImage, displayOptions);
                } else if (resultCode == RESULT_CANCELED) {
                    // A cancelled capture closes the preview without setting a result, so the user
                    // never sees an empty preview screen.
                    this.finish();
                }
                break;
            case 3:
                BitmapFactory.Options options = new BitmapFactory.Options();
                // A sample size of 6 shrinks each dimension before decoding to limit bitmap
                // memory; BitmapFactory may round non-power-of-two values down.
                options.inSampleSize = 6;
                Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
                previewImage.setVisibility(View.VISIBLE);
                previewImage.setImageBitmap(bitmap);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // imagePath is written back on each pause, even when it is unchanged.
        getSharePrefence(DefaultSharePrefrence.class).image_path(imagePath);
    }

}
