/*
 * Shows and closes one shared waiting dialog. The single static field is the only state:
 * showCommitDialog always closes the earlier dialog before it creates a new one, and
 * closeCommitDialog clears the field, so a second close does nothing.
 */
package com.project.shangdao360.home.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.project.shangdao360.R;

/**
 * The "please wait" dialog shown while a request runs. One dialog at a time: showing a new one
 * closes the previous.
 */
public class CommitDialgUtil {
    /**
     * Holds the dialog, and with it its screen, until closeCommitDialog runs.
     */
    private static Dialog dialog;

    public static void showCommitDialog(Context context) {
        // Closed first so that two requests in a row leave one dialog, not one hidden under the
        // other.
        closeCommitDialog();
        // A finishing screen cannot show a new window, so nothing is shown and dialog stays null.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        dialog = new Dialog(context, R.style.WattingDialog);
        dialog.setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_waitting, null));
        // Touching outside does not close it; only closeCommitDialog does, which keeps the wait
        // visible until the request ends.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Closes the dialog if one is open; a screen that has gone meanwhile is no error.
     */
    public static void closeCommitDialog() {
        if (dialog != null) {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (IllegalArgumentException e) {
                LogUtil.e("CommitDialgUtil", "window already gone");
            }
            // Cleared even after an error, so the next show starts fresh.
            dialog = null;
        }
    }
}
