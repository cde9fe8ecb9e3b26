/*
 * String cache kept as files. Each key maps to a file named by the decimal form of key.hashCode(),
 * inside a subfolder of the app cache directory. put writes the JsonString as UTF-8 and replaces
 * any earlier value; getAsJsonString reads the whole file back.
 */
package com.dalmevio.rentcustomer.newcode.component;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 简单的文件缓存：每个key一个文件，放在应用缓存目录下的cacheName目录里
 */
public class ACache {
    private final File mCacheDir;

    private ACache(File cacheDir) {
        mCacheDir = cacheDir;
        // The result is ignored, so a folder that already exists is fine.
        mCacheDir.mkdirs();
    }

    public static ACache get(Context context, String cacheName) {
        return new ACache(new File(context.getCacheDir(), cacheName));
    }

    public void put(String key, JsonString value) {
        // Keys with the same hashCode share one file, so a later put replaces the other key's
        // value. A null key throws, and write errors are only printed.
        try (OutputStream out = new FileOutputStream(new File(mCacheDir, String.valueOf(key.hashCode())))) {
            out.write(value.toString().getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the key was never stored or the file cannot be read.
     */
    public String getAsJsonString(String key) {
        File file = new File(mCacheDir, String.valueOf(key.hashCode()));
        if (!file.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies the file in 4 KB chunks until read returns -1 at end of file.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }
}
