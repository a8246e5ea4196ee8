/*
 * Builds a resignation request from who is leaving, a handover person, a date, a reason and the
 * approvers, then posts it to a server. Approvers and leaving persons arrive as broadcasts handled
 * by mReceiver, and the handover name is read from the USER_NAME preference in onResume. onCreate
 * must bind views before initData attaches the approver adapter and init registers the receiver;
 * onDestroy unregisters it. submit checks the inputs and calls http_commit, which closes the
 * screen when the server reports status 1.
 */
package com.project.shangdao360.wode.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.contacts.activity.ContactsActivity;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.activity.DimissionPersonAddressBookActivity;
import com.project.shangdao360.home.util.CommitDialgUtil;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.NoScrollGridView;
import com.project.shangdao360.working.adapter.GridViewSelectManagerAdapter;
import com.project.shangdao360.working.bean.CommitSuccessBean;
import com.project.shangdao360.working.bean.GridViewSelectManagerBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

public class ApplyDimissonActivity extends BaseActivity {
    @BindView(R.id.gv_selectManager)
    NoScrollGridView gvSelectManager;
    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.rl_heir)
    RelativeLayout rlHeir;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_heir)
    TextView tvHeir;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.et_cause)
    EditText etCause;
    @BindView(R.id.rl_apply_dimmission_date)
    RelativeLayout rlApplyDimmissionDate;
    @BindView(R.id.rl_dimissionPerson)
    RelativeLayout rlDimissionPerson;
    @BindView(R.id.tv_dimissionPerson)
    TextView tvDimissionPerson;
    /**
     * Approvers shown in the grid; adapter2 holds this same list, mReceiver replaces its contents,
     * and submit reads the user ids from it.
     */
    private List<GridViewSelectManagerBean> list2;
    private GridViewSelectManagerAdapter adapter2;
    /**
     * JSON array of approver ids, written by submit and sent as to_user_id.
     */
    private String json_ids = "";
    /**
     * Both date and cause are refreshed by submit just before http_commit reads them.
     */
    private String date = "";
    private String cause = "";
    /**
     * Ids of the people leaving; json_go_user_ids is their JSON form and stays "" until a
     * non-empty selection arrives.
     */
    List<Integer> list_go_user_ids = new ArrayList<>();
    private String json_go_user_ids = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_dimisson);
        // Binding has to run before initData, which calls setAdapter on the bound grid.
        ButterKnife.bind(this);
        // 初始化数据
        initData();
        init();
    }
    /**
     * Handles only the two actions that init adds to the filter, and only between init and
     * onDestroy.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            //    审批人
            if("com.select.manager".equals(action)){
                List<GridViewSelectManagerBean> listSelectManage = (List<GridViewSelectManagerBean>) intent.getSerializableExtra("listSelectManage");
                // The list is cleared and refilled in place rather than replaced, because adapter2
                // was built around this same list instance.
                list2.clear();
                for (int i = 0; i < listSelectManage.size(); i++) {
                    list2.add(listSelectManage.get(i));
                }
                adapter2.setList2(list2);
                adapter2.notifyDataSetChanged();

            }
            //    离职人员
            if("com.select.dimissionperson".equals(action)){
                List<GridViewSelectManagerBean> listSelectManage = (List<GridViewSelectManagerBean>) intent.getSerializableExtra("listSelectManage");
                if (listSelectManage != null && listSelectManage.size() > 0) {
                    // Names are joined with "、" and ids collected in order: picking two people
                    // with ids 3 and 7 shows "name1、name2" and sets json_go_user_ids to "[3,7]".
                    StringBuffer buffer = new StringBuffer();
                    list_go_user_ids.clear();
                    for (int i = 0; i < listSelectManage.size(); i++) {
                        list_go_user_ids.add(listSelectManage.get(i).getUser_id());
                        if (i == 0) {
                            buffer.append(listSelectManage.get(i).getManager_name());
                        } else {
                            buffer.append("、" + listSelectManage.get(i).getManager_name());
                        }
                    }
                    tvDimissionPerson.setText(buffer);
                    tvDimissionPerson.setTextColor(getResources().getColor(R.color.textColor1));
                    json_go_user_ids = new Gson().toJson(list_go_user_ids);
                    LogUtil.e(json_go_user_ids);
                } else {//未选择人员时恢复默认提示
                    // An empty or missing selection resets the ids and the placeholder text and
                    // colour, so an earlier choice is not sent.
                    list_go_user_ids.clear();
                    json_go_user_ids = "";
                    tvDimissionPerson.setText(getResources().getString(R.string.textContent899));
                    tvDimissionPerson.setTextColor(getResources().getColor(R.color.textColor3));
                }
            }
        }
    };
    private void init() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.select.manager");
        intentFilter.addAction("com.select.dimissionperson");
        registerReceiver(mReceiver, intentFilter);
        // Blanks USER_NAME so that onResume shows the placeholder until a handover person is
        // picked on this visit.
        SPUtils.putString(ApplyDimissonActivity.this,"USER_NAME","");
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in init; without it the receiver would outlive the
        // activity.
        unregisterReceiver(mReceiver);
        CommonUtil.clearSP(ApplyDimissonActivity.this);
    }

    private void initData() {
        list2 = new ArrayList<>();
        adapter2 = new GridViewSelectManagerAdapter(list2, this);
        adapter2.setEa_type_code(209);
        gvSelectManager.setAdapter(adapter2);
    }

    @OnClick({R.id.iv_back,R.id.rl_heir,R.id.btn_commit,R.id.rl_apply_dimmission_date,R.id.rl_dimissionPerson})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_dimissionPerson:
                Intent intent = new Intent(this,DimissionPersonAddressBookActivity.class);
                intent.putExtra("dimissonPerson","dimissonPerson");
                intent.putExtra("isFromDimissionPerson",true);
                startActivity(intent);
                break;
            case R.id.rl_heir:
                // personType is stored before the contacts screen opens; the picked name is read
                // back from USER_NAME when onResume runs on return.
                SPUtils.putString(ApplyDimissonActivity.this,"personType", getResources().getString(R.string.textContent627));
                startActivity(new Intent(ApplyDimissonActivity.this,ContactsActivity.class));
                break;
            case R.id.btn_commit:
                submit();
                break;
            case R.id.rl_apply_dimmission_date:
                selectTime();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An empty USER_NAME shows the placeholder in the grey colour; otherwise the stored name
        // is shown in the normal text colour.
        if ("".equals(SPUtils.getString(ApplyDimissonActivity.this,"USER_NAME",""))) {
            tvHeir.setText(getResources().getString(R.string.textContent639));
            tvHeir.setTextColor(getResources().getColor(R.color.textColor3));
        } else {
            tvHeir.setText(SPUtils.getString(ApplyDimissonActivity.this,"USER_NAME",""));
            tvHeir.setTextColor(getResources().getColor(R.color.textColor1));
        }
    }

    //提交按钮
    private void submit() {
        // 验证信息
        date = tvDate.getText().toString();/*获取申请日期*/
        cause = etCause.getText().toString().trim();/*获取申请原因*/
        // A field the user never set still holds its placeholder string, so each check compares
        // the text with that resource and shows the same string as the warning.
        String heir = tvHeir.getText().toString().trim();/*获取交接人*/

