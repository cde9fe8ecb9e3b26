/*
 * Keeps a reference to the view and collects Rx subscriptions so they can all be cancelled at
 * once. attachView stores the view and then calls initRepository. detachView unsubscribes
 * everything added through addSubscrebe and sets mView to null, so any code running after detach
 * must not use mView.
 */
package com.dalmevio.rentcustomer.newcode.base;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter基类：attachView时创建仓库，detachView时取消所有订阅
 */
public abstract class AbsPresenter<V extends BaseView> implements BasePresenter<V> {

    protected V mView;
    /**
     * Created on the first addSubscrebe call, so a presenter that never subscribes allocates
     * nothing.
     */
    private CompositeSubscription mCompositeSubscription;

    protected abstract void initRepository();

    @Override
    public void attachView(V iView) {
        mView = iView;
        initRepository();
    }

    @Override
    public void detachView() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
        mView = null;
    }

    protected void addSubscrebe(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }
}
