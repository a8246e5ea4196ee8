/*
 * Shows one announcement in a web view, with a share board for sharing it or saving it to the
 * team's collection. The page address comes from the detail_url extra. When the isFromJpush extra
 * is true, the address is instead built from the data_id extra and the stored team and user ids. A
 * tap on the share board either runs one of the two custom actions, matched by keyword, or shares
 * a web card with the title, contents and a logo thumbnail. The collect request posts data_id, and
 * the screen finishes when the status is 1. The WebViewClient blanks the page on load errors and
 * sends a broadcast when a page finishes.
 */
package com.project.shangdao360.message.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.ProgressWebView;
import com.project.shangdao360.working.bean.CommitSuccessBean;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class GonggaoDetailActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout iv_back;
    private String detail_url;
    private RelativeLayout rl_share;
    private ProgressWebView mWebView;
    private UMImage image;
    private String announce_title;
    private String announce_contents;
    /**
     * The id sent by the collect request. It starts as announce_id and is replaced by the data_id
     * extra when isFromJpush is true.
     */
    private int data_id;
    private boolean isFromJpush;
    /**
     * Set only when isFromJpush is true. It is read only in that mode when choosing the share
     * thumbnail.
     */
    private String logo_url;
    private int announce_id;
    private int announce_type;
    private String team_logo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gonggao_detail);
        initView();
    }

    private void initView() {
        detail_url = getIntent().getStringExtra("detail_url");
         announce_title = getIntent().getStringExtra("announce_title");
         announce_contents = getIntent().getStringExtra("announce_contents");
        // A missing extra gives 0, which then becomes data_id.
        announce_id = getIntent().getIntExtra("announce_id", 0);
        data_id = announce_id;
        team_logo = getIntent().getStringExtra("team_logo");

        iv_back = (LinearLayout) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        rl_share = (RelativeLayout) findViewById(R.id.rl_share);
        rl_share.setOnClickListener(this);
        mWebView = (ProgressWebView) findViewById(R.id.webView);
        mWebView.setWebViewClient(webViewClient);
        // Decides where the page address comes from: the address is built here, or the detail_url
        // extra is used as given.
        isFromJpush = getIntent().getBooleanExtra("isFromJpush", false);
        if (isFromJpush) {
            data_id = getIntent().getIntExtra("data_id", 0);
            announce_title = getIntent().getStringExtra("announce_title");
            announce_contents = getIntent().getStringExtra("announce_contents");
            logo_url = getIntent().getStringExtra("logo_url");
            int user_id = SPUtils.getInt(this, "user_id", 0);
            int team_id = SPUtils.getInt(this, "team_id", 0);
            // The address is rebuilt from three numbers. Example: data_id 12, team 3, user 7 gives
            // a path ending announce_id/12/team_id/3/user_id/7.html. Shares also use this address.
            detail_url= "https://oa.portal.example/api/announce/detail/announce_id/"+data_id+"/team_id/"+team_id+"/user_id/"+user_id+".html";
            mWebView.loadUrl(detail_url);
            LogUtil.e("https://oa.portal.example/api/announce/detail/announce_id/"+data_id+"/team_id/"+team_id+"/user_id/"+user_id+".html");
        } else {
            // With no detail_url, nothing is loaded and the web view stays empty.
            if (detail_url != null) {
                mWebView.loadUrl(detail_url);
                LogUtil.e(detail_url);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_share:
                // The board shows four platforms plus two custom buttons. Their keywords,
                // collect_custom and refresh_custom, are the strings shareBoardlistener matches.
                new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                        .addButton("collect_custom", "collect_custom", "collect", "collect")
                        .addButton("refresh_custom", "refresh_custom", "refresh", "refresh")
                        .setShareboardclickCallback(shareBoardlistener)
                        .open();

                break;

        }
    }

    /**
     * Handles a tap on the share board and uses share_media to tell the custom buttons from the
     * platforms.
     */
    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            // A null platform means one of the custom buttons added in onClick was tapped.
            if (share_media == null) {
                if (snsPlatform.mKeyword.equals("collect_custom")) {
                    http_collect();
                }
                if (snsPlatform.mKeyword.equals("refresh_custom")) {
                    // Only shows a toast; the web view is not reloaded.
                    Toast.makeText(GonggaoDetailActivity.this, "刷新成功", Toast.LENGTH_SHORT).show();
                }
            } else {
                if("".equals(team_logo)){
                    image = new UMImage(GonggaoDetailActivity.this, R.mipmap.logo);

                }
                // Picks the thumbnail. When isFromJpush is true, a non-empty logo_url is used; an
                // empty one falls back to team_logo on the image base. Otherwise team_logo on the
                // image base is always used.
                if (isFromJpush) {
                    if("".equals(logo_url)){
                        image = new UMImage(GonggaoDetailActivity.this, "http://file.portal.example/php-oa/images/"+team_logo);
                    }else {
                        image = new UMImage(GonggaoDetailActivity.this, logo_url);
                    }
                }else{
                    image = new UMImage(GonggaoDetailActivity.this, "http://file.portal.example/php-oa/images/"+team_logo);
                }
                // Shares the same address the web view loaded, with the title and contents from
                // the intent.
                UMWeb web = new UMWeb(detail_url);
                web.setTitle(announce_title);
                web.setThumb(image);
                web.setDescription(announce_contents);
                new ShareAction(GonggaoDetailActivity.this).setPlatform(share_media).setCallback(umShareListener)
                        .withMedia(web)
                        .share();

            }

        }
    };


    /**
     * Posts data_id and the stored team id with a fixed type code. On status 1 it shows the server
     * message and closes the screen; on any other status it only shows the message.
     */
    private void http_collect() {

        int team_id = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils.post().url("https://oa.portal.example/api/collection/index")
                .addParams("team_id", "" + team_id)
                .addParams("data_id", "" + data_id)
                .addParams("collection_type_code", "301")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.e(e.getMessage());
                        ToastUtils.showToast(GonggaoDetailActivity.this, "");
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        CommitSuccessBean commitSuccessBean = new Gson().fromJson(response, CommitSuccessBean.class);
                        int status = commitSuccessBean.getStatus();
                        String msg = commitSuccessBean.getMsg();
                        if (status == 1) {
                            ToastUtils.showToast(GonggaoDetailActivity.this, msg);
                            finish();
                        } else {
                            ToastUtils.showToast(GonggaoDetailActivity.this, msg);
                        }
                    }
                });
    }

    /**
     * Reports how the share ended through short toasts; nothing happens at start.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        /**
         * 分享开始的回调
         *
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * 分享成功的回调
         *
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(GonggaoDetailActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
        }

        /**
         * 分享失败的回调
         *
         * @param platform 平台类型
         * @param t        错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(GonggaoDetailActivity.this, "分享失败" + t.getMessage(), Toast.LENGTH_SHORT).show();

        }

        /**
         * 分享取消的回调
         *
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(GonggaoDetailActivity.this, "分享取消", Toast.LENGTH_SHORT).show();

        }
    };


    /**
     * Keeps page loading inside this web view and handles its failures.
     */
    private WebViewClient webViewClient = new WebViewClient() {


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Loading a blank page replaces whatever the failed load left on screen.
            mWebView.loadUrl("about:blank");// 避免出现默认的错误界面
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();// 证书无效时不加载页面
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads the tapped link in this same web view.
            view.loadUrl(url);
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            sendBroadcast(new Intent("com.Approved.finished"));// 网页加载完成广播
        }

    };

}
