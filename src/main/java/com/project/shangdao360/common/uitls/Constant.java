/*
 * Integer codes for the page state of the base screens. Each value picks one overlay, so the four
 * must stay distinct.
 */
package com.project.shangdao360.common.uitls;

/**
 * Page states of the base screens (BaseActivity, BaseFragment, UploadImageBaseActivity, and through
 * home.util.Constant BaseActivity2): which overlay sits in layout_content.
 */
public class Constant {
    public static final int PAGE_STATUS_NORMAL = 0;
    public static final int PAGE_STATUS_LOADING = 1;
    public static final int PAGE_STATUS_ERROR = 2;
    public static final int PAGE_STATUS_EMPTY = 3;
}
