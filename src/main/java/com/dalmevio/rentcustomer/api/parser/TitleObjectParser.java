/*
 * Extracts the titled field, or the whole data when there is no title, and maps that JSON text
 * onto the entity class with fastjson. parseItem delegates to parseObject, so subclasses can
 * override parseObject to change how each item is converted, for both single and list parsing.
 */
package com.dalmevio.rentcustomer.api.parser;

import com.alibaba.fastjson.JSON;
import com.dalmevio.rentcustomer.entity.ParserEntity;
import com.dalmevio.rentcustomer.exception.DalmevioJSONException;

import org.json.JSONException;

/**
 * 按title取出对应字段（title为空时取整个data），再用fastjson转换为指定的实体类型
 *
 * @param <T> 具体的数据类型
 */
@SuppressWarnings("unchecked")
public class TitleObjectParser<T extends ParserEntity> extends AbstractJSONParser<T>{
    private String title;
    //解析目标实体类型
    private Class<T> entityClass;

    @Override
    protected T parseItem(String json) throws JSONException, DalmevioJSONException {
        return parseObject(json);
    }

    /**
     * With no title, the whole data payload is mapped onto entityClass.
     */
    public TitleObjectParser(Class<T> entityClass) {
        this(null, entityClass);
    }

    public TitleObjectParser(String title, Class<T> entityClass) {
        super();
        this.title = title;
        this.entityClass = entityClass;
    }


    /**
     * 将单条json数据转换为目标实体
     */
    protected T parseObject(String json) throws JSONException, DalmevioJSONException {
        // fastjson maps the JSON keys onto the entity's properties, so entity field names follow
        // the server's underscore keys.
        return (T) JSON.parseObject(json, entityClass);
    }

    //title为空时，整个data即为要解析的数据
    @Override
    protected String getTitle() {
        return title;
    }
}
