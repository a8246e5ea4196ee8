/*
 * Shows the partners (suppliers and customers) that can be picked as a settlement unit and hands
 * the chosen one back to the calling screen. reLoadingData fetches the whole list into allList,
 * and filter copies the entries that match the search box into showList, which is the list the
 * adapter draws. Each keystroke runs filter again over allList only, so no new request is made. A
 * row tap reads the row from the adapter, puts its id, type and name into the result and closes
 * the screen.
 */
package com.project.shangdao360.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.util.CommonAdaper;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.util.ViewHolder;
import com.project.shangdao360.working.bean.JieSuanUnitBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 结算单位选择：列出往来单位（客户和供应商，Supplier/get_supplier_customer_list），可按名称筛选，
 * 点一个返回 partner_id、partner_type（1供应商，2客户）和 partner_name（RESULT_OK）。
 */
public class JieSuanChooseActivity extends BaseActivity {

    private EditText et_search;
    /**
     * Every partner from the last successful load; filter never changes it, so clearing the search
     * brings all rows back.
     */
    private List<JieSuanUnitBean.DataBean> allList = new ArrayList<>();
    /**
     * The adapter's own list, so filter must clear and refill this object in place; assigning a
     * new list would leave the adapter drawing the old one.
     */
    private List<JieSuanUnitBean.DataBean> showList = new ArrayList<>();
    private CommonAdaper<JieSuanUnitBean.DataBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiesuan_choose);
        initPageView();
        et_search = (EditText) findViewById(R.id.et_search);
        ListView lv_unit = (ListView) findViewById(R.id.lv_unit);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.hintKbTwo(mActivity);
                finish();
            }
        });
        adapter = new CommonAdaper<JieSuanUnitBean.DataBean>(this, showList, R.layout.item_jiesuan_choose) {
            @Override
            public void convert(ViewHolder holder, JieSuanUnitBean.DataBean item, int position) {
                holder.setText(R.id.tv_partner_name, item.getPartner_name());
                // Any type other than 1 is drawn as a customer with its receivable amount; a
                // supplier shows its payable amount.
                if (item.getPartner_type() == 1) {
                    holder.setText(R.id.tv_partner_type, getString(R.string.supplier));
                    holder.setText(R.id.tv_amount, getString(R.string.payable) + item.getSupplier_payable_amount());
                } else {
                    holder.setText(R.id.tv_partner_type, getString(R.string.customer));
                    holder.setText(R.id.tv_amount, getString(R.string.receivable) + item.getCustomer_receivable_amount());
                }
            }
        };
        lv_unit.setAdapter(adapter);
        lv_unit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position counts rows of the filtered list, so the item comes from the
                // adapter and not from allList.
                JieSuanUnitBean.DataBean bean = (JieSuanUnitBean.DataBean) parent.getAdapter().getItem(position);
                Intent intent = new Intent();
                intent.putExtra("partner_id", bean.getPartner_id());
                intent.putExtra("partner_type", bean.getPartner_type());
                intent.putExtra("partner_name", bean.getPartner_name());
                setResult(RESULT_OK, intent);
                // The keyboard is hidden before finishing so it does not stay open over the
                // previous screen.
                CommonUtil.hintKbTwo(mActivity);
                finish();
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering waits until the text has changed, so the list always matches the box's
                // current text.
                filter();
            }
        });
        // The first load starts only after the adapter and listeners exist, because its reply
        // calls filter, which uses both.
        reLoadingData();
    }

    /**
     * 只显示名称包含搜索内容的单位。
     */
    private void filter() {
        // Trimmed and matched case-sensitively with contains: the key "Co" keeps "Tab Co" but not
        // "TAB CO", and an empty key keeps every row.
        String key = et_search.getText().toString().trim();
        showList.clear();
        for (JieSuanUnitBean.DataBean bean : allList) {
            // A partner with no name is never matched by a non-empty key.
            if (key.length() == 0 || (bean.getPartner_name() != null && bean.getPartner_name().contains(key))) {
                showList.add(bean);
            }
        }
        adapter.notifyDataSetChanged();
        // No matching rows, from an empty load or a search with no hits, switches the page to the
        // empty state.
        if (showList.size() == 0) {
            setLoadLoadingView();
            setLoadEmptyView();
        } else {
            setNormalView();
        }
    }

    @Override
    public void reLoadingData() {
        // The loading view shows until one of the two callbacks below replaces it.
        setLoadLoadingView();
        OkHttpUtils.post().url("https://oa.example/api_jxc/Supplier/get_supplier_customer_list").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e, mActivity);
                setLoadErrorView();
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e("结算单位:" + response);
                try {
                    JieSuanUnitBean bean = new Gson().fromJson(response, JieSuanUnitBean.class);
                    // Only status 1 is a success; any other status shows the error view and keeps
                    // the rows already loaded.
                    if (bean.getStatus() == 1) {
                        // Cleared first so a reload replaces the rows instead of adding
                        // duplicates.
                        allList.clear();
                        if (bean.getData() != null) {
                            allList.addAll(bean.getData());
                        }
                        // The current search text is applied to the fresh data, so a reload keeps
                        // the user's filter.
                        filter();
                    } else {
                        setLoadErrorView();
                    }
                } catch (Exception e) {
                    // A reply that cannot be parsed, or an empty one that makes bean null, ends
                    // here with the error view and a toast.
                    setLoadErrorView();
                    ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                }
            }
        });
    }
}
