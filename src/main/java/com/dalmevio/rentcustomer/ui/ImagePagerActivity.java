/*
 * Shows remote images in a swipeable pager and saves the most recently loaded bitmap as a JPEG in
 * the external Pictures directory. onCreate binds the views, reads the intent extras and restores
 * page and lock state. It then fills the pager either from a plain URL list or from the flattened
 * photo_url lists of PhotoNewEntity items. In the entity case a DetailRadioButtonView strip
 * follows the pager: getCurrentImagePostion turns an entity index into a page index, and
 * updateRadioStatus does the reverse. Each finished load in the adapter overwrites the shared
 * bitmap and fileName fields that the save button and menu item read.
 */
package com.dalmevio.rentcustomer.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.PhotoNewEntity;
import com.dalmevio.rentcustomer.views.DetailRadioButtonView;
import com.dalmevio.rentcustomer.widget.HackyViewPager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImagePagerActivity extends BaseActivity implements
        PhotoViewAttacher.OnPhotoTapListener {
    DisplayImageOptions displayOptions;
    HackyViewPager pager;
    LinearLayout container;
    /**
     * Last bitmap any page finished loading, which need not be the visible page when the pager
     * builds pages next to it; stays null until the first load completes.
     */
    private Bitmap bitmap;
    /**
     * Part of the loaded image URI after its last slash, set together with bitmap and used as the
     * saved file's name.
     */
    private String fileName;
    /**
     * Start page: taken from the "position" extra, and replaced by the saved STATE_POSITION when
     * the activity is recreated.
     */
    private int position;
    /**
     * Created only when the "list" extra holds entities; stays null for a plain URL list.
     */
    private DetailRadioButtonView radioView;
    private ArrayList<String> imageUrls;
    private ArrayList<PhotoNewEntity> photoEntities;
    private ImagePagerAdapter adapter;

    private ImageLoader imageLoader = ImageLoader.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_image_pager);

        ButterKnife.inject(this);

        Bundle bundle = getIntent().getExtras();
        assert bundle != null;

        // readArguments must follow ButterKnife.inject, because its no-entity branch hides
        // container.
        readArguments(bundle);

        // A recreated activity reopens on the page it showed last, overriding the extra; the lock
        // flag defaults to unlocked when it was never saved.
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt("STATE_POSITION");
            boolean isLocked = savedInstanceState.getBoolean("isLocked", false);
            pager.setLocked(isLocked);
        }

        initViews();
        // Display options must exist before initData, because the adapter it creates hands them to
        // every image load.
        initDisplayOptions();
        initData();
    }

    private void initViews() {

        ImageView iv_back = (ImageView) findViewById(R.id.iv_bar_back);
        TextView tv_title = (TextView) findViewById(R.id.tv_bar_title);
        // The title bar's commit button is reused here as a save button.
        TextView tv_save = (TextView) findViewById(R.id.btn_commit);
        tv_save.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePagerActivity.this.finish();
            }
        });
        tv_title.setText("图片预览");
        tv_save.setText("保存");
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bitmap is null until some page has finished loading, so an early tap only shows
                // the failure toast.
                if (bitmap != null) {
                    saveFile(bitmap);
                } else {
                    Toast.makeText(ImagePagerActivity.this, getString(R.string.save_failed), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void initData() {
        // Without entities the pager shows the URL list directly; with entities it shows their
        // flattened URLs and keeps the radio strip in step with swipes.
        if (photoEntities == null || photoEntities.isEmpty()) {
            adapter = new ImagePagerAdapter(imageUrls);
            pager.setAdapter(adapter);
            pager.setCurrentItem(position);
        } else {
            // This branch only runs when readArguments built radioView; fillView is given the
            // entities and the container view.
            radioView.fillView(photoEntities, container);
            adapter = new ImagePagerAdapter(collectPhotoUrls(photoEntities));
            pager.setAdapter(adapter);
            pager.setCurrentItem(position);
            // Only onPageSelected acts: it maps the newly selected page back to its entity's radio
            // button.
            pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i2) {

                }

                @Override
                public void onPageSelected(int i) {

                    updateRadioStatus(i);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }

    }

    /**
     * Concatenates each entity's photo_url list in order, skipping null or empty lists; for lists
     * [a, b], null and [c] it returns [a, b, c], so pages 0 and 1 belong to entity 0 and page 2 to
     * entity 2. Null or empty input gives an empty list.
     */
    private ArrayList<String> collectPhotoUrls(ArrayList<PhotoNewEntity> entities) {
        ArrayList<String> coverages = new ArrayList<String>();
        if (entities == null || entities.isEmpty()) {
            return coverages;
        }

        for (int i = 0; i < entities.size(); i++) {
            if (entities.get(i).getPhoto_url() == null || entities.get(i).getPhoto_url().isEmpty()) {
                continue;
            }
            coverages.addAll(entities.get(i).getPhoto_url());
        }

        return coverages;
    }

    private void initDisplayOptions() {
        // An empty URI shows default_img, each view is cleared before loading, files are
        // disc-cached, and RGB_565 stores two bytes per pixel instead of four; loaded images fade
        // in over 300 ms.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.default_img)
                .resetViewBeforeLoading(true).cacheOnDisc(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(300)).build();
    }

    private void readArguments(Bundle bundle) {
        position = bundle.getInt("position", 0);
        // The URL list comes from the "date" extra and the entity list from "list"; either may be
        // absent.
        imageUrls = (ArrayList<String>) bundle.getSerializable("date");
        photoEntities = (ArrayList<PhotoNewEntity>) bundle.getSerializable("list");
        if (photoEntities != null && !photoEntities.isEmpty()) {
            // The radio callback treats checkedId as an entity index and jumps to that entity's
            // first page.
            radioView = new DetailRadioButtonView(this, position, new DetailRadioButtonView.onRadioButtonListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    pager.setCurrentItem(getCurrentImagePostion(checkedId));
                }
            });
        } else {
            // Without entities the radio container is hidden and only the URL list is paged.
            container.setVisibility(View.GONE);
        }
    }

    /**
     * Sums the photo_url sizes of the entities before checkedId, skipping null lists; with sizes
     * 2, null and 3, checkedId 2 gives page 2 and checkedId 0 gives page 0. checkedId must not
     * exceed the number of entities.
     */
    public int getCurrentImagePostion(int checkedId) {
        int currentItem = 0;
        if (checkedId != 0) {
            for (int i = 0; i < checkedId; i++) {
                if (photoEntities.get(i).getPhoto_url() == null) {
                    continue;
                }
                currentItem += photoEntities.get(i).getPhoto_url().size();
            }
        }
        return currentItem;
    }

    /**
     * Walks the entities with the same skipping as collectPhotoUrls and checks the radio button
     * whose page range [length, length + size) contains i. With sizes 2, null and 3, page 3 falls
     * in entity 2's range [2, 5). A page outside every range leaves the strip unchanged.
     */
    private void updateRadioStatus(int i) {
        if (photoEntities == null || photoEntities.isEmpty()) {
            return;
        }

        int length = 0;
        for (int j = 0; j < photoEntities.size(); j++) {
            if (photoEntities.get(j).getPhoto_url() == null || photoEntities.get(j).getPhoto_url().isEmpty()) {
                continue; // 数据为空，跳过数据
            }

            if (length <= i && i < length + photoEntities.get(j).getPhoto_url().size()) {
                radioView.updateRadioCheckStatus(j);
                break;
            }

            length += photoEntities.get(j).getPhoto_url().size();
        }
    }

    /**
     * 返回键
     */
    @Override
    public void onBackPressed() {
        finish();
        // Runs after finish so the closing activity uses the slide animations.
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The lock flag is saved only while pager is bound; onCreate reads it and STATE_POSITION
        // back.
        if (isPagerHacky()) {
            outState.putBoolean("isLocked", pager.isLocked());
        }
        outState.putInt("STATE_POSITION", pager.getCurrentItem());
    }

    private boolean isPagerHacky() {
        // instanceof is false for null, so this is true only when pager is bound.
        return pager != null && pager instanceof HackyViewPager;
    }

    @Override
    public void onPhotoTap(View arg0, float arg1, float arg2) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_save:
                if (bitmap != null) {
                    // Same save path as the title-bar button.
                    saveFile(bitmap);
                } else {
                    Toast.makeText(ImagePagerActivity.this, getString(R.string.save_failed), Toast.LENGTH_SHORT).show();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Writes bm as a quality-100 JPEG named fileName under the external Pictures directory, then
     * registers it with the media store. Returns false only when opening or writing the file
     * throws; the unmounted branch shows its message and still returns true.
     */
    public boolean saveFile(Bitmap bm) {
        // SD卡是否存在
        boolean sdISmounted = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        if (sdISmounted) {
            // 获取文件路径
            String imagePath = Environment.getExternalStorageDirectory()
                    + "/Pictures/";
            String filePath = imagePath + fileName;
            File dirfile = new File(imagePath);
            File mfile = new File(filePath);
            BufferedOutputStream filecontent = null;
            try {
                if (!dirfile.exists()) {
                    // mkdir creates only the last directory, so the external storage root must
                    // already exist.
                    dirfile.mkdir();
                }
                // 图片文件输出流，可以将数据写到指定的文件
                filecontent = new BufferedOutputStream(
                        new FileOutputStream(mfile));
                // 将位图压缩成相应的文件格式，并写到输出流中
                bm.compress(Bitmap.CompressFormat.JPEG, 100, filecontent);
                filecontent.flush();
                filecontent.close();
            } catch (FileNotFoundException e) {
                Toast.makeText(ImagePagerActivity.this, getString(R.string.save_failed), Toast.LENGTH_SHORT).show();
                return false;
            } catch (IOException e) {
                Toast.makeText(ImagePagerActivity.this, getString(R.string.save_failed), Toast.LENGTH_SHORT).show();
                return false;
            } finally {
                // Closes the stream whichever way the try block ended, ignoring close errors.
                if (filecontent != null) {
                    try {
                        filecontent.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            Toast.makeText(ImagePagerActivity.this, "图片已保存", Toast.LENGTH_LONG)
                    .show();
            try {
                // insertImage adds the written file to the media store under fileName; a failure
                // here is only logged, since the file is already on disk.
                MediaStore.Images.Media.insertImage(this.getContentResolver(),
                        filePath, fileName, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // 发送广播遍历本地多媒体，以便update图片
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://" + filePath)));
        } else {
            Toast.makeText(ImagePagerActivity.this, R.string.save_image_error, Toast.LENGTH_LONG)
                    .show();
        }

        return true;
    }

    /**
     * Pages the given URL list with one PhotoView per URL: each page is inflated when the pager
     * asks for it and removed when the pager destroys it.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        private ArrayList<String> urls;
        private LayoutInflater inflater;

        public CharSequence getPageTitle(int position) {
            return super.getPageTitle(position);
        }

        ImagePagerAdapter(ArrayList<String> urls) {
            this.urls = urls;
            inflater = getLayoutInflater();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // urls must not be null; in the entity case it is the flattened list.
            return urls.size();
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            // attachToRoot is false because the page is added to the pager by addView below.
            View imageLayout = inflater.inflate(R.layout.item_pager_image, view,
                    false);
            assert imageLayout != null;
            final PhotoView imageView = (PhotoView) imageLayout
                    .findViewById(R.id.image);
            // Taps on the photo go to the activity's onPhotoTap.
            imageView.setOnPhotoTapListener(ImagePagerActivity.this);
            final ProgressBar loadingBar = (ProgressBar) imageLayout
                    .findViewById(R.id.loading);
            // The load runs asynchronously; the listener shows the progress bar when it starts and
            // hides it when it completes or fails.
            imageLoader.displayImage(urls.get(position), imageView,
                    displayOptions, new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                            loadingBar.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view,
                                                    FailReason failReason) {
                            String message = null;
                            switch (failReason.getType()) {
                                // Every failure type gets the same generic load-failed toast.
                                default:

                                    message = getString(R.string.image_load_failed);
                                    Toast.makeText(ImagePagerActivity.this, message,
                                            Toast.LENGTH_SHORT).show();
                                    break;
                            }
                            loadingBar.setVisibility(View.GONE);

                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view,
                                                      Bitmap bm) {
                            // Keeps the text after the last slash of the URI, including any query
                            // string; a URI ending in /img/p1.jpg gives p1.jpg.
                            fileName = imageUri.split("/")[imageUri.split("/").length - 1];
                            bitmap = bm;
                            loadingBar.setVisibility(View.GONE);

                        }

                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {

                        }

                    });

            // The page view itself serves as the page key, which is why isViewFromObject compares
            // the view with the key.
            view.addView(imageLayout, 0);
            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            // The adapter keeps no state across recreation; the current page comes back through
            // STATE_POSITION instead.
            return null;
        }
    }

}
