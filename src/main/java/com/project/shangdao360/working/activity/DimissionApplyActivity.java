package com.project.shangdao360.working.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.CommitDialgUtil;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.CircleImageView;
import com.project.shangdao360.home.view.MyCustomTimePickerView;
import com.project.shangdao360.home.view.NoScrollListview;
import com.project.shangdao360.working.adapter.DismissApplyAdapter;
import com.project.shangdao360.working.bean.CommitSuccessBean;
import com.project.shangdao360.working.bean.DimissionDoneApprovedBean;
import com.project.shangdao360.working.bean.DimissionUnApprovedBean;
import com.project.shangdao360.working.bean.DismissApplyBean;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/*
 * 离职申请界面
 *
 * */
public class DimissionApplyActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.tv_refuse)
    TextView tvRefuse;
    @BindView(R.id.ll_sure)
    LinearLayout llSure;
    @BindView(R.id.rl_agree)
    RelativeLayout rlAgree;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.iv_iocn)
    CircleImageView ivIocn;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.heir_person)
    TextView heirPerson;
    @BindView(R.id.practical_date)
    TextView practicalDate;
    @BindView(R.id.tv_apply_date)
    TextView tvApplyDate;
    @BindView(R.id.enter_date)
    TextView enterDate;
    @BindView(R.id.leave_date)
    TextView leaveDate;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.lv)
    NoScrollListview lv;
    @BindView(R.id.ll_agree_date)
    LinearLayout llAgreeDate;
    @BindView(R.id.ll_practical_date)
    LinearLayout llPracticalDate;
    @BindView(R.id.ll_refuse_date)
    LinearLayout llRefuseDate;
    @BindView(R.id.ll_refuse_reson)
    LinearLayout llRefuseReson;
    @BindView(R.id.refuse_date)
    TextView refuseDate;
    @BindView(R.id.leave_reson)
    TextView leaveReson;
    @BindView(R.id.refuse_reson)
    TextView refuseReson;

    private TextView selected_date;
    private Dialog dialog;
    private EditText et_cause;
    private String selectedDate;
    private String etCause;
    private DimissionUnApprovedBean.DataBean unApprovedBean;
    private int lo_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dimission_apply);
        ButterKnife.bind(this);
        initPageView();
        initView();
        http_initData();

    }

    //重新加载的时候
    @Override
    public void reLoadingData() {
        http_initData();
    }

    // 离职申请进来之后请求网络数据
    private void http_initData() {
        int team_id = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils
                .post()
                .url("https://oa.tradehub.example/api/leave_office/detail")
                .addParams("team_id", "" + team_id)
                .addParams("lo_id", "" + lo_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, DimissionApplyActivity.this);
                        setLoadErrorView();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        Gson gson = new Gson();
                        DismissApplyBean dismissApplyBean = gson.fromJson(response, DismissApplyBean.class);
                        int status = dismissApplyBean.getStatus();
                        String msg = dismissApplyBean.getMsg();
                        setNormalView();
                        if (status == 1) {
                            DismissApplyBean.DataBean dataBean = dismissApplyBean.getData();
                            int lo_status = dataBean.getLa_status();
                            List<DismissApplyBean.DataBean.OfficeUsersBean> office_users = dismissApplyBean.getData().getOffice_users();
                            //头像
                            Picasso.with(DimissionApplyActivity.this)
                                    .load("http://file.tradehub.example/php-oa/images/" + dataBean.getUser_photo())
                                    .placeholder(R.mipmap.person)
                                    .error(R.mipmap.person)
                                    .into(ivIocn);
                            //姓名
                            tvName.setText(dataBean.getUser_name());
                            //申请时段
                            tvDate.setText(DateFormat.changeDateTwo(dataBean.getCreate_time()));
                            //申请时间
                            tvApplyDate.setText(DateFormat.changeDateTwo(dataBean.getCreate_time()));
                            //入职时间
                            enterDate.setText(DateFormat.changeDateTwo(dataBean.getEntry_time()));
                            //离职时间
                            leaveDate.setText(DateFormat.changeDateTwo(dataBean.getLa_time()));
                            //继承人
                            heirPerson.setText(dataBean.getHand_user_name());
                            //拒绝时间
                            if (dataBean.getLo_refuse_time() != 0) {
                                refuseDate.setText(DateFormat.changeDateTwo(dataBean.getLo_refuse_time()));
                            }
                            //离职原因
                            leaveReson.setText(dataBean.getLa_reason());
                            //拒绝原因
                            refuseReson.setText(dataBean.getLo_refuse_reason());

                            //四种状态：待审批、已同意、已拒绝、已确认
                            if (lo_status == 0) {
                                tvStatus.setText("待审批");
                                tvStatus.setTextColor(getResources().getColor(R.color.tabTextColor));
                                llAgreeDate.setVisibility(View.GONE);
                                llPracticalDate.setVisibility(View.GONE);
                                llRefuseDate.setVisibility(View.GONE);
                                llRefuseReson.setVisibility(View.GONE);

                            } else if (lo_status == 1) {
                                tvStatus.setText("已同意");
                                tvStatus.setTextColor(getResources().getColor(R.color.tabTextColor));
                                llSure.setVisibility(View.VISIBLE);
                                llAgreeDate.setVisibility(View.VISIBLE);
                                llPracticalDate.setVisibility(View.GONE);
                                llRefuseDate.setVisibility(View.GONE);
                                llRefuseReson.setVisibility(View.GONE);
                            } else if (lo_status == 2) {
                                tvStatus.setText("已拒绝");
                                tvStatus.setTextColor(getResources().getColor(R.color.red));
                                llAgreeDate.setVisibility(View.GONE);
                                llPracticalDate.setVisibility(View.GONE);
                                llRefuseDate.setVisibility(View.VISIBLE);
                                llRefuseReson.setVisibility(View.VISIBLE);
                            } else if (lo_status == 3) {
                                tvStatus.setText("已确认");
                                tvStatus.setTextColor(getResources().getColor(R.color.tabTextColor));
                                llAgreeDate.setVisibility(View.VISIBLE);
                                llPracticalDate.setVisibility(View.GONE);
                                llRefuseDate.setVisibility(View.GONE);
                                llRefuseReson.setVisibility(View.GONE);
                            }
                            //加入列表数据
                            DismissApplyBean.DataBean.OfficeUsersBean usersBean = new DismissApplyBean.DataBean.OfficeUsersBean();
                            usersBean.setUser_photo(dataBean.getUser_photo());
                            usersBean.setUser_name(dataBean.getUser_name());
                            usersBean.setLo_status(-1);
                            usersBean.setLo_status_time(dataBean.getCreate_time());
                            if (office_users != null) {
                                office_users.add(0, usersBean);
                            }
                            if (office_users != null && office_users.size() > 0) {
                                DismissApplyAdapter dismissApplyAdapter = new DismissApplyAdapter(office_users, DimissionApplyActivity.this);
                                lv.setAdapter(dismissApplyAdapter);
                                for (int i = 0; i < office_users.size(); i++) {
                                    if (office_users.get(i).getUser_id() == SPUtils.getInt(DimissionApplyActivity.this, "user_id", 0)) {
                                        int lo_status1 = office_users.get(i).getLo_status();
                                        if (lo_status1 == 3) {
                                            llSure.setVisibility(View.GONE);
                                        }
                                        if (lo_status1 == 1) {
                                            llSure.setVisibility(View.VISIBLE);
                                        }
                                        if (lo_status1 == 0) {
                                            llSure.setVisibility(View.GONE);
                                        }
                                        if (lo_status1 == 2) {
                                            llSure.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                        }

                    }
                });

    }

    private void initView() {
        setLoadLoadingView();
        boolean from = getIntent().getBooleanExtra("isFromDimissionDoneApprovedFragment", false);
        if (from) {
            llBottom.setVisibility(View.GONE);
        }
        unApprovedBean = (DimissionUnApprovedBean.DataBean) getIntent().getSerializableExtra("UnApprovedBean");
        DimissionDoneApprovedBean.DataBean doneApprovedBean = (DimissionDoneApprovedBean.DataBean) getIntent().getSerializableExtra("DoneApprovedBean");
        if (unApprovedBean != null) {
            lo_id = unApprovedBean.getLo_id();
            llAgreeDate.setVisibility(View.GONE);
            llPracticalDate.setVisibility(View.GONE);
            llRefuseDate.setVisibility(View.GONE);
            llRefuseReson.setVisibility(View.GONE);
        }
        if (doneApprovedBean != null) {
            llBottom.setVisibility(View.GONE);
            lo_id = doneApprovedBean.getLo_id();
            doneApprovedBean.getLo_status();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_refuse, R.id.ll_sure, R.id.rl_agree})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_refuse:
                showRefuseDialog();
                break;
            case R.id.ll_sure:
                showSureDialog();
                break;
            case R.id.rl_agree:
                showAgreeDialog();
                break;
        }
    }

    // 点击确认离职按钮时弹框
    private void showSureDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_sure_dimission, null);
        selected_date = (TextView) view.findViewById(R.id.selected_date);
        View btn_sure = view.findViewById(R.id.btn_sure);
        dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        selected_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTime(3);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    selectedDate = selected_date.getText().toString();
                    if (getResources().getString(R.string.textContent642).equals(selectedDate)){
                        ToastUtils.showToast(DimissionApplyActivity.this,getResources().getString(R.string.textContent642));
                    }else {
                        dialog.dismiss();
                        http_commit(3);
                    }
                }
            }
        });
    }

    // 点击拒绝按钮时候弹框
    private void showRefuseDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_refuse_apply, null);
        et_cause = (EditText) view.findViewById(R.id.et_cause);
        View btn_sure = view.findViewById(R.id.btn_sure);
        dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    etCause = et_cause.getText().toString();
                    dialog.dismiss();
                    http_commit(2);
                }
            }
        });
    }

    // 点击同意按钮是弹框
    private void showAgreeDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_agree_dimission, null);
        selected_date = (TextView) view.findViewById(R.id.selected_date);
        View btn_sure = view.findViewById(R.id.btn_sure);
        dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        selected_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTime(1);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    selectedDate = selected_date.getText().toString();
                    if (getResources().getString(R.string.textContent559).equals(selectedDate)){
                        ToastUtils.showToast(DimissionApplyActivity.this,getResources().getString(R.string.textContent559));
                    }else {
                        dialog.dismiss();
                        http_commit(1);
                    }
                }
            }
        });
    }

    // 提交网络请求
    private void http_commit(int type) {
        CommitDialgUtil.showCommitDialog(this);
        int team_id = SPUtils.getInt(this, "team_id", 0);
        switch (type) {
            case 3://已确认
                etCause = "";
                break;
            case 2://已拒绝
                selectedDate = "";
                break;
            case 1://已同意
                etCause = "";
                break;
            default:
                break;
        }
        OkHttpUtils
                .post()
                .url("https://oa.tradehub.example/api/leave_office/result")
                .addParams("team_id", "" + team_id)
                .addParams("lo_id", "" + lo_id)
                .addParams("type", "" + type)
                .addParams("lo_refuse_reason", etCause)
                .addParams("la_leave_time", selectedDate)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, DimissionApplyActivity.this);
                        CommitDialgUtil.closeCommitDialog();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        Gson gson = new Gson();
                        CommitSuccessBean commitSuccessBean = gson.fromJson(response, CommitSuccessBean.class);
                        int status = commitSuccessBean.getStatus();
                        String msg = commitSuccessBean.getMsg();
                        if (status == 1) {
                            ToastUtils.showToast(DimissionApplyActivity.this, msg);
                            finish();
                        } else {
                            ToastUtils.showToast(DimissionApplyActivity.this, msg);
                        }
                        CommitDialgUtil.closeCommitDialog();
                    }
                });
    }

    private void selectTime(final int type) {
        MyCustomTimePickerView mytimePickerView = new MyCustomTimePickerView.Builder(this, new MyCustomTimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (type == 1) {
                    showAgreeDialog();
                }
                if (type == 3) {
                    showSureDialog();
                }
                selected_date.setText(getTime(date));
                selected_date.setTextSize(15f);
                selected_date.setTextColor(getResources().getColor(R.color.textColor1));
            }

            @Override
            public void onCancle() {
                if (type == 1) {
                    showAgreeDialog();
                }
                if (type == 3) {
                    showSureDialog();
                }
            }

        }).setType(new boolean[]{true, true, true, false, false, false})
                .setOutSideCancelable(false)
                .build();
        mytimePickerView.show();
    }

    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
