/*
 * Runs once when the process starts to configure the shared libraries, and serves as a static
 * store that any screen can read or replace. The lookup lists start empty and are filled by
 * requests made elsewhere, so a screen that reads them before those requests finish sees an empty
 * list. Nothing here clears them, so they keep their content for the life of the process.
 */
package com.project.shangdao360.home;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.project.shangdao360.common.model.PayModel;
import com.project.shangdao360.working.bean.JieSuanTypeBean;
import com.project.shangdao360.working.bean.JieSuanUnitBean;
import com.project.shangdao360.working.bean.JxcDepartmentBean;
import com.project.shangdao360.working.bean.LogistBean;
import com.project.shangdao360.working.bean.TransportBean;
import com.umeng.socialize.utils.DeviceConfig;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The application: sets up the image loader, the HTTP client's timeouts and the share library's
 * context, and holds the lookup lists the order screens share (filled by the base screens'
 * http_getJxc_* requests) and the signed-in user's data.
 */
public class MyApplication extends Application {

    /** 结算单位 (suppliers and customers to settle with). */
    public static List<JieSuanUnitBean.DataBean> jieSuanData = new ArrayList<>();
    /** 结算方式 (payment methods) of the inventory module. */
    public static List<JieSuanTypeBean.DataBean> jieSuanTypeData = new ArrayList<>();
    /** Payment accounts. */
    public static List<PayModel> payModels = new ArrayList<>();
    /** 部门 of the inventory module. */
    public static List<JxcDepartmentBean.DataBean> DepartmentData = new ArrayList<>();
    /** 物流公司. */
    public static List<LogistBean.DataBean> LogistData = new ArrayList<>();
    /** 运送方式. */
    public static List<TransportBean.DataBean> TransportData = new ArrayList<>();
    /** The price tier (0 to 6) of the customer picked for the current order. */
    public static int preset_price;
    /**
     * team_id, userName and userPhone read 0 and null until they are set elsewhere.
     */
    public static int team_id;
    public static String userName;
    public static String userPhone;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so the share library has a context before any screen uses it.
        DeviceConfig.context = getApplicationContext();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // The connect timeout of 20 s and the read and write timeouts of 30 s apply to every
        // request made through OkHttpUtils.
        OkHttpUtils.getInstance().setConnectTimeout(20, TimeUnit.SECONDS);
        OkHttpUtils.getInstance().setReadTimeout(30, TimeUnit.SECONDS);
        OkHttpUtils.getInstance().setWriteTimeout(30, TimeUnit.SECONDS);
    }
}
