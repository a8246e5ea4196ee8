package com.project.shangdao360.working.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.CommonAdaper;
import com.project.shangdao360.home.util.DateDiff;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.util.ViewHolder;
import com.project.shangdao360.working.bean.ServiceMsgListBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * @类名 ServiceMsgListActivity
 * @功能 服务消息
 */
public class ServiceMsgListActivity extends BaseActivity {

    LinearLayout llBack;
    PullToRefreshListView lv;
    private int page = 1;

    private CommonAdaper adapter;
    List<ServiceMsgListBean.DataBean> AllList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_msg_list);
        ButterKnife.bind(this);

        initPageView();
        init();
        reLoadingData();
    }

    private void init() {
        PullToRefreshUtil.initIndicator(lv);
        lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                http_getData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                page++;
                http_getData(page);
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the row through the parent's adapter rather than AllList, so the position
                // stays aligned if the list view adds header rows.
                ServiceMsgListBean.DataBean item = (ServiceMsgListBean.DataBean) parent.getAdapter().getItem(position);
                // wxch_id
                int wxch_id = item.getWc_id();
                // wx_user id
                int wpl_id = item.getWp_id();
                // 客户名称
                String nickname = item.getNickname();

                Intent intent = new Intent(mActivity, ServiceMsgSendActivity.class);
                intent.putExtra("wc_id", wxch_id);
                intent.putExtra("wp_id", wpl_id);
                intent.putExtra("nickname", nickname);

                // 消息数量置空
                item.setUnread_num(0);
                adapter.notifyDataSetChanged();
                startActivity(intent);

            }
        });
    }

    @Override
    public void reLoadingData() {
        setLoadLoadingView();

        // The first load always asks for page 1, which takes the clearing path.
        http_getData(1);
    }


    /**
     * The parameter shadows the page field. The callback checks the page this request asked for,
     * not whatever the field holds when the response arrives.
     */
    private void http_getData(final int page) {
        // Sends team_id 0 when none is stored.
        int team_id = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils.post()
                .url("https://oa.tradehub.example/api/wechat_pandect/sconlist_new")
                .addParams("team_id", team_id + "")
                .addParams("page", page + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);

                        setLoadErrorView();
                        if (page > 1 && ServiceMsgListActivity.this.page == page) {
                            ServiceMsgListActivity.this.page = page - 1;
                        }
                        lv.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        // A status of 1 means success. Any other status shows the server's msg and
                        // leaves the list unchanged.
                        ServiceMsgListBean msgListBean = new Gson().fromJson(response, ServiceMsgListBean.class);
                        int status = msgListBean.getStatus();
                        String msg = msgListBean.getMsg();
                        if (status == 1) {
                            List<ServiceMsgListBean.DataBean> dataList = msgListBean.getData();
                            if (dataList != null && dataList.size() > 0) {
                                setNormalView();
                                // Page 1 replaces the list, and later pages append to it.
                                if (page == 1) {
                                    AllList.clear();
                                }
                                AllList.addAll(dataList);
                                // The adapter is built once, on the first non-empty response, and
                                // holds AllList itself. Later changes only need a notify, so
                                // AllList must stay the same instance.
                                if (adapter == null) {
                                    setData(AllList);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                            } else if (page > 1) {
                                // A null or empty later page keeps the loaded rows and steps the
                                // counter back.
                                ServiceMsgListActivity.this.page = page - 1;
                            } else {
                                setLoadEmptyView();
                            }
                        } else {
                            if (page > 1 && ServiceMsgListActivity.this.page == page) {
                                ServiceMsgListActivity.this.page = page - 1;
                            }
                            ToastUtils.showToast(mActivity, msg);
                        }


                        // Runs after every parsed response, including a failed status or an empty
                        // page, so the pull indicator always stops.
                        lv.onRefreshComplete();
                    }
                });
    }

    private void setData(List<ServiceMsgListBean.DataBean> allList) {
        adapter = new CommonAdaper<ServiceMsgListBean.DataBean>(this, allList, R.layout.item_service_msg_list) {

            @Override
            public void convert(ViewHolder holder, ServiceMsgListBean.DataBean item, int position) {
                // 头像
                holder.setImageByUrl(R.id.iv_icon, item.getHeadimg());
                // 昵称
                holder.setText(R.id.tv_name, item.getNickname());
                // 内容
                holder.setText(R.id.tv_last_message, item.getLastmsg());
                // wx_name
                String wx_name = item.getWx_name();
                // Rows are recycled, so the empty case must still set "" or an old name would
                // show.
                if (!TextUtils.isEmpty(wx_name)) {
                    holder.setText(R.id.wx_name, "(" + wx_name + ")");
                } else {
                    holder.setText(R.id.wx_name, "");
                }

                // 未读消息数量
                int unread_num = item.getUnread_num();
                holder.setText(R.id.tv_number, "" + unread_num);

                // 如果未读消息数量为0  不显示tv_number
                if (unread_num == 0) {
                    // Both branches set visibility, because a reused row may carry the previous
                    // row's state.
                    holder.setVisibility(R.id.tv_number, View.GONE);
                } else {
                    holder.setVisibility(R.id.tv_number, View.VISIBLE);
                }

                int lastmsg_time = item.getLastmsg_time();
                changeTime(holder, lastmsg_time);

            }
        };

        lv.setAdapter(adapter);
    }

    /**
     * l is the day gap between the message date and today. For example, l = 1 shows 昨天 with the
     * time, and a gap over 2 days shows only a date.
     */
    private void changeTime(ViewHolder holder, int lastmsg_time) {
        // 今天/昨天/前天 显示标签和时间, 其它只显示日期
        @SuppressLint("SimpleDateFormat") SimpleDateFormat myFmt = new SimpleDateFormat("yyyy-MM-dd");
        // Today is formatted with the same yyyy-MM-dd pattern, so the day difference and the year
        // prefix compare like with like.
        String nowData = myFmt.format(new Date(System.currentTimeMillis()));
        String changeDateFive = DateFormat.changeDateFive(lastmsg_time);

        String changeDateSix = DateFormat.changeDateSix(lastmsg_time);

        String changeDateTwo = DateFormat.changeDateTwo(lastmsg_time);//yyyy-MM-dd
        // 相差天数
        long l = DateDiff.dateDiff(changeDateTwo, nowData, "yyyy-MM-dd");

        // 服务器年份本地年份比较
        String lastmsg_time_year = changeDateTwo.substring(0, 4);
        String nowData_year = nowData.substring(0, 4);

        // 服务器时间
        String changeDateTemp = DateFormat.changeDateThree(lastmsg_time);

        if (l == 0) {
            // 显示 今天
            holder.setText(R.id.tv_date, "今天");
            holder.setText(R.id.tv_time, changeDateTemp);
        } else if (l == 1) {
            // 显示 昨天
            holder.setText(R.id.tv_date, "昨天");
            holder.setText(R.id.tv_time, changeDateTemp);
        } else if (l == 2) {
            // 显示 前天
            holder.setText(R.id.tv_date, "前天");
            holder.setText(R.id.tv_time, changeDateTemp);
        } else if (lastmsg_time_year.equals(nowData_year)) {//今年
            holder.setText(R.id.tv_date, "");
            holder.setText(R.id.tv_time, changeDateSix);
        } else {//往年
            holder.setText(R.id.tv_date, "");
            holder.setText(R.id.tv_time, changeDateFive);
        }
    }

    /**
     * Wired to ll_back by the view binder.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
