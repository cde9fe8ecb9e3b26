/*
 * Envelope that fastjson serializes as an audio message: a type code, set to 4 by
 * EALLMessageMaker, and the AudioEntity as content.
 */
package com.dalmevio.rentcustomer.im.ui.entity;

public class JSONAudioEntity {
    private AudioEntity content;
    private int type;//消息类型语音：4

    public AudioEntity getContent() {
        return content;
    }

    public void setContent(AudioEntity content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
