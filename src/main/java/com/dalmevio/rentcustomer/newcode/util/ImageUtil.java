/*
 * Reads a photo's EXIF rotation, rotates bitmaps, and decodes large images scaled down to an exact
 * size.
 */
package com.dalmevio.rentcustomer.newcode.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

public class ImageUtil {

    /**
     * 读取照片EXIF中的旋转角度：0、90、180或270
     */
    public static int parseImageDegree(String path) {
        try {
            // Only the three pure rotations are mapped; any other orientation value, or a missing
            // tag, falls through to 0.
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // The rotation matrix sets the output bounds, so for 90 or 270 degrees the width and
        // height come back swapped.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 按采样率解码后缩放为width×height
     */
    public static Bitmap compressBitmap(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // inSampleSize keeps doubling while the halved size still covers the target. For 4000×3000
        // with a target of 1000×750, it goes 1, 2, 4 and stops at 4, because 4000/8 is less than
        // 1000.
        while (options.outWidth / (options.inSampleSize * 2) >= width && options.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        // The decode is scaled to exactly width×height, so the aspect ratio follows the arguments,
        // not the source.
        return Bitmap.createScaledBitmap(BitmapFactory.decodeFile(path, options), width, height, true);
    }
}
