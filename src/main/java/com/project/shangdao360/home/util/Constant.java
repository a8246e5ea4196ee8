/*
 * Repeats the four page states under this package, taking each value from the common Constant so
 * both names stay equal.
 */
package com.project.shangdao360.home.util;

/**
 * The same page states as common.uitls.Constant, which holds the values.
 */
public class Constant {
    public static final int PAGE_STATUS_NORMAL = com.project.shangdao360.common.uitls.Constant.PAGE_STATUS_NORMAL;
    public static final int PAGE_STATUS_LOADING = com.project.shangdao360.common.uitls.Constant.PAGE_STATUS_LOADING;
    public static final int PAGE_STATUS_ERROR = com.project.shangdao360.common.uitls.Constant.PAGE_STATUS_ERROR;
    public static final int PAGE_STATUS_EMPTY = com.project.shangdao360.common.uitls.Constant.PAGE_STATUS_EMPTY;
}
