/*
 * Records page visits and custom events as EventEntity rows, each holding an id and begin and end
 * times in whole seconds. The onResume overloads open a row named after the Activity or Fragment
 * class, and the matching onPause looks up that open row and fills in its end time. A pause only
 * records a duration if a resume for the same class name came first. Every save goes through
 * mControl, inherited from BaseAsynObject.
 */
package com.dalmevio.rentcustomer.event.analyse;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.dalmevio.rentcustomer.common.BaseAsynObject;
import com.dalmevio.rentcustomer.im.db.EventEntity;
import com.dalmevio.rentcustomer.ui.control.AnalyseControl;

import java.util.List;

/**
 * 本地事件与页面统计
 */
public class EallMobclickAgent extends BaseAsynObject<AnalyseControl> {

    /**
     * 统计单独的自定义事件
     *
     * @param context     Activity或Application对象.
     * @param eventId     事件ID，字符串类型
     */
    public void onEvent(Context context, String eventId) {
        EventEntity entity = new EventEntity();
        // Integer division truncates milliseconds to seconds, e.g. 1700000000123 ms becomes
        // "1700000000", stored as text.
        entity.setEventbegintime(String.valueOf(System.currentTimeMillis() / 1000L));
        entity.setEventid(eventId);
        // No end time is set, so this row stays without one.
        mControl.save(entity);
    }

    /**
     * 初始化
     */
    public void init() {
        initParamManually();
    }

    /**
     * 页面统计
     * <br>
     * 本API用于统计Activity或Fragment页面之间的跳转
     * 和用户停留时间。
     * 记录页面的开始时间。
     *
     * @param context Activity或Application对象，以其类名作为事件ID.
     */
    public void onResume(Context context) {

        EventEntity entity = new EventEntity();
        // The simple name has no package, so two classes with the same simple name share rows.
        entity.setEventid(context.getClass().getSimpleName());
        entity.setEventbegintime(String.valueOf(System.currentTimeMillis() / 1000L));
        mControl.save(entity);

    }

    /**
     * 页面统计
     *
     * @param fragment Fragment对象
     */

    public void onResume(Fragment fragment) {
        EventEntity entity = new EventEntity();
        entity.setEventid(fragment.getClass().getSimpleName());
        entity.setEventbegintime(String.valueOf(System.currentTimeMillis() / 1000L));
        mControl.save(entity);
    }

    /**
     * 页面统计
     * <br>
     * 记录当前页面的结束时间。
     * <p/>
     * 本API用于统计Activity或Fragment页面之间的跳转和用户停留时间。
     *
     * @param context Activity或Application对象.
     */

    public void onPause(Context context) {
        // With no open row for this name, nothing is written.
        EventEntity entity=findUnfinishedEvent(context.getClass().getSimpleName());
        if (entity!=null) {
            entity.setEventendtime(String.valueOf(System.currentTimeMillis()/1000L));
            mControl.save(entity);
        }

    }

    /**
     * 页面统计
     * 本API用于统计Activity或Fragment页面之间的跳转和用户停留时间。
     *
     * @param fragment Fragment对象
     */

    public void onPause(Fragment fragment) {
        EventEntity entity=findUnfinishedEvent(fragment.getClass().getSimpleName());
        if (entity!=null) {
            entity.setEventendtime(String.valueOf(System.currentTimeMillis() / 1000L));
            mControl.save(entity);

        }
    }

    /**
     * 查找尚未记录结束时间的事件,取第一条
     */
    private EventEntity findUnfinishedEvent(String eventid){
        // Rows keep a null end time until a pause closes them, and the first row the query returns
        // is the one picked.
        List<EventEntity> entities= EventEntity.find(EventEntity.class,"EVENTID = ? and EVENTENDTIME IS NULL ",eventid);
        if (!entities.isEmpty()&&entities.get(0)!=null) {
            return entities.get(0);
        }
        return null;

    }


}
