/*
 * Builds Apache HttpClient requests (a GET with a query string, a URL-encoded form POST, and
 * multipart POSTs with files), and every one carries the User-Agent header. All of them are sent
 * through one shared AndroidHttpClient. A request goes from a create method to execute, which
 * sends it. It then passes to executeForEntity, which keeps only status 200 and turns other codes
 * into exceptions, and then to getContent2, which opens the body stream. Subclasses build the rest
 * of HttpApi on these protected steps.
 */
package com.dalmevio.rentcustomer.api.network;

import android.net.http.AndroidHttpClient;

import com.dalmevio.rentcustomer.exception.DalmevioCredentialsException;
import com.dalmevio.rentcustomer.exception.DalmevioIOException;
import com.dalmevio.rentcustomer.exception.DalmevioOtherException;
import com.dalmevio.rentcustomer.im.utils.KFImageUtils;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;

/**
 * 网络请求
 */
public abstract class AbstractHttpApi implements HttpApi {
    /**
     * One client sends every request built here. Before each call, its expired pooled connections
     * are closed.
     */
    private final AndroidHttpClient httpClient;
    private final String userAgent;

    /**
     * A null userAgent falls back to the package name. The value is sent on every request in the
     * User-Agent header.
     */
    protected AbstractHttpApi(AndroidHttpClient httpClient, String userAgent) {
        this.httpClient = httpClient;
        if (userAgent != null) {
            this.userAgent = userAgent;
        } else {
            this.userAgent = "com.dalmevio.rentcustomer";
        }
    }

    /**
     * 创建 ANDROID 网络访问客户端
     */
    public static AndroidHttpClient createHttpClient() {
        // Redirects are followed because the client's protocol parameter for handling them is set
        // to true.
        AndroidHttpClient httpClient = AndroidHttpClient.newInstance("User-Agent");
        HttpParams params = httpClient.getParams();
        params.setParameter("http.protocol.handle-redirects", Boolean.valueOf(true));
        return httpClient;
    }

    /**
     * 创建 HttpGet
     * 带请求头
     */
    public HttpGet createHttpGet(String uri, NameValuePair... nameValuePairs) {
        // The filtered pairs are encoded as UTF-8 name=value text joined by '&'. For example, name
        // "a b" and page "2" become name=a+b&page=2.
        String str = URLEncodedUtils.format(filterNonNull(nameValuePairs), "UTF-8");
        final HttpGet httpGet;
        if (str != null) {
            // The query is added with '&' when the URI already has a query part, otherwise with
            // '?'. For example, "/list?type=1" plus "page=2" becomes "/list?type=1&page=2".
            if (uri.contains("?")) {
                httpGet = new HttpGet(uri + "&" + str);
            } else {
                httpGet = new HttpGet(uri + "?" + str);
            }
        } else {
            httpGet = new HttpGet(uri);
        }
        Logger.i("url", httpGet.getURI().toString());
        httpGet.addHeader("User-Agent", userAgent);
        return httpGet;
    }

    /**
     * 创建 HttpPost
     * 带请求头
     */
    public HttpPost createHttpPost(String uri, NameValuePair... nameValuePairs)
            throws DalmevioIOException {
        final HttpPost httpPost = new HttpPost(uri);
        Logger.i("url", httpPost.getURI().toString());
        httpPost.addHeader("User-Agent", userAgent);
        try {
            // The pairs become an application/x-www-form-urlencoded body in UTF-8. An encoding
            // failure is rethrown with a fixed message and without the original exception as its
            // cause.
            httpPost.setEntity(new UrlEncodedFormEntity(filterNonNull(nameValuePairs), HTTP.UTF_8));
        } catch (UnsupportedEncodingException e) {
            throw new DalmevioIOException("Unable to encode http parameters.");
        }
        return httpPost;
    }

    /**
     * Files whose path ends in "amr" are attached unchanged. Every other file first goes through
     * KFImageUtils.compressImage, and the resulting path is attached. Text parts follow the files.
     * Any failure while building, including a null binary array, ends as DalmevioIOException with a
     * fixed message and no cause.
     */
    @Override
    public HttpPost createHttpPostWithFile(String uri, NameValuePair[] binary, NameValuePair... nameValuePairs) throws DalmevioIOException {
        final HttpPost httpPost = new HttpPost(uri);
        Logger.i("url", httpPost.getURI().toString());
        httpPost.addHeader("User-Agent", userAgent);
        try {
            final MultipartEntityBuilder builder = MultipartEntityBuilder.create();
            builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
            for (int i = 0; i < binary.length; i++) {
                NameValuePair bi = binary[i];
                File file;
                String bi_value = bi.getValue();
                if (bi_value.endsWith("amr")) {
                    file = new File(bi_value);
                } else {
                    String photoName = null;
                    try {
                        // compressImage gets the source path and the value 400 and returns the
                        // path of the file to send. The pair's name stays the part name.
                        photoName = KFImageUtils.compressImage(bi_value, 400);
                        file = new File(photoName);
                    } catch (Exception e) {
                        // images that cannot be compressed fail the whole request
                        throw e;
                    }
                }

                builder.addBinaryBody(bi.getName(), file);
            }
            // nameValuePairs is not passed through filterNonNull here, so a null element ends as
            // DalmevioIOException. Each text part is sent as text/plain in UTF-8.
            for (int i = 0, len = nameValuePairs.length; i < len; i++) {
                NameValuePair nvp = nameValuePairs[i];
                builder.addTextBody(nvp.getName(), nvp.getValue(), ContentType.create("text/plain", HTTP.UTF_8));
            }

            httpPost.setEntity(builder.build());
        } catch (Exception e) {
            throw new DalmevioIOException("Unable to encode http parameters.");
        }
        return httpPost;
    }


