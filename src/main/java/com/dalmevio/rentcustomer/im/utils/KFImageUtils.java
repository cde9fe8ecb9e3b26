package com.dalmevio.rentcustomer.im.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 上传前的图片压缩
 */
public class KFImageUtils {

    /**
     * The longer side of a decoded image stays within this many pixels.
     */
    private static final int MAX_SIDE = 1280;

    /**
     * Writes a JPEG copy of the image at srcPath that fits sizeKb (quality goes down to 10 at
     * most) into a temporary file and returns its path. A file that is not an image throws.
     */
    public static String compressImage(String srcPath, int sizeKb) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not an image: " + srcPath);
        }
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            throw new IOException("not an image: " + srcPath);
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        while (baos.size() > sizeKb * 1024 && quality > 10) {
            quality -= 10;
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        bitmap.recycle();

        File file = File.createTempFile("upload_", ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        try {
            baos.writeTo(out);
        } finally {
            out.close();
        }
        return file.getAbsolutePath();
    }
}
