/*
 * Holds one piece of a listing description: a type label and its text. Both are raw strings,
 * stored and returned unchecked.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;

/**
 * 房源描述: 类别与内容
 */
public class AgentCommentsEntity implements ParserEntity, Serializable {
    private String type;
    private String content;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
