/*
 * Inflates a photo gallery section and binds its views, adding it to the parent whenever
 * hasContent allows, which in this code is every time.
 */
package com.dalmevio.rentcustomer.views;

import android.app.Activity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

public class DetailPhotoGalleryView extends DetailViewInteface<DetailPhotoGalleryView.IPhotoGallery> {
    private String galleryType;
    TextView titleView;
    TextView subtitleView;
    HorizontalScrollView scrollView;
    LinearLayout galleryLayout;
    /**
     * Images load with no memory or disk caching, and default_img_null shows while loading, for an
     * empty URI and on failure.
     */
    private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(false).cacheOnDisc(false)
            .showImageOnLoading(R.drawable.default_img_null)
            .showImageForEmptyUri(R.drawable.default_img_null)
            .showImageOnFail(R.drawable.default_img_null).build();
    public DetailPhotoGalleryView(Activity activity,String type) {
        super(activity);
        this.galleryType=type;
    }

    @Override
    protected void fillContentView(IPhotoGallery iPhotoGallery, LinearLayout layout) {
        View view = inflater.inflate(R.layout.detail_photogallerview, null);
        ButterKnife.inject(this, view);
        if(hasContent(iPhotoGallery)){
            layout.addView(view);
        }
    }

    private boolean hasContent(IPhotoGallery iPhotoGallery) {
        return true;
    }
    /**
     * Wrap-content params that give any view using them the inherited margin on its right side.
     */
    public LinearLayout.LayoutParams getLayoutParams() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin=margin;
        return layoutParams;
    }


    /**
     * Describes what a gallery item supplies: a list to show, a type, title texts and a look-more
     * label built from an Activity, and a class. fillContentView only passes it to hasContent,
     * which returns true without reading it.
     */
    public interface IPhotoGallery{
        List getShowList();
        String getIPhotoGalleryType();
        List<String> getTitileText(Activity activity);
        String getLookMoreText(Activity activity);
        Class getIPhotoGalleryClazz();

    }
}
