package com.dalmevio.rentcustomer.exception;

/**
 * It adds nothing and differs from DalmevioServiceException only by type.
 */
public class NonException extends DalmevioServiceException {

    private static final long serialVersionUID = 1L;

    public NonException(Throwable cause) {
        super(cause);
    }

    public NonException(String message) {
        super(message);
    }

    public NonException(String message, Throwable cause) {
        super(message, cause);
    }
}
