/*
 * Base activity that other pages extend to get a four-state content overlay, a photo picker that
 * feeds a photo grid, and network fetches that fill shared reference lists. initPageView inflates
 * the loading, error and empty views. The setLoad*View and setNormalView methods then add and
 * remove those views on layout_content, and pageSatus records which one is showing, so each change
 * only happens from the state it expects. uploadImages checks storage and camera permissions and
 * opens a bottom popup offering camera or gallery. onActivityResult then appends the chosen file
 * paths to list_path and rebuilds the grid adapter. Each http_get* method posts to one endpoint
 * and copies the parsed list into a static MyApplication field when the status is 1.
 */
package com.project.shangdao360.home.activity;

import android.Manifest;
import android.app.ActionBar;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.common.popopwindow.ReferDataWindow;
import com.project.shangdao360.common.uitls.Constant;
import com.project.shangdao360.home.MyApplication;
import com.project.shangdao360.home.util.BitmapUtil;
import com.project.shangdao360.home.util.CheckNetUtils;
import com.project.shangdao360.home.util.DisplayUtil;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.MPermissionUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.NoScrollGridView;
import com.project.shangdao360.working.adapter.GridViewPhotosAdapter;
import com.project.shangdao360.working.bean.JieSuanTypeBean;
import com.project.shangdao360.working.bean.JieSuanUnitBean;
import com.project.shangdao360.working.bean.JxcDepartmentBean;
import com.project.shangdao360.working.bean.LogistBean;
import com.project.shangdao360.working.bean.TransportBean;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Implements GridViewPhotosAdapter.Callback so the photo adapter can call back into refreshUI. It
 * is empty here and left for subclasses to override.
 */