//        判断时间是否选择
        if(date.equals(getResources().getString(R.string.textContent522))){
            ToastUtils.showToast(ApplyDimissonActivity.this,getResources().getString(R.string.textContent522));
            return;
        }
//        判断交接人是否选择
        if(getResources().getString(R.string.textContent639).equals(heir)){
            ToastUtils.showToast(ApplyDimissonActivity.this,getResources().getString(R.string.textContent639));
            return;
        }

        // Approver ids are gathered from list2; for ids 5 and 9 json_ids becomes "[5,9]". If list2
        // is empty, json_ids is left unchanged and the method stops at the toast below.
        List<Integer> list = new ArrayList<Integer>();
        if (list2.size() > 0) {
            for (int i = 0; i < list2.size(); i++) {
                list.add(list2.get(i).getUser_id());
            }
            json_ids = new Gson().toJson(list);
        }
        if (list.size() == 0) {
            Toast.makeText(ApplyDimissonActivity.this, "请选择审批人", Toast.LENGTH_SHORT).show();
            return;
        }
        //申请离职请求网络
        http_commit();
    }
    //申请离职请求网络
    private void http_commit() {
        //显示加载动画
        CommitDialgUtil.showCommitDialog(this);
        // Both values default to 0 when the key has not been stored.
        int team_id = SPUtils.getInt(ApplyDimissonActivity.this, "team_id", 0);
        int user_id = SPUtils.getInt(ApplyDimissonActivity.this,"USER_ID", 0);
        // Every parameter is sent as a string form field, so numbers are concatenated with "" and
        // id lists go as JSON text.
        OkHttpUtils.post()
                .url("https://oa.company.example/api/leave_apply/submit")
                .addParams("team_id",team_id+"")
                .addParams("go_user_ids",json_go_user_ids)
                .addParams("to_user_id", json_ids)
                .addParams("todo_user_id", user_id + "")
                .addParams("apply_leave_time",date)
                .addParams("leave_reason",cause)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // On a network or transport error the dialog is closed and the screen
                        // stays open, so the user can submit again.
                        LogErrorUtil.error(e,ApplyDimissonActivity.this);
                        //关闭加载动画
                        CommitDialgUtil.closeCommitDialog();
                    }
                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        // Status 1 shows the server message and finishes the screen; any other
                        // status shows the message and keeps the form.
                        CommitSuccessBean successBean = new Gson().fromJson(response, CommitSuccessBean.class);
                        int status = successBean.getStatus();
                        String messages = successBean.getMsg();
                        if(status == 1){
                            ToastUtils.showToast(ApplyDimissonActivity.this,messages);
                            finish();
                        } else {
                            ToastUtils.showToast(ApplyDimissonActivity.this,messages);
                        }
                        //关闭加载动画
                        CommitDialgUtil.closeCommitDialog();
                    }
                });
    }
    //选择时间
    private void selectTime() {
        TimePickerView.Builder builder = new TimePickerView.Builder(ApplyDimissonActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Shows the picked day in the normal colour, replacing the placeholder that submit
                // checks for.
                tvDate.setText(getTime(date));
                tvDate.setTextSize(15);
                tvDate.setTextColor(getResources().getColor(R.color.textColor1));
            }
        });
        // The six flags select year, month and day and hide hours, minutes and seconds, so only a
        // calendar day can be picked.
        TimePickerView pvTime = builder.setType(new boolean[] {true, true, true, false, false, false}).build();
        pvTime.show();
    }

    private String getTime(Date date) {//格式化为年-月-日
        // The pattern pads month and day to two digits, so day 5 of month 3 becomes "...-03-05",
        // using the device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

}
