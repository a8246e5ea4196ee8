package com.project.shangdao360.home.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.NotificationClickEvent;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.contacts.fragment.ContactsFragment;
import com.project.shangdao360.home.bean.IsJoinTeamBean;
import com.project.shangdao360.home.bean.MyjpushBean;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.IntentUtil;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.NoScrollViewPager;
import com.project.shangdao360.message.activity.GonggaoDetailActivity;
import com.project.shangdao360.message.fragment.MessageFragment;
import com.project.shangdao360.wode.activity.ApproveBaseInfoActivity;
import com.project.shangdao360.wode.activity.ApprovedResultActivity;
import com.project.shangdao360.wode.activity.BaseInfoActivity;
import com.project.shangdao360.wode.fragment.WodeFragment;
import com.project.shangdao360.working.activity.AdvanceOutputOrderCheckActivity;
import com.project.shangdao360.working.activity.AppealRecordActivity;
import com.project.shangdao360.working.activity.BaoXiaoApplyOrderActivity;
import com.project.shangdao360.working.activity.ClickAppealApprovedActivity;
import com.project.shangdao360.working.activity.ClientBaifangDetailActivity;
import com.project.shangdao360.working.activity.ConversationActivity;
import com.project.shangdao360.working.activity.CostBaoXiaoOrderCheckActivity;
import com.project.shangdao360.working.activity.DimissionApprovedActivity;
import com.project.shangdao360.working.activity.EvectionApplyOrderActivity;
import com.project.shangdao360.working.activity.GoodsReceiveActivity;
import com.project.shangdao360.working.activity.GrantRecordActivity;
import com.project.shangdao360.working.activity.GroupChatActivity;
import com.project.shangdao360.working.activity.JinhuoOrderActivity;
import com.project.shangdao360.working.activity.LeaveOrderActivity;
import com.project.shangdao360.working.activity.PayOrderCheckActivity;
import com.project.shangdao360.working.activity.ReceiptOrderCheckActivity;
import com.project.shangdao360.working.activity.ServiceMsgListActivity;
import com.project.shangdao360.working.activity.SignDetailActivity;
import com.project.shangdao360.working.activity.WorkIssueDetailActivity;
import com.project.shangdao360.working.activity.WorkPlanDetailActivity;
import com.project.shangdao360.working.activity.WorkReportDetailActivity;
import com.project.shangdao360.working.activity.WorkWattingDetailActivity;
import com.project.shangdao360.working.bean.ImMsgBean;
import com.project.shangdao360.working.bean.RegistJMessageUserBean;
import com.project.shangdao360.working.fragment.WorkingFragment;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    private NoScrollViewPager viewpager;
    //定义Fragment数据源
    private List<Fragment> list;

    private LinearLayout ll_tab1;
    private ImageView iv_tab1;
    private TextView tv_tab1;

    private RelativeLayout ll_tab2;
    private ImageView iv_tab2;
    private TextView tv_tab2;

    private LinearLayout ll_tab3;
    private ImageView iv_tab3;
    private TextView tv_tab3;

    private LinearLayout ll_tab4;
    private ImageView iv_tab4;
    private TextView tv_tab4;

    private PopupWindow mPopWindow;
    private ImageView iv_join_team;
    private ImageView iv_create_team;
    private ImageView iv_cancel;
    private int grayColor;
    private int blueColor;

    private WindowManager windowManager;

    private MessageFragment messageFragment;
    private WorkingFragment workingFragment;
    private ContactsFragment contactsFragment;
    private WodeFragment wodeFragment;


    private TextView tv_number;
    private TextView tv_number_work;
    private InnerRecevier innerReceiver;


    private int code;
    private int data_id;
    private int user_id;
    private int message_push_id;

    private boolean flag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initView();
        CommonUtil.isDeToryMainActivity = false;//MainActivity未销毁

        //注册监听
        JMessageClient.registerEventReceiver(this);

        http_register_juser(SPUtils.getInt(this, "user_id", 0));
    }


    private String ju_mobile;


    private ImMsgBean imMsgBean;

    public void onEvent(MessageEvent event) {
        Message msg = event.getMessage();
        String s = msg.toJson();
        imMsgBean = new Gson().fromJson(s, ImMsgBean.class);
    }

    public void onEvent(NotificationClickEvent event) {
        int background = CommonUtil.isBackground(getApplicationContext());
        String title;


        Bundle bundle = new Bundle();
        if (imMsgBean == null) {
            return;
        }
        String target_type = imMsgBean.getTarget_type();
        if ("single".equals(target_type)) {
            ju_mobile = imMsgBean.getTarget_id();
            title = imMsgBean.getTarget_name();
            bundle.putString("ju_mobile", ju_mobile);
            bundle.putString("j_user_name", title);
            IntentUtil.intent(MainActivity.this, ConversationActivity.class, bundle);
        }

        if ("group".equals(target_type)) {
            IntentUtil.intent(MainActivity.this, GroupChatActivity.class);
        }


    }


    private void http_register_juser(final int user_id) {
        final int team_id = SPUtils.getInt(this, "team_id", 0);
        final String mobile = SPUtils.getString(this, "mobile", "");
        OkHttpUtils
                .post()
                .url("https://app.example/api/jpush_user/register_admin")
                .addParams("j_user_id", user_id + "")
                .addParams("team_id", team_id + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("注册极光用户" + response);
                        try {
                            RegistJMessageUserBean registJMessageUserBean = new Gson().fromJson(response, RegistJMessageUserBean.class);
                            int status = registJMessageUserBean.getStatus();
                            String msg = registJMessageUserBean.getMsg();
                            if (status == 1) {
                                MainActivity.this.sendBroadcast(new Intent("com.refresh_data"));
                            }
                            // 注册是否成功，都进行登录
                            String mFromID = team_id + "_" + mobile;
                            if (!TextUtils.isEmpty(mFromID)) {
                                // 密码取账号的后6位
                                String mPwd = mFromID.substring(mFromID.length() - 6, mFromID.length());
                                http_login(mFromID, mPwd);
                            }
                        } catch (Exception e) {
                            ToastUtils.showCenterToast(mActivity, getString(R.string.data_syntax_exception));
                        }
                    }
                });
    }


    /**
     * 极光登录
     */
    private void http_login(String mUserName, String mPwd) {
        JMessageClient.login(mUserName, mPwd, new BasicCallback() {
            @Override
            public void gotResult(final int status, final String desc) {
            }
        });
    }

    private void initView() {
        windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        grayColor = getResources().getColor(R.color.tab_textColor);
        blueColor = getResources().getColor(R.color.blue);
        viewpager = (NoScrollViewPager) findViewById(R.id.viewpager);
        viewpager.setOffscreenPageLimit(3);

        iv_tab1 = (ImageView) findViewById(R.id.iv_tab1);
        tv_tab1 = (TextView) findViewById(R.id.tv_tab1);
        ll_tab1 = (LinearLayout) findViewById(R.id.ll_tab1);
        ll_tab1.setOnClickListener(this);

        iv_tab2 = (ImageView) findViewById(R.id.iv_tab2);
        tv_tab2 = (TextView) findViewById(R.id.tv_tab2);
        ll_tab2 = (RelativeLayout) findViewById(R.id.ll_tab2);
        ll_tab2.setOnClickListener(this);

        iv_tab3 = (ImageView) findViewById(R.id.iv_tab3);
        tv_tab3 = (TextView) findViewById(R.id.tv_tab3);
        ll_tab3 = (LinearLayout) findViewById(R.id.ll_tab3);
        ll_tab3.setOnClickListener(this);

        iv_tab4 = (ImageView) findViewById(R.id.iv_tab4);
        tv_tab4 = (TextView) findViewById(R.id.tv_tab4);
        ll_tab4 = (LinearLayout) findViewById(R.id.ll_tab4);
        ll_tab4.setOnClickListener(this);

        //FragmentPagerAdapter绑定
        viewpager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager()));
        viewpager.setCurrentItem(1);//默认显示的Fragment
        //设置底部的状态
        changeButtomStates(1);

        IntentFilter pFilter = new IntentFilter();
        pFilter.addAction("com.toContactsFragment");
        pFilter.addAction("COM.CLOSE_POP_CREATETEAM");
        pFilter.addAction("COM.MESSAGE_NUMBER");
        pFilter.addAction("COM.WORK_NUMBER");
        pFilter.addAction("COM.CLOSE_SUSPEND");
        pFilter.addAction("COM.OPEN_SUSPEND");
        registerReceiver(mReceiver, pFilter);

        /**
         *  Home键监听
         */
        innerReceiver = new InnerRecevier();
        final IntentFilter filters1 = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(innerReceiver, filters1);


        tv_number = (TextView) findViewById(R.id.tv_number);
        tv_number_work = (TextView) findViewById(R.id.tv_number_work);


        /**
         * 极光推送跳转过来
         */
        String jsonString = getIntent().getStringExtra("json");
        if (jsonString != null) {
            MyjpushBean myjpushBean = new Gson().fromJson(jsonString, MyjpushBean.class);
            code = myjpushBean.getCode();
            data_id = myjpushBean.getData_id();
            user_id = myjpushBean.getUser_id();
            message_push_id = myjpushBean.getMessage_push_id();
            changeButtomStates(0);// 切到消息Fragment
        }

        if (code == 121) {
            Intent intent = new Intent(this, AdvanceOutputOrderCheckActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        if (code == 122) {
            Intent intent = new Intent(this, JinhuoOrderActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        if (code == 123) {
            Intent intent = new Intent(this, ReceiptOrderCheckActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        if (code == 124) {
            Intent intent = new Intent(this, PayOrderCheckActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        if (code == 125) {
            Intent intent = new Intent(this, CostBaoXiaoOrderCheckActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

        if (code == 201) {
            Intent intent = new Intent(this, SignDetailActivity.class);
            intent.putExtra("data_id", data_id);
            intent.putExtra("user_id", user_id);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

        if (code == 202) {
            Intent intent = new Intent(this, LeaveOrderActivity.class);
            intent.putExtra("data_id", data_id);
            intent.putExtra("user_id", user_id);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

        if (code == 203) {
            Intent intent = new Intent(this, EvectionApplyOrderActivity.class);
            intent.putExtra("data_id", data_id);
            intent.putExtra("user_id", user_id);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

        if (code == 204) {
            Intent intent = new Intent(this, BaoXiaoApplyOrderActivity.class);
            intent.putExtra("data_id", data_id);
            intent.putExtra("user_id", user_id);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }


        if (code == 205) {
            Intent intent = new Intent(this, GonggaoDetailActivity.class);
            intent.putExtra("data_id", data_id);
            intent.putExtra("user_id", user_id);
            intent.putExtra("isFromJpush", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

        if (code == 206) {
            Intent intent = new Intent(this, WorkReportDetailActivity.class);
            intent.putExtra("data_id", data_id);
            intent.putExtra("user_id", user_id);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        if (code == 207) {
            Intent intent = new Intent(this, WorkPlanDetailActivity.class);
            intent.putExtra("data_id", data_id);
            intent.putExtra("user_id", user_id);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        if (code == 208) {
            Intent intent = new Intent(this, ClientBaifangDetailActivity.class);
            intent.putExtra("data_id", data_id);
            intent.putExtra("user_id", user_id);
            intent.putExtra("isFromJpush", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        if (code == 209) {
            Intent intent = new Intent(this, WorkWattingDetailActivity.class);
            intent.putExtra("data_id", data_id);
            intent.putExtra("user_id", user_id);
            intent.putExtra("isFromJpush", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        if (code == 210) {
            Intent intent = new Intent(this, WorkIssueDetailActivity.class);
            intent.putExtra("data_id", data_id);
            intent.putExtra("user_id", user_id);
            intent.putExtra("isFromJpush", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        if (code == 211) {
            Intent intent = new Intent(this, DimissionApprovedActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        if (code == 212) {
            Intent intent = new Intent(this, ApprovedResultActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

        if (code == 213) {
            Intent intent = new Intent(this, GoodsReceiveActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

        if (code == 214) {
            Intent intent = new Intent(this, GrantRecordActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

        if (code == 215) {
            Intent intent = new Intent(this, ClickAppealApprovedActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

        if (code == 216) {
            Intent intent = new Intent(this, AppealRecordActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

        if (code == 217) {
            Intent intent = new Intent(this, ApproveBaseInfoActivity.class);
            intent.putExtra("data_id", data_id);
            intent.putExtra("user_id", user_id);
            intent.putExtra("message_push_id", message_push_id);
            intent.putExtra("isFromJpush", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

        if (code == 218) {
            Intent intent = new Intent(this, BaseInfoActivity.class);
            intent.putExtra("isFromJpush", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

        if (code == 221) {
            Intent intent = new Intent(this, ServiceMsgListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

    }

    /**
     * 加入团队和创建团队弹窗
     */
    private void showPopopwindow() {
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_unjoin, null);
        mPopWindow = new PopupWindow(convertView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindow.setContentView(convertView);
        iv_join_team = (ImageView) convertView.findViewById(R.id.iv_join_team);
        iv_create_team = (ImageView) convertView.findViewById(R.id.iv_create_team);
        iv_cancel = (ImageView) convertView.findViewById(R.id.iv_cancel);
        iv_join_team.setOnClickListener(this);
        iv_create_team.setOnClickListener(this);
        iv_cancel.setOnClickListener(this);

        // 屏幕中心位置
        mPopWindow.showAtLocation(convertView, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_tab1:
                changeButtomStates(0);
                break;
            case R.id.ll_tab2:
                if (SPUtils.getInt(this, "team_id", 0) == 0) {
                    showPopopwindow();
                }
                changeButtomStates(1);
                break;
            case R.id.ll_tab3:
                changeButtomStates(2);
                break;
            case R.id.ll_tab4:
                changeButtomStates(3);
                break;
            case R.id.iv_join_team:
                Intent intent_join = new Intent(this, JoinTeamOneActivity.class);
                startActivity(intent_join);
                break;
            case R.id.iv_create_team:
                Intent intent_create = new Intent(this, CreateTeamActivity.class);
                startActivity(intent_create);
                break;
            case R.id.iv_cancel:
                mPopWindow.dismiss();
                break;
        }
    }

    /**
     * Home 键监听
     */
    class InnerRecevier extends BroadcastReceiver {
        final String SYSTEM_DIALOG_REASON_KEY = "reason";

        final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";
        final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                if (reason != null) {
                    if (reason.equals(SYSTEM_DIALOG_REASON_HOME_KEY)) {
                    } else if (reason.equals(SYSTEM_DIALOG_REASON_RECENT_APPS)) {
                    }
                }
            }
        }
    }

    public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
            list = new ArrayList<Fragment>();

            messageFragment = new MessageFragment();
            list.add(messageFragment);

            workingFragment = new WorkingFragment();
            list.add(workingFragment);

            contactsFragment = new ContactsFragment();
            list.add(contactsFragment);

            wodeFragment = new WodeFragment();
            list.add(wodeFragment);
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }

    private void http_isJoinTeam() {
        OkHttpUtils
                .post()
                .url("https://app.example/api/team/check")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // 网络错误
                        ToastUtils.showToast(MainActivity.this, "");
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        IsJoinTeamBean isJoinTeamBean = new Gson().fromJson(response, IsJoinTeamBean.class);
                        int status = isJoinTeamBean.getStatus();
                        if (status == -98) {
                            if (mPopWindow != null && mPopWindow.isShowing()) {
                                mPopWindow.dismiss();
                            }
                            showPopopwindow();
                        } else {
                            if (mPopWindow != null) {
                                mPopWindow.dismiss();
                            }
                        }
                    }
                });
    }


    /**
     * 设置popWindow的透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    private void changeButtomStates(int position) {
        switch (position) {
            case 0:
                viewpager.setCurrentItem(0);
                iv_tab1.setImageResource(R.mipmap.message_selected);
                tv_tab1.setTextColor(blueColor);

                iv_tab2.setImageResource(R.mipmap.working);
                tv_tab2.setTextColor(grayColor);

                iv_tab3.setImageResource(R.mipmap.contacts);
                tv_tab3.setTextColor(grayColor);

                iv_tab4.setImageResource(R.mipmap.wode);
                tv_tab4.setTextColor(grayColor);
                break;
            case 1:
                viewpager.setCurrentItem(1);
                iv_tab1.setImageResource(R.mipmap.message);
                tv_tab1.setTextColor(grayColor);

                iv_tab2.setImageResource(R.mipmap.working_selected);
                tv_tab2.setTextColor(blueColor);

                iv_tab3.setImageResource(R.mipmap.contacts);
                tv_tab3.setTextColor(grayColor);

                iv_tab4.setImageResource(R.mipmap.wode);
                tv_tab4.setTextColor(grayColor);


                break;
            case 2:
                viewpager.setCurrentItem(2);
                iv_tab1.setImageResource(R.mipmap.message);
                tv_tab1.setTextColor(grayColor);

                iv_tab2.setImageResource(R.mipmap.working);
                tv_tab2.setTextColor(grayColor);

                iv_tab3.setImageResource(R.mipmap.contacts_selected);
                tv_tab3.setTextColor(blueColor);

                iv_tab4.setImageResource(R.mipmap.wode);
                tv_tab4.setTextColor(grayColor);

                break;
            case 3:
                viewpager.setCurrentItem(3);
                iv_tab1.setImageResource(R.mipmap.message);
                tv_tab1.setTextColor(grayColor);

                iv_tab2.setImageResource(R.mipmap.working);
                tv_tab2.setTextColor(grayColor);

                iv_tab3.setImageResource(R.mipmap.contacts);
                tv_tab3.setTextColor(grayColor);

                iv_tab4.setImageResource(R.mipmap.wode_selected);
                tv_tab4.setTextColor(blueColor);
                break;
        }
    }


    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.toContactsFragment")) {
                viewpager.setCurrentItem(2);
                changeButtomStates(2);
            }
            if (intent.getAction().equals("COM.CLOSE_POP_CREATETEAM")) {
                if (mPopWindow != null) {
                    mPopWindow.dismiss();
                    backgroundAlpha(1f);
                }
                contactsFragment.http_getData();
                workingFragment.reload();
            }

            if (intent.getAction().equals("COM.MESSAGE_NUMBER")) {

                //显示数字
                int un_read = intent.getIntExtra("un_read", 0);
                if (un_read == 0) {
                    tv_number.setVisibility(View.INVISIBLE);
                } else {
                    tv_number.setText(un_read + "");
                    tv_number.setVisibility(View.VISIBLE);
                }
            }

            if (intent.getAction().equals("COM.WORK_NUMBER")) {
                //显示数字
                int un_read = intent.getIntExtra("msg_count_all", 0);
                if (un_read == 0) {
                    tv_number_work.setVisibility(View.INVISIBLE);
                } else {
                    if (un_read > 99) {
                        tv_number_work.setText("99+");
                    } else {
                        tv_number_work.setText(un_read + "");
                    }
                    tv_number_work.setVisibility(View.VISIBLE);
                }
            }

        }
    };


    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {              //如果两次按键时间间隔大于2秒，则不退出

                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();                                                                          // 更新exitTime

            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CommonUtil.isDeToryMainActivity = true;//MainActivity已经销毁
        unregisterReceiver(mReceiver);
        unregisterReceiver(innerReceiver);
        JMessageClient.unRegisterEventReceiver(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

}
