package com.project.shangdao360.working.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.CommitDialgUtil;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.home.util.EditTextHintTextSize;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.CircleImageView;
import com.project.shangdao360.home.view.NoScrollGridView;
import com.project.shangdao360.working.adapter.GridViewSelectManagerAdapter;
import com.project.shangdao360.working.bean.CommitSuccessBean;
import com.project.shangdao360.working.bean.GridViewSelectManagerBean;
import com.project.shangdao360.working.bean.ProcedureDetailBean;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Shows one workflow node, identified by the "wfnd_id" extra, and offers only the actions its
 * status allows: pass or reject an inspection, push to the next people, or finish. Each successful
 * action broadcasts "com.refresh" and closes the screen.
 */
public class ProcedureDetailActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.acceptance_standard)
    TextView acceptanceStandard;
    @BindView(R.id.reason)
    TextView reason;
    @BindView(R.id.ll_reason)
    LinearLayout llReason;
    @BindView(R.id.iv_icon)
    CircleImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_date)
    TextView tvDate;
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
    @BindView(R.id.rl_pass)
    RelativeLayout rlPass;
    @BindView(R.id.tv_refuse)
    TextView tvRefuse;
    @BindView(R.id.ll_checkStandard)
    LinearLayout llCheckStandard;
    @BindView(R.id.gv_selectManager)
    NoScrollGridView gvSelectManager;

    /**
     * Node status from the last load: 0 awaiting inspection, 1 in progress, 2 pushed, 3 ended, 4
     * failed inspection. The request callbacks declare a local of the same name that holds the
     * response code instead.
     */
    private int status;
    private List<ProcedureDetailBean.DataBean.NextUserInfosBean> next_user_infos;
    private GridViewSelectManagerAdapter adapter2;
    /**
     * People picked for the next step. It is created in setData, so it is null until the first
     * load succeeds. The receiver and the push click both read it.
     */
    private List<GridViewSelectManagerBean> list2;
    private PopupWindow mPopWindow;
    private EditText et_content;
    private int wfnd_id;
    /**
     * JSON array of the picked user ids. It is rebuilt on every push click right before the
     * request.
     */
    private String json_ids;

    /**
     * Receives the people picked on the picker screen. The list is refilled in place, so the
     * adapter and the push click keep seeing the same list object.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @SuppressWarnings("unchecked")
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.select.manager".equals(action)) {
                List<GridViewSelectManagerBean> listSelectManage = (List<GridViewSelectManagerBean>)
                        intent.getSerializableExtra("listSelectManage");
                // Broadcasts that arrive before setData has built the list and adapter are
                // dropped.
                if (listSelectManage == null || list2 == null || adapter2 == null) {
                    return;
                }
                list2.clear();
                for (int i = 0; i < listSelectManage.size(); i++) {
                    list2.add(listSelectManage.get(i));
                }
                adapter2.setList2(list2);
                adapter2.notifyDataSetChanged();
            }
        }
    };
    @BindView(R.id.ll_push)
    LinearLayout llPush;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.ll_sendTo)
    LinearLayout llSendTo;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.ll_finish)
    LinearLayout llFinish;
    @BindView(R.id.push_name)
    TextView pushName;
    @BindView(R.id.procedure_name)
    TextView procedureName;
    @BindView(R.id.ll_push_name)
    LinearLayout llPushName;
    @BindView(R.id.repulse_name)
    TextView repulseName;
    @BindView(R.id.ll_repulse)
    LinearLayout llRepulse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_procedure_detail);
        ButterKnife.bind(this);
        initPageView();
        // init must run before the first load because it reads wfnd_id, which the request sends.
        init();
        http_initData();
    }

    @Override
    public void reLoadingData() {
        http_initData();
    }

    private void init() {
        // Starts at the top and keeps the grid from taking focus. Otherwise the page would scroll
        // down to the grid once it fills.
        sv.smoothScrollTo(0, 0);
        gvSelectManager.setFocusable(false);
        // Falls back to 0 when the extra is absent, and every request then sends wfnd_id 0.
        wfnd_id = getIntent().getIntExtra("wfnd_id", 0);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.select.manager");
        // RECEIVER_NOT_EXPORTED exists from API 33 and limits the receiver to broadcasts from this
        // app. Older versions take no flag. The receiver is unregistered in onDestroy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mReceiver, filter);
        }
    }

    private void http_initData() {
        setLoadLoadingView();
        // Team id comes from shared preferences and is 0 if it was never stored.
        int team_id = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils
                .post()
                .url("https://oa.workflow-app.example/api/user_workflow/getNodeDetail")
                .addParams("team_id", team_id + "")
                .addParams("wfnd_id", wfnd_id + "")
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
                        ProcedureDetailBean bean = new Gson().fromJson(response, ProcedureDetailBean.class);
                        int status = bean.getStatus();
                        String msg = bean.getMsg();
                        ProcedureDetailBean.DataBean data = bean.getData();
                        // Only status 1 counts as success. Any other code shows the error view
                        // with the server message.
                        if (status == 1) {
                            if (data != null) {
                                setNormalView();
                                setData(data);
                            }
                        } else {
                            //数据错误
                            setLoadErrorView();
                            ToastUtils.showToast(mActivity, msg);
                        }
                    }
                });
    }

    private void setData(ProcedureDetailBean.DataBean data) {
        //下一步节点执行人信息
        next_user_infos = data.getNext_user_infos();
        // A fresh list and adapter are made on every load, so a reload clears earlier picks.
        list2 = new ArrayList<>();
        adapter2 = new GridViewSelectManagerAdapter(list2, ProcedureDetailActivity.this);
        adapter2.setNext_user_infos(next_user_infos);
        adapter2.setisFromProcedureDetail(true);
        gvSelectManager.setAdapter(adapter2);
        //验收标准
        String pre_acceptance_standard = data.getPre_acceptance_standard();
        acceptanceStandard.setText(pre_acceptance_standard);
        String contents = data.getContents();
        reason.setText(contents);
        // TextUtils.isEmpty is true for both null and "", so either one hides the row.
        if (TextUtils.isEmpty(contents)) {
            llReason.setVisibility(View.GONE);
        } else {
            llReason.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(pre_acceptance_standard)) {
            llCheckStandard.setVisibility(View.GONE);
        } else {
            llCheckStandard.setVisibility(View.VISIBLE);
        }
        //头像
        Picasso.with(ProcedureDetailActivity.this).
                load("http://file.workflow-app.example/php-oa/images/" + data.getUser_photo()).
                placeholder(R.mipmap.person).
                error(R.mipmap.person).
                into(ivIcon);
        //姓名
        tvName.setText(data.getUser_name());
        //日期
        int create_time = data.getCreate_time();
        // 0 means no time was sent, and the date keeps its layout text.
        if (create_time != 0) {
            tvDate.setText(DateFormat.changeDateFive(create_time));
        }
        //状态
        status = data.getStatus();
        switch (status) {
            case 0:
                tvStatus.setText("待验收");
                tvStatus.setTextColor(getResources().getColor(R.color.tabTextColor));
                break;
            case 1:
                tvStatus.setText("进行中");
                tvStatus.setTextColor(getResources().getColor(R.color.tabTextColor));
                break;
            case 2:
                tvStatus.setText("已推送");
                tvStatus.setTextColor(getResources().getColor(R.color.tabTextColor));
                break;
            case 3:
                tvStatus.setText("已结束");
                tvStatus.setTextColor(getResources().getColor(R.color.tabTextColor));
                break;
            // Only a failed inspection swaps the pusher row for the row naming who sent the node
            // back.
            case 4:
                tvStatus.setText("检验未通过");
                tvStatus.setTextColor(getResources().getColor(R.color.red));
                llPushName.setVisibility(View.GONE);
                llRepulse.setVisibility(View.VISIBLE);
                break;
        }
        //环节名称
        linkName.setText(data.getWfn_name());
        //环节时长
        duration.setText(data.getWfn_time_num());
        //提成比例
        salaryRatio.setText(data.getWfn_salary_ratio());
        //悬赏金额
        rewardMoney.setText(data.getWfn_award());
        //得分
        thisScore.setText(data.getWfn_points());
        //前环节得分
        beforeScore.setText(data.getPre_wfn_points());
        //接收人
        receivePerson.setText(data.getWfn_user_names());
        //节点需求
        linkDemand.setText(data.getProcess_requirements());
        //结果需求
        resultDemand.setText(data.getResult_requirements());
        //验收标准
        checkStandard.setText(data.getAcceptance_standard());
        //推送人
        pushName.setText(data.getPrewfnd_user_name());
        //打回人
        repulseName.setText(data.getReject_user_names());
        //流程名称
        procedureName.setText(data.getWf_name());

        //时长单位
        int wfn_time_type = data.getWfn_time_type();
        // 1 is hours and 2 is days. Any other value keeps the layout's unit text.
        if (wfn_time_type == 1) {
            tvType.setText("小时");
        }
        if (wfn_time_type == 2) {
            tvType.setText("日");
        }
        int pre_wfnd_id = data.getPre_wfnd_id();
        int is_endnode = data.getIs_endnode();
        // These checks only ever show rows and never hide them, so the layout must start them
        // hidden. Example: status 1 on an end node shows only finish. Status 1 or 4 on any other
        // node shows push and the send-to picker.
        if (status == 0) {
            llCheck.setVisibility(View.VISIBLE);
        }
        if ((status == 1||status==4) && is_endnode != 1) {
            llPush.setVisibility(View.VISIBLE);
            llSendTo.setVisibility(View.VISIBLE);
        }
        if (is_endnode == 1 && status == 1) {
            llFinish.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 检验通过或未通过
     */
    private void http_check(int pass, String contents) {
        // pass is the status sent to the server: 3 from the pass button and 4 from the rejection
        // popup. These are the same codes setData shows as ended and failed inspection. contents
        // is empty on pass.
        CommitDialgUtil.showCommitDialog(this);
        int team_id = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils
                .post()
                .url("https://oa.workflow-app.example/api/user_workflow/checknodes")
                .addParams("team_id", team_id + "")
                .addParams("wfnd_id", wfnd_id + "")
                .addParams("contents", contents)
                .addParams("status", pass + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        // On failure only the dialog closes. The screen stays open so the action
                        // can be tried again.
                        CommitDialgUtil.closeCommitDialog();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        CommitSuccessBean bean = new Gson().fromJson(response, CommitSuccessBean.class);
                        // This is the response code, not the node status field.
                        int status = bean.getStatus();
                        String msg = bean.getMsg();
                        ToastUtils.showToast(mActivity, msg);
                        CommitDialgUtil.closeCommitDialog();
                        // On success, screens listening for "com.refresh" reload and this screen
                        // closes. Any other code leaves the screen open after the message.
                        if (status == 1) {
                            sendBroadcast(new Intent("com.refresh"));
                            finish();
                        }
                    }
                });
    }

    @OnClick({R.id.ll_back, R.id.rl_pass, R.id.tv_refuse, R.id.ll_push, R.id.ll_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_pass:
                //通过
                http_check(3, "");
                break;
            case R.id.tv_refuse:
                //未通过
                showPopopwindow_refuse();
                // Dims the window behind the popup. The popup's dismiss listener restores full
                // opacity.
                backgroundAlpha(0.5f);
                break;
            case R.id.ll_push:
                // Collects the picked user ids into a JSON array. For example, users 12 and 7 give
                // "[12,7]".
                List<Integer> list = new ArrayList<>();
                if (list2.size() > 0) {
                    for (int i = 0; i < list2.size(); i++) {
                        list.add(list2.get(i).getUser_id());
                    }
                    json_ids = new Gson().toJson(list);
                    //推送
                    http_push();
                } else {
                    // With nobody picked, nothing is sent.
                    Toast.makeText(this, "请选择推送人", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_finish:
                //结束
                http_finish();
                break;
        }
    }

    /**
     * Ends the flow at this node. The button is only shown on an end node that is in progress.
     */
    private void http_finish() {
        CommitDialgUtil.showCommitDialog(this);
        int team_id = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils
                .post()
                .url("https://oa.workflow-app.example/api/user_workflow/finshend")
                .addParams("team_id", team_id + "")
                .addParams("wfnd_id", wfnd_id + "")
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
                        CommitSuccessBean bean = new Gson().fromJson(response, CommitSuccessBean.class);
                        int status = bean.getStatus();
                        String msg = bean.getMsg();
                        ToastUtils.showToast(mActivity, msg);
                        CommitDialgUtil.closeCommitDialog();
                        if (status == 1) {
                            sendBroadcast(new Intent("com.refresh"));
                            finish();
                        }
                    }
                });
    }

    /**
     * 推送
     */
    private void http_push() {
        // Sends the node on to the people in json_ids, which the push click fills just before
        // calling.
        CommitDialgUtil.showCommitDialog(this);
        int team_id = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils
                .post()
                .url("https://oa.workflow-app.example/api/user_workflow/sendnext")
                .addParams("team_id", team_id + "")
                .addParams("wfnd_id", wfnd_id + "")
                .addParams("to_user_ids", json_ids + "")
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
                        CommitSuccessBean bean = new Gson().fromJson(response, CommitSuccessBean.class);
                        int status = bean.getStatus();
                        String msg = bean.getMsg();
                        ToastUtils.showToast(mActivity, msg);
                        CommitDialgUtil.closeCommitDialog();
                        if (status == 1) {
                            sendBroadcast(new Intent("com.refresh"));
                            finish();
                        }
                    }
                });
    }

    /**
     * 未通过原因
     */
    private void showPopopwindow_refuse() {
        // 加载popupWindow的布局文件
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_unfinifhed_work_cause, null);
        // The last argument makes the popup focusable so its text field can receive keyboard
        // input.
        mPopWindow = new PopupWindow(contentView, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(contentView);
        // 控件初始化
        RelativeLayout rl_cancel = (RelativeLayout) contentView.findViewById(R.id.rl_cancel);
        TextView tv_sure = (TextView) contentView.findViewById(R.id.tv_sure);
        et_content = (EditText) contentView.findViewById(R.id.et_content);
        EditTextHintTextSize.setHintTextSize(et_content, "请输入未通过原因", 15);
        rl_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopWindow != null) {
                    mPopWindow.dismiss();
                }
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first fires the dismiss listener, so the background brightens before
                // the request starts. The reason is sent as typed, even if it is empty.
                if (mPopWindow != null) {
                    mPopWindow.dismiss();
                }
                String content = et_content.getText().toString();
                //未通过
                http_check(4, content);
            }
        });
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // 设置好参数之后再show
        mPopWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }

    public void backgroundAlpha(float bgAlpha) {
        // Alpha below 1 dims this activity's whole window, and 1 restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init. A receiver left registered past onDestroy would
        // keep the activity alive.
        unregisterReceiver(mReceiver);
        CommonUtil.clearSP(this);
    }
}
