package com.project.shangdao360.working.adapter;

/**
 * The rest-day grid of a clock type. KaoQinTypeAdapter only declares a field of this type; the
 * rest days are check boxes in its rows.
 */
public class RestWeekAdapter {
}
