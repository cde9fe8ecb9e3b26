package com.dalmevio.rentcustomer.exception;

/**
 *
 * Represents an exception thrown when a JSON feed returns an error, or when a JSON error is raised while
 * parsing
 * JSON.
 */
public class DalmevioJSONException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * This extends Exception, not IOException, so an IOException handler does not catch JSON
     * errors.
     */
    public DalmevioJSONException(Throwable cause) {
        super(cause);
    }

    public DalmevioJSONException(String message) {
        super(message);
    }

    public DalmevioJSONException(String message, Throwable cause) {
        super(message, cause);
    }
}
