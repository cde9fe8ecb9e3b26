/*
 * Checked exception for a disconnected network, offering the four standard Exception constructor
 * forms.
 */
package com.dalmevio.rentcustomer.exception;

/**
 *
 * the network is disconnected
 *
 */
public class DalmevioNetworkDisableException extends Exception {

    /**
     * A fixed id keeps serialized instances compatible across builds.
     */
    private static final long serialVersionUID = 7747246369614076711L;

    public DalmevioNetworkDisableException() {
        super();
    }

    public DalmevioNetworkDisableException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public DalmevioNetworkDisableException(String detailMessage) {
        super(detailMessage);
    }

    public DalmevioNetworkDisableException(Throwable throwable) {
        super(throwable);
    }
}
