/*
 * Routes a tap on a bill in an account list to that bill's detail screen.
 */
package com.project.shangdao360.common.uitls;

import android.app.Activity;

import com.project.shangdao360.home.util.CommonUtil;

/**
 * Opens the detail screen of a bill picked from an account list.
 */
public class OpenActivityUtil {

    /**
     * The bill type code picks the screen (CommonUtil.skipToOrderDetail keeps that table), opened
     * as coming from an account (tag 1). bill_code only names the bill; the screen loads it by id.
     */
    public static void openBillDetail(Activity activity, int bill_type, int bill_data_id, String bill_code) {
        // The id handed on is bill_data_id, not bill_id.
        CommonUtil.skipToOrderDetail(bill_type, bill_data_id, activity, 1);
    }
}
