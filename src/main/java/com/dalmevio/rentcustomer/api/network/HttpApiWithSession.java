/*
 * Implements HttpApi on top of AbstractHttpApi. Each text method reads the whole 200 response into
 * a String through doHttpRequestString and hands it to a JSON parser, so status and transport
 * errors come out before any parsing starts. doHttpRequestInputStream returns the raw body stream
 * instead, and the caller must close it. doHttpRequestDownloadFile stores a body in the app cache
 * directory under a name made from the request URI, and reuses an existing file of matching size.
 * The Context is used only to find that cache directory.
 */
package com.dalmevio.rentcustomer.api.network;

import android.content.Context;
import android.net.http.AndroidHttpClient;

import com.dalmevio.rentcustomer.api.parser.AbstractJSONParser;
import com.dalmevio.rentcustomer.api.parser.JSONParser;
import com.dalmevio.rentcustomer.api.parser.TitleStringParser;
import com.dalmevio.rentcustomer.exception.DalmevioCredentialsException;
import com.dalmevio.rentcustomer.exception.DalmevioIOException;
import com.dalmevio.rentcustomer.exception.DalmevioJSONException;
import com.dalmevio.rentcustomer.exception.DalmevioOtherException;
import com.dalmevio.rentcustomer.exception.DalmevioServiceException;
import com.dalmevio.rentcustomer.util.StringUtils;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpApiWithSession extends AbstractHttpApi {


    private Context context;

    public HttpApiWithSession(AndroidHttpClient httpClient, String userAgent, Context context) {
        super(httpClient, userAgent);
        this.context = context;
    }

    /**
     * 执行请求/服务器返回字符串
     */
    public String doHttpRequestString(HttpRequestBase httpRequest) throws DalmevioCredentialsException, DalmevioOtherException, DalmevioIOException {

                // The stream is closed whether or not conversion succeeds. A failure to close is
                // thrown as DalmevioIOException and takes the place of the result.
                InputStream inputStream = getContent2(httpRequest);
                try {
                    return StringUtils.convertStreamToString(inputStream);
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            throw new DalmevioIOException(e);
                        }
                    }
                }

    }

    /**
     * 执行请求/服务器返回InputStream 注意一定要主动关闭InputStream
     */
    public InputStream doHttpRequestInputStream(HttpRequestBase httpRequest) throws DalmevioCredentialsException, DalmevioOtherException, DalmevioIOException {
        return super.getContent2(httpRequest);
    }

    public <T> void doHttpRequestList(HttpRequestBase httpRequest,
                                      JSONParser<T> parser, Collection<T> dest)
            throws DalmevioCredentialsException, DalmevioIOException,
            DalmevioJSONException, DalmevioOtherException, DalmevioServiceException {
        // The whole body is read and its stream closed before the parser runs, so a parse failure
        // cannot leave the stream open.
        parser.parserList(doHttpRequestString(httpRequest), dest);
    }


    public <T> T doHttpRequestObject(HttpRequestBase httpRequest, JSONParser<T> parser) throws DalmevioCredentialsException, DalmevioIOException,
            DalmevioJSONException, DalmevioOtherException, DalmevioServiceException {
        return parser.parser(doHttpRequestString(httpRequest));
    }

    public <T> ArrayList<T> doHttpRequestList(HttpRequestBase httpRequest, JSONParser<T> parser)
            throws DalmevioCredentialsException, DalmevioIOException,
            DalmevioJSONException, DalmevioOtherException, DalmevioServiceException {
        return parser.parserList(doHttpRequestString(httpRequest));
    }

    public String doHttpRequestWrapString(HttpRequestBase httpRequest)
            throws DalmevioCredentialsException, DalmevioIOException,
            DalmevioJSONException, DalmevioServiceException, JSONException, DalmevioOtherException {
        return AbstractJSONParser.parserWrapString(doHttpRequestString(httpRequest));
    }

    public String doHttpRequestObjectString(HttpRequestBase httpRequest, String objectName)
            throws DalmevioCredentialsException, DalmevioIOException,
            DalmevioJSONException, DalmevioServiceException, JSONException, DalmevioOtherException {
        return doHttpRequestObject(httpRequest, new TitleStringParser(objectName));
    }

    public JSONObject doHttpRequestWrapJson(HttpRequestBase httpRequest) throws DalmevioCredentialsException, DalmevioIOException, DalmevioJSONException, DalmevioServiceException, JSONException, DalmevioOtherException {
        // The string from doHttpRequestWrapString must itself be a JSON object, or the JSONObject
        // constructor throws JSONException.
        return new JSONObject(doHttpRequestWrapString(httpRequest));
    }

    public String doHttpRequestDownloadFile(HttpRequestBase httpRequest, String suf, HttpProgressListener progressInterface) throws DalmevioCredentialsException, DalmevioIOException, DalmevioOtherException, FileNotFoundException {
        // Only a 200 response gets past this call, because every other status has already thrown.
        HttpEntity httpEntity = super.executeForEntity(httpRequest);
        File cache = StorageUtils.getCacheDirectory(context, true);
        // The name is the md5 result of the full URI plus "." and the given suffix, so a given URI
        // and suffix always map to the same cache file.
        final File file = new File(cache, StringUtils.md5(httpRequest.getURI().toString()) + "." + suf);
        // The length is -1 when the server does not state it. No existing file has that length, so
        // such a download is always repeated.
        final long length = httpEntity.getContentLength();

        // reuse a cached file of the same size
        if (file.exists()) {
            if (file.length() != length)
                file.delete();
            else {
                try {
                    // The unread body is consumed before the cached path is returned. A failure
                    // while consuming is ignored because the cached file is returned anyway.
                    httpEntity.consumeContent();
                } catch (IOException e) {
                }
                return file.getPath();
            }
        }
        // Opening the output can throw FileNotFoundException, which reaches the caller unwrapped
        // because it happens before the try.
        FileOutputStream fos = new FileOutputStream(file);
        InputStream is = null;
        try {
            is = httpEntity.getContent();
            int len = 0;
            byte[] tmp = new byte[1024];
            long l = 0;
            // Each read of up to 1024 bytes reports the running total against the stated length,
            // and finish follows the last chunk. With full reads, a 3000-byte body reports 1024,
            // 2048, then 3000.
            while ((len = is.read(tmp)) != -1) {
                fos.write(tmp, 0, len);
                l += len;
                if (progressInterface != null)
                    progressInterface.progress(l, length);
            }
            if (progressInterface != null)
                progressInterface.finish();
            return file.getPath();
        } catch (IOException e) {
            // The partial file is deleted before the error is rethrown as DalmevioIOException.
            file.delete();
            throw new DalmevioIOException(e);
        } finally {
            // Close failures are ignored, so they never replace the returned path or the exception
            // already thrown.
            try {
                if (is != null)
                    is.close();
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
            }
        }
    }
}
