package com.project.shangdao360.home.activity;

/**
 * 服务条款界面, opened from the login screen. The terms are the service agreement page, so this
 * screen is that page under the name the login screen starts.
 */
public class TCPActivity extends ServiceAgreementActivity {
}
