/*
 * Shows a paged list of client labels fetched from a server. The user can delete a label by
 * swiping, edit a label, open a label's members and, when the screen is opened for picking, toggle
 * labels and return the chosen ids and names. onCreate binds views, reads the extras, sets up
 * pull-to-refresh, the item click and a broadcast receiver, builds the swipe menu, and then loads
 * page 1. Pull-down, pull-up, the broadcast and deleting the last row all go through http_getData,
 * whose callback merges rows into AllList, the list that backs the adapter. Selection lives in
 * each row's isSelected flag, which is preset from incoming ids and read back by the finish
 * button.
 */
package com.project.shangdao360.working.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.CommonAdaper;
import com.project.shangdao360.home.util.IntentUtil;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.util.ViewHolder;
import com.project.shangdao360.swipemenu.library.SwipeMenu;
import com.project.shangdao360.swipemenu.library.SwipeMenuCreator;
import com.project.shangdao360.swipemenu.library.SwipeMenuItem;
import com.project.shangdao360.swipemenu.library.SwipeMenuListView;
import com.project.shangdao360.working.bean.ClientLabelBean;
import com.project.shangdao360.working.bean.CommitSuccessBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class LabelManageClientActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.lv)
    SwipeMenuListView lv;
    @BindView(R.id.sv)
    PullToRefreshScrollView sv;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    private CommonAdaper adapter;
    private Intent intent;
    /**
     * Page number of the last requested page. Pull-up raises it, and it is lowered again when a
     * later page fails or comes back empty.
     */
    private int page = 1;
    /**
     * Picking mode, taken from the launch extras. It shows the finish button and the per-row
     * select icons.
     */
    private boolean isFromAddClientActivity;
    /**
     * Accumulated rows of every loaded page. The adapter holds this same list instance, so changes
     * show after notifyDataSetChanged.
     */
    List<ClientLabelBean.DataBean> AllList = new ArrayList<ClientLabelBean.DataBean>();
    /**
     * Comma-separated label ids from the caller that should start selected.
     */
    private String default_label_ids;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_label_manage_client);
        ButterKnife.bind(this);
        initPageView();
        init();
        initSwipeMenu();
        reLoadingData();
    }

    /**
     * Page 1 replaces the accumulated list and later pages append to it. A null or empty data list
     * switches to the empty view on page 1; on a later page the page counter is stepped back.
     */
    private void http_getData(final int page) {
        OkHttpUtils
                .post()
                .url("https://oa.company.example/api/customer_tag/customer_taglist")
                .addParams("page", "" + page)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        LabelManageClientActivity.this.setLoadErrorView();
                        // Rolls back only if no newer request has moved the counter meanwhile. For
                        // example, pull-up sets page to 3 and the request fails; the field is
                        // still 3, so it returns to 2 and the next pull-up asks for page 3 again.
                        if (page > 1 && LabelManageClientActivity.this.page == page) {
                            LabelManageClientActivity.this.page = page - 1;
                        }
                        sv.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        try {
                            ClientLabelBean clientLabelBean = new Gson().fromJson(response, ClientLabelBean.class);
                            int status = clientLabelBean.getStatus();
                            String msg = clientLabelBean.getMsg();
                            if (status == 1) {
                                List<ClientLabelBean.DataBean> data = clientLabelBean.getData();
                                if (data != null && data.size() > 0) {
                                    // Page 1 replaces the list, so a pull-down refresh does not
                                    // duplicate rows.
                                    if (page == 1) {
                                        AllList.clear();
                                    }
                                    AllList.addAll(data);
                                    // The adapter is created once, on the first non-empty
                                    // response. Later responses only notify it.
                                    if (adapter == null) {
                                        if (AllList.size() > 0) {
                                            setData(AllList);
                                            setNormalView();
                                            // Preselection from the caller's ids runs only here,
                                            // when the adapter is first created.
                                            if (!TextUtils.isEmpty(default_label_ids)) {
                                                setDefaultSelected();
                                            }
                                        } else {
                                            setLoadEmptyView();
                                        }
                                    } else {
                                        if (AllList.size() == 0) {
                                            setLoadEmptyView();
                                        } else {
                                            setNormalView();
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                } else if (page > 1) {
                                    // An empty later page undoes the pull-up increment and keeps
                                    // the rows already shown.
                                    LabelManageClientActivity.this.page--;
                                } else {
                                    setLoadEmptyView();
                                }
                            } else {
                                setLoadErrorView();
                                ToastUtils.showToast(mActivity, msg);
                            }
                            sv.onRefreshComplete();
                        } catch (Exception e) {
                            // A JSON parse failure, a missing field or a bad preselection id all
                            // end here as the error view and a toast.
                            setLoadErrorView();
                            ToastUtils.showCenterToast(mActivity, getString(R.string.data_syntax_exception));
                        }
                    }
                });
    }

    /**
     * Marks every row whose ct_id equals any of the comma-separated ids, then redraws the list.
     * For example, "3,7" with rows 7 and 9 flags only row 7. Flags are only set, never cleared. A
     * non-numeric id makes parseInt throw NumberFormatException.
     */
    private void setDefaultSelected() {
        String[] ids = default_label_ids.split(",");
        for (int i = 0; i < ids.length; i++) {
            for (int j = 0; j < AllList.size(); j++) {
                if (Integer.parseInt(ids[i]) == AllList.get(j).getCt_id()) {
                    AllList.get(j).setIsSelected(1);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Wraps the given list in a CommonAdaper whose convert fills each row: name, count, edit
     * button, select icon and selection image. The adapter is then attached to the list view.
     */
    private void setData(final List<ClientLabelBean.DataBean> allList) {
        adapter = new CommonAdaper<ClientLabelBean.DataBean>(this, allList, R.layout.item_label_client) {

            @Override
            public void convert(ViewHolder holder, final ClientLabelBean.DataBean item, int position) {
                final String tag_name = item.getTag_name();
                holder.setText(R.id.name,tag_name);
                holder.setText(R.id.number,""+item.getTags_count());
                TextView update = (TextView) holder.getView(R.id.update);
                LinearLayout ll_icon = (LinearLayout) holder.getView(R.id.ll_icon);
                // The select icon appears only in picking mode.
                if(isFromAddClientActivity){
                  holder.setVisibility(R.id.ll_icon,View.VISIBLE);
                }else {
                    holder.setVisibility(R.id.ll_icon,View.GONE);
                }
                // Opens the label editor in update mode, passing this row's name and id.
                update.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, AddLabelClientActivity.class);
                        intent.putExtra("isFromUpdate",true);
                        intent.putExtra("tagName",tag_name);
                        intent.putExtra("ct_id",item.getCt_id());
                        startActivity(intent);
                    }
                });
                // Flips the row's flag between 0 and 1 and redraws the list. The finish button
                // later reads the same flag.
                ll_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getIsSelected()==0){
                            item.setIsSelected(1);
                        }else {
                            item.setIsSelected(0);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
                // Any nonzero flag shows the selected image.
                if(item.getIsSelected()==0){
                    holder.setImageResource(R.id.iv_icon,R.mipmap.wifi_no_select);
                }else {
                    holder.setImageResource(R.id.iv_icon,R.mipmap.wifi_selected);
                }
            }
        };
        lv.setAdapter(adapter);

    }

    /**
     * Deletes the label at the swiped position. ct_id is read before the request is sent. On
     * status 1 the row at that same index is removed, and the server's message is toasted whatever
     * the status.
     */
    private void http_del(final int position) {
        int ct_id = AllList.get(position).getCt_id();
        OkHttpUtils
                .post()
                .url("https://oa.company.example/api/customer_tag/deltag")
                .addParams("ct_id", ct_id + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        CommitSuccessBean addresult = new Gson().fromJson(response, CommitSuccessBean.class);
                        int status = addresult.getStatus();
                        String msg = addresult.getMsg();
                        ToastUtils.showToast(mActivity, msg);
                        if (status == 1) {
                            AllList.remove(position);
                            // Removing the last row triggers a full reload from page 1, so the
                            // screen shows the empty or refreshed state rather than a blank list.
                            if (AllList.size() == 0) {
                                LabelManageClientActivity.this.reLoadingData();
                            } else {
                                LabelManageClientActivity.this.adapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    private void init() {
        //暂存页面跳转数据，此方式使数据可以一次性添加进去
        intent = new Intent();

        // Without extras the screen stays in plain management mode, with no preselection.
        Bundle extras = getIntent().getExtras();
        if(extras!=null){
            isFromAddClientActivity = extras.getBoolean("isFromAddClientActivity");
            default_label_ids = extras.getString("str_label_ids");
            if(isFromAddClientActivity){
                tvFinish.setVisibility(View.VISIBLE);
            }
        }

        PullToRefreshUtil.initIndicator_scrollview(sv);
        sv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Resetting to 1 makes the response replace the list instead of appending to it.
                page = 1;
                http_getData(page);

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Advances before requesting; http_getData steps the page back if it fails or
                // returns nothing.
                page++;
                http_getData(page);
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is taken from the adapter and its id and name are put on the shared
                // intent. Each click overwrites the previous extras.
                ClientLabelBean.DataBean item = (ClientLabelBean.DataBean) parent.getAdapter().getItem(position);
                intent.setClass(mActivity, AddClientMemberActivity.class);
                intent.putExtra("ct_id",item.getCt_id());
                intent.putExtra("tagName",item.getTag_name());
                startActivity(intent);
            }
        });

        //刷新
        IntentFilter myIntentFilter = new IntentFilter();
        // Any broadcast with this action reloads the list from page 1 through the receiver below.
        myIntentFilter.addAction("com.refresh");
        //注册广播
        registerReceiver(mReceiver, myIntentFilter);
    }

    //刷新
    BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            LabelManageClientActivity.this.reLoadingData();
        }
    };

    /**
     * Receives the clicks forwarded by the view binder for back, add and finish.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_add:
                IntentUtil.intent(this,AddLabelClientActivity.class);
                break;
            case R.id.tv_finish:
                // Joins the selected rows' ids with commas and their names with "、", in list
                // order. For example, rows (2,"A",selected), (5,"B",not selected) and
                // (8,"C",selected) give "2,8" and "A、C". With no selection both strings are empty
                // but the result is still returned. With an empty list the button does nothing.
                StringBuffer buffer = new StringBuffer();
                StringBuffer buffer1 = new StringBuffer();
                if(AllList!=null&&AllList.size()>0){
                    for (int i = 0; i < AllList.size(); i++) {
                        if(AllList.get(i).getIsSelected()==1){
                            // An empty buffer means this is the first selected row, so no
                            // separator is added.
                            if(TextUtils.isEmpty(buffer)){
                                buffer.append(AllList.get(i).getCt_id());
                            }else {
                                buffer.append(","+AllList.get(i).getCt_id());
                            }
                            if(TextUtils.isEmpty(buffer1)){
                                buffer1.append(AllList.get(i).getTag_name());
                            }else {
                                buffer1.append("、"+AllList.get(i).getTag_name());
                            }
                        }
                    }
                    String str_label_ids = buffer.toString();
                    String str_label_names = buffer1.toString();
                    //创建新的intent对象用来传参
                    Intent intent = new Intent();
                    //将信息传递给intent
                    intent.putExtra("str_label_ids", str_label_ids);
                    intent.putExtra("str_label_names", str_label_names);
                    //返回页面标识，用来解析
                    setResult(RESULT_OK, intent);
                    //关闭此页面
                    finish();
                }
                break;
        }
    }

    /**
     * Shows the loading view, resets paging, and requests page 1 so the response replaces the
     * list.
     */
    @Override
    public void reLoadingData() {
        setLoadLoadingView();
        page = 1;
        http_getData(1);
    }

    /**
     * Gives every row one red delete item in its swipe menu. Tapping that item deletes the row on
     * the server through http_del.
     */
    private void initSwipeMenu() {
        // step 1. 创建一个SwipeMenuCreator
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem delete_item = new SwipeMenuItem(getApplicationContext());
                delete_item.setBackground(new ColorDrawable(Color.rgb(0xF9,0x3F, 0x25)));
                // 90dp converted to pixels, so the width stays the same physical size across
                // screen densities.
                delete_item.setWidth(dp2px(90));
                delete_item.setTitle("删除");
                delete_item.setTitleSize(15);
                delete_item.setTitleColor(Color.WHITE);
                menu.addMenuItem(delete_item);
            }
        };
        // step 2. listview关联刚才创建好的SwipeMenuCreator
        lv.setMenuCreator(creator);
        // step 3. 设置点击事件
        lv.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                // index is the item's place in the menu; only item 0, delete, exists.
                switch (index) {
                    case 0: // 删除
                        http_del(position);
                        break;
                }
            }
        });
    }

    /**
     * Converts dp to pixels using the display density. For example, 90dp at density 2.0 gives
     * 180px; the cast truncates any fraction.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in init, so the receiver does not outlive the
        // activity.
        unregisterReceiver(mReceiver);
    }
}
