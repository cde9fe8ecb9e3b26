/*
 * Presenter lifecycle: a view is attached, then detached on teardown.
 */
package com.dalmevio.rentcustomer.newcode.base;

public interface BasePresenter<T extends BaseView> {

    void attachView(T iView);

    void detachView();
}
