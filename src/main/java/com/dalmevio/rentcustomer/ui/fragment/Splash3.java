/*
 * Last guide page. It shows a drawable image like the other splash pages and adds a start button
 * that stays hidden until the page becomes visible. On becoming visible it reports page 3 to
 * SplashActivity and animates the button in, and leaving the page hides the button again, so it
 * animates afresh on each return. Tapping the button opens NewMainEntryActivity and finishes the
 * splash activity.
 */
package com.dalmevio.rentcustomer.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ui.NewMainEntryActivity;
import com.dalmevio.rentcustomer.ui.SplashActivity;
import com.dalmevio.rentcustomer.util.AnimationUtil;

public class Splash3 extends BaseFragment implements View.OnClickListener {

    ImageView imageView;
    TextView button;
    private Bitmap bitmap;

    private boolean pageShown = false;

    /**
     * The resource id goes into the arguments bundle, which the framework keeps when it recreates
     * the fragment.
     */
    public static Splash3 newInstance(int drawable) {

        Splash3 fragment = new Splash3();
        Bundle bundle = new Bundle(2);
        bundle.putInt("drawable", drawable);
        fragment.setArguments(bundle);

        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.splash_new_3, null);
        imageView = (ImageView) layout.findViewById(R.id.iv_bg);
        bitmap = decodeBitmap(getArguments().getInt("drawable"));
        imageView.setImageBitmap(bitmap);
        initViews(layout);
        return layout;

    }

    private void initViews(View view) {
        button = (TextView) view.findViewById(R.id.btn_splash_use);
        button.setOnClickListener(this);
        // The button starts hidden and only appears through the animation in setUserVisibleHint.
        setViewsVisibility(View.GONE, button);
        // Set only after the button is bound, so setUserVisibleHint never reaches a null button.
        pageShown = true;
    }

    private void setViewsVisibility(int visibility, View... views) {
        for (View v : views)
            v.setVisibility(visibility);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time this page becomes visible it reports position 3 and animates the button in
        // with AnimationUtil.animateF.
        if (pageShown & isVisibleToUser) {
            SplashActivity.setPosition(3);
            AnimationUtil.animateF(button, 800,
                    0, 1, 190, 0, 20, 0, 1, 0);

        } else if (!isVisibleToUser & pageShown) {
            // Hiding the button when the page is left lets the animation play again on the next
            // visit.
            setViewsVisibility(View.GONE, button);
        }
        super.setUserVisibleHint(isVisibleToUser);

    }

    private Bitmap decodeBitmap(int drawable) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // ARGB_8888 keeps full colour at four bytes per pixel.
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return BitmapFactory
                .decodeResource(this.getResources(), drawable, options);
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

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_splash_use:
                // Starts the main screen and finishes the splash activity, so Back does not return
                // to the guide pages.
                getActivity().startActivity(new Intent(getActivity(), NewMainEntryActivity.class));
                getActivity().finish();
                break;
        }
    }

}
