/*
 * Builds the JSON bodies of outgoing chat messages. Each MakeUp…Body method fills a content
 * entity, copies extra, uid and hid into the BaseEntity fields, and wraps the content in its
 * envelope with a type code: text 0, image 3, audio 4, location 5, bonus 10, house 11. The
 * matching MakeUp…JSON method then serializes the envelope with fastjson. Methods that take a
 * Context also attach client info; the rest leave client_info null. The class keeps no state, so
 * calls are independent and can come in any order.
 */
package com.dalmevio.rentcustomer.im.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.dalmevio.rentcustomer.im.ui.entity.AudioEntity;
import com.dalmevio.rentcustomer.im.ui.entity.BonusEntity;
import com.dalmevio.rentcustomer.im.ui.entity.HouseEntity;
import com.dalmevio.rentcustomer.im.ui.entity.ImageEntity;
import com.dalmevio.rentcustomer.im.ui.entity.JSONAudioEntity;
import com.dalmevio.rentcustomer.im.ui.entity.JSONBonusEntity;
import com.dalmevio.rentcustomer.im.ui.entity.JSONHouseEntity;
import com.dalmevio.rentcustomer.im.ui.entity.JSONImageEntity;
import com.dalmevio.rentcustomer.im.ui.entity.JSONShareLocationEntity;
import com.dalmevio.rentcustomer.im.ui.entity.JSONTextEntity;
import com.dalmevio.rentcustomer.im.ui.entity.ShareLocationEntity;
import com.dalmevio.rentcustomer.im.ui.entity.TextEntity;
import com.dalmevio.rentcustomer.util.ClientInfoUtil;

public class EALLMessageMaker {
    /**
     * Text body with client info. For example, text "hi" gives JSON with "type":0 and a content
     * object holding "hi", the three extra strings and client_info.
     */
    public static String MakeUpTextBody(Context context, String text, String extra, String uid, String hid) {
        JSONTextEntity jsonTextEntity = new JSONTextEntity();
        TextEntity entity = new TextEntity();
        entity.setText(text);
        entity.setExtra(extra);
        entity.setExtra_uid(uid);
        entity.setExtra_hid(hid);
        entity.setClient_info(ClientInfoUtil.getClientInfo(context));
        jsonTextEntity.setContent(entity);
        jsonTextEntity.setType(0);
        return MakeUpTextJSON(jsonTextEntity);
    }

    /**
     * Same steps as MakeUpTextBody without a Context, so client_info stays null and fastjson
     * leaves it out of the JSON by default.
     */
    public static String MakeUpWelcomeBody(String text, String extra, String uid, String hid) {
        JSONTextEntity jsonTextEntity = new JSONTextEntity();
        TextEntity entity = new TextEntity();
        entity.setText(text);
        entity.setExtra(extra);
        entity.setExtra_uid(uid);
        entity.setExtra_hid(hid);
        jsonTextEntity.setContent(entity);
        jsonTextEntity.setType(0);
        return MakeUpTextJSON(jsonTextEntity);
    }


    /**
     * Image body, type 3, with client info. Width and height are written as given, with no check
     * against the image at url.
     */
    public static String MakeUpImageBody(Context context, String url, int width, int height, String extra, String uid, String hid) {
        JSONImageEntity jsonImageEntity = new JSONImageEntity();
        ImageEntity entity = new ImageEntity();
        entity.setHeight(height);
        entity.setUrl(url);
        entity.setWidth(width);
        entity.setExtra(extra);
        entity.setExtra_uid(uid);
        entity.setExtra_hid(hid);
        entity.setClient_info(ClientInfoUtil.getClientInfo(context));
        jsonImageEntity.setContent(entity);
        jsonImageEntity.setType(3);
        return MakeUpImageJSON(jsonImageEntity);
    }

    /**
     * Audio body, type 4, with client info. The length int is copied unchanged into the content.
     */
    public static String MakeUpAudioBody(Context context, String url, int length, String extra, String uid, String hid) {
        JSONAudioEntity jsonAudioEntity = new JSONAudioEntity();
        AudioEntity entity = new AudioEntity();
        entity.setLength(length);
        entity.setUrl(url);
        entity.setExtra(extra);
        entity.setExtra_uid(uid);
        entity.setExtra_hid(hid);
        entity.setClient_info(ClientInfoUtil.getClientInfo(context));
        jsonAudioEntity.setContent(entity);
        jsonAudioEntity.setType(4);
        return MakeUpAudioJSON(jsonAudioEntity);
    }

    /**
     * Image body without a Context: same fields and type 3 as MakeUpImageBody, but client_info is
     * null and omitted.
     */
    public static String MakeUpLocalImageBody(String url, int width, int height, String extra, String uid, String hid) {
        JSONImageEntity jsonImageEntity = new JSONImageEntity();
        ImageEntity entity = new ImageEntity();
        entity.setHeight(height);
        entity.setUrl(url);
        entity.setWidth(width);
        entity.setExtra(extra);
        entity.setExtra_uid(uid);
        entity.setExtra_hid(hid);
        jsonImageEntity.setContent(entity);
        jsonImageEntity.setType(3);
        return MakeUpImageJSON(jsonImageEntity);
    }

