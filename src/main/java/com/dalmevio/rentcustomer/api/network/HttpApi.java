package com.dalmevio.rentcustomer.api.network;

import com.dalmevio.rentcustomer.api.parser.JSONParser;
import com.dalmevio.rentcustomer.exception.DalmevioCredentialsException;
import com.dalmevio.rentcustomer.exception.DalmevioIOException;
import com.dalmevio.rentcustomer.exception.DalmevioJSONException;
import com.dalmevio.rentcustomer.exception.DalmevioOtherException;
import com.dalmevio.rentcustomer.exception.DalmevioServiceException;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds requests and runs them. In the shown implementation the body is read only for status 200.
 * 401 throws DalmevioCredentialsException, any other status throws DalmevioOtherException, and
 * transport failures throw DalmevioIOException. Null parameters and parameters with null values are
 * left out of GET and form POST requests.
 */
public interface HttpApi {
    /**
     * 创建 HttpGet
     * 带请求头
     */
    HttpGet createHttpGet(String uri, NameValuePair... nameValuePairs);

    /**
     * 创建 HttpPost
     * 带请求头
     */
    HttpPost createHttpPost(String uri, NameValuePair... nameValuePairs)
            throws DalmevioIOException;

    /**
     * 创建 HttpPost Form表单形式上传
     *
     * @param uri            服务器地址
     * @param binary         文件列表
     * @param nameValuePairs 文本参数
     * @return HttpPost
     * @throws DalmevioIOException
     */
    HttpPost createHttpPostWithFile(String uri, NameValuePair[] binary, NameValuePair... nameValuePairs) throws DalmevioIOException;


    /**
     * 创建 HttpPost Form表单形式上传，并支持上传进度的修改
     *
     * @param uri              服务器地址
     * @param binary           文件列表
     * @param progressInterface 进度回调接口
     * @param nameValuePairs   文本参数
     * @return HttpPost
     * @throws DalmevioIOException
     */
    public HttpPost createHttpPostWithFile(String uri, NameValuePair[] binary, ProgressInterface progressInterface, NameValuePair... nameValuePairs) throws DalmevioIOException;

    /**
     * 执行请求/服务器返回字符串
     */
    String doHttpRequestString(HttpRequestBase httpRequest)
            throws DalmevioCredentialsException, DalmevioOtherException, DalmevioIOException;

    /**
     * 执行请求/服务器返回InputStream 注意一定要主动关闭InputStream
     */
    InputStream doHttpRequestInputStream(HttpRequestBase httpRequest)
            throws DalmevioCredentialsException, DalmevioOtherException, DalmevioIOException;

    /**
     * 执行请求/解析JSON/添加到集合里面
     */
    <T> void doHttpRequestList(HttpRequestBase httpRequest, JSONParser<T> parser,
                               Collection<T> dest) throws DalmevioCredentialsException, DalmevioIOException,
            DalmevioJSONException, DalmevioOtherException, DalmevioServiceException;

    /**
     * 执行请求/解析JSON/得到对象
     */
    <T> T doHttpRequestObject(HttpRequestBase httpRequest, JSONParser<T> parser)
            throws DalmevioCredentialsException, DalmevioIOException,
            DalmevioJSONException, DalmevioOtherException, DalmevioServiceException;


    /**
     * 执行请求/解析JSON/返回 ArrayList<T>
     */
    <T> ArrayList<T> doHttpRequestList(HttpRequestBase httpRequest, JSONParser<T> parser)
            throws DalmevioCredentialsException, DalmevioIOException,
            DalmevioJSONException, DalmevioOtherException, DalmevioServiceException;

    /**
     * 执行请求/解析JSON/判断成功后返回data字段对应的String
     */
    String doHttpRequestWrapString(HttpRequestBase httpRequest)
            throws DalmevioCredentialsException, DalmevioIOException,
            DalmevioJSONException, DalmevioServiceException, JSONException, DalmevioOtherException;

    /**
     * 执行请求/解析JSON/判断成功后返回data字段对应的想要获取的Object
     */
    String doHttpRequestObjectString(HttpRequestBase httpRequest, String objectName)
            throws DalmevioCredentialsException, DalmevioIOException,
            DalmevioJSONException, DalmevioServiceException, JSONException, DalmevioOtherException;

    /**
     * 执行请求/解析JSON/返回变量object
     */
    JSONObject doHttpRequestWrapJson(HttpRequestBase httpRequest)
            throws DalmevioCredentialsException, DalmevioIOException,
            DalmevioJSONException, DalmevioServiceException, JSONException, DalmevioOtherException;

    /**
     * 下载文件，并缓存到缓存目录下
     *
     * @param httpRequest       httpRequet
     * @param suf               后缀,把此文件的后缀传进来
     * @param progressInterface 进度监听
     * @return 文件地址
     * @throws DalmevioCredentialsException
     * @throws DalmevioIOException
     * @throws DalmevioOtherException
     */
    String doHttpRequestDownloadFile(HttpRequestBase httpRequest, String suf, HttpProgressListener progressInterface) throws DalmevioCredentialsException, DalmevioIOException, DalmevioOtherException, FileNotFoundException;

    /**
     * Progress is cumulative: l grows from the first chunk up to the total and is never a
     * per-chunk count. length is whatever the sender knows as the total. For a download it is the
     * entity's content length, which is negative when the server sends none, so a percentage built
     * from it means nothing then. finish is called only by the download, after the whole body is
     * written; the upload body never calls it.
     */
    public interface HttpProgressListener {
        /**
         * @param l      已经读取了多少字节
         * @param length 总字节
         */
        public void progress(long l, long length);

        /**
         * 已经完成
         */
        public void finish();
    }


}
