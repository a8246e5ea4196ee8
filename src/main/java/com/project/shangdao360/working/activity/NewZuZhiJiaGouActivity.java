/*
 * Shows a team's department list, reloaded on every resume, and lets the user switch into a
 * selection mode to pick departments for deletion, or open a screen for adding one. http_initData
 * stores the team name, the team's own department id and the department list in fields read by the
 * list adapter, the add button and the delete flow. Deleting takes two requests: ll_del joins the
 * checked ids into substring, http_getDialogContent fetches member counts for them and shows a
 * confirmation dialog, and confirming sends the same substring to http_del, which then reloads the
 * list. Every callback parses the body with Gson and treats status 1 as success.
 */
package com.project.shangdao360.working.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.CommitDialgUtil;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.NoScrollListview;
import com.project.shangdao360.working.adapter.BeforeZhiChengAdapter;
import com.project.shangdao360.working.adapter.DelZhiChengAdapter;
import com.project.shangdao360.working.adapter.NewZuZhiJiaGouAdapter;
import com.project.shangdao360.working.bean.CommitSuccessBean;
import com.project.shangdao360.working.bean.DialogContentBean;
import com.project.shangdao360.working.bean.NewZuZhiJiaGouBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 新的组织架构页面
 */
public class NewZuZhiJiaGouActivity extends BaseActivity implements NewZuZhiJiaGouAdapter.Callback{


