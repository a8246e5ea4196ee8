/*
 * Delegates isFastClick to the common.uitls.Util version and returns its answer unchanged.
 */
package com.project.shangdao360.home.util;

/**
 * Double-tap guard; common.uitls.Util holds it, so both names share one last-click time.
 */
public class Util {
    public static boolean isFastClick() {
        return com.project.shangdao360.common.uitls.Util.isFastClick();
    }
}
