package com.project.shangdao360.message.activity;

/**
 * Detail of a notice (通知). A notice is an announcement of type 1 with the same extras
 * (announce_id, detail_url, announce_title, announce_contents), so it is shown, shared and
 * collected by the announcement detail screen.
 */
public class NotificationDetailActivity extends GonggaoDetailActivity {
}
