/*
 * Shows either the about screen with the app version or a web page passed in through the intent.
 * The isFromBanner flag is checked before isFromClickStation, and whether a page address was found
 * decides which of the two screens runs.
 */
package com.project.shangdao360.wode.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.shangdao360.BuildConfig;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;

/**
 * 关于我们: the app's name and version. Opened with a page address it shows that page instead:
 * a workbench banner's link ("banner_url" with "isFromBanner") or my station's duty description
 * ("duty_url" with "isFromClickStation").
 */
public class AboutUsActivity extends BaseActivity {

    private View layout_now_loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        LinearLayout iv_back = (LinearLayout) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layout_now_loading = findViewById(R.id.now_loading);

        // A flag whose address extra is missing still sets the title but leaves url null, so the
        // about screen is shown under that title.
        String url = null;
        if (getIntent().getBooleanExtra("isFromBanner", false)) {
            url = getIntent().getStringExtra("banner_url");
            tv_title.setText("详情");
        } else if (getIntent().getBooleanExtra("isFromClickStation", false)) {
            url = getIntent().getStringExtra("duty_url");
            tv_title.setText("岗位职责");
        }
        if (url == null) {
            ((TextView) findViewById(R.id.tv_version)).setText("版本 " + BuildConfig.VERSION_NAME);
            // Returning early leaves the WebView and the loading layer as the layout defines them.
            return;
        }
        findViewById(R.id.ll_about).setVisibility(View.GONE);
        WebView wv = (WebView) findViewById(R.id.wv);
        wv.setVisibility(View.VISIBLE);
        WebSettings webSettings = wv.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // The loading layer stays up until onPageFinished fires; if that callback never comes, the
        // layer stays visible.
        layout_now_loading.setVisibility(View.VISIBLE);
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                layout_now_loading.setVisibility(View.GONE);
            }
        });
        wv.loadUrl(url);
    }
}
