/*
 * Shows a paged, pull-to-refresh list of service accounts for the current team, with
 * swipe-to-delete on each row and a dialog for inviting a WeChat account to bind to a row.
 * onCreate binds views, builds the swipe menu, wires the listeners and a "com.refresh" broadcast
 * receiver, and then loads page 1. http_getData fills the shared AllList, replacing it on page 1
 * and appending on later pages, and creates the adapter only once. Delete and invite find a row's
 * kf_account in AllList by its position; a delete removes the row locally, and a successful invite
 * reloads from page 1.
 */
package com.project.shangdao360.working.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.CommitDialgUtil;
import com.project.shangdao360.home.util.CommonAdaper;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.util.ViewHolder;
import com.project.shangdao360.swipemenu.library.SwipeMenu;
import com.project.shangdao360.swipemenu.library.SwipeMenuCreator;
import com.project.shangdao360.swipemenu.library.SwipeMenuItem;
import com.project.shangdao360.swipemenu.library.SwipeMenuListView;
import com.project.shangdao360.working.bean.CommitSuccessBean;
import com.project.shangdao360.working.bean.ServiceAccountManageBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 服务号管理
 */
public class ServiceAccountManageActivity extends BaseActivity {
    /**
     * Read from the launching intent, with 0 when the extra is missing; it is sent with delete and
     * invite requests and passed on to the detail screen.
     */
    private int wp_id;