public class UploadImageBaseActivity extends AppCompatActivity implements GridViewPhotosAdapter.Callback {
    //参考数据弹窗
    public ReferDataWindow mReferDataWindow;
    //页面状态
    private int pageSatus = Constant.PAGE_STATUS_NORMAL;
    //加载主view
    RelativeLayout layout_content;
    //加载错误页面
    LinearLayout view_error;
    //加载中..
    RelativeLayout view_loading;
    //无数据界面
    RelativeLayout view_empty;
    //拍照弹窗
    private PopupWindow mPopWindowCamera;
    //上下文
    public Activity mActivity;
    //适配器
    public GridViewPhotosAdapter adapter_photo;
    /**
     * Path returned by BitmapUtil.takeCamera. It is saved in onSaveInstanceState and restored in
     * onCreate, so a camera result can still be decoded if the activity is recreated while the
     * camera app is open.
     */
    private String imgPath;
    /**
     * Photo limit used by select_picture. The selector is asked for only MAX minus the paths
     * already held, e.g. 10 - 3 = 7 more.
     */
    private int MAX = 10;
    /**
     * Lets onActivityResult tell gallery results apart from camera results, which come back with
     * request code 88.
     */
    private static final int REQUEST_CODE = 732;
    private ArrayList<String> mResults = new ArrayList<>();
    /**
     * Absolute paths of every picked or captured image, in the order they were added. It is the
     * list the grid adapter is built from.
     */
    public List<String> list_path = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //设置状态栏颜色
        DisplayUtil.initSystemBar(this,R.color.btn_clickable);
        super.onCreate(savedInstanceState);
        //强制禁止横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mActivity = this;
        mReferDataWindow = new ReferDataWindow(this);
        if (savedInstanceState != null) {
            // Restores the pending camera path after recreation; on a fresh start it stays null.
            imgPath = savedInstanceState.getString("imgPath");
        }
        //收到退出登录广播时关闭页面
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction("com.EXIT_LOGIN");
        // Registered once per onCreate and unregistered in onDestroy, so the two calls must stay
        // paired.
        registerReceiver(mReceiver, mFilter);
    }
 /**
  * A field initializer, so the receiver already exists when onCreate registers it. Any intent with
  * the exit-login action finishes this page.
  */
 BroadcastReceiver mReceiver = new BroadcastReceiver() {
     @Override
     public void onReceive(Context context, Intent intent) {
         if ("com.EXIT_LOGIN".equals(intent.getAction())) {
             finish();
         }
     }
 };

    /**
     * 初始化所有的加载动画界面，错误界面等等
     */
    public void initPageView() {
        // If the subclass layout has no layout_content, none of the overlay views are created, and
        // every set*View method then does nothing.
        View layout_view = findViewById(R.id.layout_content);
        if (layout_view != null) {
            layout_content = (RelativeLayout) layout_view;
            // 加载失败处理
            view_error = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.load_error, null);
            // One MATCH_PARENT params object is shared by all three overlays, so each one fills
            // layout_content.
            LinearLayout.LayoutParams params_error = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            view_error.setLayoutParams(params_error);
            Button but_reload_error = (Button) view_error.findViewById(R.id.but_reload);
            but_reload_error.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 重新加载
                    reLoadingData();
                }
            });
            // 加载中的处理
            view_loading = (RelativeLayout) LayoutInflater.from(mActivity).inflate(R.layout.layout_now_loading, null);
            view_loading.setLayoutParams(params_error);
            //没有数据的时候
            view_empty = (RelativeLayout) LayoutInflater.from(mActivity).inflate(R.layout.layout_no_data, null);
            view_empty.setLayoutParams(params_error);
        }
    }

    //重新加载数据
    public void reLoadingData() {

    }

    /**
     * 设置当前页面状态方法
     */
    // 加载动画设置
    public void setLoadLoadingView() {
        // Each of the three blocks handles one earlier state: NORMAL, EMPTY or ERROR. Once a block
        // sets LOADING the later checks fail, so only one change happens per call. Example: from
        // ERROR the error view is removed and the loading view added.
        if (layout_content != null && view_error != null && view_loading != null) {
            // 正常状态时
            if (pageSatus == Constant.PAGE_STATUS_NORMAL) {
                // The loading view is added as an extra child over the normal content, which stays
                // in place underneath.
                layout_content.addView(view_loading);
                pageSatus = Constant.PAGE_STATUS_LOADING;
            }
        }
        //无数据状态时
        if (layout_content != null && view_error != null && view_loading != null && view_empty != null) {
            if (pageSatus == Constant.PAGE_STATUS_EMPTY) {
                layout_content.removeView(view_empty);
                layout_content.addView(view_loading);
                pageSatus = Constant.PAGE_STATUS_LOADING;
            }
        }
        //错误状态、重新加载时
        if (layout_content != null && view_error != null && view_loading != null && view_empty != null) {
            if (pageSatus == Constant.PAGE_STATUS_ERROR) {
                layout_content.removeView(view_error);
                layout_content.addView(view_loading);
                pageSatus = Constant.PAGE_STATUS_LOADING;
            }
        }
    }

    // 错误默认显示
    public void setLoadErrorView() {
        // Acts only while LOADING. Called from NORMAL, EMPTY or ERROR it changes nothing.
        if (layout_content != null && view_error != null && view_loading != null) {
            if (pageSatus == Constant.PAGE_STATUS_LOADING) {
                layout_content.removeView(view_loading);
                layout_content.addView(view_error);
                pageSatus = Constant.PAGE_STATUS_ERROR;
            }
        }
    }

    // 无数据显示
    public void setLoadEmptyView() {
        // Like setLoadErrorView, this acts only while LOADING and swaps the loading view for the
        // empty view.
        if (layout_content != null && view_error != null && view_loading != null) {
            if (pageSatus == Constant.PAGE_STATUS_LOADING) {
                layout_content.removeView(view_loading);
                layout_content.addView(view_empty);
                pageSatus = Constant.PAGE_STATUS_EMPTY;
            }
        }
    }

    //正常显示
    public void setNormalView() {
        //从加载状态回到正常状态
        if (layout_content != null && view_error != null && view_loading != null) {
            // Removes whichever overlay matches the current state, so it can be called from any
            // state. In NORMAL it does nothing.
            if (pageSatus == Constant.PAGE_STATUS_LOADING) {
                layout_content.removeView(view_loading);
                pageSatus = Constant.PAGE_STATUS_NORMAL;
            }
        }
        //从错误状态回到正常状态
        if (layout_content != null && view_error != null && view_loading != null) {
            if (pageSatus == Constant.PAGE_STATUS_ERROR) {
                layout_content.removeView(view_error);
                pageSatus = Constant.PAGE_STATUS_NORMAL;
            }
        }
        //从无数据状态回到正常状态
        if (layout_content != null && view_error != null && view_loading != null) {
            if (pageSatus == Constant.PAGE_STATUS_EMPTY) {
                layout_content.removeView(view_empty);
                pageSatus = Constant.PAGE_STATUS_NORMAL;
            }
        }
    }

