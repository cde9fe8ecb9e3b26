/*
 * File part for a multipart body that reports upload progress while the file is written to the
 * request stream.
 */
package com.dalmevio.rentcustomer.api.network;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.util.Args;

/**
 * 发送文件
 */
public class FileWithProgressBody extends FileBody {

    /**
     * Gets the running byte count. It may be null, and then the part is written without any
     * reports.
     */
    private HttpApi.HttpProgressListener listener;

    public FileWithProgressBody(final File file, final ContentType contentType, HttpApi.HttpProgressListener listener) {
        super(file, contentType);
        this.listener = listener;
    }

    public FileWithProgressBody(final File file, HttpApi.HttpProgressListener listener) {
        super(file);
        this.listener = listener;
    }

    public FileWithProgressBody(final File file, final ContentType contentType, final String filename, HttpApi.HttpProgressListener listener) {
        super(file, contentType, filename);
        this.listener = listener;
    }

    @Override
    public void writeTo(final OutputStream out) throws IOException {
        Args.notNull(out, "Output stream");
        final InputStream in = this.getInputStream();
        try {
            // Copies the file in 4096-byte chunks and after each chunk passes the running total
            // and getContentLength. With full reads, a 10000-byte file reports 4096, 8192, then
            // 10000. finish is never called here.
            final byte[] tmp = new byte[4096];
            long l = 0;
            int len = 0;
            while ((len = in.read(tmp)) != -1) {
                out.write(tmp, 0, len);
                l += len;
                if (listener != null)
                    listener.progress(l, this.getContentLength());
            }
            out.flush();
        } finally {
            in.close();
        }
    }
}
