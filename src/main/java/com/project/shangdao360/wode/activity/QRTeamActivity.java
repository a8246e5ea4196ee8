/*
 * Draws the team id held in MyApplication as a QR code, and posts a team id read from a scanned
 * code to the adduser2 endpoint. The bitmap is drawn once in onCreate. zxingScan and scanResult
 * from BaseActivity2 drive the scan, and scanResult hands the decoded text to http_applyTeam. The
 * server's reply message is shown as a toast.
 */
package com.project.shangdao360.wode.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.MyApplication;
import com.project.shangdao360.home.bean.JoinTeamSuccessBean;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.util.UrlToBitmap;
import com.project.shangdao360.working.newOrder.activity.BaseActivity2;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class QRTeamActivity extends BaseActivity2 {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_team);
        LinearLayout iv_back = (LinearLayout) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ImageView img_qr = (ImageView) findViewById(R.id.img_qr);
        // The team id is encoded as its decimal text in a 500 by 500 pixel black and white image,
        // so a team_id of 12 becomes the text 12.
        Bitmap bitmap = UrlToBitmap.createQRCodeBitmap("" + MyApplication.team_id, 500, 500, "UTF-8", "H", "1", Color.BLACK, Color.WHITE);
        img_qr.setImageBitmap(bitmap);
        // the bottom bar's scan button opens the zxing screen, whose result comes to scanResult
        zxingScan(this);
    }

    @Override
    public void scanResult() {
        super.scanResult();
        setLoadLoadingView();
        // decodeResult is read only after super.scanResult() has run. Scanned text that is not a
        // decimal integer makes Integer.valueOf throw NumberFormatException here.
        int  teamId = Integer.valueOf(decodeResult);
        http_applyTeam(teamId);
    }


    private void http_applyTeam(int  teamId) {
        OkHttpUtils.post().url("https://oa.teamwork.example/api/team_structure/adduser2")
                .addParams("team_id", "" + teamId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // A failed request is only logged; no toast is shown.
                LogUtil.e(e.toString());
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e(response);
                JoinTeamSuccessBean joinTeamSuccessBean = new Gson().fromJson(response, JoinTeamSuccessBean.class);
                int status = joinTeamSuccessBean.getStatus();
                String msg = joinTeamSuccessBean.getMsg();
                // The server's msg is shown whatever the status, so every parsed reply reaches the
                // user through this toast.
                ToastUtils.showToast(QRTeamActivity.this, msg);
            }
        });
    }
}
