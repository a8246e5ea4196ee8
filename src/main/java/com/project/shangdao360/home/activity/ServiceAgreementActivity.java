/*
 * Shows the service agreement page in a WebView with JavaScript enabled, keeping a loading overlay
 * visible until a page finishes loading; the back view closes the screen.
 */
package com.project.shangdao360.home.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.project.shangdao360.R;

/**
 * 服务协议界面
 */
public class ServiceAgreementActivity extends BaseActivity {

    private LinearLayout iv_back;

    private WebView webview;

    private View layout_now_loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_agreement);

        // initView has to run before the code below, because it assigns the webview and
        // layout_now_loading fields that the code uses.
        initView();

        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);//启用JS脚本
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hides the overlay that initView made visible, and runs again on each later page
                // that finishes loading in this WebView.
                layout_now_loading.setVisibility(View.GONE);
            }
        });
        webview.loadUrl("https://oa.example/api/service/index");
    }

    private void initView(){
        layout_now_loading = findViewById(R.id.now_loading);
        layout_now_loading.setVisibility(View.VISIBLE);

        iv_back = (LinearLayout) findViewById(R.id.iv_back);
        webview = (WebView) findViewById(R.id.wv);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the activity is the only action of the back view.
                finish();
            }
        });
    }
}
