/*
 * Builds a workflow made of numbered links and posts it back; the links are either new or loaded
 * from the server for an existing wf_id. The LinkBean list is the only model: initLinksView
 * redraws one form row per entry, and each row's watchers and handlers write edits into the entry
 * at that row's index. So every add, delete, time-type pick or recipient change edits the list and
 * then redraws. Recipient picks return through the "com.select.manager" broadcast, matched to a
 * row by rl_receivePerson_tag. On commit, isNull validates, list_to_json serializes, and
 * http_commit sends an add or update request.
 */
package com.project.shangdao360.working.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.activity.NewEaAddressBookActivity;
import com.project.shangdao360.home.util.CommitDialgUtil;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.MoneyTextWatcher;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.NoScrollListview;
import com.project.shangdao360.working.adapter.TimeTypeAdapter;
import com.project.shangdao360.working.bean.CommitSuccessBean;
import com.project.shangdao360.working.bean.DefaultProcedureInfo;
import com.project.shangdao360.working.bean.GridViewSelectManagerBean;
import com.project.shangdao360.working.bean.LinkBean;
import com.project.shangdao360.working.bean.UploadLinkBean;
import com.project.shangdao360.working.bean.ZuzhiJiaGouBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AddProcedureActivity extends BaseActivity {

    /**
     * Assigned by the generated view binder during ButterKnife.bind in onCreate; null before that
     * call.
     */
    LinearLayout llBack;
    LinearLayout layoutLink;
    RelativeLayout rlAddNew;
    Button btnCommit;
    EditText etProcedureName;

    /**
     * Workflow id from the launching intent, 0 when absent; only update requests send it.
     */
    private int wf_id;
    /**
     * One entry per link row on screen, in display order. Row index i in initLinksView equals the
     * list position, and deletes, time-type picks and the recipient broadcast all rely on that.
     */
    List<LinkBean> list = new ArrayList<>();
    private LinkBean linkBean;
    private String url;
    private String procedureName;
    /**
     * Filled by list_to_json just before each commit; keeps its previous value when the list is
     * empty.
     */
    private String json_nodes = "";
    /**
     * True when the screen opens an existing workflow: defaults are fetched, commit goes to the
     * update endpoint, and selectPerson rebuilds recipients from the stored comma-separated
     * strings.
     */
    private boolean isFromClickItem;
    private Dialog tieme_type_dialog;
    private List<String> list_time_type;
    private RelativeLayout rl_receivePerson;
    /**
     * Index of the row whose recipient picker was opened last. selectPerson sets it and the
     * selection broadcast reads it; the receiver ignores it if it no longer lies inside the list.
     */
    private int rl_receivePerson_tag;
    /**
     * Recipients for the row being edited in selectPerson; either replaced by the row's own bean
     * list or rebuilt from its id and name strings.
     */
    private List<GridViewSelectManagerBean> listManage = new ArrayList<>();
    private List<ZuzhiJiaGouBean.DataBean.UsersBean> list_test;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_procedure);
        // Binding must come before the branch below, which uses btnCommit and the other bound
        // views.
        ButterKnife.bind(this);
        initPageView();
        // init reads isFromClickItem from the intent, so it has to run before the branch that
        // depends on it.
        init();

        if (isFromClickItem) {
            setLoadLoadingView();
            http_defaultData();
            // Stays disabled until setDefaultData receives at least one node, so an empty or
            // failed load cannot be submitted.
            btnCommit.setEnabled(false);//详情默认不能保存
        } else {
            //添加环节bean
            addNewLinkBean();
        }
    }

    @Override
    public void reLoadingData() {
        // Repeats the loading-view-then-request sequence that onCreate uses for an existing
        // workflow.
        setLoadLoadingView();
        http_defaultData();
    }

    /**
     * Reads the launch extras and registers the selection receiver; onDestroy unregisters it.
     */
    private void init() {
        wf_id = getIntent().getIntExtra("wf_id", 0);
        isFromClickItem = getIntent().getBooleanExtra("isFromClickItem", false);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.select.manager");
        // On API 33 and later the receiver is registered as not exported, so it takes broadcasts
        // only from this app; earlier versions have no such flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mReceiver, intentFilter);
        }
    }


    /**
     * Handles the three views wired by the view binder; its debouncing listener drops rapid repeat
     * taps before they reach this method.
     */
    public void onClick(View view) {
        CommonUtil.hintKbTwo(AddProcedureActivity.this);
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            //添加环节
            case R.id.rl_addNew:
                // A new link is added only when every existing link passes isNull, which also
                // shows the warning toast for an incomplete one.
                if (isNull()) {
                    //添加环节
                    addNewLinkBean();
                }
                break;
            //提交
            case R.id.btn_commit:
                //判空逻辑
                if (list.size() == 0) {
                    // An empty list is rejected here because isNull returns true for an empty list
                    // and would otherwise let an empty workflow through.
                    ToastUtils.showToast(AddProcedureActivity.this, getResources().getString(R.string.textContent870));
                } else {
                    if (isNull()) {
                        //提交数据
                        http_commit();
                    }
                }

                break;
        }
    }


    //编辑和查看详情的默认信息
    private void http_defaultData() {
        // team_id comes from shared preferences and is 0 when missing; like every form parameter
        // it is sent as a string.
        final int team_id = SPUtils.getInt(this, "team_id", 0);

        OkHttpUtils
                .post()
                .url("https://oa.example/api/workflow/getFlowwork")
                .addParams("team_id", team_id + "")
                .addParams("wf_id", wf_id + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        // A network failure shows the error view; reLoadingData repeats this
                        // request.
                        setLoadErrorView();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("默认页数据" + response);
                        Gson gson = new Gson();
                        // The body must parse as a DefaultProcedureInfo object. Status 1 means
                        // success; any other status shows the server's msg with the error view.
                        DefaultProcedureInfo bean = gson.fromJson(response, DefaultProcedureInfo.class);
                        DefaultProcedureInfo.DataBean data = bean.getData();
                        int status = bean.getStatus();
                        String msg = bean.getMsg();
                        if (status == 1) {
                            setNormalView();
                            // A successful response without data switches to the normal view but
                            // leaves the form empty and commit disabled.
                            if (data != null) {
                                //赋值
                                setDefaultData(data);
                            }
                        } else {
                            setLoadErrorView();
                            ToastUtils.showToast(mActivity, msg);
                        }
                    }
                });
    }

    /**
     * Copies the workflow name and each server node into a new LinkBean, then draws the rows.
     * Nodes are appended to list without clearing it first. With no nodes the empty view is shown
     * and commit stays disabled.
     */
    private void setDefaultData(DefaultProcedureInfo.DataBean data) {
        etProcedureName.setText(data.getWf_name());
        List<DefaultProcedureInfo.DataBean.NodesBean> nodes = data.getNodes();
        if (nodes != null && nodes.size() > 0) {
            btnCommit.setEnabled(true);

            for (int i = 0; i < nodes.size(); i++) {
                LinkBean bean = new LinkBean();
                bean.setLink_id(nodes.get(i).getWfn_id());
                bean.setLinkName(nodes.get(i).getWfn_name());
                bean.setDuration(nodes.get(i).getWfn_time_num());
                bean.setDuration_type(nodes.get(i).getWfn_time_type());
                bean.setSalary_ratio(nodes.get(i).getWfn_salary_ratio());
                bean.setRewardMoney(nodes.get(i).getWfn_award());
                bean.setThisScore(nodes.get(i).getWfn_points());
                bean.setBeforeScore(nodes.get(i).getPre_wfn_points());
                // User ids and names arrive as parallel comma-separated strings; selectPerson
                // later splits both at the same positions to rebuild recipients.
                bean.setUser_ids(nodes.get(i).getWfn_user_ids());
                bean.setNames(nodes.get(i).getWfn_user_names());
                bean.setLinkDemand(nodes.get(i).getProcess_requirements());
                bean.setResultDemand(nodes.get(i).getResult_requirements());
                bean.setCheckStandard(nodes.get(i).getAcceptance_standard());
                list.add(bean);
            }
            initLinksView();
        } else {
            setLoadEmptyView();
        }

    }


    //新建或编辑后提交
    private void http_commit() {
        // The progress dialog is closed in both the error and the response callbacks below.
        CommitDialgUtil.showCommitDialog(this);
        if (isFromClickItem) {
            // Editing an existing workflow updates it, otherwise a new one is added; the chosen
            // endpoint is kept in the url field.
            url = "https://oa.example/api/workflow/updateWorkflow";
        } else {
            url = "https://oa.example/api/workflow/addWorkflow";
        }
        final int team_id = SPUtils.getInt(this, "team_id", 0);
        //将list集合转换成json串
        list_to_json();
        //请求网络
        PostFormBuilder postFormBuilder = OkHttpUtils
                .post()
                .url(url)
                .addParams("team_id", team_id + "")
                .addParams("wf_name", procedureName)
                .addParams("nodes", json_nodes);
        // Only the update request carries wf_id; otherwise the two branches handle the response
        // the same way.
        if (isFromClickItem) {
            postFormBuilder.addParams("wf_id", wf_id + "");
            postFormBuilder.build().execute(new StringCallback() {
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
                    int status = bean.getStatus();//1为成功
                    String msg = bean.getMsg();
                    // The dialog is closed and the server message shown for every status, so
                    // failures are reported too.
                    CommitDialgUtil.closeCommitDialog();
                    ToastUtils.showToast(mActivity, msg);
                    if (status == 1) {
                        // On success the screen closes first and then the "com.refresh" broadcast
                        // is sent; any other status keeps the form open for correction.
                        finish();
                        //发送刷新广播
                        Intent intent = new Intent("com.refresh");
                        sendBroadcast(intent);
                    }
                }
            });
        } else {
            // Add request, with the same response handling as the update branch above.
            postFormBuilder.build().execute(new StringCallback() {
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
                    int status = bean.getStatus();//1为成功
                    String msg = bean.getMsg();
                    CommitDialgUtil.closeCommitDialog();
                    ToastUtils.showToast(mActivity, msg);
                    if (status == 1) {
                        finish();
                        //发送刷新广播
                        Intent intent = new Intent("com.refresh");
                        sendBroadcast(intent);
                    }
                }
            });
        }
    }

    /**
     * Maps each LinkBean to an UploadLinkBean in list order and stores the Gson array in
     * json_nodes. Only user ids are sent, not the display names held in the bean. For example, two
     * links give a two-element JSON array whose first element carries the first row's wfn_id,
     * wfn_name and other fields.
     */
    private void list_to_json() {
        // Skipped for an empty list, leaving json_nodes unchanged; the commit path rejects an
        // empty list before reaching here.
        if (list.size() > 0) {
            List<UploadLinkBean> list_links = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                UploadLinkBean bean = new UploadLinkBean();
                bean.setWfn_id(list.get(i).getLink_id());
                bean.setWfn_name(list.get(i).getLinkName());
                bean.setWfn_time_type(list.get(i).getDuration_type());
                bean.setWfn_time_num(list.get(i).getDuration());
                bean.setWfn_salary_ratio(list.get(i).getSalary_ratio());
                bean.setWfn_award(list.get(i).getRewardMoney());
                bean.setWfn_points(list.get(i).getThisScore());
                bean.setPre_wfn_points(list.get(i).getBeforeScore());
                bean.setWfn_user_ids(list.get(i).getUser_ids());
                bean.setProcess_requirements(list.get(i).getLinkDemand());
                bean.setResult_requirements(list.get(i).getResultDemand());
                bean.setAcceptance_standard(list.get(i).getCheckStandard());
                list_links.add(bean);
            }
            Gson gson = new Gson();
            json_nodes = gson.toJson(list_links);
        }
    }

    /**
     * Receives the recipients chosen in the picker and writes them into the LinkBean at
     * rl_receivePerson_tag.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.select.manager".equals(action)) {
                Serializable extra = intent.getSerializableExtra("listSelectManage");
                // The extra must be a List and the target row still in range, since the row may
                // have been deleted meanwhile; any mismatch drops the broadcast.
                if (!(extra instanceof List) || rl_receivePerson_tag < 0 || rl_receivePerson_tag >= list.size()) {
                    return;
                }
                // Every element must be a GridViewSelectManagerBean before the unchecked cast
                // below; a single foreign element aborts the whole update.
                for (Object item : (List<?>) extra) {
                    if (!(item instanceof GridViewSelectManagerBean)) {
                        return;
                    }
                }
                List<GridViewSelectManagerBean> listSelectManage = (List<GridViewSelectManagerBean>) extra;
                StringBuffer userNames = new StringBuffer();
                StringBuffer userIds = new StringBuffer();
                // Names and ids are joined with commas in the same order, so position k in one
                // string matches position k in the other. For example, beans (A, 3) and (B, 7)
                // give "A,B" and "3,7"; an empty list gives two empty strings.
                for (int i = 0; i < listSelectManage.size(); i++) {
                    if (i == 0) {
                        userNames.append(listSelectManage.get(i).getManager_name());
                        userIds.append(listSelectManage.get(i).getUser_id());
                    } else {
                        userNames.append("," + listSelectManage.get(i).getManager_name());
                        userIds.append("," + listSelectManage.get(i).getUser_id());
                    }
                }
                //刷新收件人View
                list.get(rl_receivePerson_tag).setUser_ids(userIds.toString());
                list.get(rl_receivePerson_tag).setNames(userNames.toString());
                // The bean list is stored too, so for a new workflow selectPerson can pass the
                // same people back to the picker.
                list.get(rl_receivePerson_tag).setListManage(listSelectManage);
                // Redraws so the row shows the new recipient names.
                initLinksView();
            }
        }
    };


    /**
     * Rebuilds every row from scratch: old rows are removed, then one item layout is inflated per
     * LinkBean and filled from it. Because the whole view is rebuilt, any change to list must be
     * followed by a call here. The position each row captures stays correct only until the next
     * rebuild.
     */
    private void initLinksView() {
        layoutLink.removeAllViews();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                linkBean = list.get(i);
                View view = LayoutInflater.from(this).inflate(R.layout.item_add_procedure, null);
                TextView tvTiTleNumber = (TextView) view.findViewById(R.id.title_number);
                TextView tvDel = (TextView) view.findViewById(R.id.tv_del);
                // Delete, time-type and recipient views carry their row index as a tag so the
                // shared handlers know which entry to change.
                tvDel.setTag(i);
                EditText etLinkName = (EditText) view.findViewById(R.id.et_linkName);
                EditText etDuration = (EditText) view.findViewById(R.id.et_duration);
                LinearLayout llType = (LinearLayout) view.findViewById(R.id.ll_type);
                llType.setTag(i);
                TextView tvType = (TextView) view.findViewById(R.id.tv_type);
                EditText et_salary_ratio = (EditText) view.findViewById(R.id.et_salary_ratio);
                EditText etRewardMoney = (EditText) view.findViewById(R.id.et_rewardMoney);
                EditText etThisScore = (EditText) view.findViewById(R.id.et_thisScore);
                EditText etBeforeScore = (EditText) view.findViewById(R.id.et_beforeScore);

                EditText et_linkDemand = (EditText) view.findViewById(R.id.et_linkDemand);
                EditText et_resultDemand = (EditText) view.findViewById(R.id.et_resultDemand);
                EditText et_checkStandard = (EditText) view.findViewById(R.id.et_checkStandard);
                // This field is overwritten on each pass, so after the loop it holds the last
                // row's view; handlers get their row from the clicked view's tag instead.
                rl_receivePerson = (RelativeLayout) view.findViewById(R.id.rl_receivePerson);
                rl_receivePerson.setTag(i);
                TextView tvReceivePerson = (TextView) view.findViewById(R.id.receivePerson);

                tvTiTleNumber.setText("环节" + (i + 1));
                etLinkName.setText(linkBean.getLinkName());
                etDuration.setText(linkBean.getDuration());
                // Type 1 shows the hour label and type 2 the day label; any other value leaves the
                // layout's own text.
                int duration_type = linkBean.getDuration_type();
                if (duration_type == 1) {
                    tvType.setText("小时");
                }
                if (duration_type == 2) {
                    tvType.setText("天");
                }
                et_salary_ratio.setText(linkBean.getSalary_ratio());
                etRewardMoney.setText(linkBean.getRewardMoney());
                etThisScore.setText(linkBean.getThisScore());
                etBeforeScore.setText(linkBean.getBeforeScore());
                // With no names the placeholder text is shown in the muted color, otherwise the
                // names in the normal color.
                if (TextUtils.isEmpty(linkBean.getNames())) {
                    tvReceivePerson.setText(getResources().getString(R.string.textContent883));
                    tvReceivePerson.setTextColor(getResources().getColor(R.color.textColor3));
                } else {
                    tvReceivePerson.setText(linkBean.getNames());
                    tvReceivePerson.setTextColor(getResources().getColor(R.color.textColor1));
                }
                et_linkDemand.setText(linkBean.getLinkDemand());
                et_resultDemand.setText(linkBean.getResultDemand());
                et_checkStandard.setText(linkBean.getCheckStandard());

                // Added after setText, so filling the row does not pass through these formatting
                // watchers.
                etDuration.addTextChangedListener(new MoneyTextWatcher(etDuration));
                etRewardMoney.addTextChangedListener(new MoneyTextWatcher(etRewardMoney));
                // Removing an entry shifts later entries down one place. Redrawing right away
                // renumbers the titles and retags the rows, so the next click hits the right
                // entry.
                tvDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (list != null && list.size() > 0) {
                            //移除当前item
                            list.remove((int) view.getTag());
                            //刷新界面
                            initLinksView();
                        }
                    }
                });
                //选择时间类型
                llType.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        show_timeType((int) view.getTag());
                    }
                });
                //选择收件人
                rl_receivePerson.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectPerson(view);
                    }
                });
                // Every watcher below writes to list.get(finalI) for its own row. They are
                // attached after the setText calls above, so filling the row does not write back
                // into the bean.
                final int finalI = i;
                etLinkName.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        list.get(finalI).setLinkName(charSequence.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                etDuration.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        list.get(finalI).setDuration(charSequence.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                et_salary_ratio.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        list.get(finalI).setSalary_ratio(charSequence.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                etRewardMoney.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        list.get(finalI).setRewardMoney(charSequence.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                etThisScore.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        list.get(finalI).setThisScore(charSequence.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                etBeforeScore.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        list.get(finalI).setBeforeScore(charSequence.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                et_linkDemand.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        list.get(finalI).setLinkDemand(charSequence.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                et_resultDemand.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        list.get(finalI).setResultDemand(charSequence.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                et_checkStandard.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        list.get(finalI).setCheckStandard(charSequence.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                // Rows are appended in list order, so the child index matches the list position.
                layoutLink.addView(view);
            }
        }
    }

    /**
     * Opens the recipient picker for the tapped row. It then stores that row's current recipients
     * in shared preferences under "isChecked_all_List_json", as a JSON list of name and id pairs,
     * or an empty string when listManage is null.
     */
    private void selectPerson(View view) {
        Intent intent = new Intent(mActivity, NewEaAddressBookActivity.class);
        intent.putExtra("isFromAddProcedureActivity", true);
        rl_receivePerson_tag = (int) view.getTag();
        startActivity(intent);
        // setDefaultData fills only the id and name strings, so recipients are rebuilt by
        // splitting both at commas. For example, "3,7" and "A,B" give (3, A) and (7, B); each id
        // must parse as an int. When either string is empty, listManage keeps its previous
        // contents.
        if (isFromClickItem) {
            String user_ids = list.get(rl_receivePerson_tag).getUser_ids();
            String names = list.get(rl_receivePerson_tag).getNames();
            if (!TextUtils.isEmpty(user_ids) && !TextUtils.isEmpty(names)) {
                String[] split_ids = user_ids.split(",");
                String[] split_names = names.split(",");
                listManage.clear();
                for (int i = 0; i < split_ids.length; i++) {
                    GridViewSelectManagerBean bean = new GridViewSelectManagerBean();
                    bean.setUser_id(Integer.parseInt(split_ids[i]));
                    bean.setManager_name(split_names[i]);
                    listManage.add(bean);
                }
            }
        } else {
            // For a new workflow the row's own bean list is used, which the selection broadcast
            // sets.
            listManage = list.get(rl_receivePerson_tag).getListManage();
        }
        if (listManage != null) {
            list_test = new ArrayList<>();
            for (int i = 0; i < listManage.size(); i++) {
                ZuzhiJiaGouBean.DataBean.UsersBean bean = new ZuzhiJiaGouBean.DataBean.UsersBean();
                bean.setUser_name(listManage.get(i).getManager_name());
                bean.setUser_id(listManage.get(i).getUser_id());
                list_test.add(bean);
            }
            Gson gson = new Gson();
            String json = gson.toJson(list_test);
            SPUtils.putString(mActivity, "isChecked_all_List_json", json);
        } else {
            SPUtils.putString(mActivity, "isChecked_all_List_json", "");
        }
    }

    /**
     * Shows a new dialog listing two time units. Picking position 0 sets the row's duration type
     * to 1 and position 1 sets it to 2; the rows are then redrawn to show the new label.
     */
    private void show_timeType(final int item_position) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_time_type, null);
        NoScrollListview listView = (NoScrollListview) view.findViewById(R.id.lv_timeType);
        tieme_type_dialog = new Dialog(this, R.style.MyDialog);
        tieme_type_dialog.setContentView(view);
        tieme_type_dialog.show();
        list_time_type = new ArrayList<>();
        list_time_type.add("小时");
        list_time_type.add("日");
        listView.setAdapter(new TimeTypeAdapter(list_time_type, this));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (tieme_type_dialog != null) {
                    tieme_type_dialog.dismiss();
                }
                if (i == 0) {
                    list.get(item_position).setDuration_type(1);
                }
                if (i == 1) {
                    list.get(item_position).setDuration_type(2);
                }
                initLinksView();
            }
        });

    }

    /**
     * Appends an empty LinkBean and redraws, which adds a blank numbered row at the end.
     */
    private void addNewLinkBean() {
        LinkBean bean = new LinkBean();
        list.add(bean);
        initLinksView();
    }

    /**
     * Returns true when the workflow name is filled and every link has a name, both scores, user
     * ids and the three requirement texts. Duration, time type, salary ratio and reward are not
     * checked. It stores the trimmed name in procedureName for http_commit and returns true for an
     * empty list. Each failing link shows its own toast.
     */
    private boolean isNull() {
        boolean isNull = true;
        procedureName = etProcedureName.getText().toString().trim();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                LinkBean bean = list.get(i);
                String linkName = bean.getLinkName();
                String thisScore = bean.getThisScore();
                String beforeScore = bean.getBeforeScore();
                String user_ids = bean.getUser_ids();
                String linkDemand = bean.getLinkDemand();
                String resultDemand = bean.getResultDemand();
                String checkStandard = bean.getCheckStandard();
                if (TextUtils.isEmpty(procedureName) || TextUtils.isEmpty(linkName) ||
                        TextUtils.isEmpty(thisScore) || TextUtils.isEmpty(beforeScore) ||
                        TextUtils.isEmpty(user_ids) || TextUtils.isEmpty(linkDemand) ||
                        TextUtils.isEmpty(resultDemand) || TextUtils.isEmpty(checkStandard)) {
                    isNull = false;
                    ToastUtils.showToast(AddProcedureActivity.this, getResources().getString(R.string.textContent890));
                }
            }
        }
        return isNull;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration made in init.
        unregisterReceiver(mReceiver);
        CommonUtil.clearSP(this);
    }
}
