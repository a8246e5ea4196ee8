/*
 * Loads a list of bill types from the server for the bill_type number passed in the intent, and
 * returns the tapped type's code and name to the caller. onCreate binds the views, runs
 * initPageView and then initView. initView attaches the adapter to the shared list and calls
 * reLoadingData. That method clears the list and posts the request. The response callback fills
 * the list, notifies the adapter, and switches the base class's loading, normal, empty or error
 * view.
 */
package com.project.shangdao360.working.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.project.shangdao360.R;
import com.project.shangdao360.common.model.BillTypeModel;
import com.project.shangdao360.common.model.ResultModel;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.working.adapter.SelectOrderTypeAdapter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 功能：选择单据类型
 */
public class SelectOrderTypeActivity extends BaseActivity {
    LinearLayout ivBack;
    ListView lv;
    SelectOrderTypeAdapter adapter;
    /**
     * This is 0 when the extra is missing, and it is sent unchanged as the request parameter.
     */
    private int bill_type;
    /**
     * The adapter holds this same list instance, so it must be filled in place with addAll and
     * never reassigned, or the list view would stop seeing updates.
     */
    List<BillTypeModel> list = new ArrayList<>();
    /**
     * 选择单据类型页面请求码
     */
    public static int ORDER_TYPE_REQUEST_CODE = 1005;
    /**
     * 选择单据类型页面结果码
     */
    public static int ORDER_TYPE_RESULT_CODE = 1004;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_order_type);
        ButterKnife.bind(this);
        // initPageView runs first because initView ends by calling the base-class page-state
        // setters through reLoadingData.
        initPageView();
        initView();
    }

    private void initView() {
        //获取进入当前页面前一个页面传递过来的单据类型编号
        bill_type = getIntent().getIntExtra("bill_type",0);
        //初始化适配器
        adapter = new SelectOrderTypeAdapter(list,this);
        //给listview设置适配器
        lv.setAdapter(adapter);
        //给listview设置点击事件
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //通过position获得listview子条目的内容
                BillTypeModel billTypeModel = (BillTypeModel) parent.getAdapter().getItem(position);
                //返回选中的单据类型
                Intent intent = new Intent();
                // Only these two extras are returned; the selected BillTypeModel itself is not
                // passed back.
                intent.putExtra("bill_type_code", billTypeModel.getBill_type_code());
                intent.putExtra("bill_type_name", billTypeModel.getBill_type_name());
                SelectOrderTypeActivity.this.setResult(ORDER_TYPE_RESULT_CODE,intent);
                finish();
            }
        });
        //单据类型数据请求
        reLoadingData();
    }

    /**
     * Only the back button id is handled; any other id falls through the switch and does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }

    }


    /**
     * Clearing before the request means a retry replaces the items rather than appending a second
     * copy of them.
     */
    @Override
    public void reLoadingData() {
        setLoadLoadingView();
        list.clear();
        //单据类型网络加载
        getOrderType();
    }

    //初始化单据类型，把单据类型的数据获取到集合中
    private void getOrderType() {
        OkHttpUtils.post()
                .url("http://oa.trade-office.example/api_jxc/bill_type/get_billtype_list")
                .addParams("bill_type", "" + bill_type)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // On a network failure the list stays empty, and the error view is shown.
                setLoadErrorView();
            }

            @Override
            public void onResponse(Call call, String response) {
                Gson gson = new Gson();
                ResultModel<List<BillTypeModel>> model = gson.fromJson(response, new TypeToken<ResultModel<List<BillTypeModel>>>() {
                }.getType());
                //请求成功
                if (model.getStatus() == 1) {
                    if(model.getData() != null && model.getData().size()>0) {
                        setNormalView();
                        //将单据类型的数据添加到集合中
                        list.addAll(model.getData());
                        //通知adapter数据集发起了改变
                        adapter.notifyDataSetChanged();
                    }else {
                        setLoadEmptyView();
                    }
                } else {
                    // Any status other than 1 shows the server message and the error view; the
                    // list is left unfilled.
                    ToastUtils.showToast(mActivity,model.getMsg());
                    setLoadErrorView();
                }
            }
        });
    }
}
