/*
 * Shows every work module from the server, grouped by category, for the team id stored in
 * preferences, under a grid of often-used modules handed over by the starting screen. onCreate
 * binds views, requests the module tree, loads the often-used list from the intent extras and
 * registers a receiver, then builds a side drawer whose entries scroll the page to a category row.
 * That often-used list is one ArrayList shared by the grid adapter, the module adapter and the
 * receiver, and while editing, broadcasts with actions com.change.bool and com.del.module add to
 * it or remove from it. Pressing finish compares it with the list_local snapshot; when changed and
 * holding at least three entries, it posts the comma-joined codes and finishes on success.
 */
package com.project.shangdao360.working.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.CommitDialgUtil;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.MyListView;
import com.project.shangdao360.home.view.NoScrollGridView;
import com.project.shangdao360.working.adapter.WorkingAdapter;
import com.project.shangdao360.working.adapter.WorkingGridviewAdapter;
import com.project.shangdao360.working.bean.SubmitSuccessBean;
import com.project.shangdao360.working.bean.WorkingBean;
import com.project.shangdao360.working.newOrder.adapter.MenuAdapter;
import com.project.shangdao360.working.newOrder.bean.SingleBean;
import com.zfdang.multiple_images_selector.DividerItemDecoration;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AllModulesActivity extends BaseActivity {

    LinearLayout llBack;
    LinearLayout llMore;
    RelativeLayout rlFinished;
    MyListView lvWorking;

    RelativeLayout rlEdit;
    NoScrollGridView gvOftenUse;
    ScrollView all_sv;
    LinearLayout ll_often_use;
    RecyclerView drawer_list;

    DrawerLayout drawerLayout;

    /**
     * 全部应用页面数据
     */
    List<WorkingBean> list = new ArrayList<>();
    /**
     * Category tree from the last successful module_control response, handed to WorkingAdapter for
     * lvWorking.
     */
    private List<WorkingBean.DataBean.TreeBean> list_treeBean;
    /**
     * Often-used modules taken from the intent extras; stays null when the extras hold no
     * non-empty list.
     */
    private List<WorkingBean.DataBean.TreeBean.SonBean> list_default_module;

    //常用应用GridView数据和适配器
    private List<WorkingBean.DataBean.TreeBean.SonBean> list_local = new ArrayList<>();
    /**
     * Created only after a successful response with a non-empty tree, and null before that.
     */
    private WorkingAdapter workingAdapter;
    private WorkingGridviewAdapter default_adapter;

    private String str_default_module; //完成编辑后上传的格式（设置为常用应用的）

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_all_modules);

        // Must follow setContentView, since every field is looked up by id in the inflated layout
        // and a missing id throws.
        ButterKnife.bind(this);

        initPageView();

        // Starts the asynchronous module request, whose handler passes list_default_module to the
        // adapter; initView below fills that list from the extras.
        reLoadingData();

        initView();

        // Uses drawer_list, drawerLayout and all_sv, which are bound above.
        initDrawer();

    }

    /**
     * Builds the eight drawer categories and, on a tap, maps the entry to a row of lvWorking and
     * scrolls all_sv down to that row.
     */
    private void initDrawer() {
        List<SingleBean> list = new ArrayList<>();
        // Names are assigned by index, so this order must match the pos cases in the click handler
        // below.
        for (int i = 0; i < 8; i++) {
            SingleBean bean = new SingleBean();
            String value = "";
            switch (i) {
                case 0:
                    value = "全部";
                    break;
                case 1:
                    value = "管理";
                    break;
                case 2:
                    value = "客户";
                    break;
                case 3:
                    value = "流程";
                    break;
                case 4:
                    value = "公众号";
                    break;
                case 5:
                    value = "销售";
                    break;
                case 6:
                    value = "报表";
                    break;
                case 7:
                    value = "审批";
                    break;
                default:
                    break;
            }
            bean.setName(value);
            list.add(bean);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        drawer_list.setLayoutManager(linearLayoutManager);

        MenuAdapter menuAdapter = new MenuAdapter(list);

        //分割线
        DividerItemDecoration decoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, 0);
        drawer_list.addItemDecoration(decoration);
        drawer_list.setAdapter(menuAdapter);

        menuAdapter.setOnItemClick(new MenuAdapter.OnItemClick() {
            @Override
            public void onClick(View view, int pos) {

                // The drawer closes on every tap, including the one for pos 0.
                drawerLayout.closeDrawer(GravityCompat.START);

                switch (pos) {
                    case 0://全部
                        // pos 0 only scrolls back to the top and returns early, leaving curPos as
                        // it was.
                        all_sv.smoothScrollTo(0, 0);
                        return;
                    case 1://管理
                        // Drawer positions map to list rows out of order: pos 2 sets curPos 4 and
                        // pos 7 sets curPos 1. A pos not handled here keeps the previous curPos.
                        curPos = 0;
                        break;
                    case 2://客户
                        curPos = 4;
                        break;
                    case 3://流程
                        curPos = 5;
                        break;
                    case 4://公众号
                        curPos = 6;
                        break;
                    case 5://销售
                        curPos = 7;
                        break;
                    case 6://报表
                        curPos = 8;
                        break;
                    case 7://审批
                        curPos = 1;
                        break;
                    default:
                        break;
                }
                LogUtil.e("menuPOS: " + pos);
                // Only rows currently laid out as children can be measured; getChildAt takes an
                // index relative to the first visible row, so curPos 4 with first visible row 0
                // reads child 4.
                if (curPos < lvWorking.getChildCount()) {

                    View view1 = lvWorking.getChildAt(curPos - lvWorking.getFirstVisiblePosition());
                    // The target y is the row's top within the list, plus the list's top, plus
                    // ll_often_use's top.
                    all_sv.smoothScrollTo(0, lvWorking.getTop() + view1.getTop() + ll_often_use.getTop());
                }

            }
        });


    }

    /**
     * Row last chosen from the drawer; it is a field so the anonymous listener can write it.
     */
    int curPos = 0;

    private void initView() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            list_default_module = (List<WorkingBean.DataBean.TreeBean.SonBean>) bundle.getSerializable("list_default_module");
            if (list_default_module != null && list_default_module.size() > 0) {
                // Drops the last element of the passed list, so five entries become the first
                // four. The sublist is copied into a new ArrayList, which mReceiver can then add
                // to and remove from.
                list_default_module = new ArrayList<>(list_default_module.subList(0, list_default_module.size() - 1));
                // Snapshot of the starting often-used set that the finish button compares against.
                // It holds the same element objects, so a status change shows in both lists, but
                // adds and removes do not.
                list_local.addAll(list_default_module);

                // The grid adapter exists only when the list is non-empty; otherwise
                // default_adapter stays null.
                default_adapter = new WorkingGridviewAdapter(list_default_module, this);
                gvOftenUse.setAdapter(default_adapter);
            }
        }

        //注册广播
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction("com.change.bool");
        mFilter.addAction("com.del.module");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app; the
        // registration is paired with unregisterReceiver in onDestroy.
        ContextCompat.registerReceiver(this, mReceiver, mFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        startToActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initView so the receiver does not outlive the activity.
        unregisterReceiver(mReceiver);
    }

    private void startToActivity() {
        gvOftenUse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                LogUtil.e("---------startToActivity-------------");
                Log.e("LYG", "<---------startToActivity---------->");

                // The tapped item is read from the grid's adapter, which holds the same list as
                // list_default_module.
                WorkingBean.DataBean.TreeBean.SonBean sonBean = (WorkingBean.DataBean.TreeBean.SonBean) parent.getAdapter().getItem(position);
                int application_code = sonBean.getApplication_code();
                LogUtil.e("application_code: " + application_code);

                // Opening the module is left to CommonUtil, with the tapped code, the bean and the
                // shared often-used list.
                CommonUtil.often_use_itemonclick(application_code, mActivity, sonBean, list_default_module, true);
            }
        });

    }

    @Override
    public void reLoadingData() {

        // Reloading means requesting the whole module tree again.
        http_initData();
    }

    /**
     * HTTP 初始化应用数据
     */
    private void http_initData() {

        // Success with data, an empty tree and a failure each switch away from this loading view
        // below.
        setLoadLoadingView();

        // Start time, used only to log how long the request took.
        final long t = System.currentTimeMillis();
        // Falls back to team id 0 when none is stored.
        int team_id = SPUtils.getInt(AllModulesActivity.this, "team_id", 0);
        String url = "https://oa.example/api/work_module/module_control";

        OkHttpUtils.post().url(url)
                .addParams("team_id", team_id + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                ToastUtils.showToast(mActivity, "连接超时");
                setLoadErrorView();
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e("全部应用-t" + (System.currentTimeMillis() - t));
                LogUtil.e("全部应用" + response);
                try {
                    // Any exception thrown while parsing or reading the result lands in the catch
                    // below and shows the error view.
                    WorkingBean workingBean = new Gson().fromJson(response, WorkingBean.class);
                    int status = workingBean.getStatus();
                    workingBean.getMsg();
                    // Only status 1 changes the page; any other status leaves the current view as
                    // it is.
                    if (status == 1) {

                        list_treeBean = workingBean.getData().getTree();

                        if (list_treeBean.size() > 0) {
                            setNormalView();

                            workingAdapter = new WorkingAdapter(list_treeBean, mActivity);
                            // Passes the same list instance the grid uses, so the module adapter
                            // sees the receiver's adds and removes.
                            workingAdapter.setDefaultModule(list_default_module);
                            // a tap by a user without a team asks this screen to say so
                            workingAdapter.setCallback(new WorkingAdapter.Callback() {
                                @Override
                                public void showPop() {
                                    ToastUtils.showToast(mActivity, "请加入或者创建团队");
                                }
                            });

                            lvWorking.setAdapter(workingAdapter);
                        } else {
                            // A successful response with no categories shows the empty view
                            // instead of the list.
                            setLoadEmptyView();
                        }


                    }

                } catch (Exception e) {
                    //解析异常
                    setLoadErrorView();
                    // The parse-error toast goes with the error view so the user knows the data
                    // was unreadable.
                    ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                }

            }
        });

    }

    /**
     * HTTP 提交常用应用（编辑完成提交接口）
     */
    private void http_finish() {
        // The dialog is shown before the request and closed on error and after any response.
        CommitDialgUtil.showCommitDialog(this);

        int team_id = SPUtils.getInt(this, "team_id", 0);
        String url = "https://oa.example/api/work_module/set_default_module";

        // str_default_module is built by the finish branch of onClick just before this call.
        OkHttpUtils.post().url(url)
                .addParams("team_id", team_id + "")
                .addParams("default_module", str_default_module)//常用应用（格式：1,22,32）
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e, mActivity);
                CommitDialgUtil.closeCommitDialog();
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e(response);
                // Unlike the module request, this parse has no try/catch.
                SubmitSuccessBean bean = new Gson().fromJson(response, SubmitSuccessBean.class);
                int status = bean.getStatus();
                String msg = bean.getMsg();
                CommitDialgUtil.closeCommitDialog();
                ToastUtils.showToast(mActivity, msg);
                // On any other status the message is shown and the screen stays in edit mode.
                if (status == 1) {
                    // Sends com.refreshWorking before closing so another screen can reload its
                    // modules.
                    sendBroadcast(new Intent("com.refreshWorking"));
                    finish();
                }
            }
        });

    }

    /**
     * Wired by the view binder for the back, more, edit and finished views.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();

                break;
            case R.id.ll_more:

                drawerLayout.openDrawer(GravityCompat.START);

                break;
            case R.id.rl_edit: //编辑

                // Every often-used item gets status_value -1 and the grid is redrawn.
                if (list_default_module != null && list_default_module.size() > 0) {
                    for (int i = 0; i < list_default_module.size(); i++) {
                        list_default_module.get(i).setStatus_value(-1);
                    }
                    default_adapter.notifyDataSetChanged();
                    gvOftenUse.setEnabled(false);//上面的常用应用不可用
                }

                // The buttons switch to edit mode only once module data has loaded; before that,
                // only the grid above may have changed.
                if (workingAdapter != null) {
                    //type 0代表点击完成状态，1代表点击编辑状态
                    workingAdapter.setValue(1, true, 0);
                    workingAdapter.notifyDataSetChanged();

                    rlEdit.setVisibility(View.GONE);
                    rlFinished.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.rl_finished:

                // Unchanged means the same size and containsAll on the snapshot. Removing one
                // module and adding another keeps the size, but containsAll fails, so that goes to
                // submit.
                if (list_local.size() == list_default_module.size() && list_local.containsAll(list_default_module)) {//判断是否有修改

                    // Nothing changed, so edit mode ends locally: buttons, grid and module adapter
                    // are restored without a request.
                    if (list_default_module != null && list_default_module.size() > 0) {   //点击 完成编辑 按钮

                        for (int i = 0; i < list_default_module.size(); i++) {
                            list_default_module.get(i).setStatus_value(-1);
                        }

                        rlEdit.setVisibility(View.VISIBLE);
                        rlFinished.setVisibility(View.GONE);
                        gvOftenUse.setEnabled(true);

                        default_adapter.notifyDataSetChanged();    //修改上面常用应用的状态

                        workingAdapter.setValue(0, true, 0);
                        workingAdapter.notifyDataSetChanged();  //修改下面的状态
                    }
                } else { //去提交

                    /**
                     * 完成编辑后的提交接口
                     */

                    if (list_default_module != null && list_default_module.size() >= 3) {   //点击 完成编辑 按钮

                        // Joins application codes with commas and no trailing comma, so codes 1,
                        // 22 and 32 give "1,22,32".
                        StringBuffer stringBuffer = new StringBuffer();
                        for (int i = 0; i < list_default_module.size(); i++) {
                            if (i == 0) {
                                stringBuffer.append(list_default_module.get(i).getApplication_code() + "");
                            } else {
                                stringBuffer.append("," + list_default_module.get(i).getApplication_code());
                            }
                        }
                        // Stored in a field because http_finish reads it from there.
                        str_default_module = stringBuffer.toString();

                        http_finish();
                    }

                    // With fewer than three modules, for example two, only a toast is shown;
                    // nothing is sent and edit mode stays on.
                    if (list_default_module != null && list_default_module.size() < 3) {   //点击 完成编辑 按钮
                        ToastUtils.showToast(this, getString(R.string.str196));
                    }

                }

                break;
            default:
                break;
        }
    }

    /**
     * Mutates the shared often-used list in response to the two actions registered in initView,
     * then redraws both adapters.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();

            if ("com.change.bool".equals(action)) {

                // The module adapter is switched with flag false and code 0 before the added bean
                // is appended.
                workingAdapter.setValue(1, false, 0);
                workingAdapter.notifyDataSetChanged();

                Serializable serializableExtra = intent.getSerializableExtra("addSonBean");

                WorkingBean.DataBean.TreeBean.SonBean addSonBean = (WorkingBean.DataBean.TreeBean.SonBean) serializableExtra;

                // Appends without checking for an existing entry with the same application code.
                list_default_module.add(addSonBean);

                default_adapter.notifyDataSetChanged();
            }

            if ("com.del.module".equals(action)) {

                Serializable delSerializableExtra = intent.getSerializableExtra("delSonBean");

                WorkingBean.DataBean.TreeBean.SonBean delSonBean = (WorkingBean.DataBean.TreeBean.SonBean) delSerializableExtra;

                // Matches on application_code, so an entry is dropped whichever object instance
                // the intent carries.
                for (int i = 0; i < list_default_module.size(); i++) {
                    if (delSonBean.getApplication_code() == list_default_module.get(i).getApplication_code()) {
                        list_default_module.remove(list_default_module.get(i));
                    }
                }
                default_adapter.notifyDataSetChanged();

                // The removed code is passed on so the module adapter can update that module's
                // state.
                workingAdapter.setValue(1, false, delSonBean.getApplication_code());
                workingAdapter.notifyDataSetChanged();

            }
        }
    };

}
