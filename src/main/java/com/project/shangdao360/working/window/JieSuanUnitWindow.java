/*
 * Shows a centered popup from pop_jiesuanunit and dims the activity until it closes. The sure and
 * cancel buttons both just close it, and nothing is reported back to the caller. Any close,
 * including a touch outside, restores full opacity through the dismiss listener.
 */
package com.project.shangdao360.working.window;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.home.view.CustomPopWindow;

public class JieSuanUnitWindow {
    Context context;
    CustomPopWindow mPopWindow_commit;
    /**
     * The context must be an Activity, because backgroundAlpha casts it.
     */
    public JieSuanUnitWindow(Context mcontext){
        this.context = mcontext;
    }

    public void openWindow(){
        // Each call inflates a fresh view and replaces mPopWindow_commit.
        final View contentView = LayoutInflater.from(context).inflate(R.layout.pop_jiesuanunit, null);

        TextView tv_sure = contentView.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm only closes the popup, the same as cancel.
                mPopWindow_commit.dissmiss();
            }
        });

        RelativeLayout tv_cancel = contentView.findViewById(R.id.rl_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                mPopWindow_commit.dissmiss();
            }
        });

        mPopWindow_commit = new CustomPopWindow.PopupWindowBuilder(context)
                .setView(contentView)
                .enableOutsideTouchableDissmiss(true)//是否PopupWindow 以外触摸dissmiss
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Restores opacity however the popup closes.
                        backgroundAlpha(1f);
                    }
                })
                .create()
        ;

        mPopWindow_commit.showAtLocation(contentView, Gravity.CENTER, 0, 0);
        backgroundAlpha(0.2f);
    }




    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity) context).getWindow().setAttributes(lp);
    }


}
