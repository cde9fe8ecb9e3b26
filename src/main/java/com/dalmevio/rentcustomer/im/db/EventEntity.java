package com.dalmevio.rentcustomer.im.db;

import android.text.TextUtils;

import com.dalmevio.rentcustomer.orm.SugarRecord;

/**
 * 事件统计
 */
public class EventEntity extends SugarRecord<EventEntity> {
    /**
     * Times are Unix seconds as text. A null eventendtime marks an open page visit, which
     * EallMobclickAgent finds with EVENTENDTIME IS NULL, so end time must stay null until the page
     * pauses.
     */
    String eventid;
    String eventbegintime;
    String eventendtime;

    //ORM须要此构造方法
    public EventEntity(){

    }
    //自定义构造方法
    public EventEntity(String eventid,String eventbegintime,String eventendtime){
        this.eventid=eventid;
        this.eventbegintime=eventbegintime;
        this.eventendtime=eventendtime;		
    }
    /**
     * @return the EventEntityBuilder
     */
    public EventEntityBuilder toEventEntityBuilder(){
        EventEntityBuilder builder=new EventEntityBuilder();
        builder.setEventid(this.getEventid());
        builder.setEventbegintime(this.getEventbegintime());
        // The builder's end time is never null. It falls back to the empty string when the
        // entity's end time is null or empty.
        builder.setEventendtime("");

        if(!TextUtils.isEmpty(this.getEventendtime())){
            builder.setEventendtime(this.getEventendtime());
        }

        return builder;
    }
    /**
     * This is a non-static inner class with package-private constructors, so outside this package
     * a builder comes only from toEventEntityBuilder on an existing entity.
     */
    public class EventEntityBuilder{
        String eventid;
        String eventbegintime;
        String eventendtime;

        //自定义构造方法
        EventEntityBuilder(){

        }
        EventEntityBuilder(String eventid,String eventbegintime,String eventendtime){
            this.eventid=eventid;
            this.eventbegintime=eventbegintime;
            this.eventendtime=eventendtime;
        }
        /**
         * @return the eventid
         */
        public String getEventid() {
            return eventid;
        }
        /**
         * @return the eventbegintime
         */
        public String getEventbegintime() {
            return eventbegintime;
        }
        /**
         * @return the eventendtime
         */
        public String getEventendtime() {
            return eventendtime;
        }
        /**
         * @param eventid the eventid to set
         */
        public void setEventid(String eventid) {
            this.eventid = eventid;
        }
        /**
         * @param eventbegintime the eventbegintime to set
         */
        public void setEventbegintime(String eventbegintime) {
            this.eventbegintime = eventbegintime;
        }
        /**
         * @param eventendtime the eventendtime to set
         */
        public void setEventendtime(String eventendtime) {
            this.eventendtime = eventendtime;
        }

    }
    /**
     * @return the eventid
     */
    public String getEventid() {
        return eventid;
    }
    /**
     * @return the eventbegintime
     */
    public String getEventbegintime() {
        return eventbegintime;
    }
    /**
     * @return the eventendtime
     */
    public String getEventendtime() {
        return eventendtime;
    }
    /**
     * @param eventid the eventid to set
     */
    public void setEventid(String eventid) {
        this.eventid = eventid;
    }
    /**
     * @param eventbegintime the eventbegintime to set
     */
    public void setEventbegintime(String eventbegintime) {
        this.eventbegintime = eventbegintime;
    }
    /**
     * @param eventendtime the eventendtime to set
     */
    public void setEventendtime(String eventendtime) {
        this.eventendtime = eventendtime;
    }


}
