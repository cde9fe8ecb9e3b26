package com.dalmevio.rentcustomer.im.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * 图片压缩
 */
public class KFPictureUtil {

    /**
     * Re-encodes as JPEG with falling quality until it fits sizeKb, stopping at quality 10, and
     * decodes the result.
     */
    public static Bitmap compressImage(Bitmap image, int sizeKb) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        while (baos.toByteArray().length > sizeKb * 1024 && quality > 10) {
            quality -= 10;
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
        return BitmapFactory.decodeStream(bais, null, null);
    }
}
