/*
 * Writes a Bitmap at full JPEG quality and reports the outcome as a boolean instead of throwing.
 */
package com.dalmevio.rentcustomer.newcode.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class FileUtil {

    /**
     * 以JPEG写入文件，覆盖原内容
     */
    public static boolean saveBitmap(Bitmap bitmap, File file) {
        // try-with-resources closes the stream; a file that cannot be opened, or a stream that
        // fails to close, ends in the catch and returns false.
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}
