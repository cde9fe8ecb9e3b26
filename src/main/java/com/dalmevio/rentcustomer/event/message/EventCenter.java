/*
 * Dispatches EventMessage objects within the app to listeners registered by MessageType, through
 * one shared instance. Registration keeps a map from each type to a set of listeners. addMessage
 * calls every matching listener synchronously on the caller's thread. sendRefreshMessage packs a
 * target class and a request code into a Bundle and sends it as a REFRENSH message.
 */
package com.dalmevio.rentcustomer.event.message;

import android.os.Bundle;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * 事件处理中心，用于处理app内的消息的发送等功能
 */
public class EventCenter {

    /**
     * 维护消息类型与注册的Listener集合的Map
     */
    private HashMap<MessageType, Set<EventListener>> listeners = new HashMap<MessageType, Set<EventListener>>();
    /**
     * 事件监听器(回调)
     */
    public interface EventListener {
        public void notifyed(EventMessage msg);
    }

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile EventCenter instance;

    /**
     * 私有构造方法，防止外部直接实例化
     */
    private EventCenter() {

    }


    /**
     * 获取事件中心实例
     *
     * @return 该类实例对象
     */
    public static EventCenter getInstance() {
        // The second null check inside the lock stops two threads that both saw null from creating
        // two instances.
        if (instance == null) {
            synchronized (EventCenter.class) {
                if (instance == null) {
                    instance = new EventCenter();
                }
            }
        }
        return instance;
    }

    /**
     * 注册监听,并且写入map维护
     *
     * @param listener: 回调对象
     * @param t         : 监听类型
     */
    public void regiestListener(EventListener listener, MessageType t) {
        // The set is a HashSet, so a listener registered twice for one type is notified once.
        if (listeners.containsKey(t)) {
            listeners.get(t).add(listener);
        } else {
            Set<EventListener> set = new HashSet<EventListener>();
            set.add(listener);
            listeners.put(t, set);
        }
    }

    /**
     * 注销监听器
     *
     * @param listener: 回调对象
     * @param t         : 监听对象类型
     */
    public void unregiestListener(EventListener listener, MessageType t) {
        // An unknown type is ignored, and a set emptied here stays in the map.
        Set<EventListener> set = listeners.get(t);
        if (set != null)
            set.remove(listener);
    }

    /**
     * 发送消息,取出指定事件监听器对象处理
     *
     * @param message: 消息对象
     */
    public void addMessage(EventMessage message) {
        Set<EventListener> ls = listeners.get(message.type);

        // With no listeners, nothing is delivered and nothing is printed.
        if (ls == null || ls.size() == 0)
            return;
        Iterator<EventListener> it = ls.iterator();
        EventListener l;

        // Listeners run while the HashSet is being iterated, so a callback must not register or
        // unregister for the same type, or the iterator fails.
        while (it.hasNext()) {
            l = it.next();

            // The check does not depend on the listener, so a Bundle without "message_clazz" skips
            // every listener, while non-Bundle data always reaches them all.
            if (message.data instanceof Bundle) {
                Bundle bundle = (Bundle) message.data;
                if ((Class) bundle.getSerializable("message_clazz") == null) continue;
                l.notifyed(message);
            } else {
                l.notifyed(message);
            }
            System.out.println("send Message:" + message.type);
        }
    }

    /**
     * 发送刷新消息
     *
     * @param clz 目标的class
     * @param call 请求码
     * @param data 附带数据,为null时新建
     */
    public void sendRefreshMessage(Class clz, int call, Bundle data) {
        // The caller's Bundle is modified in place, and existing values under these two keys are
        // overwritten.
        if (data == null)
            data = new Bundle();
        data.putSerializable("message_clazz", clz);
        data.putInt("message_requestCode", call);
        addMessage(new EventMessage(MessageType.REFRENSH, data));
    }
}
