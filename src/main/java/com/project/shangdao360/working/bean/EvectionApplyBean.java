/*
 * Holds destination, start, end and day count as Strings set through setters; none is parsed or
 * checked here, so days is sent exactly as given, e.g. "2".
 */
package com.project.shangdao360.working.bean;

/**
 * One leg of a business-trip form; the list is sent as business_trip JSON.
 */
public class EvectionApplyBean {
    private String trip_to;
    private String start_time;
    private String end_time;
    /**
     * When serialized by field name, as Gson does by default, these names become the JSON keys of
     * each leg, so renaming one changes the key sent.
     */
    private String days;

    public String getTrip_to() {
        return trip_to;
    }

    public void setTrip_to(String trip_to) {
        this.trip_to = trip_to;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }
}