    /**
     * Multipart upload that reports progress. One ProgressHelper wraps every file in binary, so
     * progress is counted across all files together rather than per file. Unlike the other
     * overload, files are attached as they are, with no compression and no amr check. Text parts
     * follow the files, and any failure while building becomes DalmevioIOException with a fixed
     * message.
     */
    public HttpPost createHttpPostWithFile(String uri, NameValuePair[] binary, ProgressInterface progressInterface, NameValuePair... nameValuePairs) throws DalmevioIOException {
        final HttpPost httpPost = new HttpPost(uri);
        Logger.i("url", httpPost.getURI().toString());
        httpPost.addHeader("User-Agent", userAgent);
        try {
            final MultipartEntityBuilder builder = MultipartEntityBuilder.create();
            builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
            // One helper serves the whole request because it holds the running part count and byte
            // totals that every file's progress callback reads.
            final ProgressHelper helper = new ProgressHelper(progressInterface);
            for (NameValuePair pair : binary) {
                helper.builderPart(builder, pair);
            }
            for (int i = 0, len = nameValuePairs.length; i < len; i++) {
                NameValuePair nvp = nameValuePairs[i];
                builder.addTextBody(nvp.getName(), nvp.getValue(), ContentType.create("text/plain", HTTP.UTF_8));
            }
            httpPost.setEntity(builder.build());
        } catch (Exception e) {
            throw new DalmevioIOException("Unable to encode http parameters.");
        }
        return httpPost;
    }


    /**
     * Runs the request through executeForEntity and opens the body stream of a 200 response. The
     * caller owns the returned stream and must close it. An IOException while opening the stream
     * becomes DalmevioIOException.
     */
    protected InputStream getContent2(HttpRequestBase httpRequest)
            throws DalmevioIOException, DalmevioCredentialsException, DalmevioOtherException {
        try {
            return executeForEntity(httpRequest).getContent();
        } catch (IOException e) {
            throw new DalmevioIOException(e);
        }
    }

    /**
     * 获取服务器返回的信息实体
     */
    protected HttpEntity executeForEntity(HttpRequestBase httpRequest)
            throws DalmevioIOException, DalmevioCredentialsException, DalmevioOtherException {
        // Only status 200 yields an entity. Any other status first consumes the body so the
        // connection can be reused, then throws: 401 as DalmevioCredentialsException, and 404, 500
        // and every other status as DalmevioOtherException. A failure while consuming becomes
        // DalmevioIOException instead.
        HttpResponse httpResponse = execute(httpRequest);
        HttpEntity httpEntity;
        int statusCode = httpResponse.getStatusLine().getStatusCode();
        switch (statusCode) {
            case 200:
                try {
                    httpEntity = httpResponse.getEntity();
                } catch (Exception e) {
                    throw new DalmevioIOException(e);
                }
                break;
            case 401:
                try {
                    httpResponse.getEntity().consumeContent();
                } catch (Exception e) {
                    throw new DalmevioIOException(e);
                }
                throw new DalmevioCredentialsException("statusCode:" + statusCode + "  statusLine:" +
                        httpResponse.getStatusLine().toString());
            case 404:
                try {
                    httpResponse.getEntity().consumeContent();
                } catch (Exception e) {
                    throw new DalmevioIOException(e);
                }
                throw new DalmevioOtherException(
                        "statusCode: " + statusCode + "  statusLine:" + httpResponse.getStatusLine().toString());
            case 500:
                try {
                    httpResponse.getEntity().consumeContent();
                } catch (Exception e) {
                    throw new DalmevioIOException(e);
                }
                throw new DalmevioOtherException("statusCode:" + statusCode + "  statusLine:" +
                        httpResponse.getStatusLine().toString());
            default:
                try {
                    httpResponse.getEntity().consumeContent();
                } catch (Exception e) {
                    throw new DalmevioIOException(e);
                }
                throw new DalmevioOtherException(
                        "Error connecting to Library Server: " + statusCode + ". Try again later.");
        }
        return httpEntity;
    }

    protected HttpResponse execute(HttpRequestBase httpRequest)
            throws DalmevioIOException {
        try {
            // Expired pooled connections are closed first so the request does not pick up a stale
            // one.
            httpClient.getConnectionManager().closeExpiredConnections();
            return httpClient.execute(httpRequest);
        } catch (IOException e) {
            // Aborting releases the connection held by the failed request before the error is
            // rethrown as DalmevioIOException.
            httpRequest.abort();
            throw new DalmevioIOException(e);
        }
    }

    /**
     * 过滤非null的 NameValuePair
     */
    private List<NameValuePair> filterNonNull(NameValuePair... n) {
        // Keeps the input order and drops null pairs and pairs whose value is null. A pair with a
        // null name is kept. An empty argument list gives an empty list.
        List<NameValuePair> helper = new ArrayList<NameValuePair>();
        for (NameValuePair param : n) {
            if (param != null && param.getValue() != null) {
                helper.add(param);
            }
        }
        return helper;
    }

}
