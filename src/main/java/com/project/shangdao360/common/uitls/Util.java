/*
 * Shared tap throttle: one static timestamp serves every button in the app, so a tap on one button
 * also blocks a tap on another within a second.
 */
package com.project.shangdao360.common.uitls;

/**
 * Guards buttons against double taps.
 */
public class Util {
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * True when this tap counts: the last tap that counted was at least MIN_CLICK_DELAY_TIME ago
     * (the callers act on true and ignore a tap on false).
     */
    public static boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        // Example: taps at 0, 400 and 1000 ms count, skip and count, because a skipped tap does
        // not move lastClickTime.
        if (curClickTime - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return false;
        }
        lastClickTime = curClickTime;
        return true;
    }
}
