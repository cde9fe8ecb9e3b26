/*
 * Minimal view contract: every view can show an error message.
 */
package com.dalmevio.rentcustomer.newcode.base;

public interface BaseView {


    void showError(String error);

}
