package com.dalmevio.rentcustomer.exception;

/**
 *
 * Generic Service/API exception. to be used when the service throws an error that is not covered by any other more
 * specific exception type.
 *
 */

public class DalmevioServiceException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * This is the base of NonException, so a handler for this type also catches NonException.
     */
    public DalmevioServiceException(Throwable cause) {
        super(cause);
    }

    public DalmevioServiceException(String message) {
        super(message);
    }

    public DalmevioServiceException(String message, Throwable cause) {
        super(message, cause);
    }
}
