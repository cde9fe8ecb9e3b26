/*
 * A message for the event hub. The public type and untyped data are set at construction and can be
 * changed afterwards.
 */
package com.dalmevio.rentcustomer.event.message;

/**
 * 事件中心传递的消息: 类型与附带数据
 */
public class EventMessage {
    public MessageType type;
    /**
     * Receivers cast this to the type that the message type implies.
     */
    public Object data;

    public EventMessage(MessageType type, Object data) {
        this.type = type;
        this.data = data;
    }
}