    /**
     * Audio body without a Context: same fields and type 4 as MakeUpAudioBody, but client_info is
     * null and omitted.
     */
    public static String MakeUpLocalAudioBody(String url, int length, String extra, String uid, String hid) {
        JSONAudioEntity jsonAudioEntity = new JSONAudioEntity();
        AudioEntity entity = new AudioEntity();
        entity.setLength(length);
        entity.setUrl(url);
        entity.setExtra(extra);
        entity.setExtra_uid(uid);
        entity.setExtra_hid(hid);
        jsonAudioEntity.setContent(entity);
        jsonAudioEntity.setType(4);
        return MakeUpAudioJSON(jsonAudioEntity);
    }

    /**
     * House card body, type 11. HouseEntity has no client info, so none is attached.
     */
    public static String MakeUpSaleHouseBody(String text, String id, String img, String desc, String extra, String uid, String hid) {
        JSONHouseEntity jsonHouseEntity = new JSONHouseEntity();
        HouseEntity entity = new HouseEntity();
        entity.setDesc(desc);
        entity.setId(id);
        entity.setImg(img);
        entity.setText(text);
        entity.setExtra(extra);
        entity.setExtra_uid(uid);
        entity.setExtra_hid(hid);
        jsonHouseEntity.setContent(entity);
        jsonHouseEntity.setType(11);
        return MakeUpHouseJSON(jsonHouseEntity);
    }

    /**
     * Bonus body, type 10. Argument order differs from the setter order: text, visit_id,
     * visit_desc, then desc.
     */
    public static String MakeUpBonusBody(String text, String visit_id, String visit_desc, String desc, String extra, String uid, String hid) {
        JSONBonusEntity jsonBonusEntity = new JSONBonusEntity();
        BonusEntity entity = new BonusEntity();
        entity.setDesc(desc);
        entity.setText(text);
        entity.setVisit_desc(visit_desc);
        entity.setVisit_id(visit_id);
        entity.setExtra(extra);
        entity.setExtra_uid(uid);
        entity.setExtra_hid(hid);
        jsonBonusEntity.setContent(entity);
        jsonBonusEntity.setType(10);
        return MakeUpBonusJSON(jsonBonusEntity);
    }

    /**
     * Location body, type 5, with client info. The coordinates go through Double.toString by
     * concatenation, so 31.2 becomes "31.2", while values below 0.001 use E notation, such as
     * 0.0001 becoming "1.0E-4".
     */
    public static String MakeUpShareLocationBody(Context context, String name, String address, double lat, double lon, String extra, String uid, String hid) {
        JSONShareLocationEntity jsonShareLocationEntity = new JSONShareLocationEntity();
        ShareLocationEntity entity = new ShareLocationEntity();
        entity.setAddress(address);
        entity.setName(name);
        entity.setLat(lat + "");
        entity.setLon(lon + "");
        entity.setExtra(extra);
        entity.setExtra_uid(uid);
        entity.setExtra_hid(hid);
        entity.setClient_info(ClientInfoUtil.getClientInfo(context));
        jsonShareLocationEntity.setContent(entity);
        jsonShareLocationEntity.setType(5);
        return MakeUpShareLocationJSON(jsonShareLocationEntity);
    }


    /**
     * Inserts path as-is between single quotes with no escaping. For example, "a.png" gives <img
     * src='a.png'/>.
     */
    public static String MakeUpImageHTML(String path) {
        return "<img src='" + path + "'/>";
    }


    public static String MakeUpHouseJSON(JSONHouseEntity content) {
        return JSON.toJSONString(content, SerializerFeature.BrowserCompatible);
    }

    /**
     * Bonus envelope to JSON. Property names come from the getters, so getVisit_id gives
     * "visit_id".
     */
    public static String MakeUpBonusJSON(JSONBonusEntity content) {
        return JSON.toJSONString(content, SerializerFeature.BrowserCompatible);
    }

    /**
     * Image envelope to JSON, with the same settings as the other serializers.
     */
    public static String MakeUpImageJSON(JSONImageEntity content) {
        return JSON.toJSONString(content, SerializerFeature.BrowserCompatible);
    }

    /**
     * Text envelope to JSON. Property names come from the getters, so getClient_info gives
     * "client_info" and getExtra_uid gives "extra_uid".
     */
    public static String MakeUpTextJSON(JSONTextEntity content) {
        return JSON.toJSONString(content, SerializerFeature.BrowserCompatible);
    }

    /**
     * Audio envelope to JSON. The int length is written as a JSON number, not a string.
     */
    public static String MakeUpAudioJSON(JSONAudioEntity content) {
        return JSON.toJSONString(content, SerializerFeature.BrowserCompatible);
    }

    /**
     * Location envelope to JSON. lat and lon come out as JSON strings because ShareLocationEntity
     * stores them as String.
     */
    public static String MakeUpShareLocationJSON(JSONShareLocationEntity content) {
        return JSON.toJSONString(content, SerializerFeature.BrowserCompatible);
    }
}
