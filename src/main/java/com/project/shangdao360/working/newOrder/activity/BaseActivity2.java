/*
 * Base activity that order screens extend to share their window setup, barcode scanning, network
 * lookups and page-state overlays. Scans arrive from three sources: the camera screen's result,
 * the "com.zkc.scancode" broadcast and the scanner interface's SCANRESULT broadcast. Each source
 * stores its text in decodeResult and then calls the scanResult hook. Subclasses usually pass that
 * code to httpScanResult or httpScanGoodsList, which report back through the goodsResult and
 * noGoodsResult hooks. The reference-data requests fill static lists on MyApplication.
 * initPageView must run after the subclass has set its layout; until then the loading, error,
 * empty and normal setters do nothing.
 */
package com.project.shangdao360.working.newOrder.activity;

import android.Manifest;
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bigkoo.pickerview.TimePickerView;
import com.example.iscandemo.ScannerInerface;
import com.google.gson.Gson;
import com.google.zxing.activity.CaptureActivity;
import com.project.shangdao360.R;
import com.project.shangdao360.common.model.PayModel;
import com.project.shangdao360.common.model.ResultModel;
import com.project.shangdao360.common.popopwindow.ReferDataWindow;
import com.project.shangdao360.home.MyApplication;
import com.project.shangdao360.home.util.CheckNetUtils;
import com.project.shangdao360.home.util.Constant;
import com.project.shangdao360.home.util.DisplayUtil;
import com.project.shangdao360.home.util.IntentUtil;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.MPermissionUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.working.activity.AddNewShangpinActivity;
import com.project.shangdao360.working.bean.JieSuanTypeBean;
import com.project.shangdao360.working.bean.JxcDepartmentBean;
import com.project.shangdao360.working.bean.LogistBean;
import com.project.shangdao360.working.bean.ScanResultBean;
import com.project.shangdao360.working.bean.SelectShangpinBean;
import com.project.shangdao360.working.bean.TransportBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;

public class BaseActivity2 extends AppCompatActivity {
    public ReferDataWindow mReferDataWindow;
    /**
     * Holds the instance returned by OkHttpUtils.getInstance; every activity built on this class
     * sets its timeouts again in onCreate, while the request methods below build their calls
     * through the static OkHttpUtils.post().
     */
    public OkHttpUtils okHttpUtils;

    /**
     * Records which overlay is currently attached to layout_content, so the state setters never
     * add a view twice or remove one that is not present; normal means no overlay is attached.
     */
    private int pageSatus = Constant.PAGE_STATUS_NORMAL;// 页面状态 正常，加载中，错误，空
    public Activity mActivity;
    /**
     * onActivityResult reads the camera scan result under this code; code 70 is a separate path
     * used for choosing among several matching goods.
     */
    public static final int REQ_CODE = 1028;//startActivityForResult（）中传入的requestcode, 值自己定义，唯一区分不同的调用就行。

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Applies to every screen that extends this class, so none of them lets the display sleep
        // while it is open.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        DisplayUtil.initSystemBar(this, R.color.btn_clickable);
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 强制竖屏
        // Kept as the context for toasts, inflation, permission checks and the network callbacks,
        // which run inside anonymous classes.
        mActivity = this;
        mReferDataWindow = new ReferDataWindow(this);

        // 注册广播接收器
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.EXIT_LOGIN");
        // Every live instance registers its own logout receiver, so one "com.EXIT_LOGIN" broadcast
        // finishes all open screens; onDestroy unregisters it.
        registerReceiver(mReceiver, filter);

        //注册扫码广播
        if(scanBroadcastReceiver==null) {
            scanBroadcastReceiver = new ScanBroadcastReceiver();
            IntentFilter filter2 = new IntentFilter();
            filter2.addAction("com.zkc.scancode");
            registerReceiver(scanBroadcastReceiver, filter2);
        }

