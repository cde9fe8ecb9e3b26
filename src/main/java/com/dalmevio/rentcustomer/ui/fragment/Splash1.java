/*
 * First guide page. It shows a full-screen image decoded from the drawable resource id in its
 * arguments and reports page 1 to SplashActivity when it becomes visible to the user.
 */
package com.dalmevio.rentcustomer.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ui.SplashActivity;

public class Splash1 extends BaseFragment {

    ImageView imageView;
    private Bitmap bitmap;

    private boolean pageShown = false;

    /**
     * The resource id goes into the arguments bundle, which the framework keeps when it recreates
     * the fragment.
     */
    public static Splash1 newInstance(int drawable) {

        Splash1 fragment = new Splash1();
        Bundle bundle = new Bundle(1);
        bundle.putInt("drawable", drawable);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.splash_new_1, null);
        imageView = (ImageView) layout.findViewById(R.id.iv_bg);
        bitmap = decodeBitmap(getArguments().getInt("drawable"));
        imageView.setImageBitmap(bitmap);
        // pageShown is set only once the view exists, so visibility calls that arrive earlier
        // report no position.
        pageShown = true;
        return layout;

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (pageShown & isVisibleToUser) {
            SplashActivity.setPosition(1);
        } else if (!isVisibleToUser & pageShown) {

        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    private Bitmap decodeBitmap(int drawable) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // ARGB_8888 keeps full colour at four bytes per pixel.
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return BitmapFactory.decodeResource(this.getResources(),
                drawable, options);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != imageView) {
            // The bitmap is recycled when the view goes away, which frees its pixel memory; the
            // isRecycled check stops a second pass from recycling it again.
            if (null != bitmap && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            imageView.destroyDrawingCache();
        }
    }

}
