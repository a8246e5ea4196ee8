/*
 * Shows one reimbursement request in detail and lets the approver move on to agreeing or refusing
 * it. initView reads the intent extras and binds the views. http_initData then uses those extras,
 * so it must run after initView. It picks the user id and record id, posts the detail request, and
 * in the callback stores the header fields before sending message 0 to handler, which writes them
 * to the header views; adapters fill the line items, photos and approval path. Agree and refuse
 * open BaoXiaoApprovedOpinionActivity with ea_id, and a "com.finish" broadcast closes this screen
 * once that submission succeeds.
 */
package com.project.shangdao360.working.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.view.CircleImageView;
import com.project.shangdao360.home.view.NoScrollGridView;
import com.project.shangdao360.home.view.NoScrollListview;
import com.project.shangdao360.working.adapter.BaoXiaoApplyOrderAdapter;
import com.project.shangdao360.working.adapter.BaoXiaoOrderPath2Adapter;
import com.project.shangdao360.working.adapter.GridViewImagesAdapter;
import com.project.shangdao360.working.bean.BaoXiaoApplyOrderBean;
import com.project.shangdao360.working.bean.BaoXiaoReimDetailBean;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 报销审批申请详情界面
 *
 */
public class BaoXiaoApplyOrderActivity extends BaseActivity implements View.OnClickListener {

    /**
     * lv lists the parsed expense line items; lv2 lists the approval path entries from the
     * response.
     */
    private NoScrollListview lv,lv2;

    private LinearLayout iv_back;
    private RelativeLayout rl_history,rl_agree;
    private LinearLayout ll_bottom;

    /**
     * data_id is the record id posted to the detail endpoint; reim_id replaces it when the screen
     * shows the user's own reimbursement.
     */
    private int data_id,reim_id;
    private int user_id;
    private boolean tag;
    private String isFromBaoXiaoFragment;//判断是否从报销页面跳转过来的
    /**
     * Posted as "user_id": taken from the intent, or replaced by the logged-in user's stored id
     * for the user's own reimbursements.
     */
    private int applyUserId;

    private List<BaoXiaoApplyOrderBean.DataBean.ReimDataBean> list_reim;

    //头布局

    private CircleImageView iv_icon;
    private TextView tv_name,tv_bumenName,tv_status,tv_name_history,tv_totalMoney,tv_refuse,tv_picture;
    private String  user_name,department_name,user_photo;
    //图片
    private NoScrollGridView gv_photo;

    private int ea_status;
    /**
     * Approval id handed to the opinion screen; set from the intent when opened from a message,
     * then overwritten by the response.
     */
    private int ea_id;

    private BaoXiaoApplyOrderBean.DataBean.ReimDataBean reim_bean;
    private View line,view_line2;

    private BaoXiaoApplyOrderAdapter adapter;