        //内扫广播
        iscanControll.setOutputMode(1);
        iscanIntentFilter = new IntentFilter("android.intent.action.SCANRESULT");
        // decodeResult is overwritten even while paused; only the scanResult call is skipped, so a
        // resumed screen may still hold the last code scanned in the background.
        iscanReceiver = (new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                decodeResult = intent.getStringExtra("value");
                if(!isPause) {
                    scanResult();
                }
            }
        });
        registerReceiver(iscanReceiver,iscanIntentFilter);


        // These timeouts are set on the shared instance each time a screen is created, so they
        // apply to requests made from any screen.
        okHttpUtils = OkHttpUtils.getInstance();
        okHttpUtils.setConnectTimeout(200000, TimeUnit.SECONDS);
        okHttpUtils.setReadTimeout(200000, TimeUnit.SECONDS);
        okHttpUtils.setWriteTimeout(200000, TimeUnit.SECONDS);
    }

    /**
     * 根据自己的布局findView
     */
    RelativeLayout layout_content;
    /**
     * These three overlays stay null until initPageView finds layout_content, and every state
     * setter checks them for null first.
     */
    RelativeLayout view_loading;
    LinearLayout view_error;
    RelativeLayout view_empty;
    /**
     * Requires R.id.layout_content to be a RelativeLayout in the current layout, or the cast
     * fails; if the id is absent, nothing is inflated and the page-state methods stay no-ops. The
     * overlays are inflated with no parent, so the match-parent LayoutParams are set explicitly;
     * one params object is shared by all three overlays.
     */
    public void initPageView() {
        View view = this.findViewById(R.id.layout_content);// 初始化一些虚拟转态
        if (view != null) {
            layout_content = (RelativeLayout) view;
            // 状态状态初始化

            view_error = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.load_error, null);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);

            view_error.setLayoutParams(layoutParams);// 设定布局大小位置
            Button but_reload = (Button) view_error.findViewById(R.id.but_reload);

            but_reload.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The reload button only calls the reLoadingData hook; a subclass that
                    // overrides it would normally call setLoadLoadingView and then refetch.
                    reLoadingData();
                }
            });

            view_loading = (RelativeLayout) LayoutInflater.from(mActivity).inflate(R.layout.layout_now_loading,
                    null);
            view_loading.setLayoutParams(layoutParams);

            view_empty = (RelativeLayout) LayoutInflater.from(mActivity).inflate(R.layout.layout_no_data, null);
            view_empty.setLayoutParams(layoutParams);
        }
    }

    /**
     * 重新加载数据
     */
    public void reLoadingData() {

    }

    /**
     * 设置加载中试图
     */
    public void setLoadLoadingView() {
        // Moves to loading from normal, empty or error. Example: in the error state the first
        // branch is skipped, the third removes the error view, adds the loading view and sets
        // LOADING. Calling it while already loading changes nothing. Each branch sets LOADING,
        // which the later checks do not match, so at most one branch runs.
        if (layout_content != null && view_error != null && view_loading != null) {

            if (pageSatus == Constant.PAGE_STATUS_NORMAL) {
                layout_content.addView(view_loading);
                pageSatus = Constant.PAGE_STATUS_LOADING;
            }
        }
        if (layout_content != null && view_error != null && view_loading != null && view_empty != null) {

            if (pageSatus == Constant.PAGE_STATUS_EMPTY) {
                layout_content.removeView(view_empty);
                layout_content.addView(view_loading);
                pageSatus = Constant.PAGE_STATUS_LOADING;
            }
        }
        if (layout_content != null && view_error != null && view_loading != null && view_empty != null) {

            if (pageSatus == Constant.PAGE_STATUS_ERROR) {
                layout_content.removeView(view_error);
                layout_content.addView(view_loading);
                pageSatus = Constant.PAGE_STATUS_LOADING;
            }
        }
    }

    /**
     * 设置错误界面
     */
    public void setLoadErrorView() {
        // Only leaves the loading state; called from normal it does nothing, so setLoadLoadingView
        // must run first for the error view to appear.
        if (layout_content != null && view_error != null && view_loading != null) {

            if (pageSatus == Constant.PAGE_STATUS_LOADING) {
                layout_content.removeView(view_loading);
                layout_content.addView(view_error);
                pageSatus = Constant.PAGE_STATUS_ERROR;
            }
        }
    }

    /**
     * 设置空白试图
     */
    public void setLoadEmptyView() {
        // Like the error setter, this only works from the loading state, swapping the loading
        // overlay for the empty one.
        if (layout_content != null && view_error != null && view_loading != null) {

            if (pageSatus == Constant.PAGE_STATUS_LOADING) {
                layout_content.removeView(view_loading);
                layout_content.addView(view_empty);
                pageSatus = Constant.PAGE_STATUS_EMPTY;
            }
        }
    }

    /**
     * 设置界面信息满的时候的试图
     */
    public void setNormalView() {
        // Removes whichever overlay is attached and returns to normal. The branches are checked in
        // the order loading, error, empty, and each one sets NORMAL, so only the first match runs;
        // from normal nothing happens.
        if (layout_content != null && view_error != null && view_loading != null) {

            if (pageSatus == Constant.PAGE_STATUS_LOADING) {
                layout_content.removeView(view_loading);
                pageSatus = Constant.PAGE_STATUS_NORMAL;
            }
        }
        if (layout_content != null && view_error != null && view_loading != null) {

            if (pageSatus == Constant.PAGE_STATUS_ERROR) {
                layout_content.removeView(view_error);
                pageSatus = Constant.PAGE_STATUS_NORMAL;
            }
        }
        if (layout_content != null && view_error != null && view_loading != null) {

            if (pageSatus == Constant.PAGE_STATUS_EMPTY) {
                layout_content.removeView(view_empty);
                pageSatus = Constant.PAGE_STATUS_NORMAL;
            }
        }
    }

    /**
     * 选择时间 selectTime
     */
    public void selectTime(final TextView textView) {

        // On selection the chosen date is written to the given TextView in getTime's format and
        // the text colour changes, which marks the field as filled in.
        TimePickerView pvTime = new TimePickerView.Builder(BaseActivity2.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                textView.setText(getTime(date));
                textView.setTextColor(getResources().getColor(R.color.textColor1));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .build();
        // The picker always opens on the current date rather than on any date already shown in the
        // TextView.
        Calendar calendar = Calendar.getInstance();
        pvTime.setDate(calendar);
        pvTime.show();
    }

    /**
     * 将时间Date转为String
     *
     * @param date 时间
     * @return string
     */
    public String getTime(Date date) {
        //可根据需要自行截取数据显示
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // A new formatter is created on every call, giving a four-digit year, a two-digit month
        // and a two-digit day joined by hyphens, each zero-padded.
        return simpleDateFormat.format(date);
    }

    /**
     * 公共的头部
     *
     * @param mActivity 传上下文
     */
    public void returnBack(final Activity mActivity) {
        // Requires the layout to include R.id.common_bottom_view containing R.id.ll_return; the
        // click finishes the activity passed in, which need not be this one.
        View view = findViewById(R.id.common_bottom_view);
        LinearLayout ll_return = view.findViewById(R.id.ll_return);

        ll_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finish();
            }
        });
    }

    /**
     * zxing扫码
     */
    public void zxingScan(final Activity mActivity) {
        // Uses the same included bottom view; a tap on its scan icon starts the permission check
        // and camera flow in openScanActivity.
        View view = findViewById(R.id.common_bottom_view);
        ImageView scan = (ImageView) view.findViewById(R.id.scan);

        scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openScanActivity();
            }
        });
    }

    /**
     * 开启扫描
     */
    public void openScanActivity() {
        // Camera access is needed for capture, and both storage permissions are requested together
        // with it.
        String[] permissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};

        boolean checkPermission = MPermissionUtils.checkPermissions(mActivity, permissions);
        if (!checkPermission) {
            // Request code 1003 is handled through onRequestPermissionsResult below, which
            // forwards to MPermissionUtils so that this listener is called.
            MPermissionUtils.requestPermissionsResult(mActivity, 1003, permissions, new MPermissionUtils.OnPermissionListener() {
                @Override
                public void onPermissionGranted() {
                    Intent intent = new Intent(mActivity, CaptureActivity.class);
                    // The scanned text comes back in onActivityResult under REQ_CODE, as the
                    // "qrcode_result" extra.
                    startActivityForResult(intent, REQ_CODE);
                }

                @Override
                public void onPermissionDenied() {
                    ToastUtils.showToast(mActivity, "请到授权管理打开权限");
                }
            });
        } else {
            //有权限
            Intent intent = new Intent(mActivity, CaptureActivity.class);
            startActivityForResult(intent, REQ_CODE);
        }
    }

    //扫码及添加商品结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e("-------------> " +requestCode+"<>"+resultCode);
        // resultCode is not checked here. If the camera screen returns no data intent, reading the
        // extra throws and the catch shows the scan-failure toast instead of calling scanResult.
        if (requestCode == REQ_CODE) {
            try {
                decodeResult = data.getStringExtra("qrcode_result");
                LogUtil.e("-------2------> " +decodeResult);
                scanResult();
            } catch (Exception e) {
                ToastUtils.showToast(this, "扫码失败");
            }
        }

        // Code 70 is the return from AddNewShangpinActivity, which httpScanResult opens when one
        // code matches several goods. The chosen SelectShangpinBean item is copied into the bean
        // type that a single-match scan produces.
        if (requestCode == 70 && resultCode == RESULT_OK) {
            SelectShangpinBean.DataBean serializableExtra = (SelectShangpinBean.DataBean) data.getSerializableExtra("shangpin_bean");

            ScanResultBean.DataBean bean = new ScanResultBean.DataBean();
            bean.setGoods_id(serializableExtra.getGoods_id());
            bean.setGoods_name(serializableExtra.getGoods_name());
            bean.setGoods_model(serializableExtra.getGoods_model());
            bean.setGoods_spec(serializableExtra.getGoods_spec());
            bean.setGoods_ph_price(serializableExtra.getGoods_ph_price());
            bean.setGoods_price(serializableExtra.getGoods_price());
            bean.setGoods_price1(serializableExtra.getGoods_price1());
            bean.setGoods_price2(serializableExtra.getGoods_price2());
            bean.setGoods_price3(serializableExtra.getGoods_price3());
            bean.setSc_last_price(serializableExtra.getSc_last_price());
            bean.setGoods_cost_price(serializableExtra.getGoods_cost_price());
            bean.setLast_goods_price(serializableExtra.getLast_goods_price());

            // The selected count is copied into both goods_count and number.
            bean.setGoods_count(serializableExtra.getGoods_count());
            bean.setNumber(serializableExtra.getGoods_count());

            bean.setGoods_img(serializableExtra.getGoods_img());
            bean.setGoods_unit(serializableExtra.getGoods_unit());
            bean.setUnit_list(serializableExtra.getUnit_list());

            // The first entry of unit_list becomes the default unit, description, relation and
            // price, so the returned item must carry at least one unit.
            bean.setUnit(serializableExtra.getUnit_list().get(0).getUnit());
            bean.setUnit_desc(serializableExtra.getUnit_list().get(0).getUnit_desc());

            // The unit count always starts at 0.0 for an item picked this way.
            bean.setUnit_count(0.0);
            bean.setUnit_relation(serializableExtra.getUnit_list().get(0).getRelation());
            bean.setUnit_price(serializableExtra.getUnit_list().get(0).getPrice());

            // From here on, the path is the same as an exact single match in httpScanResult.
            goodsResult(bean);
        }

    }


    /*********************************************内扫扫描**********************************************/

    @Override
    protected void onDestroy() {
        // Unregisters all three receivers registered in onCreate; nulling the scanner fields
        // afterwards drops this instance's references to them.
        super.onDestroy();
        unregisterReceiver(mReceiver);

        unregisterReceiver(scanBroadcastReceiver);
        unregisterReceiver(iscanReceiver);

        iscanReceiver = null;
        iscanIntentFilter = null;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Every screen built on this class registers the same scan receivers, so this flag, set in
     * onPause and cleared in onResume, keeps the screens in the background from acting on a scan.
     */
    private boolean isPause = false;

    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;
        CheckNetUtils.isNetworkAvailable(getApplicationContext());//检测网络状态
    }

    /**
     * 权限回调
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Without this forwarding, the grant or deny listener passed in openScanActivity would
        // never run.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /************************************扫码结果****************************************/
    public String decodeResult = "";

    /**
     * Hook called after decodeResult has been set by any scan source; subclasses override it and
     * read decodeResult. It is skipped only for broadcast scans that arrive while paused.
     */
    public void scanResult() {
    }

    /**
     * Called by httpScanGoodsList only with a non-empty list of every match.
     */
    public void goodsResult(List<ScanResultBean.DataBean> dataBeans) {

    }

    /**
     * Called with one matched item, either from httpScanResult or from the item chosen on code 70.
     */
    public void goodsResult(ScanResultBean.DataBean dataBeans) {

    }

    /**
     * Called on every failed lookup: a network error, a status other than 1, empty data or a parse
     * exception.
     */
    public void noGoodsResult() {
    }

    /**
     * Posts the code and routes the result by how many goods match. With status 1 and more than
     * one item, the selection screen opens under code 70 and no hook is called now. With exactly
     * one item, goodsResult receives it. An empty list makes get(0) throw, which the catch turns
     * into noGoodsResult plus the no-goods toast. A null list takes the explicit no-goods branch
     * instead.
     */
    public void httpScanResult(final String goods_code) {
        LogUtil.e(goods_code);
        OkHttpUtils.post().url("http://api.example/api_jxc/goods/scan_goods_info").addParams("goods_code", goods_code).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e, mActivity);
                noGoodsResult();
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e(response);
                try {
                    // A response that Gson cannot parse, or one without a status, lands in the
                    // catch below and is treated as no goods.
                    ScanResultBean scanResultBean = new Gson().fromJson(response, ScanResultBean.class);
                    int status = scanResultBean.getStatus();
                    String msg = scanResultBean.getMsg();
                    if (status == 1) {
                        List<ScanResultBean.DataBean> data = scanResultBean.getData();
                        if (data != null) {
                            if (data.size() > 1) {
                                Bundle bundle = new Bundle();//传递商品编号，该商品匹配多个商品信息
                                bundle.putString("goods_code", goods_code);
                                IntentUtil.intentOnActivityResult(mActivity, AddNewShangpinActivity.class, bundle, 70);
                            } else {
                                goodsResult(data.get(0));
                            }
                        } else {
                            noGoodsResult();
                            ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.str_scan_no_goods));
                        }
                    } else {
                        noGoodsResult();
                        ToastUtils.showToast(mActivity, msg);
                    }
                } catch (Exception e) {
                    noGoodsResult();
                    LogUtil.e(e.toString());
                    ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.str_scan_no_goods));
                }
            }
        });
    }

    /**
     * Unlike httpScanResult, every match is handed over at once, so the subclass decides how to
     * present several items. The response is parsed with fastjson into the generic ResultModel.
     */
    public void httpScanGoodsList(String goods_code) {
        LogUtil.e(goods_code);
        OkHttpUtils.post().url("http://api.example/api_jxc/scan/get_goods_list").addParams("goods_code", goods_code).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e, mActivity);
                noGoodsResult();
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e(response);
                try {
                    // The anonymous TypeReference subclass keeps the full generic type, so the
                    // list elements are built as ScanResultBean.DataBean.
                    ResultModel<List<ScanResultBean.DataBean>> resultModel = JSON.parseObject(response, new TypeReference<ResultModel<List<ScanResultBean.DataBean>>>() {});
                    if (resultModel.getStatus() == 1) {
                        if (resultModel.getData() != null && resultModel.getData().size() > 0) {
                            goodsResult(resultModel.getData());
                        } else {
                            noGoodsResult();
                            ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.str_scan_no_goods));
                        }
                    } else {
                        noGoodsResult();
                        ToastUtils.showToast(mActivity, resultModel.getMsg());
                    }
                } catch (Exception e) {
                    noGoodsResult();
                    LogUtil.e(e.toString());
                    ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.str_scan_no_goods));
                }
            }
        });
    }

    //获取结算方式数据
    public void http_getJxc_jieSuanType() {
        // The same response is parsed twice: Gson fills jieSuanTypeData and fastjson fills
        // payModels. A status other than 1 leaves jieSuanTypeData at its previous value, but
        // payModels has already been cleared and stays empty. A network error only logs and
        // changes neither.
        OkHttpUtils.post().url("http://api.example/api_jxc/pay/get_pay_list").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e, mActivity);
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e("结算方式:" + response);
                try {
                    JieSuanTypeBean jieSuanTypeBean = new Gson().fromJson(response, JieSuanTypeBean.class);
                    if (jieSuanTypeBean.getStatus() == 1) {
                        MyApplication.jieSuanTypeData = jieSuanTypeBean.getData();
                    }

                    ResultModel<List<PayModel>> resultModel = JSON.parseObject(response, new TypeReference<ResultModel<List<PayModel>>>() {});
                    MyApplication.payModels.clear();
                    if (resultModel.getStatus() == 1) {
                        MyApplication.payModels.addAll(resultModel.getData());
                    }
                } catch (Exception e) {
                    // Any parse failure in either pass shows the generic failure string; payModels
                    // may already have been cleared by then.
                    ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.textContent860));
                }
            }
        });
    }

    //获取物流信息
    public void http_getJxc_logist() {
        OkHttpUtils.post().url("http://api.example/api_jxc/Logist/get_logist_list").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e, mActivity);
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e("物流信息" + response);
                try {
                    LogistBean logistBean = new Gson().fromJson(response, LogistBean.class);
                    if (logistBean.getStatus() == 1) {
                        List<LogistBean.DataBean> logistBeanData = logistBean.getData();
                        // The list is cleared and refilled only when the status is 1, so a failed
                        // request keeps the previous logistics entries.
                        MyApplication.LogistData.clear();
                        MyApplication.LogistData.addAll(logistBeanData);
                        Log.e("LYG32",  MyApplication.LogistData.size()+"");
                    }
                } catch (Exception e) {
                    ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.textContent860));
                }
            }
        });
    }


    //获取运送方式
    public void http_getJxcTransport() {
        OkHttpUtils.post().url("http://api.example/api_jxc/Transport/get_transport_list").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e, mActivity);
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e("运送方式" + response);
                try {
                    TransportBean transportBean = new Gson().fromJson(response, TransportBean.class);
                    if (transportBean.getStatus() == 1) {
                        // The static reference is replaced with the new list, not refilled in
                        // place, so code holding the old list keeps its old contents.
                        MyApplication.TransportData = transportBean.getData();
                    }
                } catch (Exception e) {
                    ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.textContent860));
                }
            }
        });
    }

    //获取部门
    public void http_getJxc_department() {
        OkHttpUtils.post().url("http://api.example/api_jxc/department/get_department_list").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e, mActivity);
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e("部门:" + response);
                try {
                    JxcDepartmentBean jxcDepartmentBean = new Gson().fromJson(response, JxcDepartmentBean.class);
                    if (jxcDepartmentBean.getStatus() == 1) {
                        // Replaced by reference like TransportData; a status other than 1 or an
                        // error keeps the previous departments.
                        MyApplication.DepartmentData = jxcDepartmentBean.getData();
                    }
                } catch (Exception e) {
                    ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.textContent860));
                }
            }
        });
    }

    /**
     * Assigned once in onCreate and unregistered in onDestroy.
     */
    private ScanBroadcastReceiver scanBroadcastReceiver = null;

    class ScanBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the "code" extra. A short trailing {...} group is cut off together with
            // everything after the last '{'. Example: "ABC123{1}" gives last '{' at 6 and last '}'
            // at 8, a gap of 2, which is under 5, so msg becomes "ABC123". "AB{123456}" has a gap
            // of 7 and is left unchanged. The text between the braces is extracted but not used.
            Bundle extras = intent.getExtras();
            String msg = extras.getString("code");
            //后面带有多个{}，去掉
            if (msg.contains("{") && msg.contains("}")) {
                int ii = msg.lastIndexOf("{");
                int yy = msg.lastIndexOf("}");
                if (ii > -1 && yy > -1 && yy - ii < 5) {
                    String yes = msg.substring(ii + 1, yy);
                    msg = msg.substring(0, ii);
                }
            }

            Log.e("ScanBroadcastReceiver", "ScanBroadcastReceiver code:" + msg);

            // Shares the decodeResult and scanResult path with the other two scan sources, gated
            // by isPause in the same way.
            decodeResult = msg;
            if (!isPause) {
                scanResult();
            }

        }
    }




    //内扫变量
    public static boolean icCanScan;
    IntentFilter iscanIntentFilter;
    BroadcastReceiver iscanReceiver;
    /**
     * Built during field initialization, before onCreate, with this activity as its argument, so
     * every instance has its own scanner interface.
     */
    ScannerInerface iscanControll = new ScannerInerface(this);


    //退出系统广播
    BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();

            // Each open screen has its own receiver, so each one finishes itself when the logout
            // broadcast arrives.
            if ("com.EXIT_LOGIN".equals(action)) {
                finish();
            }
        }
    };


    public boolean isVideoError = true;
}
