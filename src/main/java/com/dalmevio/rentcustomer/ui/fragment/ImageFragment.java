/*
 * Shows one image of a paged set and reports taps by its position. newInstance stores the url and
 * position in the arguments, and onCreateView starts the load through the shared ImageLoader with
 * the fragment as listener. The loading callbacks hide the progress bar and choose what follows: a
 * success or a non-network failure makes the whole page clickable, a network-denied failure shows
 * a download button, and a cancel shows the no-data view. A tap on the page passes the position to
 * the OnImageClickListener, if one is set.
 */
package com.dalmevio.rentcustomer.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalmevio.rentcustomer.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class ImageFragment extends BaseFragment implements View.OnClickListener, ImageLoadingListener {
    /**
     * Copied from the arguments in onCreateView and passed unchanged to the click listener.
     */
    private int position;
    private ImageView imageView;
    private View noDataView;
    private TextView downloadButton;
    private ProgressBar progressBar;
    private View rootView;
    /**
     * Optional; when null, page taps are ignored.
     */
    private OnImageClickListener clickListener;

    public void setClickListener(OnImageClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public static ImageFragment newInstance(String imgUrl, int position) {
        final ImageFragment imageFragment = new ImageFragment();
        final Bundle bundle = new Bundle(1);
        bundle.putString("url", imgUrl);
        bundle.putInt("position", position);
        imageFragment.setArguments(bundle);
        return imageFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.scroll_imageview, null);
        imageView = (ImageView) rootView.findViewById(R.id.iv);
        noDataView = rootView.findViewById(R.id.nodate);
        downloadButton = (TextView) rootView.findViewById(R.id.download_img);
        progressBar = (ProgressBar) rootView.findViewById(R.id.loading);
        downloadButton.setOnClickListener(this);
        // Loading starts before position is read; position is only needed once a tap arrives, and
        // the page becomes clickable only inside a loading callback.
        ImageLoader.getInstance().displayImage(getArguments().getString("url"), imageView, this);
        position = getArguments().getInt("position");
        return rootView;
    }


    @Override
    public void onDestroyView() {
        // Cancel the pending load so a recycled view does not receive this image
        if (imageView != null) {
            ImageLoader.getInstance().cancelDisplayTask(imageView);
        }
        super.onDestroyView();
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        // Unlike a failure, a cancel leaves the page unclickable.
        noDataView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImg) {
        rootView.setOnClickListener(this);
        progressBar.setVisibility(View.GONE);

    }

    /**
     * Shows the download button when network loading was denied, otherwise the no-data view.
     */
    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // A network-denied failure shows the download button; any other FailType, such as a
        // decoding error, shows the no-data view and still makes the page clickable.
        if (failReason.getType() == FailReason.FailType.NETWORK_DENIED) {
            downloadButton.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        } else {
            rootView.setOnClickListener(this);
            noDataView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.download_img:
                // Lifts the loader's network denial, runs the load again with this fragment as
                // listener, and shows only the progress bar until a callback arrives.
                ImageLoader.getInstance().denyNetworkDownloads(false);
                ImageLoader.getInstance().displayImage(getArguments().getString("url"), imageView,
                        this);
                noDataView.setVisibility(View.GONE);
                downloadButton.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                break;
            // Reached for taps on the root view, the only other view given this listener.
            default:
                if (clickListener != null) {
                    clickListener.onClickListener(position);
                }
                break;
        }

    }

    /**
     * Receives the position passed to newInstance for the tapped image.
     */
    public interface OnImageClickListener {
        void onClickListener(int position);
    }
}
