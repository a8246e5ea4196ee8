/*
 * Shows one sale order read-only: an order key arrives in the launching intent, the order is
 * fetched with a POST, parsed with Gson, and written into header text views plus one inflated row
 * per goods line. onCreate binds the views, then initView derives market_code from the key, then
 * getOrderDetail sends it, so that order of calls matters. The parsed goods lines are held in a
 * list that initGoodsView turns into rows, and it shows the sum of their amounts. reLoadingData,
 * an override of the base activity, runs the same fetch again.
 */
package com.project.shangdao360.working.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.project.shangdao360.R;
import com.project.shangdao360.common.model.ResultModel;
import com.project.shangdao360.common.model.SaleBillGoodsModel;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.working.bean.SellOrderDetailBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 销售单详情页
 */
public class SellOrderDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.tv_sell_order)
    TextView tv_sell_order;

    @BindView(R.id.et_client_name)
    TextView et_client_name;

    @BindView(R.id.et_entrepot_name)
    TextView et_entrepot_name;

    @BindView(R.id.layout_goods)
    LinearLayout layout_goods;
    @BindView(R.id.tv_heji)
    TextView tv_heji;
    @BindView(R.id.et_intMoney)
    TextView et_intMoney;
    @BindView(R.id.et_beforehandMoney)
    TextView et_beforehandMoney;
    @BindView(R.id.tv_totalMoney)
    TextView tv_totalMoney;

    @BindView(R.id.tv_remark)
    TextView tv_remark;
    /**
     * Order key from the intent, for example "A@B"; only the piece after the first '@' is used.
     */
    private String bill_code = "";
    private List<SaleBillGoodsModel> list = new ArrayList<>();
    private SellOrderDetailBean mSellOrderDetailBean;
    /**
     * The only parameter posted to the server; set by initView.
     */
    private String market_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sell_order_detail);
        // Binding comes right after setContentView, so the fields are set before the request's
        // callback writes to them.
        ButterKnife.bind(this);
        initPageView();
        initView();
        // Must follow initView, because the request posts the market_code that initView sets.
        getOrderDetail();
    }

    private void initView() {
        Intent intent = getIntent();
        bill_code = intent.getStringExtra("bill_code");
        // A missing extra becomes an empty string, so the split below never sees null.
        bill_code = bill_code == null ? "" : bill_code;
        if (bill_code != null) {
            String[] codes = bill_code.split("@");
            // "A@B" gives "B", "A@B@C" also gives "B", and a key without '@' gives an empty
            // market_code.
            market_code = codes.length > 1 ? codes[1] : "";
        }

    }

    /**
     * Only the back button is wired here by the binder; any other id falls through and nothing
     * happens.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    @Override
    public void reLoadingData() {
        getOrderDetail();
    }

    /**
     * 获得详情
     */
    private void getOrderDetail() {
        // Shows the loading state first; onError and a status other than 1 switch to the error
        // view, and status 1 switches to the normal view.
        setLoadLoadingView();
        OkHttpUtils.post().url("http://oa.example/api_jxc/Market/get_market_info")
                .addParams("market_code", market_code)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        setLoadErrorView();
                        LogErrorUtil.error(e, mActivity);
                    }

                    @Override
                    public void onResponse(Call call, String response1) {
                        LogUtil.e("销售单详情" + response1);
                        try {
                            // The TypeToken keeps the generic type, so Gson builds a ResultModel
                            // whose data is a SellOrderDetailBean.
                            ResultModel<SellOrderDetailBean> mResultModel = new Gson().fromJson(response1, new TypeToken<ResultModel<SellOrderDetailBean>>() {
                            }.getType());
                            // Status 1 is success; any other value shows the error view and the
                            // server's message as a toast.
                            if (mResultModel.getStatus() == 1) {
                                setNormalView();
                                mSellOrderDetailBean = mResultModel.getData();
                                initData();
                            } else {
                                setLoadErrorView();
                                ToastUtils.showToast(mActivity, mResultModel.getMsg());
                            }
                        } catch (Exception e) {
                            // Any exception from parsing or from filling the views in initData
                            // lands here, and the only result is a toast.
                            ToastUtils.showToast(mActivity, "解析异常");
                        }

                    }
                });

    }

    public void initData() {
        // Nothing is shown when the response carried no data.
        if (mSellOrderDetailBean != null) {
            tv_sell_order.setText(mSellOrderDetailBean.getMarket_code());
            et_client_name.setText(mSellOrderDetailBean.getCustomer_name());
            et_entrepot_name.setText(mSellOrderDetailBean.getStore_name());
            tv_totalMoney.setText(mSellOrderDetailBean.getTotal_amount());
            et_intMoney.setText(mSellOrderDetailBean.getChange_amount());
            et_beforehandMoney.setText(mSellOrderDetailBean.getChange_amount());
            // Goods lines are appended to the list that initGoodsView renders; a null goods array
            // leaves the list as it was.
            if (mSellOrderDetailBean.getGoods() != null) {
                list.addAll(mSellOrderDetailBean.getGoods());
            }
            initGoodsView();

        }

    }

    private void initGoodsView() {
        // Existing rows are removed first, so every call rebuilds all rows from the list.
        layout_goods.removeAllViews();
        double totalMoney = 0;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                SaleBillGoodsModel sbrgm = list.get(i);

                View view = LayoutInflater.from(mActivity)
                        .inflate(R.layout.item_list_sell_order_detail, null);
                TextView tv_title = (TextView) view.findViewById(R.id.tv_title);

                // The row title is the goods-name hint string followed by a 1-based index, so the
                // third line ends in 3.
                tv_title.setText(mActivity.getResources().getString(R.string.goods_name_hint) + (i + 1));
                TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
                TextView tv_xinghao = (TextView) view.findViewById(R.id.tv_xinghao);
                TextView tv_guige = (TextView) view.findViewById(R.id.tv_guige);

                TextView et_number = (TextView) view.findViewById(R.id.et_number);
                TextView et_price = (TextView) view.findViewById(R.id.et_price);
                TextView et_discount = (TextView) view.findViewById(R.id.et_discount);

                TextView tv_money = (TextView) view.findViewById(R.id.tv_money);
                TextView goods_site = (TextView) view.findViewById(R.id.goods_site);
                ImageView iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
                // INVISIBLE hides the icon but keeps its space in the row layout.
                iv_icon.setVisibility(View.INVISIBLE);

                tv_name.setText(sbrgm.getGoods_name());
                tv_xinghao.setText(sbrgm.getGoods_model());
                tv_guige.setText(sbrgm.getGoods_spec());

                et_number.setText(sbrgm.getMg_goods_count() + "");
                et_price.setText(sbrgm.getMg_goods_price());

                String goods_discount = sbrgm.getMg_goods_discount();
                if (!TextUtils.isEmpty(goods_discount)) {
                    // The discount string is read as a fraction and shown as a whole percentage:
                    // "0.85" becomes 85, and intValue drops any remainder, so "0.855" also shows
                    // 85.
                    int number = BigDecimal.valueOf(Double.parseDouble(goods_discount)).multiply(BigDecimal.valueOf(100)).intValue();
                    et_discount.setText(number + "");
                }
                tv_money.setText(sbrgm.getMg_goods_amount());

                String site_number = sbrgm.getSite_number();
                site_number = site_number == null ? "" : site_number;
                goods_site.setText(site_number);
                goods_site.setTextColor(getResources().getColor(R.color.textColor1));

                // An amount that is null or not a number counts as 0 toward the total instead of
                // ending the loop.
                double money = 0;
                try {
                    money = Double.parseDouble(sbrgm.getMg_goods_amount());

                } catch (Exception e) {
                }
                totalMoney += money;

                layout_goods.addView(view);
            }

        }

        // The total is a plain double sum of the line amounts: 10.5 and 2 give 12.5. It is printed
        // with Double's default formatting.
        tv_heji.setText(totalMoney + "");
    }
}
