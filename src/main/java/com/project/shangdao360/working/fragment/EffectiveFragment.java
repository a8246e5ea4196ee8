/*
 * Lists a team's valid customers in a paged pull-to-refresh list, with a horizontal row of
 * customer tags above it that can narrow the list to one tag. onCreateView binds views, builds the
 * tag row and loads page 1; onResume reloads the tags and, after a call placed from the phone
 * dialog, opens the follow-up record screen. Every load writes into the shared AllList, which the
 * list adapter wraps. The page and isTagList fields decide whether a reply replaces or extends
 * that list. A broadcast reloads page 1, and each successful page load broadcasts the customer
 * count.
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

public class EffectiveFragment extends Fragment implements ClientManagerEffectiveAdapter.Callback{

    private PullToRefreshListView pull_refresh;
    private View layout_noData;
    private View layout_now_loading;
    /**
     * Backing list of the list adapter; every load clears or extends this same instance, so a
     * notify is enough for the adapter to see it.
     */
    private List<ClientManagerBean.DataBean> AllList = new ArrayList<>();

    /**
     * Page the next plain-list reply belongs to; 1 means that reply replaces AllList instead of
     * appending to it.
     */
    private int page = 1;
    /** True while the list holds one tag's customers, which come whole with no further page. */
    private boolean isTagList;
    private ClientManagerEffectiveAdapter adapter;
    private List<ClientManagerBean.DataBean> list_valid;
    private List<String> list_phones;
    private Dialog dialog;
    /**
     * Customer chosen in the phone dialog, passed on to the follow-up record screen in onResume.
     */
    String customerId;
    String customer_name;
    private int position;
    RecyclerView mFlowList;
    /**
     * Tags shown in the horizontal row; the flow adapter wraps this instance, so httpLabel refills
     * it in place.
     */
    List<ClientLabelBean.DataBean> labelList = new ArrayList<>();
    CMFlowAdapter flowAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_effective, container, false);

        // Binding must run first, because initFlowList uses mFlowList, which ButterKnife sets.
        ButterKnife.bind(this, view);
        initView(view);
        initFlowList();
        // Starts with the unfiltered list; page 1 replaces whatever AllList holds.
        http_getData(1);

        return view;
    }

    /**
     * Fetches the customers carrying one tag (ct_id) for the stored team, with team_id 0 when none
     * is saved, and puts them into AllList.
     */
    private void http_getMemberById(int ct_id) {
        int team_id = SPUtils.getInt(getActivity(), "team_id", 0);
        OkHttpUtils.post().url("https://oa.office-host.example/api/customer_tag/tag_customer_list")
                .addParams("team_id",team_id+"")
                .addParams("ct_id",ct_id+"")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e,getActivity());
            }

            @Override
            public void onResponse(Call call, String s) {
                LogUtil.e(s);
                try {
                    ClientManagerBean bean = new Gson().fromJson(s, ClientManagerBean.class);
                    int status = bean.getStatus();
                    String msg = bean.getMsg();
                    if (status == 1) {
                        List<ClientManagerBean.DataBean> data = bean.getData();
                        // An empty tag leaves the list empty, since the click already cleared it;
                        // the no-data layout is not shown here.
                        if (data != null && data.size() > 0) {

                            // The tag click has already emptied AllList, so clearing or not here
                            // gives the same list.
                            if (page == 1)
                                AllList.clear();
                            AllList.addAll(data);
                            adapter.notifyDataSetChanged();
                        }
                    }else {
                        // Any status other than 1 shows the server message as a toast.
                        ToastUtils.showToast(getActivity(),msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e(e.getMessage());
                }
            }
        });
    }

    private void initFlowList() {
        // Horizontal and not reversed, so tags scroll left to right.
        mFlowList.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        flowAdapter = new CMFlowAdapter(getActivity(),labelList);
        mFlowList.setAdapter(flowAdapter);

        // Each tag gets a left gap of px2dp(12); at density 3.0 that is (int)(12*3+0.5) = 36
        // pixels.
        mFlowList.addItemDecoration(new SpaceItemDecoration(px2dp(12)));

        flowAdapter.setOnItemClick(new CMFlowAdapter.OnItemClick() {
            @Override
            public void onClick(View name, int position) {
                LogUtil.e("---------------1-------------------");
                // position indexes labelList, the same list the flow adapter shows.
                ClientLabelBean.DataBean bean = labelList.get(position);
                // The list is emptied and redrawn at once so the old customers don't stay on
                // screen while the request runs.
                AllList.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                if (flowAdapter!=null)
                flowAdapter.notifyDataSetChanged();
                // A label reporting selected (1) loads only its customers and sets isTagList,
                // which stops pull-up paging; otherwise the plain list reloads from page 1, and
                // http_getData(1) clears isTagList.
                if (bean.getIsSelected() == 1) {
                    isTagList = true;
                    http_getMemberById(bean.getCt_id());
                }else {
                    page = 1;
                    http_getData(1);
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();

        // Tags are reloaded on every resume, so changes made on other screens show up on return.
        httpLabel();
        // isToPhone is set only after a dial intent started from the phone dialog; clearing it
        // before starting the activity makes the follow-up screen open once per call.
        if (isToPhone){
            isToPhone = false;
            Intent intent = new Intent(getActivity(), AddAfterBaifangRecordActivity.class);
            intent.putExtra("customer_id",customerId);
            intent.putExtra("customer_name",customer_name);
            intent.putExtra("isFromPhone",true);
            startActivity(intent);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public class SpaceItemDecoration extends RecyclerView.ItemDecoration{
        private int space;
        public SpaceItemDecoration(int i) {
            space = i;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only the left offset is set, so every item, the first included, has a gap on its
            // left and none on the right or above and below.
            outRect.left = space;
        }
    }

    /**
     * Multiplies by the system display density and rounds half up by adding 0.5 before truncating;
     * e.g. 10 at density 1.5 gives 15.5, returned as 15. Resources.getSystem() needs no attached
     * activity.
     */
    public int px2dp(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Loads only the first page of tags (page is fixed at 1) and replaces labelList with them.
     */
    private void httpLabel() {
        OkHttpUtils.post().url("https://oa.office-host.example/api/customer_tag/customer_taglist")
                .addParams("page","1")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                ToastUtils.showToast(getActivity(),"连接超时");
            }

            @Override
            public void onResponse(Call call, String s) {
                LogUtil.e(s);
                try {
                    ClientLabelBean bean = new Gson().fromJson(s, ClientLabelBean.class);
                    int status = bean.getStatus();
                    String msg = bean.getMsg();
                    // A success status with data refills the row; a failure status or null data
                    // hides the row. A body that can't be parsed leaves the tags as they were.
                    if (status == 1 && bean.getData()!=null) {
                        List<ClientLabelBean.DataBean> data = bean.getData();
                        labelList.clear();
                        labelList.addAll(data);
                        if (flowAdapter!=null)
                        flowAdapter.notifyDataSetChanged();
                    }else {
                        if (mFlowList != null)
                            mFlowList.setVisibility(View.GONE);
                    }
                }catch (Exception e){
                }
            }
        });
    }

    /**
     * Finds the list and its no-data and loading layouts, then sets up item clicks, paging and the
     * refresh receiver.
     */
    private void initView(View view) {
        pull_refresh = (PullToRefreshListView) view.findViewById(R.id.pull_refresh);
        layout_noData = view.findViewById(R.id.noData);
        layout_now_loading = view.findViewById(R.id.now_loading);

        PullToRefreshUtil.initIndicator(pull_refresh);
        pull_refresh.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EffectiveFragment.this.position = position;
                // Reading the item through parent.getAdapter() keeps the position and the item on
                // the same indexing.
                ClientManagerBean.DataBean item = (ClientManagerBean.DataBean) parent.getAdapter().getItem(position);
                int customer_id = item.getCustomer_id();
                String province = item.getProvince();
                String city = item.getCity();
                String district = item.getDistrict();
                // Opens the customer's follow-up records with its id and region, marked as coming
                // from this list.
                Intent intent = new Intent(getActivity(), PersonAfterRecordActivity.class);
                intent.putExtra("customer_id", customer_id);
                intent.putExtra("province", province);
                intent.putExtra("city", city);
                intent.putExtra("district", district);
                intent.putExtra("fromEffective", true);
                startActivity(intent);
            }
        });
        // The page counter moves before the response arrives; a failed pull-up request steps it
        // back.
        pull_refresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                http_getData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A tag's customers come in one reply, so pull-up just ends the gesture without
                // moving page.
                if (isTagList) {
                    pull_refresh.onRefreshComplete();
                    return;
                }
                page++;
                http_getData(page);
            }
        });
        // Any sender of "com.refresh.client" makes this list reload page 1. The receiver is
        // registered on the activity only while attached and removed in onDestroyView.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.refresh.client");
        // isAdded guards getActivity(), which is null before attach; a failed registration is only
        // logged.
        if (isAdded()) {
            try {
                getActivity().registerReceiver(mReceiver, intentFilter);
            }catch (Exception e){
                LogUtil.e(e.getMessage());
            }
        }
    }

    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloading from page 1 also drops any tag filter, since http_getData(1) clears
            // isTagList.
            if (intent.getAction().equals("com.refresh.client")) {
                page = 1;
                http_getData(1);
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initView, which runs on every onCreateView, so each new
        // view registers the receiver once.
        getActivity().unregisterReceiver(mReceiver);
        // Dropping the adapter makes the next successful load build a new one over AllList and set
        // it on the new list view.
        adapter = null;
    }

    /**
     * Requests one page of valid customers (type 1) for the stored team. The parameter page
     * shadows the field, so the callbacks can compare the page asked for with the field's current
     * value.
     */
    private void http_getData(final int page) {
        // Any page-1 load returns to the plain list, so pull-up paging works again after a tag
        // view.
        if (page == 1) {
            isTagList = false;
        }
        int team_id = SPUtils.getInt(getActivity(), "team_id", 0);
        OkHttpUtils.post().url("https://oa.office-host.example/api/customer/index")
                .addParams("team_id", team_id + "")
                .addParams("type", "1")
                .addParams("page", page + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                ToastUtils.showToast(getActivity(),"连接超时");
                // Steps back only if no newer request has moved the field; e.g. a pull-up to 3
                // fails while the field is still 3, so it returns to 2, but if a pull-down already
                // set it to 1 it stays 1.
                if (page > 1 && EffectiveFragment.this.page == page) {
                    EffectiveFragment.this.page = page - 1;
                }
                // Hides the loading layout and ends the pull gesture so the list can be pulled
                // again.
                layout_now_loading.setVisibility(View.GONE);
                pull_refresh.onRefreshComplete();
            }

            @Override
            public void onResponse(Call call, String s) {
                LogUtil.e("有效客户" + s);

                ClientManagerBean bean = null;
                try {
                    bean = new Gson().fromJson(s, ClientManagerBean.class);
                } catch (Exception e) {
                    LogUtil.e(e.getMessage());
                }
                // A body that can't be read counts as a failure status.
                int status = bean != null ? bean.getStatus() : 0;
                int count = bean != null ? bean.getCount() : 0;
                // Only status 1 touches the list.
                if (status == 1) {

                    // 使用Intent传递数据-有效客户的数量
                    Intent intent1 = new Intent("com.effective.myreceiver");
                    // count is the total the server reports and is sent with every successful
                    // page; it is not the size of AllList.
                    intent1.putExtra("effective_number", count);
                    // 发送广播
                    if (getActivity() != null) {
                        getActivity().sendBroadcast(intent1);
                    }

                    list_valid = bean.getData();
                    // An empty later page keeps the current list; an empty page 1 shows the
                    // no-data layout instead.
                    if (list_valid != null && list_valid.size() > 0) {

                        layout_noData.setVisibility(View.GONE);
                        pull_refresh.setVisibility(View.VISIBLE);

                        if (page == 1)
                            AllList.clear();

                        AllList.addAll(list_valid);

                        // The adapter is set once over AllList; later pages only notify it.
                        if (adapter == null) {
                            adapter = new ClientManagerEffectiveAdapter(AllList, getActivity());
                            adapter.setCallback(EffectiveFragment.this);
                            pull_refresh.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }

                    } else if (page == 1) {
                        layout_noData.setVisibility(View.VISIBLE);
                        pull_refresh.setVisibility(View.GONE);
                    }
                } else if (page > 1 && EffectiveFragment.this.page == page) {
                    EffectiveFragment.this.page = page - 1;
                }
                layout_now_loading.setVisibility(View.GONE);
                pull_refresh.onRefreshComplete();
            }
        });
    }

    /**
     * Stores the customer for the follow-up screen and lists the comma-separated numbers. An
     * empty phone gives an empty list.
     */
    @Override
    public void showPhoneDialog(String phone, String customerId, String customer_name) {
        this.customerId = customerId;
        this.customer_name = customer_name;
        // A fresh list each call, so a customer without phones shows no numbers left over from an
        // earlier dialog.
        list_phones = new ArrayList<>();
        if (!TextUtils.isEmpty(phone)){
            // E.g. "111,222" gives two entries; Arrays.asList wraps the split array in a
            // fixed-size list.
            String[] split = phone.split(",");
            if (split != null && split.length > 0) {
                list_phones = Arrays.asList(split);
            }
        }
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_phone_list, null);
        ListView lv = (ListView) inflate.findViewById(R.id.lv);
        lv.setAdapter(new PhonesAdapter(list_phones, getActivity()));
        // The dialog is kept in a field so the item click can dismiss it; tapping outside also
        // closes it.
        dialog = new Dialog(getActivity(), R.style.MyDialog);
        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String item = (String) parent.getAdapter().getItem(position);
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + item));
                // Dialing starts only when some app handles ACTION_DIAL, and only then is
                // isToPhone set, so onResume opens the follow-up screen on return. The dialog
                // closes either way.
                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivity(intent);
                    isToPhone = true;
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }
    /**
     * Set when a dial intent was started from the phone dialog; onResume clears it when it opens
     * the follow-up screen.
     */
    boolean isToPhone = false;

}
