/*
 * Process-wide event bus. One shared instance passes each posted object to all current
 * subscribers, and toObservable narrows the stream to one event class. The serialized subject lets
 * post be called from several threads.
 */
package com.dalmevio.rentcustomer.newcode.component;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 基于RxJava的事件总线：post发送事件，toObservable按类型订阅
 */
public class RxBus {
    private static final RxBus sDefault = new RxBus();

    private final Subject<Object, Object> mBus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getDefault() {
        return sDefault;
    }

    public void post(Object event) {
        mBus.onNext(event);
    }

    /**
     * Only events posted after subscribing are delivered.
     */
    public <T> Observable<T> toObservable(Class<T> eventType) {
        // ofType also passes subclasses of eventType.
        return mBus.ofType(eventType);
    }
}
