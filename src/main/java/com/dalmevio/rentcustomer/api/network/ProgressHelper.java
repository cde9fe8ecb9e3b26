/*
 * Adds file parts to a multipart builder and turns each part's byte counts into one progress
 * figure across all parts. That figure goes to ProgressInterface along with the current part
 * number and the part count.
 */
package com.dalmevio.rentcustomer.api.network;

import java.io.File;

import org.apache.http.NameValuePair;
import org.apache.http.entity.mime.MultipartEntityBuilder;

/**
 * 帮助multipart形式传输进度显示
 */
public class ProgressHelper {
    private ProgressInterface progressInterface;
    private int currentPart = 1;
    private int partCount;
    private long completedBytes;
    private long totalBytes;

    public ProgressHelper(ProgressInterface progressInterface) {
        this.progressInterface = progressInterface;
    }

    public void builderPart(MultipartEntityBuilder builder, NameValuePair pair) {
        //Contribute to count
        partCount++;

        // totalBytes takes each file's size when the part is added. The counts are read only while
        // the body is written, after every part has been added.
        File file = new File(pair.getValue());
        totalBytes += file.length();

        //让系统可以监听写多少字节
        builder.addPart(pair.getName(), new FileWithProgressBody(file, new HttpApi.HttpProgressListener() {
            @Override
            public void progress(long l, long length) {
                // When a part reaches its length and is not the last, the counter moves on and
                // that size joins completedBytes. For files of 100 and 50 bytes, this reports 100
                // of 150 after the first file and 150 of 150 after the second.
                if (l == length) {
                    if (currentPart != partCount) {
                        currentPart++;
                        completedBytes += length;
                        l = 0;
                    }

                }
                if (progressInterface != null) {
                    progressInterface.setProgress(currentPart, partCount, completedBytes + l, totalBytes);
                }

            }

            @Override
            public void finish() {
            }
        }));
    }
}