/**
 * 结算单位
 */
    public void http_getJieSuanUnit(){
        // Posts with no parameters. A network failure is only logged, a parse exception shows a
        // toast, and the shared field is written only when status is 1. Otherwise the earlier
        // value of MyApplication.jieSuanData is kept.
        OkHttpUtils.post()
                .url("http://server.example/api_jxc/Supplier/get_supplier_customer_list")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e,mActivity);
                    }
                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("结算单位:"+response);
                        try {
                            JieSuanUnitBean data=new Gson().fromJson(response,JieSuanUnitBean.class);
                            if(data.getStatus()==1){
                                // The static field is shared by all pages, so whichever page last
                                // got a status of 1 sets the value the others read.
                                MyApplication.jieSuanData=data.getData();
                            }
                        } catch (Exception e) {
                            ToastUtils.showCenterToast(mActivity,getResources().getString(R.string.textContent860));
                        }
                    }
                });
    }

    /**
     * Same flow as http_getJieSuanUnit, filling MyApplication.DepartmentData.
     */
    public void http_getJxc_department(){
        OkHttpUtils.post()
                .url("http://server.example/api_jxc/department/get_department_list")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e,mActivity);
                    }
                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("部门:"+response);
                        try {
                            JxcDepartmentBean data=new Gson().fromJson(response,JxcDepartmentBean.class);
                            if(data.getStatus()==1){
                                MyApplication.DepartmentData=data.getData();
                            }
                        } catch (Exception e) {
                            ToastUtils.showCenterToast(mActivity,getResources().getString(R.string.textContent860));
                        }
                    }
                });
    }

    /**
     * Same flow, filling MyApplication.jieSuanTypeData.
     */
    public void http_getJxc_jieSuanType(){
        OkHttpUtils.post()
                .url("http://server.example/api_jxc/pay/get_pay_list")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e,mActivity);
                    }
                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("结算方式:"+response);
                        try {
                            JieSuanTypeBean data=new Gson().fromJson(response,JieSuanTypeBean.class);
                            if(data.getStatus()==1){
                                MyApplication.jieSuanTypeData=data.getData();
                            }
                        } catch (Exception e) {
                            ToastUtils.showCenterToast(mActivity,getResources().getString(R.string.textContent860));
                        }
                    }
                });
    }

    /**
     * Same flow, filling MyApplication.LogistData.
     */
    public void http_getJxc_logist(){
        OkHttpUtils.post()
                .url("http://server.example/api_jxc/Logist/get_logist_list")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e,mActivity);
                    }
                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("物流信息"+response);
                        try {
                            LogistBean data=new Gson().fromJson(response,LogistBean.class);
                            if(data.getStatus()==1){
                                MyApplication.LogistData=data.getData();
                            }
                        } catch (Exception e) {
                            ToastUtils.showCenterToast(mActivity,getResources().getString(R.string.textContent860));
                        }
                    }
                });
    }


    /**
     * Same flow, filling MyApplication.TransportData.
     */
    public void http_getJxcTransport(){
        OkHttpUtils.post()
                .url("http://server.example/api_jxc/Transport/get_transport_list")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e,mActivity);
                    }
                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("运送方式"+response);
                        try {
                            TransportBean data=new Gson().fromJson(response,TransportBean.class);
                            if(data.getStatus()==1){
                                MyApplication.TransportData=data.getData();
                            }
                        } catch (Exception e) {
                            ToastUtils.showCenterToast(mActivity,getResources().getString(R.string.textContent860));
                        }
                    }
                });
    }

    public void uploadImages(final Activity mActivity) {
        // Refuses once exactly 10 paths are held, comparing against the literal 10 rather than
        // MAX.
        if(list_path.size()==10){
            ToastUtils.showToast(mActivity,"最多选择10张照片");
        }else {
            String[] permissions = {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA};
            // If every permission is already granted the popup opens at once. Otherwise the
            // request uses code 1003, and the listener opens the popup or shows a toast once
            // onRequestPermissionsResult forwards the answer.
            if (!MPermissionUtils.checkPermissions(mActivity, permissions)) {
                MPermissionUtils.requestPermissionsResult(mActivity, 1003, permissions, new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        showPopopwindowCamera();
                        // Dims the whole window to half opacity while the popup is open; every
                        // dismiss path sets it back to 1.
                        backgroundAlpha(0.5f);
                    }

                    @Override
                    public void onPermissionDenied() {
                        ToastUtils.showToast(mActivity, "请到授权管理打开权限");
                    }
                });
            } else {
                showPopopwindowCamera();
                backgroundAlpha(0.5f);
            }
        }

    }


    /**
     * 底部弹出的（相机拍照 相册选择图片）
     */
    private void showPopopwindowCamera() {
        //加载布局
        View view = LayoutInflater.from(mActivity).inflate(R.layout.pop_camera, null);
        //申请弹窗
        mPopWindowCamera = new PopupWindow(view, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
        // The popup was built full width and as tall as its content, and is focusable. It is shown
        // anchored to the bottom at the end of this method.
        mPopWindowCamera.setContentView(view);
        //控件
        TextView tvCamera = view.findViewById(R.id.tv_camera);
        TextView tvSelectPicture = view.findViewById(R.id.tv_selectPicture);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        //相机拍照功能
        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindowCamera.dismiss();
                backgroundAlpha(1f);
                // Keeps the path of the file the camera will write, so onActivityResult with
                // request code 88 can decode it.
                imgPath = BitmapUtil.takeCamera(mActivity, 88); // 拍照
            }
        });
        //图片选择器
        tvSelectPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selector is launched first, then the popup is dismissed.
                select_picture();
                mPopWindowCamera.dismiss();
                backgroundAlpha(1f);
            }
        });
        //取消的按钮
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindowCamera.dismiss();
                backgroundAlpha(1f);
            }
        });
        //监听
        mPopWindowCamera.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity on any dismissal, including ones that do not go through
                // the three buttons.
                backgroundAlpha(1f);
            }
        });
        mPopWindowCamera.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 控制弹出层透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // The alpha applies to the activity's whole window, not only to the popup.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * 选择图片的功能
     */
    private void select_picture() {
        Intent mIntent = new Intent(mActivity, ImagesSelectorActivity.class);
        // Asks the selector for only the remaining slots, so the total never exceeds MAX through
        // this path.
        mIntent.putExtra("selector_max_image_number", MAX-list_path.size());
        mIntent.putExtra("selector_show_camera", false);
        mIntent.putExtra("selector_min_image_size", 100000);
        startActivityForResult(mIntent, REQUEST_CODE);

    }

    /**
     * 选择图片成功后的回调
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // Appends the new selection to the paths already held instead of replacing them.
                // Duplicates are not filtered out.
                mResults = data.getStringArrayListExtra("selector_results");
                for(int i=0;i<mResults.size();i++){
                    list_path.add(mResults.get(i));
                }
            }
        }else if(requestCode == 88 && resultCode == RESULT_OK) {

            // Decodes the captured photo from imgPath and compresses it. The compressed file's
            // path, not the original, is what gets added.
            Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
            File mFile = BitmapUtil.file_compressImage(bitmap);
            list_path.add(mFile.getAbsolutePath());
        }
        // Runs for every result, including cancels and other request codes, so the grid is always
        // rebuilt from the whole of list_path. Layouts without gv_photo are skipped.
        adapter_photo = new GridViewPhotosAdapter(list_path, mActivity);
        adapter_photo.setCallback(this);
        NoScrollGridView gv_photo = (NoScrollGridView) mActivity.findViewById(R.id.gv_photo);
        if (gv_photo != null) {
            gv_photo.setAdapter(adapter_photo);
        }
        // super is called last, after the paths and adapter are updated.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void refreshUI() {

    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate under the same "imgPath" key.
        outState.putString("imgPath", imgPath);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the receiver that onCreate registered.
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
        //检查网络
        CheckNetUtils.isNetworkAvailable(getApplicationContext());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards permission results so the listener passed in uploadImages gets its granted or
        // denied callback.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
