/*
 * Shows the first node of the workflow named by the wf_id extra, lets the user pick managers, and
 * posts a request to start that workflow. onCreate binds views, then initData reads wf_id, creates
 * the shared selection list and adapter, and registers a receiver, and only then does http_getData
 * fetch the node for the stored team_id. The fetched node fills the text views, and its default
 * next users are shown read-only in the grid. Selections arrive by broadcast into list2, and the
 * start button sends their ids. The receiver registered in initData is unregistered in onDestroy.
 */
package com.project.shangdao360.working.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.CommitDialgUtil;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.NoScrollGridView;
import com.project.shangdao360.working.adapter.GridViewSelectManagerAdapter;
import com.project.shangdao360.working.bean.CommitSuccessBean;
import com.project.shangdao360.working.bean.FirstProcedureBean;
import com.project.shangdao360.working.bean.GridViewSelectManagerBean;
import com.project.shangdao360.working.bean.ProcedureDetailBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 启动流程
 */
public class StartProcedureActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_start)
    LinearLayout llStart;
    @BindView(R.id.gv_selectManager)
    NoScrollGridView gvSelectManager;//选择管理员
    @BindView(R.id.linkName)
    TextView linkName;
    @BindView(R.id.duration)
    TextView duration;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.salary_ratio)
    TextView salaryRatio;
    @BindView(R.id.rewardMoney)
    TextView rewardMoney;
    @BindView(R.id.thisScore)
    TextView thisScore;
    @BindView(R.id.beforeScore)
    TextView beforeScore;
    @BindView(R.id.receivePerson)
    TextView receivePerson;
    @BindView(R.id.linkDemand)
    TextView linkDemand;
    @BindView(R.id.resultDemand)
    TextView resultDemand;
    @BindView(R.id.checkStandard)
    TextView checkStandard;

    /**
     * The same list instance is handed to every adapter2, refilled in place by mReceiver, and read
     * by http_start, so it must not be reassigned.
     */
    private List<GridViewSelectManagerBean> list2;//选择管理员list
    private GridViewSelectManagerAdapter adapter2;//选择管理员adapter
    private int wf_id;
    /**
     * Raw default next users from the last successful fetch; setData reads it, so it is assigned
     * before setData runs.
     */
    private List<FirstProcedureBean.DataBean.NextUserInfosBean> next_user_infos;
    /**
     * Holds the default users converted to the bean type the adapter expects; setData appends to
     * it on each successful load.
     */
    List<ProcedureDetailBean.DataBean.NextUserInfosBean> next_user = new ArrayList<>();
    private String json_ids;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_procedure);
        // Binding has to finish before initData, which sets an adapter on gvSelectManager.
        ButterKnife.bind(this);

        initPageView();
        initData();
        // Runs last because the request sends wf_id, which initData reads from the intent.
        http_getData();
    }

    private void initData() {
        // Falls back to 0 when the launching intent carries no wf_id extra.
        wf_id = getIntent().getIntExtra("wf_id", 0);
        list2 = new ArrayList<>();
        adapter2 = new GridViewSelectManagerAdapter(list2, this);
        gvSelectManager.setAdapter(adapter2);

        //注册广播
        IntentFilter intentfilter = new IntentFilter();
        intentfilter.addAction("com.select.manager");
        // Registration here is paired with unregisterReceiver in onDestroy; registering twice
        // without unregistering would leave an extra receiver attached.
        registerReceiver(mReceiver, intentfilter);
    }

    @Override
    public void reLoadingData() {
        http_getData();
    }

    private void http_getData() {
        // Puts the page into its loading state; the callbacks below switch it to error, or to
        // normal once a node arrives.
        setLoadLoadingView();
        int team_id = SPUtils.getInt(StartProcedureActivity.this, "team_id", 0);
        OkHttpUtils.post().url("https://oa.workflow.example/api/workflow/getfirstnode")
                .addParams("team_id", team_id + "")
                .addParams("wf_id", wf_id + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        setLoadErrorView();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        // The whole body is parsed as FirstProcedureBean; only status 1 counts as
                        // success, and any other status shows the server's msg.
                        FirstProcedureBean procedureDetailBean = new Gson().fromJson(response, FirstProcedureBean.class);
                        int status = procedureDetailBean.getStatus();
                        String msg = procedureDetailBean.getMsg();
                        if (status == 1) {
                            FirstProcedureBean.DataBean.NodesBean node_model = procedureDetailBean.getData().getNodes();
                            next_user_infos = procedureDetailBean.getData().getNext_user_infos();
                            // When status is 1 but nodes is null, neither setNormalView nor
                            // setLoadErrorView runs, so the loading state stays on screen.
                            if (node_model != null) {
                                setNormalView();
                                setData(node_model);
                            }
                        } else {
                            setLoadErrorView();
                            ToastUtils.showToast(mActivity, msg);
                        }
                    }
                });
    }

    private void setData(FirstProcedureBean.DataBean.NodesBean node_model) {
        //展示流程详情的数据显示
        linkName.setText(node_model.getWfn_name());
        duration.setText(node_model.getWfn_time_num());

        int wfn_time_type = node_model.getWfn_time_type();
        // Only codes 1 (hours) and 2 (days) set the unit; with any other code, such as 3, tvType
        // keeps its layout text.
        if (wfn_time_type == 1) {
            tvType.setText("小时");
        }
        if (wfn_time_type == 2) {
            tvType.setText("天");
        }

        salaryRatio.setText(node_model.getWfn_salary_ratio());
        rewardMoney.setText(node_model.getWfn_award());
        thisScore.setText(node_model.getWfn_points());
        beforeScore.setText(node_model.getPre_wfn_points());
        receivePerson.setText(node_model.getWfn_user_names());
        linkDemand.setText(node_model.getProcess_requirements());
        resultDemand.setText(node_model.getResult_requirements());
        checkStandard.setText(node_model.getAcceptance_standard());


        //勾选默认人员并且只可查看
        if (next_user_infos != null && next_user_infos.size() > 0) {
            for (int i = 0; i < next_user_infos.size(); i++) {
                ProcedureDetailBean.DataBean.NextUserInfosBean next_user_infosBean = new ProcedureDetailBean.DataBean.NextUserInfosBean();
                next_user_infosBean.setUser_id(next_user_infos.get(i).getUser_id());
                next_user_infosBean.setUser_name(next_user_infos.get(i).getUser_name());
                next_user_infosBean.setUser_photo(next_user_infos.get(i).getUser_photo());
                next_user.add(next_user_infosBean);
            }

        }

        // A fresh adapter is built over the same list2, so mReceiver, which goes through the
        // adapter2 field, updates this one. The flag marks the default users as view-only.
        adapter2 = new GridViewSelectManagerAdapter(list2, this);
        adapter2.setNext_user_infos(next_user);
        adapter2.setisFromProcedureDetail(true);
        gvSelectManager.setAdapter(adapter2);

    }

    //开始流程
    private void http_start() {
        int team_id = SPUtils.getInt(StartProcedureActivity.this, "team_id", 0);
        List<Integer> arr_ids = new ArrayList<Integer>();
        // With no manager picked, no request is sent and only the string resource is shown as a
        // toast.
        if (list2.size() > 0) {
            for (int i = 0; i < list2.size(); i++) {
                arr_ids.add(list2.get(i).getUser_id());
            }
            Gson gsonid = new Gson();
            // The selected ids are serialized as a JSON array: picks with ids 5 and 9 become
            // "[5,9]", sent as to_user_ids.
            json_ids = gsonid.toJson(arr_ids);
            // The commit dialog opens before the request, and both callbacks close it.
            CommitDialgUtil.showCommitDialog(this);
            OkHttpUtils.post().url("https://oa.workflow.example/api/user_workflow/openWorkflow")
                    .addParams("team_id", team_id + "")
                    .addParams("wf_id", wf_id + "")
                    .addParams("to_user_ids", json_ids)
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
                            CommitSuccessBean commitSuccessBean = new Gson().fromJson(response, CommitSuccessBean.class);
                            int status = commitSuccessBean.getStatus();
                            String msg = commitSuccessBean.getMsg();
                            CommitDialgUtil.closeCommitDialog();
                            ToastUtils.showToast(mActivity, msg);
                            // The server's msg is shown whatever the status, but the screen closes
                            // only when status is 1.
                            if (status == 1) {
                                finish();
                            }
                        }
                    });
        } else {
            ToastUtils.showToast(StartProcedureActivity.this, getResources().getString(R.string.textContent631));
        }
    }


    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.select.manager".equals(intent.getAction())) {
                // Unchecked cast of the serializable extra; the sender is expected to put a List
                // of GridViewSelectManagerBean under listSelectManage.
                List<GridViewSelectManagerBean> datas = (List<GridViewSelectManagerBean>) intent.getSerializableExtra("listSelectManage");
                // The list is cleared and refilled instead of replaced, so the adapters and
                // http_start keep seeing the same instance. An empty extra leaves no selection.
                list2.clear();
                if (datas.size() > 0) {
                    for (int i = 0; i < datas.size(); i++) {
                        list2.add(datas.get(i));
                    }
                }
                adapter2.setList2(list2);
                adapter2.notifyDataSetChanged();
            }
        }
    };


    /**
     * The ViewBinder wires both rows to this method through debouncing listeners, and the view id
     * decides between closing and starting.
     */
    @OnClick({R.id.ll_back, R.id.ll_start})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_start:
                http_start();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Must match the registration in initData, or the receiver would stay registered after the
        // activity is gone.
        unregisterReceiver(mReceiver);   //注销广播
        CommonUtil.clearSP(StartProcedureActivity.this);
    }


}
