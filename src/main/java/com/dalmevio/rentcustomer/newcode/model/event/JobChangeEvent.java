/*
 * A job value is set once by the constructor and exposed only through getJob.
 */
package com.dalmevio.rentcustomer.newcode.model.event;

/**
 * 职业改变event
 */
public class JobChangeEvent {
    private String job;

    public JobChangeEvent(String job) {
        this.job = job;
    }

    public String getJob() {
        return job;
    }
}