    // Views are bound by NewZuZhiJiaGouActivity$$ViewBinder
    LinearLayout llBack;
    ListView lv;
    TextView teamName;
    ImageView delete;
    ImageView right;
    LinearLayout llAdd;
    LinearLayout llDel;
    /**
     * Anonymous callbacks use this to pass the activity as a Context and as the adapter's
     * Callback.
     */
    NewZuZhiJiaGouActivity mActivity = this;
    private String team_name;
    private NewZuZhiJiaGouAdapter adapter;
    private Dialog dialog;
    private EditText et_position;
    private TextView beforePosition;
    private Dialog beforeZhiChengdialog;
    /**
     * Parent department picked in the upper-level dialog; 0 means nothing was picked, which submit
     * rejects.
     */
    private int department_id;
    private String trim;
    /**
     * Id of the team's own department from the last load, given to the adapter and to the entry
     * added first on the add screen.
     */
    private int team_departmentId;
    /**
     * Department list from the last successful load, shared by the list adapter, the delete scan,
     * the add screen and the parent picker; an item is selected when its isCheck is 1.
     */
    private List<NewZuZhiJiaGouBean.DataBean.DepartmentsBean> data;
    private List<DialogContentBean.DataBean> data_content;
    /**
     * Comma-joined ids of the checked departments, set by ll_del and reused unchanged by both the
     * count request and the delete request.
     */
    private String substring;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_zu_zhi_jia_gou);
        // Binding has to come before init, which sets a listener on lv.
        ButterKnife.bind(this);
        initPageView();
        init();
    }

    private void init() {

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Toggles the tapped item's flag: 0 becomes 1, and any other value becomes 0.
                NewZuZhiJiaGouBean.DataBean.DepartmentsBean item = (NewZuZhiJiaGouBean.DataBean.DepartmentsBean) parent.getAdapter().getItem(position);
                if (item.getIsCheck()==0){
                    item.setIsCheck(1);
                }else {
                    item.setIsCheck(0);
                }
                if (adapter!=null){
                    // The adapter draws from the same item objects, so a redraw shows the new
                    // flag.
                    adapter.notifyDataSetChanged();
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here means a department added on the add screen appears when the user comes
        // back.
        http_initData();

        // Puts the header back into normal mode, showing the delete icon and hiding the confirm
        // icon.
        delete.setVisibility(View.VISIBLE);
        right.setVisibility(View.INVISIBLE);
    }

    @Override
    public void reLoadingData() {
        // Repeats the same load as onResume.
        http_initData();
    }

    private void http_initData() {
        setLoadLoadingView();
        // Team id kept under "team_id" through SPUtils, 0 if none is stored.
        int team_id = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils.post()
                .url("https://oa.example/api/team_framework/index")
                .addParams("team_id",team_id+"")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e,mActivity);
                        setLoadErrorView();
                        // Disabling delete keeps the user out of selection mode while nothing is
                        // loaded.
                        delete.setEnabled(false);
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                       LogUtil.e(response);
                        Gson gson = new Gson();
                        NewZuZhiJiaGouBean mBean = gson.fromJson(response, NewZuZhiJiaGouBean.class);
                        int status = mBean.getStatus();
                        String msg = mBean.getMsg();
                        if (status==1){
                            team_name = mBean.getData().getTeam_name();
                            // Name and root id are kept for the adapter and for the entry that
                            // ll_add puts first.
                            team_departmentId = mBean.getData().getTeam_department();
                            teamName.setText(team_name);
                            data = mBean.getData().getDepartments();
                            // Only a non-empty list builds a new adapter; a null or empty list
                            // shows the empty state and leaves lv's previous adapter in place.
                            if (data!=null&&data.size()>0){
                                setNormalView();
                                delete.setEnabled(true);
                                adapter = new NewZuZhiJiaGouAdapter(data, mActivity);
                                // Gives the adapter this activity as its Callback, so the adapter
                                // can call refreshUI.
                                adapter.setCallBack(mActivity);
                                adapter.setTeamNameAndId(team_name,team_departmentId);
                                lv.setAdapter(adapter);
                            }else {
                                setLoadEmptyView();
                                delete.setEnabled(false);
                            }
                        }else {
                            setLoadEmptyView();
                            delete.setEnabled(false);
                            ToastUtils.showToast(mActivity,msg);
                        }


                    }
                });
    }
    /**
     * Single click handler for the five views bound by the ViewBinder; delete and right switch
     * between selection mode and normal mode.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.delete:
                // Selection mode: the confirm icon replaces delete, the delete bar replaces the
                // add bar, and the adapter is told to show its check state.
                delete.setVisibility(View.INVISIBLE);
                right.setVisibility(View.VISIBLE);
                llDel.setVisibility(View.VISIBLE);
                llAdd.setVisibility(View.INVISIBLE);
                if (adapter!=null){
                    adapter.showCheck(true);
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.right:
                // Leaves selection mode by reversing each of the four visibility changes and
                // hiding the adapter's check state.
                right.setVisibility(View.INVISIBLE);
                delete.setVisibility(View.VISIBLE);
                llDel.setVisibility(View.INVISIBLE);
                llAdd.setVisibility(View.VISIBLE);
                if (adapter!=null){
                    adapter.showCheck(false);
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.ll_add:
                // Builds an entry for the team itself from the last load's name and id and puts it
                // first, so the add screen gets the team followed by its departments as one
                // Serializable extra.
                NewZuZhiJiaGouBean.DataBean.DepartmentsBean departmentsBean = new NewZuZhiJiaGouBean.DataBean.DepartmentsBean();
                departmentsBean.setDepartment_name(team_name);
                departmentsBean.setDepartment_id(team_departmentId);
                if (data == null) {
                    data = new ArrayList<NewZuZhiJiaGouBean.DataBean.DepartmentsBean>();
                }
                data.add(0,departmentsBean);
                Intent intent = new Intent(this, AddZhiChengActivity.class);
                intent.putExtra("data", (Serializable) data);
                startActivity(intent);
                break;
            case R.id.ll_del:
                // Each checked id is written with a leading comma, and the first character is
                // dropped later; checked ids 5 and 9 give ",5,9" and then "5,9".
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getIsCheck() == 1) {
                        sb.append("," + data.get(i).getDepartment_id());
                    }
                }
                if (sb.length() > 0) {
                    substring = sb.substring(1);
                    http_getDialogContent();
                } else {

                    // With nothing checked no request is sent; the user only gets a toast.
                    ToastUtils.showToast(this, getResources().getString(R.string.textContent674));
                }
                break;
            default:
                break;
        }
    }

    private void http_getDialogContent() {
        // Both callbacks restore the normal view, so the loading state never stays on screen after
        // the request ends.
        setLoadLoadingView();
        int team_id = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils.post()
                .url("https://oa.example/api/team_framework/layer_mess")
                .addParams("team_id", team_id + "")
                .addParams("department_id", substring)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        setNormalView();
                    }
                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        Gson gs = new Gson();
                        DialogContentBean mBean = gs.fromJson(response, DialogContentBean.class);
                        int status = mBean.getStatus();
                        String msg = mBean.getMsg();
                        setNormalView();
                        if (status == 1) {
                            // The counts are stored in a field because showdel_zhicheng reads them
                            // from there instead of taking a parameter.
                            data_content = mBean.getData();
                            showdel_zhicheng();
                        } else {
                            ToastUtils.showToast(mActivity, msg);
                        }
                    }
                });
    }
    /**
     * Builds one line per department in data_content with its name and member count, then shows
     * them in a confirmation dialog; a null or empty response still shows the dialog, with no
     * lines.
     */
    private void showdel_zhicheng() {

        List<String> list = new ArrayList<String>();
        if (data_content != null && data_content.size() > 0) {
            for (int i = 0; i < data_content.size(); i++) {
                list.add("职称\"" + data_content.get(i).getDepartment_name() + "\"里面包含\"" + data_content.get(i).getUser_nums() + "\"个成员");
            }
        }
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_del_zhicheng, null);
        LinearLayout ll_cancel = (LinearLayout) inflate.findViewById(R.id.ll_cancel);
        TextView tv_sure = (TextView) inflate.findViewById(R.id.tv_sure);
        NoScrollListview lv = (NoScrollListview) inflate.findViewById(R.id.lv);
        // This local adapter and list view hide the fields of the same names and belong only to
        // the dialog.
        DelZhiChengAdapter adapter = new DelZhiChengAdapter(list, this);
        lv.setAdapter(adapter);
        dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(inflate);
        // Touching outside does not close the dialog, so the user has to use its cancel or confirm
        // control.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        ll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                    // The delete request is sent only after the dialog is dismissed, and it uses
                    // the same substring whose member counts were shown.
                    http_del();
                }
            }
        });


    }
    private void http_del() {
        // A blocking commit dialog is shown while the delete runs, and each callback closes it.
        CommitDialgUtil.showCommitDialog(this);
        int team_id = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils.post()
                .url("https://oa.example/api/team_framework/deleteDep")
                .addParams("team_id", team_id + "")
                .addParams("department_id", substring)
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
                        Gson gs = new Gson();
                        CommitSuccessBean mBean = gs.fromJson(response, CommitSuccessBean.class);
                        int status = mBean.getStatus();
                        String msg = mBean.getMsg();
                        CommitDialgUtil.closeCommitDialog();
                        if (status == 1) {
                            // On success the list is reloaded and the header is put back into
                            // normal mode; on failure the screen stays in selection mode so the
                            // user can try again.
                            http_initData();
                            ToastUtils.showToast(mActivity, msg);
                            delete.setVisibility(View.VISIBLE);
                            right.setVisibility(View.INVISIBLE);
                            llAdd.setVisibility(View.VISIBLE);
                            llDel.setVisibility(View.INVISIBLE);
                        } else {
                            ToastUtils.showToast(mActivity, msg);
                        }
                    }


                });
    }

    /**
     * Checks first that a parent was picked and then that the trimmed name is not empty, shows a
     * toast and stops at the first failure, and only then dismisses the dialog and sends the
     * request.
     */
    private void submit() {

        // The trimmed name is kept in a field because http_sure reads it from there.
        trim = et_position.getText().toString().trim();
        if (department_id == 0) {
            ToastUtils.showToast(mActivity, getResources().getString(R.string.textContent652));
            return;
        }
        if (TextUtils.isEmpty(trim)) {
            ToastUtils.showToast(mActivity, getResources().getString(R.string.textContent653));
            return;
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        http_sure();
    }

    /**
     * Posts the team id, department_id as parent_id and the trimmed name, then shows the server
     * message whatever the status; the list is not reloaded here.
     */
    private void http_sure() {
        setLoadLoadingView();
        int team_id = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils.post()
                .url("https://oa.example/api/team_structure/adddepartment")
                .addParams("team_id",team_id+"")
                .addParams("parent_id",department_id+"")
                .addParams("department_name",trim)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e,mActivity);
                        setNormalView();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        Gson gson = new Gson();
                        CommitSuccessBean mBean = gson.fromJson(response, CommitSuccessBean.class);
                        int status = mBean.getStatus();
                        String msg = mBean.getMsg();
                        setNormalView();
                        if (status == 1) {
                            ToastUtils.showToast(mActivity, msg);
                        } else {
                            ToastUtils.showToast(mActivity, msg);
                        }
                    }
                });
    }

    /**
     * 选择上级职称的对话
     */
    private void showBeforeZhiCheng() {
        // Opens a picker over the loaded department list; picking an item records its id in
        // department_id for submit.
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_select_beforezhicheng, null);
        ListView lv_bumen = (ListView) inflate.findViewById(R.id.lv_bumen);
        BeforeZhiChengAdapter adapter = new BeforeZhiChengAdapter(data, mActivity);
        lv_bumen.setAdapter(adapter);
        beforeZhiChengdialog = new Dialog(this, R.style.MyDialog);
        beforeZhiChengdialog.setContentView(inflate);
        // Unlike the delete dialog, this picker closes when the user touches outside it.
        beforeZhiChengdialog.setCanceledOnTouchOutside(true);
        beforeZhiChengdialog.show();

        lv_bumen.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NewZuZhiJiaGouBean.DataBean.DepartmentsBean beforezhicheng= (NewZuZhiJiaGouBean.DataBean.DepartmentsBean) parent.getAdapter().getItem(position);
                String department_name = beforezhicheng.getDepartment_name();
                department_id = beforezhicheng.getDepartment_id();
                if (beforeZhiChengdialog!=null){
                    beforeZhiChengdialog.dismiss();
                    // After the picker closes, dialog is shown again and the picked name fills
                    // beforePosition, colored with textColor1.
                    dialog.show();
                    beforePosition.setText(department_name);
                    beforePosition.setTextColor(getResources().getColor(R.color.textColor1));
                }
            }
        });
    }

    @Override
    public void refreshUI() {
        // Reached through the Callback given to the adapter in http_initData; it redraws the list
        // only if an adapter has been created.
        if (adapter!=null){
            adapter.notifyDataSetChanged();
        }
    }
}
