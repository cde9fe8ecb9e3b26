/*
 * Envelope that fastjson serializes as a bonus message: a type code, set to 10 by
 * EALLMessageMaker, and the BonusEntity as content.
 */
package com.dalmevio.rentcustomer.im.ui.entity;

public class JSONBonusEntity {
    private int type;
    private BonusEntity content;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public BonusEntity getContent() {
        return content;
    }

    public void setContent(BonusEntity content) {
        this.content = content;
    }
}