    LinearLayout llBack;
    LinearLayout llAdd;
    SwipeMenuListView lv;
    /**
     * The last page requested: page 1 on a reload or pull-down, incremented on pull-up, and
     * stepped back when a later page fails to load.
     */
    private int page = 1;
    private CommonAdaper adapter;
    PullToRefreshScrollView sv;
    /**
     * The adapter is built over this same list object, so clear, addAll and remove show on screen
     * once notifyDataSetChanged runs.
     */
    List<ServiceAccountManageBean.DataBean> AllList = new ArrayList<>();
    private Dialog dialog;
    /**
     * The input field of the most recently opened bind dialog; http_invite reads the account to
     * invite from it.
     */
    private TextView wx_account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_account_manage);
        // Binding has to come first, because initSwipeMenu and init both use lv and sv.
        ButterKnife.bind(this);
        initPageView();
        initSwipeMenu();
        init();
        reLoadingData();
    }

    @Override
    public void reLoadingData() {
        setLoadLoadingView();
        page = 1;
        http_getData(1);
    }

    private void init() {
        // Read here, before any request, so that delete and invite send the right wp_id.
        wp_id = getIntent().getIntExtra("wp_id", 0);

        PullToRefreshUtil.initIndicator_scrollview(sv);

        // 刷新监听
        sv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            // 下拉刷新
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                page = 1;
                http_getData(page);
            }

            // 上拉加载更多
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The field is incremented before the request; for example, going from 2 to 3 asks
                // for page 3, and onError returns the field to 2 if that load fails.
                page++;
                http_getData(page);
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The bean comes from the adapter at the clicked position and is passed whole to
                // the detail screen.
                ServiceAccountManageBean.DataBean bean = (ServiceAccountManageBean.DataBean) parent.getAdapter().getItem(position);
                Intent intent = new Intent(mActivity, ServiceDetailActivity.class);
                intent.putExtra("wp_id", wp_id);
                intent.putExtra("bean", bean);
                intent.putExtra("isFromItemClick", true);
                startActivity(intent);
            }
        });

        //注册广播
        IntentFilter intentFilter = new IntentFilter();
        // Any broadcast with this action reloads the list from page 1, in the same way as
        // reLoadingData.
        intentFilter.addAction("com.refresh");
        registerReceiver(mReceiver, intentFilter);
    }

    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setLoadLoadingView();
            page = 1;
            http_getData(1);

        }
    };

    /**
     * 删除
     */
    private void http_del(final int row) {
        // The team id comes from shared preferences, with 0 when it was never stored.
        int team_id = SPUtils.getInt(this, "team_id", 0);

        OkHttpUtils.post()
                .url("https://oa.example/api/wechat_kf/delkf")
                .addParams("team_id", team_id + "")
                .addParams("wp_id", wp_id + "")
                .addParams("kf_account", AllList.get(row).getKf_account())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        Gson gson = new Gson();
                        CommitSuccessBean bean = gson.fromJson(response, CommitSuccessBean.class);
                        int status = bean.getStatus();
                        String msg = bean.getMsg();
                        ToastUtils.showToast(mActivity, msg);
                        if (status == 1) {
                            // On success the row is removed locally instead of refetching;
                            // removing the last row switches to the empty view (which the base
                            // screen only shows from the loading state).
                            AllList.remove(row);
                            adapter.notifyDataSetChanged();

                            if (AllList.size() == 0) {
                                setLoadLoadingView();
                                setLoadEmptyView();
                            }
                        }
                    }
                });
    }

    /**
     * The parameter page shadows the field; the callbacks compare against the field through
     * ServiceAccountManageActivity.this.page.
     */
    private void http_getData(final int page) {
        int team_id = SPUtils.getInt(this, "team_id", 0);

        OkHttpUtils.post()
                .url("https://oa.example/api/wechat_pandect/kflist_new")
                .addParams("team_id", team_id + "")
                .addParams("isall", "1")
                .addParams("page", page + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        // The rollback happens only for pages after 1, and only if no newer
                        // request has changed the field since. For example, a pull-up that moves
                        // page from 2 to 3 and then fails sets the field back to 2, so the next
                        // pull-up asks for page 3 again.
                        if (page > 1 && ServiceAccountManageActivity.this.page == page) {
                            ServiceAccountManageActivity.this.page = page - 1;
                        }
                        setLoadErrorView();
                        sv.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        Gson gson = new Gson();
                        ServiceAccountManageBean bean = gson.fromJson(response, ServiceAccountManageBean.class);
                        int status = bean.getStatus();
                        String msg = bean.getMsg();
                        if (status == 1) {
                            List<ServiceAccountManageBean.DataBean> data = bean.getData();
                            // A status-1 reply with no data switches to the empty view and leaves
                            // AllList as it was.
                            if (data == null || data.size() <= 0) {
                                setLoadEmptyView();
                            } else {
                                setNormalView();

                                // Page 1 replaces the list contents and later pages append to it.
                                if (page == 1) {
                                    AllList.clear();
                                }
                                AllList.addAll(data);

                                // The adapter is created on the first non-empty load; after that,
                                // the shared list is only re-notified.
                                if (adapter == null) {
                                    setData(AllList);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            setLoadErrorView();
                            ToastUtils.showToast(mActivity, msg);
                        }

                        // This ends the pull indicator after both a success and a non-1 status.
                        sv.onRefreshComplete();
                    }
                });
    }

    private void http_invite(final int row) {
        // The progress dialog is shown before the request and closed in both callbacks.
        CommitDialgUtil.showCommitDialog(this);

        int team_id = SPUtils.getInt(this, "team_id", 0);
        String kf_account = AllList.get(row).getKf_account();
        // The text is read from the dialog's field after that dialog has been dismissed, and
        // trimmed of surrounding spaces.
        String invite_wx = wx_account.getText().toString().trim();

        OkHttpUtils.post()
                .url("https://oa.example/api/wechat_kf/invitekfbind")
                .addParams("team_id", team_id + "")
                .addParams("wp_id", wp_id + "")
                .addParams("kf_account", kf_account)
                .addParams("invite_wx", invite_wx)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        CommitDialgUtil.closeCommitDialog();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        Gson gson = new Gson();
                        CommitSuccessBean bean = gson.fromJson(response, CommitSuccessBean.class);
                        int status = bean.getStatus();
                        String msg = bean.getMsg();
                        ToastUtils.showToast(mActivity, msg);
                        CommitDialgUtil.closeCommitDialog();
                        if (status == 1) {
                            // A successful invite reloads from page 1, so the row's invited state
                            // comes back from the server.
                            reLoadingData();
                        }
                    }
                });
    }

    /**
     * The parameter shadows the field, and onResponse passes the field itself, so the adapter and
     * later updates share one list.
     */
    private void setData(List<ServiceAccountManageBean.DataBean> AllList) {
        adapter = new CommonAdaper<ServiceAccountManageBean.DataBean>(this, AllList, R.layout.item_service_account_manage) {
            @Override
            public void convert(ViewHolder holder, ServiceAccountManageBean.DataBean bean, final int row) {
                String wx_name = bean.getWx_name();

                // The avatar URL is the fixed image path followed by kf_headimgurl.
                holder.setImageByUrl(R.id.iv_icon, "http://file.example/php-oa/images/" + bean.getKf_headimgurl());
                holder.setText(R.id.nickName, bean.getNickname());
                holder.setText(R.id.account, bean.getKf_account());
                // A non-empty wx_name shows as "(name)". An empty one sets "" so that a recycled
                // row does not keep an earlier name.
                if (!TextUtils.isEmpty(wx_name)) {
                    holder.setText(R.id.wx_name, "(" + wx_name + ")");
                } else {
                    holder.setText(R.id.wx_name, "");
                }

                TextView tv_bind = (TextView) holder.getView(R.id.tv_bind);
                LinearLayout ll = (LinearLayout) holder.getView(R.id.ll);

                // An is_invited value of 1 shows the invited text in the muted color and disables
                // the row; any other value shows the invite text and makes the row open the bind
                // dialog.
                if (bean.getIs_invited() == 1) {
                    tv_bind.setText(getResources().getString(R.string.textContent945));
                    holder.setTextColor(R.id.tv_bind, getResources().getColor(R.color.textColor2));
                    ll.setEnabled(false);
                } else {
                    tv_bind.setText(getResources().getString(R.string.textContent941));
                    holder.setTextColor(R.id.tv_bind, getResources().getColor(R.color.tabTextColor));

                    ll.setEnabled(true);

                    // The listener captures this row's position, so the dialog invites the account
                    // at that index.
                    ll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //弹窗，输入绑定的微信号
                            showDialogBindWX(row);
                        }
                    });
                }
            }
        };

        lv.setAdapter(adapter);
    }

    private void showDialogBindWX(final int row) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_bind_wx, null);

        // Stored in the field so that http_invite can read the typed account once the invite
        // button is pressed.
        wx_account = (TextView) view.findViewById(R.id.wx_account);
        TextView tv_invite = (TextView) view.findViewById(R.id.tv_invite);
        LinearLayout ll_cancel = (LinearLayout) view.findViewById(R.id.ll_cancel);

        // Each call builds a new dialog and replaces the dialog field, so cancel and invite
        // dismiss the dialog opened most recently.
        dialog = new Dialog(ServiceAccountManageActivity.this, R.style.MyDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        //取消
        ll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        //邀请
        tv_invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The dialog is dismissed first and then the invite is sent; the input view still
                // holds its text after dismissal.
                http_invite(row);
            }
        });
    }

    /**
     * Called by the bound debounced listeners for the back and add rows.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;

            case R.id.ll_add:
                // Opened with no extras, unlike the item click, which passes wp_id, the bean and
                // isFromItemClick.
                startActivity(new Intent(mActivity, ServiceDetailActivity.class));
                break;
        }
    }

    // 初始化侧滑菜单
    private void initSwipeMenu() {
        // The creator adds a single delete item to each row's menu, so index 0 is always delete.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getApplicationContext());
                // set item background
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                        0x3F, 0x25)));
                // set item width
                deleteItem.setWidth(dp2px(90));// dp
                // set item title
                deleteItem.setTitle("删除");
                // set item title fontsize
                deleteItem.setTitleSize(15);
                // set item title font color
                deleteItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };

        lv.setMenuCreator(creator);

        lv.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(final int position, SwipeMenu menu,
                                        int index) {
                switch (index) {
                    case 0:
                        // The swipe position is passed as the AllList index of the account to
                        // delete.
                        http_del(position);
                        break;
                }
            }
        });
    }

    /**
     * dp转成px
     */
    private int dp2px(int dp) {
        // applyDimension scales by display density; for example, 90dp on a 2.0 density screen
        // gives 180 pixels, truncated by the int cast.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        //注销广播
        unregisterReceiver(mReceiver);
    }
}
