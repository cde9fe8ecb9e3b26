/*
 * Turns a server response envelope holding "code", "desc" and "data" into typed results. checkCode
 * runs first: it returns the "data" text when the code is zero or above, and otherwise throws, in
 * some cases after posting an event. parseString or parseArray then, when getTitle is non-empty,
 * pull the titled field out of data, and the subclass's parseItem converts each piece into T. When
 * a title is used, the rest of the data object stays in the json field, so getExtByTitle reflects
 * only the latest titled parse on this instance. JSON errors at each step are rethrown as
 * DalmevioJSONException.
 */
package com.dalmevio.rentcustomer.api.parser;

import com.dalmevio.rentcustomer.event.message.EventCenter;
import com.dalmevio.rentcustomer.event.message.EventMessage;
import com.dalmevio.rentcustomer.event.message.MessageType;
import com.dalmevio.rentcustomer.exception.DalmevioJSONException;
import com.dalmevio.rentcustomer.exception.DalmevioServiceException;
import com.dalmevio.rentcustomer.exception.NonException;

import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 具体应用实现解析具体数据类型
 *
 * @param <T> 数据类型
 */
public abstract class AbstractJSONParser <T> implements JSONParser<T> {

    //按title解析时，保存去掉title字段后的data对象，供getExtByTitle获取其他字段
    protected JSONObject json;

    /**
     * 返回具体解析某个数据类型
     *
     * @param json 单条数据
     * @return 需要的数据类型
     * @throws JSONException 解析异常
     */
    protected abstract T parseItem(String json) throws JSONException, DalmevioJSONException;

    /**
     * Invalid JSON in the body is rethrown as DalmevioJSONException, with the original exception
     * kept as the cause.
     */
    @Override
    public final T parser(String responseBody) throws DalmevioJSONException, DalmevioServiceException {
        try {

            // Wraps the body in a JSONObject and delegates, so both overloads share the same code
            // check and title handling.
            return parser(new JSONObject(responseBody));
        } catch (JSONException e) {
            throw new DalmevioJSONException(e);
        }
    }

    @Override
    public final T parser(JSONObject jsonObject) throws DalmevioJSONException,DalmevioServiceException {
        try {
            // parseString yields either the titled field or the whole data as text, and parseItem
            // turns that text into T.
            return parseItem(parseString(jsonObject));
        } catch (JSONException e) {
            throw new DalmevioJSONException(e.getMessage());
        }
    }

    /**
     * Returns the data text with no title extraction and no parseItem. A malformed body escapes as
     * a plain JSONException, unlike parser(String).
     */
    public static String parserWrapString(String responseBody) throws DalmevioJSONException,
            DalmevioServiceException,JSONException {
        return checkCode(new JSONObject(responseBody));
    }

    private  final JSONArray parseArray(JSONObject json) throws DalmevioJSONException,DalmevioServiceException {
        try {
            JSONArray result;
            // A null or empty title means data itself is the array. Otherwise data must be an
            // object holding the array under the title key.
            if (getTitle() != null && !getTitle().equals("")) {

                // checkCode hands back data as text, so it is parsed again to reach the titled
                // field. The result is also stored for getExtByTitle.
                this.json = new JSONObject(checkCode(json));
                result  = this.json.getJSONArray(getTitle());

                // Removing the array leaves only the sibling fields, which getExtByTitle can read
                // later.
                this.json.remove(getTitle());

            } else {
                // With no title, the data text must be a JSON array. For example, data
                // "[{..},{..}]" yields two elements.
                result = new JSONArray(checkCode(json));
            }

            return result;
        } catch (JSONException e) {
            throw new DalmevioJSONException(e.getMessage());
        }
    }

    private final String parseString(JSONObject json) throws DalmevioJSONException, DalmevioServiceException {
        try {
            String result = "";
            if (getTitle() != null && !getTitle().equals("")) {
                this.json = new JSONObject(checkCode(json));
                // optString gives "" when the title key is absent, so parseItem receives "" rather
                // than the parse failing here.
                result = this.json.optString(getTitle());

                this.json.remove(getTitle());

            } else {
                // With no title, the whole data text goes to parseItem unchanged.
                result = checkCode(json);
            }
            return result;
        } catch (JSONException e) {
            throw new DalmevioJSONException(e.getMessage());
        }
    }

