/*
 * Shows a centered message popup over a dimmed activity, optionally replacing the layout's text
 * with the given hint. Outside touches do not close it; the caller ends it with dismiss(), and the
 * dismiss listener then restores the background.
 */
package com.project.shangdao360.common.popopwindow;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.home.view.CustomPopWindow;

public class ReferDataWindow {
    private Context mContext;
    CustomPopWindow mPopWindow_commit;
    public ReferDataWindow(Context context) {
        this.mContext = context;
    }

    public void openWindow(String hint) {
        View contentView_commit = LayoutInflater.from(mContext).inflate(R.layout.layout_now_login, null);
        TextView hint_tv = (TextView) contentView_commit.findViewById(R.id.view_hint);
        // A null or empty hint keeps the text defined in the layout.
        if (!TextUtils.isEmpty(hint)){
            hint_tv.setText(hint);
        }
        mPopWindow_commit = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(contentView_commit)
                .enableOutsideTouchableDissmiss(false)//是否PopupWindow 以外触摸dissmiss
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1.0f);
                    }
                })
                .create();
        mPopWindow_commit.showAtLocation(contentView_commit, Gravity.CENTER, 0, 0);
        // Dims the activity after showing; the dismiss listener resets it to 1.0.
        backgroundAlpha(0.2f);

    }

    /**
     * The Context must be an Activity, because its window attributes are changed directly.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams layoutParams = ((Activity) mContext).getWindow().getAttributes();
        layoutParams.alpha = bgAlpha;
        ((Activity)mContext).getWindow().setAttributes(layoutParams);
    }

    /**
     * Does nothing if openWindow has never run; otherwise closes the last window it opened.
     */
    public void dismiss() {
        if (mPopWindow_commit != null) {
            mPopWindow_commit.dissmiss();
        }
    }
}
