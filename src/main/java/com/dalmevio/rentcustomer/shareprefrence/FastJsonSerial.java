/*
 * Adapts fastjson to Esperandro's Serializer interface, so preference objects are stored as JSON
 * text and parsed back into the requested class.
 */
package com.dalmevio.rentcustomer.shareprefrence;

import com.alibaba.fastjson.JSON;

import de.devland.esperandro.serialization.Serializer;

/**
 * Description 返回 字符串用FASXTJSON 处理
 */
public class FastJsonSerial implements Serializer{
    @Override
    public String serialize(Object o) {
        return JSON.toJSONString(o);
    }

    @Override
    public <T> T deserialize(String s, Class<T> aClass) {
        return JSON.parseObject(s,aClass);
    }
}
