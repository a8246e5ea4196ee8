/*
 * Holds one trip leg: destination, start time, end time and day count. All are Strings, so days
 * must be parsed before legs are summed.
 */
package com.project.shangdao360.working.bean;

/**
 * One leg of a business trip, read from the business_trip JSON.
 */
public class Business_tripBean {
    private String trip_to;
    private String start_time;
    private String end_time;
    private String days;

    public String getTrip_to() {
        return trip_to;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getDays() {
        return days;
    }
}
