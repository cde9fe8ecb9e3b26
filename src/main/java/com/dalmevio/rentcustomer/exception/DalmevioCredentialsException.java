package com.dalmevio.rentcustomer.exception;

import android.annotation.SuppressLint;

import java.io.IOException;

/**
 *
 * Exception thrown when access to a <b>hosted</b> resource has been denied for some reason, for example an invalid
 * password. Note that this exception is not thrown for generic networking errors.
 *
 */
public class DalmevioCredentialsException extends IOException {

    /**
     * This extends IOException, so handlers catching IOException also catch denied-access
     * failures. Plain network errors use other types.
     */
    public DalmevioCredentialsException() {
        super();
    }

    /**
     * Lint flags IOException's cause constructors as needing a newer API level.
     */
    @SuppressLint("NewApi")
    public DalmevioCredentialsException(Throwable cause) {
        super(cause);
    }

    public DalmevioCredentialsException(String message) {
        super(message);
    }

    @SuppressLint("NewApi")
    public DalmevioCredentialsException(String message, Throwable cause) {
        super(message, cause);
    }
}
