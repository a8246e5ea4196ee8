/*
 * Shows a team's customers of one type in a pull-to-refresh list, with a horizontal row of
 * customer tags above it. Pull-down, the com.refresh.client broadcast and a tap on an unselected
 * tag load page 1 of the full list through http_getData, and pull-up appends later pages. A tap on
 * a selected tag puts that tag's customers in the list through http_getMemberById. Both loaders
 * fill the shared AllList, and page and isTagList decide whether a response replaces or appends
 * and whether pull-up may page. Each resume reloads the tags, and if a call was started from the
 * phone dialog, the resume opens the follow-up record screen for that customer.
 */
package com.project.shangdao360.working.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.contacts.adapter.PhonesAdapter;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.working.activity.AddAfterBaifangRecordActivity;
import com.project.shangdao360.working.activity.PersonAfterRecordActivity;
import com.project.shangdao360.working.adapter.ClientManagerEffectiveAdapter;
import com.project.shangdao360.working.bean.ClientLabelBean;
import com.project.shangdao360.working.bean.ClientManagerBean;
import com.project.shangdao360.working.newOrder.adapter.CMFlowAdapter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

/**
 * Also serves as the list adapter's Callback, so a row's phone action lands in showPhoneDialog.
 */
public class ZhuanZhengFragment extends Fragment implements ClientManagerEffectiveAdapter.Callback {
    private List<ClientManagerBean.DataBean> list_valid;
    private PullToRefreshListView pull_refresh;
    private ClientManagerEffectiveAdapter adapter;
    /**
     * Last page requested for the full list. A pull-down sets it to 1, a pull-up adds one, and a
     * failed later page steps it back.
     */
    private int page = 1;
    /** True while the list holds one tag's customers, which come whole with no further page. */
    private boolean isTagList;
    /**
     * Both loaders write into this list and the list adapter shows it. It is cleared and refilled
     * in place and never replaced by a new list.
     */
    private List<ClientManagerBean.DataBean> AllList = new ArrayList<>();
    private View layout_noData;
    private View layout_now_loading;
    private List<String> list_phones;
    private Dialog dialog;
    private int position;
    /**
     * Set only when the receiver was actually registered, so onDestroy unregisters at most once
     * and skips a receiver that was never registered.
     */
    private boolean receiverRegistered;
    /**
     * Filled by the generated view binder during ButterKnife.bind, so it can be used from
     * initFlowList onward.
     */
    RecyclerView mFlowList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zhuanzheng, container, false);
        ButterKnife.bind(this, view);
        LogUtil.e("------------onCreateView--------------");
        initView(view);
        initFlowList();
        // The list starts on the no-data view. Rows appear only after a pull-down, the refresh
        // broadcast or a tag tap requests data.
        layout_now_loading.setVisibility(View.GONE);
        layout_noData.setVisibility(View.VISIBLE);
        return view;
    }

    /**
     * Loads the customers carrying tag id for the stored team_id in one response with no paging.
     * Non-empty data replaces AllList when the page field is 1 and is appended otherwise. A status
     * other than 1 shows the server message, and a parse failure is only logged.
     */
    private void http_getMemberById( int id) {
        int team_id = SPUtils.getInt(getActivity(), "team_id", 0);
        OkHttpUtils.post().url("https://oa.company.example/api/customer_tag/tag_customer_list")
                .addParams("team_id", team_id + "")
                .addParams("ct_id",id + "")
                .build()
                .execute(new com.zhy.http.okhttp.callback.StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, getActivity());
                    }
                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        try {
                            ClientManagerBean bean = new Gson().fromJson(response, ClientManagerBean.class);
                            int status = bean.getStatus();
                            String msg = bean.getMsg();
                            if (status == 1) {
                                List<ClientManagerBean.DataBean> data = bean.getData();
                                if (data != null && data.size() > 0)
                                {
                                    if(page == 1)
                                        AllList.clear();
                                    AllList.addAll(data);
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                ToastUtils.showToast(getActivity(), msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtil.e(e.getMessage());
                        }
                    }
                });
    }

    /**
     * Puts space pixels to the left of every item, the first one included, and nothing on the
     * other sides.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
        }
    }
    CMFlowAdapter flowAdapter  ;

    /**
     * Lays the tags out in one horizontal row, spaced by px2dp(12) pixels. A tap either loads the
     * tapped tag's customers and sets isTagList so pull-up stops paging, or reloads page 1 of the
     * full list, which resets isTagList.
     */
    private void initFlowList() {
        mFlowList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        flowAdapter = new CMFlowAdapter(getActivity(), labelList);
        mFlowList.setAdapter(flowAdapter);
        mFlowList.addItemDecoration(new SpaceItemDecoration(px2dp(12)));
        flowAdapter.setOnItemClick(new CMFlowAdapter.OnItemClick() {
            @Override
            public void onClick(View view, int position) {
                LogUtil.e("---------------1-------------------");
                // The tapped position indexes labelList directly. httpLabel keeps this same list
                // object and notifies flowAdapter after refilling it.
                ClientLabelBean.DataBean dataBean = labelList.get(position);
                // Clearing here empties the shown rows at once, before any response arrives. So
                // even when page is not 1, http_getMemberById appends to an empty list.
                AllList.clear();
                if (adapter != null)
                    adapter.notifyDataSetChanged();

                if (flowAdapter != null)
                    flowAdapter.notifyDataSetChanged();

                if (dataBean.getIsSelected() == 1) {
                    isTagList = true;
                    http_getMemberById(dataBean.getCt_id());
                } else {
                    http_getData(1);
                }
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // Tags are fetched on every resume, not just once at creation.
        httpLabel();
        // isToPhone is set only after the dialer was launched from showPhoneDialog. Coming back
        // from the dialer opens the follow-up record screen with the customer id and name stored
        // there. The flag is cleared first so this happens once per call.
        if (isToPhone) {
            isToPhone = false;
            Intent intent = new Intent(getActivity(), AddAfterBaifangRecordActivity.class);
            intent.putExtra("customer_id", customerId);
            intent.putExtra("customer_name", customer_name);
            intent.putExtra("isFromPhone", true);
            startActivity(intent);
        }
    }
    /**
     * Multiplies by the display density and rounds to the nearest int, so the argument is treated
     * as dp and the result is in pixels. At density 3.0, 12 gives 12*3+0.5=36.5, which the cast
     * turns into 36.
     */
    public int px2dp(float pxValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (pxValue * scale + 0.5f);
    }
    /**
     * Tags for the flow row. Their order defines the positions the click handler receives.
     */
    List<ClientLabelBean.DataBean> labelList = new ArrayList<>();

    /**
     * Fetches the first page of customer tags. Success with data replaces labelList and redraws
     * the row. Any other status, or missing data, hides the row. A network error only shows a
     * toast, and a parse failure is ignored.
     */
    private void httpLabel() {
        OkHttpUtils.post().url("https://oa.company.example/api/customer_tag/customer_taglist")
                .addParams("page", "1")
                .build()
                .execute(new com.zhy.http.okhttp.callback.StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        ToastUtils.showToast(getActivity(), "连接超时");
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        try {
                            ClientLabelBean bean = new Gson().fromJson(response, ClientLabelBean.class);
                            int status = bean.getStatus();
                            String msg = bean.getMsg();
                            if (status == 1 && bean.getData() != null) {
                                List<ClientLabelBean.DataBean> data = bean.getData();
                                labelList.clear();
                                labelList.addAll(data);
                                if (flowAdapter != null)
                                    flowAdapter.notifyDataSetChanged();
                            } else {
                                if (mFlowList != null)
                                    mFlowList.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * Finds the list and state views and opens a customer's record screen on a row tap. It also
     * wires pull-down and pull-up paging and registers the refresh receiver while the fragment is
     * attached.
     */
    private void initView(View v) {
        pull_refresh = (PullToRefreshListView) v.findViewById(R.id.pull_refresh);
        layout_noData = v.findViewById(R.id.noData);
        layout_now_loading = v.findViewById(R.id.now_loading);
        PullToRefreshUtil.initIndicator(pull_refresh);
        pull_refresh.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                position = i;
                ClientManagerBean.DataBean item = (ClientManagerBean.DataBean) adapterView.getAdapter().getItem(i);
                int customer_id = item.getCustomer_id();
                String province = item.getProvince();
                String city = item.getCity();
                String district = item.getDistrict();

                Intent intent = new Intent(getActivity(), PersonAfterRecordActivity.class);
                intent.putExtra("customer_id", customer_id);
                intent.putExtra("province", province);
                intent.putExtra("city", city);
                intent.putExtra("district", district);
                intent.putExtra("fromZhuanZheng",true);
                startActivity(intent);
            }
        });
        pull_refresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // These handlers move the page counter and request that page.
                page = 1;
                http_getData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A tag list is not paged, so pull-up only ends the refresh indicator without a
                // request and leaves page untouched.
                if (isTagList) {
                    pull_refresh.onRefreshComplete();
                    return;
                }
                page++;
                http_getData(page);
            }
        });
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.refresh.client");
        // Registration needs an attached activity. If the fragment is not added, no receiver is
        // registered and receiverRegistered stays false.
        if (isAdded()) {
            getActivity().registerReceiver(mReceiver, filter);
            receiverRegistered = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only what initView registered, and only while an activity can still be
        // reached.
        if (receiverRegistered && getActivity() != null) {
            getActivity().unregisterReceiver(mReceiver);
            receiverRegistered = false;
        }
    }

    /**
     * Listens for com.refresh.client and reloads page 1, which also ends tag mode.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.refresh.client")) {
                //刷新第一页
                http_getData(1);
            }
        }
    };

    /**
     * Requests one page of type-1 customers for the stored team_id. The parameter shadows the page
     * field, so the callbacks compare the two. A success status broadcasts the server's count as
     * effective_number under com.effective.myreceiver, even when the page is empty. Non-empty data
     * replaces AllList on page 1 and is appended on later pages.
     */
    private void http_getData(final int page) {
        // Page 1 always means the full list, so tag mode ends here and pull-up may page again.
        if (page == 1) {
            isTagList = false;
        }
        int team_id = SPUtils.getInt(getActivity(), "team_id", 0);
        OkHttpUtils
                .post()
                .url("https://oa.company.example/api/customer/index")
                .addParams("team_id", team_id + "")
                .addParams("type", "1")//正式客户
                .addParams("page", page + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        ToastUtils.showToast(getActivity(), "连接超时");
                        // Steps the counter back only if no newer request has moved it. If page 3
                        // fails while the field is still 3, it returns to 2 and the next pull-up
                        // asks for 3 again. Page 1 is never stepped back.
                        if (page > 1 && ZhuanZhengFragment.this.page == page) {
                            ZhuanZhengFragment.this.page = page - 1;
                        }
                        layout_now_loading.setVisibility(View.GONE);
                        pull_refresh.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("有效客户" + response);
                        ClientManagerBean bean;
                        try {
                            bean = new Gson().fromJson(response, ClientManagerBean.class);
                        } catch (Exception e) {
                            LogUtil.e(e.getMessage());
                            return;
                        }
                        if (bean == null)
                            return;
                        int status = bean.getStatus();
                        int count = bean.getCount();
                        if (status == 1) {
                            Intent intent = new Intent("com.effective.myreceiver");
                            intent.putExtra("effective_number", count);

                            if (getActivity() != null)
                                getActivity().sendBroadcast(intent);

                            list_valid = bean.getData();
                            if (bean.getData() != null && bean.getData().size() > 0) {
                                layout_noData.setVisibility(View.GONE);
                                pull_refresh.setVisibility(View.VISIBLE);
                                if (page == 1) {
                                    AllList.clear();
                                }
                                AllList.addAll(bean.getData());
                                // Each loaded page builds a new adapter over AllList and hands it
                                // the callback. http_getMemberById notifies whichever adapter was
                                // set last.
                                adapter = new ClientManagerEffectiveAdapter(AllList, getActivity());
                                adapter.setCallback(ZhuanZhengFragment.this);
                                pull_refresh.setAdapter(adapter);
                            } else {
                                // An empty later page changes no view, so the rows loaded so far
                                // stay visible.
                                if (page == 1) {
                                    layout_noData.setVisibility(View.VISIBLE);
                                    pull_refresh.setVisibility(View.GONE);
                                }
                            }
                            layout_now_loading.setVisibility(View.GONE);
                            pull_refresh.onRefreshComplete();
                        }
                    }
                });

    }

    /**
     * Customer whose phone dialog was opened last. onResume passes these to the follow-up screen
     * once the dialer returns.
     */
    String customer_name;
    String customerId;
    /**
     * Set when the dialer is launched from the phone dialog. onResume clears it once it has opened
     * the follow-up screen.
     */
    boolean isToPhone = false;

    /**
     * Called by the list adapter for a customer row. It stores the customer for onResume, splits
     * the phone string into the dialog's rows and shows a dialog that closes on an outside touch.
     */
    @Override
    public void showPhoneDialog(String phone, String customer_id, String customer_name) {
        this.customer_name = customer_name;
        this.customerId = customer_id;
        list_phones = new ArrayList<>();
        if (!TextUtils.isEmpty(phone)) {
            // Phones are comma separated, so "123,456" gives two rows in the dialog. An empty
            // phone gives an empty list.
            String[] split = phone.split(",");
            if (split != null && split.length > 0) {
                // Arrays.asList gives a fixed-size list backed by split, so the dialog's rows
                // cannot be added or removed.
                list_phones = Arrays.asList(split);
            }
        }
        //弹出拨打电话的对话框
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_phone_list, null);
        ListView lv = (ListView) view.findViewById(R.id.lv);
        lv.setAdapter(new PhonesAdapter(list_phones, getActivity()));
        dialog = new Dialog(getActivity(), R.style.MyDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String phone = (String) adapterView.getAdapter().getItem(i);
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                // The dialer opens only when some app handles ACTION_DIAL, and isToPhone is set
                // only then. The dialog is dismissed either way.
                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivity(intent);
                    isToPhone = true;
                }
                if (dialog != null)
                    dialog.dismiss();
            }
        });
    }
}
