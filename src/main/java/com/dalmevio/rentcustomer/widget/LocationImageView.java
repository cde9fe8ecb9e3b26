/*
 * Shows a static map image for a location string, with a progress bar while it loads. setMapView
 * first checks a cache of soft references keyed by location and shared across the process. On a
 * miss or a cleared reference it starts a background task that builds a GET request with the
 * location, a size of 250 by 110 dp in pixels and zoom 18, decodes the response and stores it in
 * the cache. The task shows its result on the UI thread and tells the listener only when a bitmap
 * was shown.
 */
package com.dalmevio.rentcustomer.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.util.DisplayUtil;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

public class LocationImageView extends FrameLayout {

    /**
     * Static, so every instance shares it. The synchronized map handles writes from background
     * tasks alongside reads from the UI thread, and the soft references let the garbage collector
     * drop bitmaps under memory pressure.
     */
    private static final Map<String, SoftReference<Bitmap>> bitmapCache = Collections.synchronizedMap(new HashMap<String, SoftReference<Bitmap>>());

    private ProgressBar progressBar;
    private ImageView mapImage;
    private OnLoadMapImageListener loadListener;

    public LocationImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public LocationImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LocationImageView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.mapview_layout, this);
        mapImage = (ImageView) layout.findViewById(R.id.iv_map_web);
        progressBar = (ProgressBar) layout.findViewById(R.id.progressbar);
    }

    public void setMapView(String locationString, String hintString) {
        // The cache key is the location string alone.
        SoftReference<Bitmap> bitmapRef = bitmapCache.get(locationString);
        if (bitmapRef != null) {
            Bitmap bitmap = bitmapRef.get();
            // 此处判断考虑到内存不足的情况下，内层缓存的图片可能被回收
            if (bitmap == null) {
                new LoadMapImageTask().execute(locationString, hintString);
            } else {
                mapImage.setImageBitmap(bitmap);
                // Fires at once on a cache hit. When a reload was just started, the listener fires
                // when that load finishes.
                if (loadListener != null) {
                    loadListener.onSuccess();
                }
            }
        } else {
            new LoadMapImageTask().execute(locationString, hintString);
        }
    }

    /**
     * 主要url
     * 百度图片的URL http://api.map.baidu.com/staticimage (设置 baidu.staticimage.url 可另指)
     */
    public static final String MAPICON = System.getProperty("baidu.staticimage.url", "http://api.map.baidu.com/staticimage");

    public static final String GET = "GET";

    /*
     * 创建一个HTTP连接
     */
    public static HttpURLConnection createHttpConnection(String uri, String method, List<NameValuePair> params) {
        HttpURLConnection conn = null;
        URL url = null;
        try {
            url = new URL(buildUrl(uri, params));
            conn = (HttpURLConnection) url.openConnection();

            conn.setDoInput(true);
            // Output is enabled only for methods other than GET.
            conn.setDoOutput(!GET.equals(method));
            conn.setUseCaches(false);
            conn.setRequestMethod(method);
        } catch (ProtocolException e) {
            // On any of these exceptions the trace is printed and whatever conn holds is returned,
            // which is null if the URL or connection could not be made.
            e.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return conn;
    }

    /*
     * 生成URL
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static String buildUrl(String uri, List<NameValuePair> params) {
        // Example: uri "base" with pairs center=x and zoom=18 gives "base?center=x&zoom=18", while
        // a uri already holding "?" gets "&" instead. Values are URL-encoded as UTF-8.
        String url = null;
        String query = URLEncodedUtils.format(filterParams(params), "UTF-8");
        if (uri.contains("?")) {
            url = uri + "&" + query;
        } else {
            url = uri + "?" + query;
        }
        return url;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<NameValuePair> filterParams(List<NameValuePair> params) {
        // Drops null pairs and pairs with null values, so they never reach the query string.
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        for (NameValuePair param : params) {
            if (param != null && param.getValue() != null) {
                list.add(param);
            }
        }
        return list;
    }

    private final class LoadMapImageTask extends
            AsyncTask<String, Void, Bitmap> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before the background work starts.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            // Runs off the UI thread; loadBitmap returns null on any failure.
            return loadBitmap(params);
        }

        protected void showBitmap(Bitmap bitmap) {
            mapImage.setImageBitmap(bitmap);
            progressBar.setVisibility(View.GONE);
            if (loadListener != null && bitmap != null) {
                loadListener.onSuccess();
            }
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // A null result also reaches here. It clears the image and does not call onSuccess.
            showBitmap(result);
            super.onPostExecute(result);
        }

        protected Bitmap loadBitmap(String... params) {
            InputStream mapInputStream = null;
            Bitmap bitmap = null;
            try {
                List<NameValuePair> pairList = new ArrayList<NameValuePair>();
                pairList.add(new BasicNameValuePair("center", params[0]));
                // The requested size is 250 by 110 dp converted to pixels for this device.
                pairList.add(new BasicNameValuePair("width", "" + DisplayUtil.dip2px(getContext(), 250)));
                pairList.add(new BasicNameValuePair("height", "" + DisplayUtil.dip2px(getContext(), 110)));
                pairList.add(new BasicNameValuePair("zoom", "18"));
                HttpURLConnection conn = createHttpConnection(
                        LocationImageView.MAPICON, LocationImageView.GET,
                        pairList);
                // If createHttpConnection returned null, this call throws and the catch below
                // returns null.
                mapInputStream = conn.getInputStream();
                // decodeStream can return null for data it cannot decode. That null is still
                // cached, so the next setMapView finds a null bitmap and reloads.
                bitmap = BitmapFactory.decodeStream(mapInputStream);
                // 写入缓存
                bitmapCache.put(params[0],
                        new SoftReference<Bitmap>(bitmap));
            } catch (Exception e) {
                return null;
            } finally {
                try {
                    // Errors on close are ignored, including the one thrown when no stream was
                    // opened.
                    mapInputStream.close();
                } catch (Exception e) {
                }
            }
            return bitmap;
        }

    }

    public void setOnLoadMapImageListener(
            OnLoadMapImageListener onLoadMapImageListener) {
        // Holds one listener at a time, and a new call replaces the old one.
        this.loadListener = onLoadMapImageListener;
    }

    public interface OnLoadMapImageListener {
        public void onSuccess();
    }

}
