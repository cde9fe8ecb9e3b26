/*
 * Checked exception for failures that are neither network nor data errors.
 */
package com.dalmevio.rentcustomer.exception;

/**
 * 除网络,数据异常以外的普遍异常
 */
public class DalmevioOtherException extends Exception {

    private static final long serialVersionUID = 1L;

    public DalmevioOtherException(String msg) {
        super(msg);
    }

    public DalmevioOtherException() {
        super();
    }

    public DalmevioOtherException(Throwable cause) {
        super(cause);
    }
}
