/*
 * Shows one sales bill, fetched by the id passed in the intent. onCreate posts that id to the
 * market info endpoint, and a reply with status 1 is handed to initPageData. initPageData fills
 * the amounts, counts, header text, goods list and share data. onClick is reached through the
 * binder and routes the back, print, scan and share taps. The print and scan taps depend on billId
 * and shareModel, which are set only by a successful load. printMarketDetail sends a print request
 * for the same id while a modal dialog is shown.
 */
package com.project.shangdao360.working.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.project.shangdao360.R;
import com.project.shangdao360.common.model.BillMKModel;
import com.project.shangdao360.common.model.BillMkGoodsInfoModel;
import com.project.shangdao360.common.model.BillMkInfoModel;
import com.project.shangdao360.common.model.ResultModel;
import com.project.shangdao360.common.model.ShareModel;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.adapter.BillMkGoodsAdapter;
import com.project.shangdao360.home.util.CommitDialgUtil;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.NoScrollListview;
import com.project.shangdao360.working.window.ScanWindow;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class BillMarketDetailActivity extends BaseActivity {


    /**
     * A new adapter is built on every successful load and replaces the list's previous one.
     */
    BillMkGoodsAdapter adapter;
    TextView tv_real_amount;
    TextView tv_dis_amount;
    TextView tv_settled_amount;
    TextView tv_goods_count;
    TextView tv_total_count;
    TextView tv_bill_time;
    TextView tv_bill_code;
    TextView tv_supplier_name;
    TextView tv_print_count;
    TextView tv_bill_marks;
    TextView tv_print;
    NoScrollListview lv;

    ScanWindow scanWindow;
    //分享
    ShareModel shareModel = null;

    LinearLayout ll_scan;
    LinearLayout ll_share;


    /**
     * current_id is the bill id from the intent extra "id"; 0 means it was missing, and both
     * request methods refuse it.
     */
    private int current_id;
    /**
     * billId is the market id from the loaded bill and is passed to the print screen as "bill_id";
     * it is 0 until initPageData runs.
     */
    private int billId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_market_detail);
        ButterKnife.bind(this);

        // getIntExtra returns the default 0 when the extra is absent, which is why 0 serves as the
        // missing-id marker.
        current_id = getIntent().getIntExtra("id", 0);
        LogUtil.e("current_id: " + current_id);
        if (current_id == 0) {
            ToastUtils.showToast(mActivity, mActivity.getResources().getString(R.string.bill_null_hint));
            // finish only schedules closing, so onCreate keeps running; httpMarketDetail repeats
            // the zero check and returns before sending any request.
            finish();
        }


        setLoadLoadingView();
        httpMarketDetail();


        scanWindow = new ScanWindow(this);
    }


    public void onClick(View view) {
        // The soft keyboard is hidden before any action is handled.
        CommonUtil.hintKbTwo(this);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_print:

                // httpMarketDetail enables tv_print only after initPageData has set billId, so the
                // print screen receives both the requested id and the loaded market id.
                Intent intent = new Intent(mActivity, PrintSelectActivity.class);
                intent.putExtra("current_id", current_id);
                intent.putExtra("bill_id", billId);
                startActivity(intent);

                break;
            case R.id.ll_scan:
                if (shareModel != null) {
                    // The scan window is given the share URL; the tap is ignored until share data
                    // has loaded.
                    scanWindow.openWindow(shareModel.getShare_url());
                }
                break;
            case R.id.ll_share:
                // This opens a share board limited to four platforms; the platform the user picks
                // is handled by shareBoardlistener, which builds the actual web share.
                new ShareAction(mActivity).setDisplayList(SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.QQ,
                        SHARE_MEDIA.QZONE)
                        .setShareboardclickCallback(shareBoardlistener).open();

                break;
        }
    }


    /**
     * Requires billData and its goods list to be non-null, because the list is both sized and
     * iterated. Example: two goods with unit counts 2 and 3.5 show a goods count of 2 and a total
     * count of 5.5.
     */
    public void initPageData(BillMkInfoModel billData) {
        // Concatenating with an empty string turns the values into text, since passing an int
        // straight to setText would be read as a resource id.
        tv_dis_amount.setText("" + billData.getDeduct_amount());
        tv_real_amount.setText("" + billData.getReal_amount());
        tv_settled_amount.setText("" + billData.getCash_amount());
        tv_goods_count.setText("" + billData.getGoods().size());

        // The total is a double, so it always prints with a decimal point; for example, unit
        // counts 2 and 3 display as 5.0.
        double total_count = 0;
        for (BillMkGoodsInfoModel goods : billData.getGoods()) {
            total_count += goods.getMg_unit_count();
        }
        billId = billData.getMarket_id();
        tv_total_count.setText("" + total_count);
        tv_bill_time.setText(billData.getBill_time());
        tv_bill_code.setText(billData.getMarket_code());
        tv_supplier_name.setText(billData.getCustomer_name());
        tv_print_count.setText("" + billData.getPrint_count());
        tv_bill_marks.setText(billData.getBill_marks());

        adapter = new BillMkGoodsAdapter(mActivity, billData.getGoods());
        lv.setAdapter(adapter);

        // The share data is taken from the reply as is, so a bill without share data leaves the
        // scan and share taps inert.
        shareModel = billData.getShare();
    }

    /**
     * 订单详情
     */
    public void httpMarketDetail() {
        // This guard repeats the onCreate check, because onCreate still reaches this call after
        // finish().
        if (current_id == 0) {
            ToastUtils.showToast(mActivity, getResources().getString(R.string.bill_supplier_hint));
            return;
        }

        // market_id is sent as a form parameter, and the callbacks below update views directly.
        OkHttpUtils.post().url("http://oa.bizapp.example/api_jxc/Market/get_market_info")
                .addParams("market_id", "" + current_id)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                setLoadErrorView();
                LogErrorUtil.error(e, mActivity);// 打印onError方法异常
                ToastUtils.showToast(mActivity, getResources().getString(R.string.textContent461));
            }

            @Override
            public void onResponse(Call call, String response) {
                // The normal view is shown for every reply; a status other than 1 gives only the
                // server message toast and leaves the fields unfilled.
                setNormalView();
                LogUtil.e(response);

                ResultModel<BillMKModel<BillMkInfoModel>> resultModel = JSON.parseObject(response, new TypeReference<ResultModel<BillMKModel<BillMkInfoModel>>>() {
                });

                // The server message is shown whatever the status.
                ToastUtils.showToast(mActivity, resultModel.getMsg());
                if (resultModel.getStatus() == 1) {
                    BillMKModel<BillMkInfoModel> contentModel = resultModel.getData();
                    BillMkInfoModel billData = contentModel.getBillData();

                    // A status of 1 is taken to mean that getData and getBillData are both
                    // present.
                    initPageData(billData);

                    // Print becomes usable only here, after billId is known.
                    tv_print.setEnabled(true);
                    tv_print.setBackgroundColor(getResources().getColor(R.color.btn_clickable));
                }
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /**
     * 订单打印
     */
    public void printMarketDetail() {
        // This is the same zero-id guard as in httpMarketDetail.
        if (current_id == 0) {
            ToastUtils.showToast(mActivity, getResources().getString(R.string.bill_supplier_hint));
            return;
        }


        // The dialog is shown before sending; onAfter closes it after both success and error.
        CommitDialgUtil.showCommitDialog(this);
        OkHttpUtils.post().url("http://oa.bizapp.example/api_jxc/bill_market/market_print")
                .addParams("market_id", "" + current_id)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e, mActivity);// 打印onError方法异常
                ToastUtils.showToast(mActivity, getResources().getString(R.string.textContent461));
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e(response);
                // A reply that fails to parse produces no toast, and the dialog still closes in
                // onAfter.
                try {
                    ResultModel<String> resultModel = JSON.parseObject(response, new TypeReference<ResultModel<String>>() {
                    });

                    ToastUtils.showToast(mActivity, resultModel.getMsg());
                } catch (Exception e) {

                }
            }

            @Override
            public void onAfter() {
                CommitDialgUtil.closeCommitDialog();
            }
        });
    }

    //share
    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {

        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {

            // Builds a web share from the share URL, title, description and an image thumbnail,
            // and sends it straight to the platform picked on the board; nothing is sent if share
            // data has not loaded.
            if (shareModel != null) {
                UMImage image = new UMImage(mActivity, shareModel.getImg_url());
                UMWeb web = new UMWeb(shareModel.getShare_url());
                web.setTitle(shareModel.getTitle());//标题
                web.setThumb(image);  //缩略图
                web.setDescription(shareModel.getDesc());//描述


                new ShareAction(mActivity).setPlatform(share_media)
                        .withMedia(web).share();
            }
        }
    };
}
