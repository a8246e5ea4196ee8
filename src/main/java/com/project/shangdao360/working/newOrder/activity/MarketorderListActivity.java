/*
 * Shows one market order loaded from the server by id: customer, cangku and remark fields, a goods
 * list, and the totals computed from it. onCreate binds the views, builds the adapter and starts
 * loading; reLoadingData shows the loading view and calls http_getData, whose successful response
 * goes to initEditGoodsView and then totalGoodsData. bill_id is the shared input to every request,
 * and the previous and next buttons set it from the neighbouring ids in the last response. A
 * successful response also replaces bill, which tv_to_market returns to the caller as the activity
 * result. tv_list opens DraftsListActivity with request code 201, and the id it returns is loaded
 * the same way.
 */
package com.project.shangdao360.working.newOrder.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.project.shangdao360.R;
import com.project.shangdao360.common.model.ResultModel;
import com.project.shangdao360.common.uitls.DoubleUtil;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.swipemenu.library.SwipeMenuListView;
import com.project.shangdao360.working.bean.ScanResultBean;
import com.project.shangdao360.working.newOrder.adapter.ReceiveGoodsAdapter;
import com.project.shangdao360.working.newOrder.bean.MarketorderGoodsModel;
import com.project.shangdao360.working.newOrder.bean.MarketorderModel;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MarketorderListActivity extends BaseActivity2
{

    /**
     * These fields have no private modifier because the view binder assigns and clears them
     * directly.
     */
    LinearLayout ivBack;
    EditText et_customer;
    TextView tvCangku;
    EditText etRemark;
    TextView tv_goods_count;
    TextView tv_count;
    TextView tv_amount;
    RelativeLayout rlSelectCangku;

    SwipeMenuListView lv;
    /**
     * The adapter receives this list instance, so it is always refilled in place rather than
     * replaced.
     */
    List<ScanResultBean.DataBean> list_scan_result = new ArrayList<>();

    private double total_goods_count = 0.0, total_count = 0.0, total_amount = 0.0;

    private ReceiveGoodsAdapter adaper;

    TextView tv_pre_page;
    TextView tv_next_page;
    TextView tv_to_market;

    /**
     * pre_page and next_page hold the neighbouring order ids from the last response, and a value
     * of 0 or less means there is none; bill_id is the id the next request sends.
     */
    private int pre_page, next_page, bill_id;

    /**
     * bill stays null until the first successful load, which keeps tv_to_market from returning
     * nothing.
     */
    private MarketorderModel bill;

    public void onClick(View v)
    {
        // The keyboard is hidden on every click, whichever view it came from.
        CommonUtil.hintKbTwo(mActivity);
        switch (v.getId())
        {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_list:
                startActivityForResult(new Intent(mActivity, DraftsListActivity.class), 201);
                break;
            case R.id.tv_pre_page:
                // bill_id is set before reLoadingData because http_getData reads it when building
                // the request.
                if (pre_page > 0)
                {
                    bill_id = pre_page;
                    reLoadingData();
                }
                break;
            case R.id.tv_next_page:
                if (next_page > 0)
                {
                    bill_id = next_page;
                    reLoadingData();
                }
                break;
            case R.id.tv_to_market:
                if (bill != null)
                {
                    Intent intent = new Intent();
                    // The caller receives the last loaded order under the key "marketorder" with
                    // RESULT_OK.
                    intent.putExtra("marketorder", bill);
                    setResult(RESULT_OK, intent);
                    CommonUtil.hintKbTwo(mActivity);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marketorder_list);
        // Binding must follow setContentView so the ids resolve, and initView needs lv already
        // bound.
        ButterKnife.bind(this);
        initPageView();
        initView();
    }


    private void initView()
    {
        adaper = new ReceiveGoodsAdapter(mActivity, list_scan_result, null);
        lv.setAdapter(adaper);
        // bill_id is still 0 here, so the first request sends marketorder_id 0.
        reLoadingData();
    }

    /**
     * goods count is the number of rows, count is the sum of unit_count, and amount is the sum of
     * unit_count × unit_price. For example, rows (2 at 3.5) and (1 at 10) give goods 2, count 3
     * and amount 7 + 10 = 17.
     */
    private void totalGoodsData()
    {
        // The totals are reset each time because they are rebuilt from the whole list.
        total_goods_count = 0;
        total_count = 0;
        total_amount = 0;
        for (ScanResultBean.DataBean model : list_scan_result)
        {
            total_goods_count++;
            total_count = DoubleUtil.add(total_count, model.getUnit_count());
            total_amount = DoubleUtil.add(total_amount, DoubleUtil.mul(model.getUnit_count(), model.getUnit_price()));
        }
        tv_goods_count.setText(DoubleUtil.format(total_goods_count + ""));
        tv_count.setText(DoubleUtil.format(total_count + ""));
        tv_amount.setText(DoubleUtil.format(total_amount + ""));
    }


    /**
     * Runs only for a successful response, and replaces the navigation ids, the header texts and
     * the goods rows in one pass.
     */
    private void initEditGoodsView(MarketorderModel orderModel)
    {
        bill = orderModel;
        bill_id = orderModel.getMarketorder_id();
        // If getPage_bill_ids() returns null, the exception lands in onResponse's catch block and
        // shows the error view.
        pre_page = orderModel.getPage_bill_ids().getPre_id();
        next_page = orderModel.getPage_bill_ids().getNext_id();

        // Each button is enabled only when its neighbour id is above 0, the same test onClick
        // applies.
        tv_pre_page.setEnabled((pre_page > 0) ? true : false);
        tv_next_page.setEnabled((next_page > 0) ? true : false);

        tv_to_market.setEnabled(true);

        et_customer.setText(orderModel.getCustomer_name());
        tvCangku.setText(orderModel.getStore_name());
        etRemark.setText(orderModel.getBill_marks());

        // Clearing first means that stepping between orders replaces the rows instead of appending
        // to them.
        list_scan_result.clear();

        if (null != orderModel.getGoods_list())
        {
            for (MarketorderGoodsModel receive_goods : orderModel.getGoods_list())
            {
                // Each order line becomes a scan-result row so ReceiveGoodsAdapter can show it.
                // The unit is goods_unit with a unit relation of 1.0, so unit_count equals the
                // line's goods count and the totals use mg_goods_count × mg_goods_price.
                ScanResultBean.DataBean model = new ScanResultBean.DataBean();
                model.setGoods_id(receive_goods.getGoods_id());
                model.setGoods_img(receive_goods.getGoods_img());
                model.setGoods_name(receive_goods.getGoods_name());
                model.setGoods_spec(receive_goods.getGoods_spec());
                model.setGoods_model(receive_goods.getGoods_model());
                model.setLast_goods_price(receive_goods.getMg_goods_price());

                model.setGoods_unit(receive_goods.getGoods_unit());
                model.setGoods_count(receive_goods.getMg_goods_count());
                model.setNumber(receive_goods.getMg_goods_count());
                model.setUnit(receive_goods.getGoods_unit());
                model.setUnit_desc(receive_goods.getGoods_unit());
                model.setUnit_count(receive_goods.getMg_goods_count());
                model.setUnit_relation(1.0);
                model.setUnit_price(receive_goods.getMg_goods_price());
                list_scan_result.add(model);
            }
        }
        // The adapter is notified after the list is refilled, and the totals are then read from
        // the same list.
        adaper.notifyDataSetChanged();
        totalGoodsData();
    }

    @Override
    public void reLoadingData()
    {
        setLoadLoadingView();
        http_getData();
    }

    private void http_getData()
    {
        String url = "http://oa.example/api_jxc/marketorder/get_market_order_info";
        // The request posts the current bill_id as marketorder_id.
        OkHttpUtils
                .post()
                .url(url)
                .addParams("marketorder_id", bill_id + "")
                .build()
                .execute(new StringCallback()
                {
                    @Override
                    public void onError(Call call, Exception e)
                    {
                        // Network failures only pass the exception to LogErrorUtil; this callback
                        // does not switch the view itself.
                        LogErrorUtil.error(e, mActivity);
                    }

                    @Override
                    public void onResponse(Call call, String response)
                    {
                        LogUtil.e(response);
                        try
                        {
                            // TypeReference keeps the generic argument, so data is parsed as a
                            // MarketorderModel and not as a plain map.
                            ResultModel<MarketorderModel> model = JSON.parseObject(response,
                                    new TypeReference<ResultModel<MarketorderModel>>()
                                    {
                                    });
                            // Only status 1 with non-null data counts as success; any other status
                            // shows the empty view and the server's msg.
                            if (model.getStatus() == 1 && model.getData() != null)
                            {
                                setNormalView();
                                initEditGoodsView(model.getData());
                            }
                            else
                            {
                                setLoadEmptyView();
                                ToastUtils.showToast(mActivity, model.getMsg());
                            }
                        }
                        catch (Exception e)
                        {
                            // Covers both parse failures and any exception thrown while filling
                            // the views.
                            setLoadErrorView();
                            ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                        }
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode)
        {
            case 201:
                if (resultCode == RESULT_OK)
                {
                    // A missing "id" extra yields 0, which is then sent as the order id.
                    bill_id = data.getIntExtra("id", 0);
                    // These two steps are the same ones reLoadingData performs.
                    setLoadLoadingView();
                    http_getData();
                }
                break;
        }
    }
}
