/*
 * One notification with its type code, title, update time and source id, plus a message body.
 * NotificationMsgEntity puts the fields of every notification kind side by side, and each kind
 * reads only its own fields, so unread ones stay at their defaults of null or 0. Both classes are
 * Serializable so a notification can be stored or passed on whole.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 通知
 */
public class NotificationEntity implements ParserEntity, Serializable {
    /**
     * This code decides which fields of msg are meaningful for this notification.
     */
    private int type;
    private String title;
    /**
     * Stored as a long number rather than formatted text, so turning it into a date is left to the
     * reader.
     */
    private long update_time;
    /**
     * Id of the object the notification points to, kept as a string.
     */
    private String source_id;
    /**
     * Null when the body was never set, so check it before reading its fields.
     */
    private NotificationMsgEntity msg;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public String getSource_id() {
        return source_id;
    }

    public void setSource_id(String source_id) {
        this.source_id = source_id;
    }

    public NotificationMsgEntity getMsg() {
        return msg;
    }

    public void setMsg(NotificationMsgEntity msg) {
        this.msg = msg;
    }

    /**
     * 通知的内容, 各类通知取其中不同的字段
     */
    public static class NotificationMsgEntity implements Serializable {
        private String title;
        /**
         * Int code that reads 0 when absent.
         */
        private int evalue_type;
        /**
         * Price and the dates below are strings as received, not parsed numbers or dates.
         */
        private String price;
        private String rent_start;
        private String rent_end;
        private String sign_address;
        private String sign_closing_time;
        private String survey_time;
        private String visit_time;
        /**
         * The count is a string, so it must be parsed before any arithmetic.
         */
        private String appointment_count;
        /**
         * The house id can come alone, next to the full house object below, and either one may be
         * null.
         */
        private String house_uid;
        private NotificationRecommendEntity house;
        /**
         * MyRentHouseAgentEntity extends this same class, so an agent shown here has the same
         * structure as one in a rented house.
         */
        private NotificationAgentEntity agent;
        /**
         * Declared as ArrayList, not List. It is null when the list is absent, so check it before
         * iterating.
         */
        private ArrayList<NotificationRecommendEntity> recommend;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getEvalue_type() {
            return evalue_type;
        }

        public void setEvalue_type(int evalue_type) {
            this.evalue_type = evalue_type;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getRent_start() {
            return rent_start;
        }

        public void setRent_start(String rent_start) {
            this.rent_start = rent_start;
        }

        public String getRent_end() {
            return rent_end;
        }

        public void setRent_end(String rent_end) {
            this.rent_end = rent_end;
        }

        public String getSign_address() {
            return sign_address;
        }

        public void setSign_address(String sign_address) {
            this.sign_address = sign_address;
        }

        public String getSign_closing_time() {
            return sign_closing_time;
        }

        public void setSign_closing_time(String sign_closing_time) {
            this.sign_closing_time = sign_closing_time;
        }

        public String getSurvey_time() {
            return survey_time;
        }

        public void setSurvey_time(String survey_time) {
            this.survey_time = survey_time;
        }

        public String getVisit_time() {
            return visit_time;
        }

        public void setVisit_time(String visit_time) {
            this.visit_time = visit_time;
        }

        public String getAppointment_count() {
            return appointment_count;
        }

        public void setAppointment_count(String appointment_count) {
            this.appointment_count = appointment_count;
        }

        public String getHouse_uid() {
            return house_uid;
        }

        public void setHouse_uid(String house_uid) {
            this.house_uid = house_uid;
        }

        public NotificationRecommendEntity getHouse() {
            return house;
        }

        public void setHouse(NotificationRecommendEntity house) {
            this.house = house;
        }

        public NotificationAgentEntity getAgent() {
            return agent;
        }

        public void setAgent(NotificationAgentEntity agent) {
            this.agent = agent;
        }

        public ArrayList<NotificationRecommendEntity> getRecommend() {
            return recommend;
        }

        public void setRecommend(ArrayList<NotificationRecommendEntity> recommend) {
            this.recommend = recommend;
        }
    }
}