    private View layout_now_loading;
    //报销总金额
    private String reim_money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bao_xiao_apply_order);
        initView();
        http_initData();
    }

    private void http_initData() {
        int team_id = SPUtils.getInt(this,"team_id",0);

        // Both checks do the same thing: for the user's own reimbursement, query as the logged-in
        // user by reim_id and hide the approve bar. For example, tag true and reim_id 57 posts
        // data_id 57.
        if (tag){
            applyUserId = SPUtils.getInt(this,"user_id",0);
            data_id = reim_id;
            ll_bottom.setVisibility(View.GONE);//个人报销界面不用同意拒绝
        }
        if ("isFromBaoXiaoFragment".equals(isFromBaoXiaoFragment)){
            applyUserId = SPUtils.getInt(this,"user_id",0);
            data_id = reim_id;
            ll_bottom.setVisibility(View.GONE);//个人报销界面不用同意拒绝
        }

        // All parameters are sent as strings; team_id falls back to 0 when nothing is stored under
        // "team_id".
        OkHttpUtils.post().url("https://oa.office.example/api/reim_ea/detail")
                .addParams("team_id",team_id+"")
                .addParams("user_id",applyUserId+"")
                .addParams("data_id",data_id+"")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtil.e(e.getMessage());
            }

            @Override
            public void onResponse(Call call, String s) {
                LogUtil.e(s);
                // The header fields below are read whatever the status is; only the three lists
                // further down wait for status == 1.
                BaoXiaoApplyOrderBean bean = new Gson().fromJson(s,BaoXiaoApplyOrderBean.class);
                int status = bean.getStatus();//判断是否请求成功
                ea_id = bean.getData().getReim_data().getEa_id();//提交审批意见的时候需要参数：申请的id

                String reim_detail = bean.getData().getReim_data().getReim_detail();
                // reim_detail is itself a JSON string holding an array, so it is parsed a second
                // time into BaoXiaoReimDetailBean[] and copied into list.
                BaoXiaoReimDetailBean[] detailBeans = new Gson().fromJson(reim_detail,BaoXiaoReimDetailBean[].class);
                List<BaoXiaoReimDetailBean> list = new ArrayList<>();
                if (detailBeans.length > 0){
                    for (int i = 0; i < detailBeans.length; i++) {
                        list.add(detailBeans[i]);
                    }
                }

               //图片集合
                List<String> list_photos = bean.getData().getReim_imgs();
                //审批流程人的列表
                List<BaoXiaoApplyOrderBean.DataBean.StatusBean> list_history = bean.getData().getStatus();

                //初始化头部

                user_id = bean.getData().getReim_data().getUser_id();
                user_photo = bean.getData().getReim_data().getUser_photo();
                user_name = bean.getData().getReim_data().getUser_name();
                department_name = bean.getData().getReim_data().getDepartment_name();
                ea_status = bean.getData().getReim_data().getEa_status();
                reim_money = bean.getData().getReim_data().getReim_money();

                // The handler reads the fields assigned just above, so those assignments must come
                // before this message.
                handler.sendEmptyMessage(0);
                layout_now_loading.setVisibility(View.GONE);

                // This runs after the hides in initView and http_initData, so once the response
                // arrives the my_status flag alone sets the bar's visibility.
                if (bean.getData().isMy_status()){
                    ll_bottom.setVisibility(View.GONE);
                }else {
                    ll_bottom.setVisibility(View.VISIBLE);
                }

                if (status == 1){

                    //初始化申请内容
                    if (list.size() > 0){
                        adapter = new BaoXiaoApplyOrderAdapter(list,BaoXiaoApplyOrderActivity.this);
                        lv.setAdapter(adapter);
                    }
                    //初始化照片
                    if (list_photos != null && list_photos.size() > 0){

                        GridViewImagesAdapter gridAdapter = new GridViewImagesAdapter(list_photos, BaoXiaoApplyOrderActivity.this);
                        gv_photo.setAdapter(gridAdapter);
                        gv_photo.setVisibility(View.VISIBLE);

                    }else {
                        // With no photo list or an empty one, message 1 puts the "no images" text
                        // in tv_picture instead.
                        handler.sendEmptyMessage(1);
                    }

                    //初始化历史记录
                    if (list_history.size() > 0){
                        line.setVisibility(View.GONE);
                        view_line2.setVisibility(View.VISIBLE);
                        BaoXiaoOrderPath2Adapter adapter = new BaoXiaoOrderPath2Adapter(list_history,BaoXiaoApplyOrderActivity.this);
                        lv2.setAdapter(adapter);
                    }
                }
            }
        });

    }
    /**
     * Created with the no-argument constructor on the UI thread, so messages run there: what 0
     * fills the header, what 1 sets the no-picture text.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0){

                //图片
                Picasso.with(BaoXiaoApplyOrderActivity.this)
                .load("http://file.office.example/php-oa/images/"+user_photo)
                .placeholder(R.mipmap.person)
                .error(R.mipmap.person)
                .into(iv_icon);

                tv_name_history.setText("查看"+user_name+"的历史记录");
                tv_name.setText(user_name);
                tv_bumenName.setText(department_name);
                tv_totalMoney.setText(reim_money+"元");
                // ea_status codes 0 to 3 map to the four labels; any other value leaves tv_status
                // unchanged.
                switch (ea_status){
                    case 0:
                        tv_status.setText("待审批");
                        break;
                    case 1:
                        tv_status.setText("批准");
                        break;
                    case 2:
                        tv_status.setText("不批准");
                        break;
                    case 3:
                        tv_status.setText("逾期未审核）");
                        break;
                }


            }

            if (msg.what == 1){
                tv_picture.setText("暂无图片");
            }

        }
    };

    private void initView() {
        reim_id = getIntent().getIntExtra("reim_id",0);
        tag = getIntent().getBooleanExtra("tag",false);
        layout_now_loading = findViewById(R.id.now_loading);
        layout_now_loading.setVisibility(View.VISIBLE);
        iv_back = (LinearLayout) findViewById(R.id.iv_back);
        lv = (NoScrollListview) findViewById(R.id.lv);
        lv2 = (NoScrollListview) findViewById(R.id.lv2);

        iv_back.setOnClickListener(this);

        rl_history = (RelativeLayout) findViewById(R.id.rl_history);
        rl_history.setOnClickListener(this);
        ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);

        data_id = getIntent().getIntExtra("data_id",0);
        applyUserId = getIntent().getIntExtra("user_id",0);
        // When opened from a message, the same "data_id" extra also serves as the approval id.
        boolean flag = getIntent().getBooleanExtra("isFromMessage",false);
        if (flag){
            ea_id = getIntent().getIntExtra("data_id",0);
        }
        isFromBaoXiaoFragment = getIntent().getStringExtra("isFromBaoXiaoFragment");
        // Opening from the done list hides the bar at first, but the my_status check in the
        // response sets it again.
        boolean flag2 = getIntent().getBooleanExtra("isFromDoneFragment",false);
        if (flag2){
            ll_bottom.setVisibility(View.GONE);
        }

        //头部
        iv_icon = (CircleImageView) findViewById(R.id.iv_icon);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_status = (TextView) findViewById(R.id.tv_status);
        tv_bumenName = (TextView) findViewById(R.id.tv_bumenName);
        gv_photo = (NoScrollGridView) findViewById(R.id.gv_photo);

        line = findViewById(R.id.line);
        view_line2 = findViewById(R.id.view_line2);
        //申请
        rl_agree = (RelativeLayout) findViewById(R.id.rl_agree);
        rl_agree.setOnClickListener(this);
        tv_refuse = (TextView) findViewById(R.id.tv_refuse);
        tv_refuse.setOnClickListener(this);


        // The opinion screen broadcasts "com.finish" after a successful submission, which closes
        // this detail screen.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.finish");
        registerReceiver(mReceiver,filter);

        tv_name_history = (TextView) findViewById(R.id.tv_name_history);
        tv_totalMoney = (TextView) findViewById(R.id.tv_totalMoney);
        //图片
        tv_picture = (TextView) findViewById(R.id.tv_picture);
        tv_picture.setOnClickListener(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back://返回键
                finish();
                break;
            // Agree opens the opinion screen with ea_result 1; refuse below uses 2. Both pass the
            // current ea_id.
            case R.id.rl_agree:
                //同意申请
                Intent intent1 = new Intent(BaoXiaoApplyOrderActivity.this,BaoXiaoApprovedOpinionActivity.class);
                intent1.putExtra("ea_result",1);
                //审批id
                intent1.putExtra("ea_id",ea_id);
                startActivity(intent1);

                break;
            case R.id.rl_history:
                Intent intent3 = new Intent(BaoXiaoApplyOrderActivity.this, BaoXiaoRecordActivity.class);
                // user_id is the applicant id from the response; before the response arrives it is
                // still 0.
                intent3.putExtra("user_id",user_id);

                startActivity(intent3);
                break;
            case R.id.tv_refuse:
                //拒绝申请
                Intent intent2 = new Intent(BaoXiaoApplyOrderActivity.this,BaoXiaoApprovedOpinionActivity.class);
                intent2.putExtra("ea_result",2);
                //审批id
                intent2.putExtra("ea_id",ea_id);
                startActivity(intent2);
                break;
        }
    }

    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.finish".equals(intent.getAction())){

                finish();

            }
        }
    };
}
