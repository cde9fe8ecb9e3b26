/*
 * Checked IOException for general IO failures, with a fixed serial version id.
 */
package com.dalmevio.rentcustomer.exception;

import android.annotation.SuppressLint;

import java.io.IOException;

/**
 *
 * Generic IO exception
 *
 */
public class DalmevioIOException extends IOException {


    private static final long serialVersionUID = 1870937601922365227L;

    /**
     * Only the cause's message is kept, not the cause itself, and a null cause throws
     * NullPointerException.
     */
    public DalmevioIOException(Throwable cause) {
        super(cause.getMessage());
    }

    public DalmevioIOException(String message) {
        super(message);
    }

    @SuppressLint("NewApi")
    public DalmevioIOException(String message, Throwable cause) {
        super(message, cause);
    }
}
