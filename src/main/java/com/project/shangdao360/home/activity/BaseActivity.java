/*
 * Shared base for screens: it locks portrait orientation, colors the system bar, and finishes the
 * screen when a "com.EXIT_LOGIN" broadcast arrives, with the receiver registered in onCreate and
 * removed in onDestroy. Screens whose layout has a layout_content container call initPageView.
 * They then switch between the loading, empty, error and normal overlays through the set*View
 * methods, which add and remove views and record the current state in pageSatus. A group of
 * request methods loads reference lists into static MyApplication fields for other screens to
 * read, and helpers open selection screens for a result.
 */
package com.project.shangdao360.home.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.common.model.PayModel;
import com.project.shangdao360.common.model.ResultModel;
import com.project.shangdao360.common.popopwindow.ReferDataWindow;
import com.project.shangdao360.common.uitls.Constant;
import com.project.shangdao360.home.MyApplication;
import com.project.shangdao360.home.util.CheckNetUtils;
import com.project.shangdao360.home.util.DisplayUtil;
import com.project.shangdao360.home.util.IntentUtil;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.MPermissionUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.working.activity.SearchGonghuoshangActivity;
import com.project.shangdao360.working.adapter.GridViewPhotosAdapter;
import com.project.shangdao360.working.bean.JieSuanTypeBean;
import com.project.shangdao360.working.bean.JieSuanUnitBean;
import com.project.shangdao360.working.bean.JxcDepartmentBean;
import com.project.shangdao360.working.bean.LogistBean;
import com.project.shangdao360.working.bean.TransportBean;
import com.project.shangdao360.working.newOrder.activity.CustomerSelectActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class BaseActivity extends AppCompatActivity implements GridViewPhotosAdapter.Callback {

    /**
     * Set to this in onCreate and used as the context for inflating views and showing toasts
     * inside callbacks.
     */
    public Activity mActivity;

    /**
     * The three overlays are inflated in initPageView and added to layout_content only while their
     * state is active.
     */
    LinearLayout view_error;
    RelativeLayout view_loading;
    RelativeLayout view_empty;
    RelativeLayout layout_content;

    /**
     * Current overlay state. Each set*View method acts only from certain states, which keeps the
     * overlay shown in step with this value.
     */
    private int pageSatus = Constant.PAGE_STATUS_NORMAL;

    public ReferDataWindow mReferDataWindow;

    public List<String> list_path = new ArrayList<>();
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each open screen built on this class finishes when this action is broadcast.
            if ("com.EXIT_LOGIN".equals(intent.getAction())) {
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //设置系统栏颜色
        DisplayUtil.initSystemBar(this, R.color.btn_clickable);
        super.onCreate(savedInstanceState);
        // Fixed to portrait for every subclass screen.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mActivity = this;

        mReferDataWindow = new ReferDataWindow(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.EXIT_LOGIN");
        // Paired with unregisterReceiver in onDestroy. Unregistering a receiver that was never
        // registered throws, so the two calls must stay together.
        this.registerReceiver(mReceiver, filter);
    }

    public void initPageView() {
        View contView = findViewById(R.id.layout_content);
        // Layouts without layout_content skip setup; the overlay fields then stay null and every
        // set*View call does nothing.
        if (contView == null) return;
        layout_content = (RelativeLayout) contView;
        // Inflated with a null parent, so explicit match-parent params are set before the view is
        // added to layout_content.
        view_error = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.load_error, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        view_error.setLayoutParams(params);
        Button but_reload = (Button) view_error.findViewById(R.id.but_reload);
        but_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delegates to reLoadingData, which subclasses override to repeat their request.
                reLoadingData();
            }
        });

        view_loading = (RelativeLayout) LayoutInflater.from(mActivity).inflate(R.layout.layout_now_loading, null);
        view_loading.setLayoutParams(params);

        view_empty = (RelativeLayout) LayoutInflater.from(mActivity).inflate(R.layout.layout_no_data, null);
        view_empty.setLayoutParams(params);
    }

    /**
     * Empty hook run by the reload button; the base class does nothing here.
     */
    public void reLoadingData() {
    }

    /**
     * From normal, the loading overlay is added; from empty or error, the current overlay is
     * swapped for it; when already loading, nothing changes. Each branch sets the state to
     * loading, so the later checks fail and at most one branch runs. Example: an empty search
     * leaves the empty view shown, and the next search removes it and adds the loading view.
     */
    public void setLoadLoadingView() {
        if ((layout_content != null)
                && (view_error != null)
                && (view_loading != null)
                && (pageSatus == Constant.PAGE_STATUS_NORMAL)) {
            layout_content.addView(view_loading);
            pageSatus = Constant.PAGE_STATUS_LOADING;
        }

        if ((layout_content != null)
                && (view_error != null)
                && (view_loading != null)
                && (view_empty != null)
                && (pageSatus == Constant.PAGE_STATUS_EMPTY)) {
            layout_content.removeView(view_empty);
            layout_content.addView(view_loading);
            pageSatus = Constant.PAGE_STATUS_LOADING;
        }

        if ((layout_content != null)
                && (view_error != null)
                && (view_loading != null)
                && (view_empty != null)
                && (pageSatus == Constant.PAGE_STATUS_ERROR)) {
            layout_content.removeView(view_error);
            layout_content.addView(view_loading);
            pageSatus = Constant.PAGE_STATUS_LOADING;
        }
    }

    /**
     * Only leaves the loading state; called from any other state, it does nothing.
     */
    public void setLoadErrorView() {
        if ((layout_content != null)
                && (view_error != null)
                && (view_loading != null)
                && (pageSatus == Constant.PAGE_STATUS_LOADING)) {
            layout_content.removeView(view_loading);
            layout_content.addView(view_error);
            pageSatus = Constant.PAGE_STATUS_ERROR;
        }
    }

    public void setLoadEmptyView() {
        if ((layout_content != null)
                && (view_error != null)
                && (view_loading != null)
                && (pageSatus == Constant.PAGE_STATUS_LOADING)) {
            layout_content.removeView(view_loading);
            layout_content.addView(view_empty);
            pageSatus = Constant.PAGE_STATUS_EMPTY;
        }
    }

    /**
     * Removes whichever overlay the state says is showing and returns to normal. Once the state is
     * normal the later checks fail, so only one removal happens.
     */
    public void setNormalView() {
        if ((layout_content != null)
                && (view_error != null)
                && (view_loading != null)
                && (pageSatus == Constant.PAGE_STATUS_LOADING)) {
            layout_content.removeView(view_loading);
            pageSatus = Constant.PAGE_STATUS_NORMAL;
        }

        if ((layout_content != null)
                && (view_error != null)
                && (view_loading != null)
                && (pageSatus == Constant.PAGE_STATUS_ERROR)) {
            layout_content.removeView(view_error);
            pageSatus = Constant.PAGE_STATUS_NORMAL;
        }

        if ((layout_content != null)
                && (view_error != null)
                && (view_loading != null)
                && (pageSatus == Constant.PAGE_STATUS_EMPTY)) {
            layout_content.removeView(view_empty);
            pageSatus = Constant.PAGE_STATUS_NORMAL;
        }
    }

    //查看结算单位
    public void http_getJieSuanUnit() {
        //为结算单位赋值
        OkHttpUtils.post().url("https://oa.example/api_jxc/Supplier/get_supplier_customer_list").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // Network failures go to LogErrorUtil with no retry and no overlay change.
                LogErrorUtil.error(e, mActivity);
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e("结算单位:" + response);
                try {
                    // Only status 1 replaces MyApplication.jieSuanData; any other status keeps the
                    // previous list. A body that Gson cannot parse shows the textContent860 toast.
                    JieSuanUnitBean bean = new Gson().fromJson(response, JieSuanUnitBean.class);
                    if (bean.getStatus() == 1) {
                        // The list lives in a static application field, so it outlasts this screen
                        // and is shared with any screen that reads it.
                        MyApplication.jieSuanData = bean.getData();
                    }
                } catch (Exception e) {
                    ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.textContent860));
                }
            }
        });
    }

    /**
     * Same pattern as http_getJieSuanUnit: a status of 1 replaces MyApplication.DepartmentData,
     * otherwise the old value stays.
     */
    public void http_getJxc_department() {
        OkHttpUtils.post().url("https://oa.example/api_jxc/department/get_department_list").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e, mActivity);
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e("部门:" + response);
                try {
                    JxcDepartmentBean bean = new Gson().fromJson(response, JxcDepartmentBean.class);
                    if (bean.getStatus() == 1) {
                        MyApplication.DepartmentData = bean.getData();
                    }
                } catch (Exception e) {
                    ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.textContent860));
                }
            }
        });
    }

    public void http_getJxc_jieSuanType() {
        OkHttpUtils.post().url("https://oa.example/api_jxc/pay/get_pay_list").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e, mActivity);
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e("结算方式:" + response);
                try {
                    // The same body is parsed twice: Gson fills jieSuanTypeData and fastjson fills
                    // payModels. The TypeReference subclass keeps the generic list type at
                    // runtime.
                    JieSuanTypeBean jieSuanTypeBean = new Gson().fromJson(response, JieSuanTypeBean.class);
                    if (jieSuanTypeBean.getStatus() == 1) {
                        MyApplication.jieSuanTypeData = jieSuanTypeBean.getData();
                    }
                    ResultModel<List<PayModel>> resultModel = JSON.parseObject(response,
                            new TypeReference<ResultModel<List<PayModel>>>() {
                            });
                    // payModels is cleared before the status check, so a status other than 1
                    // leaves it empty, while jieSuanTypeData keeps its old value in that case.
                    MyApplication.payModels.clear();
                    if (resultModel.getStatus() == 1) {
                        MyApplication.payModels.addAll(resultModel.getData());
                    }

                } catch (Exception e) {
                    // A parse failure in either step lands here; if it happens in the fastjson
                    // step, jieSuanTypeData may already have been updated.
                    ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.textContent860));
                }
            }
        });
    }

    public void http_getJxc_logist() {
        OkHttpUtils.post().url("https://oa.example/api_jxc/Logist/get_logist_list")
                .build().execute(new StringCallback() {
            @Override

            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e, mActivity);
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e("物流信息" + response);
                try {
                    LogistBean bean = new Gson().fromJson(response, LogistBean.class);
                    if (bean.getStatus() == 1) {
                        List<LogistBean.DataBean> data = bean.getData();
                        // Each successful call replaces the list with its entries.
                        MyApplication.LogistData.clear();
                        MyApplication.LogistData.addAll(data);
                        Log.e("LYG32",""+MyApplication.LogistData.size());
                    }
                } catch (Exception e) {
                    ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.textContent860));
                }
            }
        });
    }

    //存入全局变量
    public void http_getJxcTransport() {
        OkHttpUtils.post().url("https://oa.example/api_jxc/Transport/get_transport_list")
                .build().execute(new StringCallback() {
            @Override

            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e, mActivity);
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e("运送方式" + response);
                try {
                    TransportBean bean = new Gson().fromJson(response, TransportBean.class);
                    if (bean.getStatus() == 1) {
                        // Assigned by reference on status 1; other statuses keep the previous
                        // list.
                        MyApplication.TransportData = bean.getData();
                    }
                } catch (Exception e) {
                    ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.textContent860));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs a network check each time a subclass screen resumes; its result is not used here.
        CheckNetUtils.isNetworkAvailable(getApplicationContext());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards every permission result to MPermissionUtils.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void SkipToSearchGonghuoshangActivity(Activity activity, String s) {
        Intent intent = new Intent();
        intent.setClass(activity, SearchGonghuoshangActivity.class);
        intent.putExtra("name", s);
        // The intent is started from this activity, not from the activity argument, which only
        // supplies the context for the class. The result comes back to this screen's
        // onActivityResult with request code 66.
        startActivityForResult(intent, 66);
    }

    public void toCustomer(Activity activity, String keyWorlds) {
        Bundle bundle = new Bundle();
        bundle.putString("keywords", keyWorlds);
        // Hands the search text under "keywords", the CustomerSelectActivity class and request
        // code 65 to IntentUtil.
        IntentUtil.intentOnActivityResult(activity, CustomerSelectActivity.class, bundle, 65);
    }

    /**
     * Empty implementation of the GridViewPhotosAdapter callback; subclasses may override it.
     */
    @Override
    public void refreshUI() {
    }
}
