/*
 * Shows the goods category tree. onCreate binds the views, installs the expand and collapse
 * tracking, then posts to the category endpoint. The Gson-parsed response supplies a list of
 * parent categories, which a ParentLevelAdapter shows in the expandable list. Each step moves the
 * page between the loading, normal, empty and error states inherited from BaseActivity. The expand
 * and collapse listeners write a flag into the same parent_list objects the adapter holds and
 * refresh it, so the adapter can draw each group's state.
 */
package com.project.shangdao360.working.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.working.adapter.ParentLevelAdapter;
import com.project.shangdao360.working.bean.GoodsTypeBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 商品分类
 */
public class GoodsTypeActivity extends BaseActivity {

    ExpandableListView elv;
    LinearLayout llBack;

    private List<GoodsTypeBean.DataBean.CateListBean> parent_list;
    private ParentLevelAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_type);
        // Binding must come before init(), because init dereferences elv straight away.
        ButterKnife.bind(this);

        initPageView();
        init();
        http_getData();
    }

    @Override
    public void reLoadingData() {
        // This retry repeats the same request; parent_list and the adapter are replaced only when
        // a later response succeeds with a non-empty list.
        http_getData();
    }

    private void init() {
        elv.setGroupIndicator(null);//隐藏自带箭头
        elv.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Groups exist only once an adapter is set, which happens after parent_list is
                // filled, so the index is valid here; 1 marks expanded and 0 marks collapsed.
                parent_list.get(groupPosition).setIsExpand(1);
                adapter.notifyDataSetChanged();
            }
        });
        elv.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                parent_list.get(groupPosition).setIsExpand(0);
                adapter.notifyDataSetChanged();
            }
        });
    }


    // ======================================================================================================================= Http

    private void http_getData() {
        // The loading state is shown first; every path through the callbacks below replaces it
        // with the error, empty or normal view.
        setLoadLoadingView();
        OkHttpUtils.post()
                .url("http://oa.example/api_jxc/goods/goods_category")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e,mActivity);
                        setLoadErrorView();
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        LogUtil.e(s);
                        // The try block catches any exception from Gson or from a missing data
                        // object, for example a null getData(). Such failures end in the error
                        // view and a centred toast, not a crash.
                        try {
                            Gson gson = new Gson();
                            GoodsTypeBean goodsTypeBean = gson.fromJson(s, GoodsTypeBean.class);
                            int status = goodsTypeBean.getStatus();
                            String msg = goodsTypeBean.getMsg();
                            // Status 1 is the only success case; any other status shows the error
                            // view and the server's msg as a toast.
                            if (status == 1) {
                                parent_list = goodsTypeBean.getData().getCate_list();
                                // A null or empty category list shows the empty view and builds no
                                // adapter.
                                if (parent_list != null && parent_list.size() > 0) {
                                    setNormalView();
                                    // The adapter receives the same list reference that the expand
                                    // and collapse listeners modify, so their flag changes are
                                    // what it renders after notifyDataSetChanged.
                                    adapter = new ParentLevelAdapter(mActivity, parent_list);
                                    elv.setAdapter(adapter);
                                } else {
                                    setLoadEmptyView();
                                }
                            } else {
                                setLoadErrorView();
                                ToastUtils.showToast(mActivity, msg);
                            }
                        } catch (Exception e) {
                            setLoadErrorView();
                            ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                        }
                    }
                });
    }


    // ======================================================================================================================= Click

    public void onClick(View view) {
        // Only the back row is wired to this method by the binder, so other ids are ignored.
        if (view.getId() == R.id.ll_back) {
            finish();
        }
    }
}
