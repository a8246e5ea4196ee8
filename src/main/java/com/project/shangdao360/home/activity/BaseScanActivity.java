/*
 * Gives activities a shared barcode-scanning flow. openScanActivity makes sure storage and camera
 * permissions are held, asking for them if needed, then launches CaptureActivity under REQ_CODE.
 * onActivityResult reads the "qrcode_result" extra and passes it to scanResult.
 * httpGoodsInfoByCode posts a code together with the stored customer_id, parses the reply and
 * hands the item to scanGoodsResult. setCustomer_id must be called before a lookup, or 0 is sent.
 */
package com.project.shangdao360.home.activity;

import android.Manifest;
import android.content.Intent;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.google.zxing.activity.CaptureActivity;
import com.project.shangdao360.R;
import com.project.shangdao360.common.model.GoodsListItemModel;
import com.project.shangdao360.common.model.ResultModel;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.MPermissionUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 扫码相关类
 */
public class BaseScanActivity extends BaseActivity {


    /**
     * Sent with every goods lookup; stays 0 until setCustomer_id is called.
     */
    private int customer_id = 0;

    /**
     * Ties the CaptureActivity launch to the check in onActivityResult; results with other request
     * codes only reach super.
     */
    public static final int REQ_CODE = 1028;

    public void setCustomer_id(int customer_id) {
        this.customer_id = customer_id;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CODE) {
            try {
                // If no Intent comes back, data is null and the exception is caught here, showing
                // the failure toast. Any exception thrown inside scanResult gets the same toast.
                scanResult(data.getStringExtra("qrcode_result"));
            } catch (Exception e) {
                ToastUtils.showToast(this, "扫码失败");
            }
        }
    }


    /**
     * 打开扫描二维码界面
     */
    public void openScanActivity() {
        //权限二维码
        String permissions[] =
                {Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA};
        // Only when all three permissions are already held does it go straight to the else branch;
        // otherwise 1003 is the request code for the permission dialog.
        if (!MPermissionUtils.checkPermissions(mActivity, permissions)) {
            MPermissionUtils.requestPermissionsResult(mActivity, 1003, permissions, new MPermissionUtils.OnPermissionListener() {
                @Override
                public void onPermissionGranted() {
                    // Same launch as the else branch, but run only after the user grants the
                    // permissions.
                    Intent intent = new Intent(mActivity, CaptureActivity.class);
                    startActivityForResult(intent, REQ_CODE);
                }

                @Override
                public void onPermissionDenied() {
                    ToastUtils.showToast(mActivity, "请到授权管理打开权限");
                }
            });
        } else {
            startActivityForResult(new Intent(mActivity, CaptureActivity.class), REQ_CODE);
        }
    }

    /**
     * 扫码结果   返回扫码的物品code
     *
     * @param code
     */
    public void scanResult(String code) {
        // The base version only logs the code and does not start a lookup.
        android.util.Log.e("eeee", code);
    }

    /**
     * 查询扫码获得的物品数据
     * @param code
     */
    public void httpGoodsInfoByCode(String code) {
        // customer_id is joined with "" to form a string parameter, so the default sends "0".
        OkHttpUtils
                .post()
                .url("http://oa.example/api_jxc/goods/scan_goods_info")
                .addParams("goods_code",code)
                .addParams("customer_id",customer_id+"")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Network failures are only passed to LogErrorUtil, with no other change
                        // to the screen here.
                        LogErrorUtil.error(e, mActivity);
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        LogUtil.e(s);
                        try {
                            ResultModel<GoodsListItemModel> model = JSON.parseObject(s, new TypeReference<ResultModel<GoodsListItemModel>>() {});
                            // Any status other than 1 counts as a failure: the server's msg is
                            // shown and scanGoodsResult is not called.
                            if (model.getStatus() != 1) {
                                ToastUtils.showToast(mActivity, model.getMsg());
                                return;
                            }
                                // A successful reply without data ends with no callback and no
                                // message.
                                if (model.getData() != null) {
                                    scanGoodsResult(model.getData());
                                }

                        } catch (Exception e) {
                            LogUtil.e(e.toString());
                            // Any exception while parsing or reading the model switches to the
                            // load-error view and shows the data-format toast.
                            setLoadErrorView();
                            ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                        }
                    }


                });
    }

    /**
     * @param data 根据扫码code查出来的商品数据
     */
    public void scanGoodsResult(GoodsListItemModel data) {
    }
}