    /**
     * "code" must exist and be an int. Zero or above returns "data" via optString, which gives ""
     * when absent. Every error branch needs "desc", and a missing "desc" becomes
     * DalmevioJSONException.
     */
    private static String checkCode(JSONObject jsonObject) throws DalmevioJSONException, DalmevioServiceException {

        int code;
        try {
            code = jsonObject.getInt("code");
        } catch (JSONException e) {
            throw new DalmevioJSONException(e.getMessage());
        }

        // 非负表示返回成功
        if (code  >= 0) {
            // A missing "data" yields "" rather than an error.
            return jsonObject.optString("data");
        } else {
            if (code  == -142) {
                // For -142 the whole response object, not "desc", becomes the exception message.
                throw new DalmevioServiceException(jsonObject.toString());
            } else if (code == -405) {
                String desc;
                try {
                    desc = jsonObject.getString("desc");
                } catch (JSONException e) {
                    throw new DalmevioJSONException(e.getMessage());
                }
                // The expiry event is posted before the empty NonException is thrown, so listeners
                // see it even though the caller gets no data.
                EventCenter.getInstance().addMessage(new EventMessage(MessageType.TOKENEXPRICE, desc));
                throw new NonException("");
            } else if (code == -999 || code == -403) {
                String desc;
                try {
                    desc = jsonObject.getString("desc");
                } catch (JSONException e) {
                    throw new DalmevioJSONException(e.getMessage());
                }
                // -999 and -403 share one path, posting a FORLOGINOUT event with "desc" before
                // throwing.
                EventCenter.getInstance().addMessage(
                        new EventMessage(MessageType.FORLOGINOUT, desc));
                throw new NonException("");
            } else if (code == -1) {
                String desc;
                try {
                    desc = jsonObject.getString("desc");
                } catch (JSONException e) {
                    throw new DalmevioJSONException(e.getMessage());
                }
                // -1 raises NonException carrying "desc". Any other negative code raises
                // DalmevioServiceException.
                throw new NonException(desc);
            } else {
                String desc;
                try {
                    desc = jsonObject.getString("desc");
                } catch (JSONException e) {
                    throw new DalmevioJSONException(e.getMessage());
                }
                throw new DalmevioServiceException(desc);
            }
        }
    }

    @Override
    public final void parserList(String responseBody,Collection<T> collection) throws DalmevioJSONException,DalmevioServiceException {
        try {

            // Items are appended to the caller's collection one at a time. If parseItem fails
            // partway, the items already added stay in the collection.
            final JSONArray array = parseArray(new JSONObject(responseBody));
            final int size = array.length();
            for (int i = 0; i < size; i++) {
                // Each array element is handed to parseItem as text.
                collection.add(parseItem(array.getString(i)));
            }

        } catch (JSONException e) {
            throw new DalmevioJSONException(e.getMessage());
        }
    }

    @Override
    public final ArrayList<T> parserList(String responseBody) throws DalmevioJSONException,DalmevioServiceException {
        try {
            final JSONArray array = parseArray(new JSONObject(responseBody));
            final int size = array.length();
            // The list is presized to the element count, and items keep the array's order.
            final ArrayList<T> items = new ArrayList<T>(size);
            for (int i = 0; i < size; i++) {
                items.add(parseItem(array.getString(i)));
            }

            return items;
        } catch (JSONException e) {
            throw new DalmevioJSONException(e.getMessage());
        }
    }

    /**
     * 获取数据类型，如果数据是一个 title 开始     title:[json]
     * 类似这样需要数据标题的就要重写这个方法
     *
     * @return 数据类型
     */
    protected abstract String getTitle();

    /**
     * 根据title可以获取另外字段返回值
     */
    public String getExtByTitle(String key) {
        // Returns "" when no titled parse has run yet (json is still null) or when the key is
        // absent.
        String result = "";

        if (json != null && json.has(key)) {
            result = json.optString(key);
        }

        return result;
    }
}
