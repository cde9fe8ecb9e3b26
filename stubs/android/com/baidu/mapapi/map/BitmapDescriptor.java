// Stand-in for the Baidu map SDK's BitmapDescriptor: a marker icon given as a bitmap or a drawable resource.
package com.baidu.mapapi.map;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapDescriptor {
    private Bitmap bitmap;
    private final int resId;

    BitmapDescriptor(Bitmap bitmap, int resId) {
        this.bitmap = bitmap;
        this.resId = resId;
    }

    /**
     * A resource is decoded on first use; null when it is not a bitmap.
     */
    Bitmap getBitmap(Resources resources) {
        if (bitmap == null && resId != 0) {
            bitmap = BitmapFactory.decodeResource(resources, resId);
        }
        return bitmap;
    }
}
