/*
 * Generic base for the review lists. Subclasses supply the endpoint, refresh action, element type,
 * row binding and detail opening. This class owns the paging, parsing and the shared AllList
 * behind a CommonAdaper. Here page holds the next page to fetch and advances only after a page
 * with rows, so pull-up just repeats the request, and a failed or empty load leaves the counter
 * unchanged. Loading starts in onCreateView, which also registers the refresh receiver that
 * onDestroyView removes.
 */
package com.project.shangdao360.working.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.home.util.CommonAdaper;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.util.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 进销存审核页的一页列表（待审核 type 1 / 已审核 type 2），20条一页，下拉重载、上拉加载下一页。
 * 待审核页把服务器给的待审核条数以 "com.uncheck.number"（unCheckNumber）广播给审核页的标签；
 * 详情页审核后发出的刷新广播使列表重新加载。点一行打开详情页，from_UnCheckFragment_or_DoneCheckFragment
 * 为1时详情页显示审核按钮，为2时隐藏。
 */
public abstract class JxcCheckListFragment<T> extends Fragment {

    private PullToRefreshListView lv;
    private View layout_noData;
    /**
     * Rows loaded so far, shared with the adapter and only cleared or appended to.
     */
    private List<T> AllList = new ArrayList<>();
    private CommonAdaper<T> adapter;
    /**
     * Next page to request: 1 at start and after a reload, and requestPage + 1 after any page that
     * returned rows.
     */
    private int page = 1;

    /** 1 待审核，2 已审核 */
    protected int getType() {
        return 1;
    }

    /** 列表地址，参数 page、limit、type */
    protected abstract String getUrl();

    /** 详情页审核成功后发出的广播 */
    protected abstract String getRefreshAction();

    /** 一页数据的类型，例如 new TypeToken&lt;List&lt;X&gt;&gt;(){}.getType() */
    protected abstract Type getListType();

    /** 显示一行：tv_name 单位/人，tv_money 金额，tv_person 经手人/单号，tv_status 审核状态 */
    protected abstract void convert(ViewHolder holder, T item);

    /** 打开详情页 */
    protected abstract void openDetail(T item);

    /**
     * Any broadcast on getRefreshAction() reloads from page 1, so a review done on the detail
     * screen shows up in both lists.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            page = 1;
            http_getData();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_jxc_check_list, container, false);
        layout_noData = inflate.findViewById(R.id.noData);
        lv = (PullToRefreshListView) inflate.findViewById(R.id.lv);
        PullToRefreshUtil.initIndicator(lv);
        adapter = new CommonAdaper<T>(getActivity(), AllList, R.layout.item_jxc_check) {
            @Override
            public void convert(ViewHolder holder, T item, int position) {
                // Delegates to the subclass's two-argument convert and drops the position.
                JxcCheckListFragment.this.convert(holder, item);
            }
        };
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItem returns Object; the unchecked cast relies on the adapter holding only
                // the T rows of AllList.
                openDetail((T) parent.getAdapter().getItem(position));
            }
        });
        lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                http_getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // There is no increment here because page already names the page after the last
                // one that had rows.
                http_getData();
            }
        });
        // getRefreshAction() is read here, so a subclass must return its action before its view is
        // created.
        getActivity().registerReceiver(mReceiver, new IntentFilter(getRefreshAction()));
        http_getData();
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(mReceiver);
    }

    /**
     * 打开详情页，带上 from_UnCheckFragment_or_DoneCheckFragment。
     */
    protected void startDetail(Intent intent) {
        // Sends getType(): 1 from the pending list and 2 from the reviewed one.
        intent.putExtra("from_UnCheckFragment_or_DoneCheckFragment", getType());
        startActivity(intent);
    }

    private void http_getData() {
        // requestPage fixes the page asked for, so the answer decides clear-or-append and the next
        // page from it even if a reload resets page meanwhile.
        final int requestPage = page;
        OkHttpUtils.post()
                .url(getUrl())
                .addParams("page", requestPage + "")
                .addParams("limit", "20")
                .addParams("type", getType() + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // The page was never advanced for this request, so a failure needs no
                        // roll-back; it only shows a toast.
                        LogUtil.e(e.toString());
                        if (getActivity() != null) {
                            ToastUtils.showToast(getActivity(), getString(R.string.textContent461));
                        }
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        // A detached fragment ignores the answer, and onAfter still ends the pull.
                        if (getActivity() == null) return;
                        try {
                            // org.json reads status, msg and count first; Gson is then given only
                            // the data array.
                            JSONObject object = new JSONObject(response);
                            if (object.optInt("status") != 1) {
                                ToastUtils.showToast(getActivity(), object.optString("msg"));
                                return;
                            }
                            if (getType() == 1) {
                                Intent intent = new Intent("com.uncheck.number");
                                // A missing count field reads as 0.
                                intent.putExtra("unCheckNumber", object.optInt("count"));
                                getActivity().sendBroadcast(intent);
                            }
                            JSONArray array = object.optJSONArray("data");
                            // A missing or non-array data field becomes an empty list and is
                            // treated as an empty page.
                            List<T> data = array == null ? new ArrayList<T>()
                                    : (List<T>) new Gson().fromJson(array.toString(), getListType());
                            // Gson parses before this point, so a parse failure leaves the
                            // existing rows untouched.
                            if (requestPage == 1) {
                                AllList.clear();
                            }
                            AllList.addAll(data);
                            adapter.notifyDataSetChanged();
                            // Example: page 1 returns 20 rows, so page becomes 2. A pull-up then
                            // asks for 2; if that brings 0 rows, page stays 2, the no-more hint
                            // shows, and the next pull-up asks for 2 again.
                            if (data.size() > 0) {
                                page = requestPage + 1;
                            } else if (requestPage > 1) {
                                ToastUtils.showToast(getActivity(), getString(R.string.load_no_data_hint));
                            }
                            // The no-data view follows all loaded rows, so an empty later page
                            // keeps it hidden.
                            layout_noData.setVisibility(AllList.size() == 0 ? View.VISIBLE : View.GONE);
                        } catch (Exception e) {
                            ToastUtils.showToast(getActivity(), getString(R.string.data_syntax_exception));
                        }
                    }

                    @Override
                    public void onAfter() {
                        // onAfter follows either callback, so the pull indicator ends on success
                        // and failure alike. The check skips loads that no pull started, such as
                        // the first one.
                        if (lv.isRefreshing()) {
                            lv.onRefreshComplete();
                        }
                    }
                });
    }
}
