/*
 * Renders the given string as a QR code bitmap and shows it in a centered popup. The activity is
 * dimmed while the popup is open. The popup closes on an outside touch or through dismiss, and
 * each close restores full opacity.
 */
package com.project.shangdao360.working.window;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.project.shangdao360.R;
import com.project.shangdao360.home.util.UrlToBitmap;
import com.project.shangdao360.home.view.CustomPopWindow;

public class ScanWindow {
    private Context mContext;
    CustomPopWindow mPopWindow_commit;
    /**
     * The context must be an Activity, because backgroundAlpha casts it.
     */
    public ScanWindow(Context mcontext) {
        this.mContext = mcontext;
    }
    public void openWindow(String url){
        final View contentView = LayoutInflater.from(mContext).inflate(R.layout.window_scan, null);
        ImageView img_qr = contentView.findViewById(R.id.img_qr);

        // The bitmap is built on the calling thread at 500 by 500 pixels, black on white.
        Bitmap qrCode1 = UrlToBitmap.createQRCodeBitmap(url, 500, 500, "UTF-8",
                "H", "1", Color.BLACK, Color.WHITE);
        img_qr.setImageBitmap(qrCode1);

        mPopWindow_commit = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(contentView)
                .enableOutsideTouchableDissmiss(true)//是否PopupWindow 以外触摸dissmiss
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1f);
                    }
                })
                .create()
        ;

        // The window is dimmed only after showing, and its dismiss listener undoes this.
        mPopWindow_commit.showAtLocation(contentView, Gravity.CENTER, 0, 0);
        backgroundAlpha(0.2f);
    }


    /**
     * Changes the alpha of the whole activity window.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity) mContext).getWindow().setAttributes(lp);
    }


    //主动关闭窗口
    public void dismiss() {
        // Null until openWindow has run once.
        if (mPopWindow_commit != null) {
            mPopWindow_commit.dissmiss();
        }
    }
}
