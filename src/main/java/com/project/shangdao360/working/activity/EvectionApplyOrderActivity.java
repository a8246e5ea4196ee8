/*
 * Loads one business-trip approval record from the detail endpoint and shows it: the applicant
 * header, the trip legs, the attached images, the approval steps and an agree/refuse bar at the
 * bottom. initView reads the intent extras that choose which user and record to request.
 * http_initData then posts the team, user and record ids. On status 1 it copies the record into
 * fields, and the handler turns those fields into header text. The agree and refuse buttons pass
 * the stored ea_id to EvectionApprovedOpinionActivity, and the history row opens
 * EvectionApplyRecordActivity for the applicant.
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
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.view.CircleImageView;
import com.project.shangdao360.home.view.CustomPopWindow;
import com.project.shangdao360.home.view.NoScrollGridView;
import com.project.shangdao360.home.view.NoScrollListview;
import com.project.shangdao360.working.adapter.EvectionOrderPath2Adapter;
import com.project.shangdao360.working.adapter.EvectionOrderPathAdapter;
import com.project.shangdao360.working.adapter.GridViewImagesAdapter;
import com.project.shangdao360.working.bean.Business_tripBean;
import com.project.shangdao360.working.bean.EvectionOrderPathBean;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

public class EvectionApplyOrderActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout iv_back;
    private CircleImageView iv_icon;
    private TextView tv_name;
    private TextView tv_status;
    private TextView tv_bumenName;
    private TextView tv_shiyou;
    private NoScrollGridView gv_photo;
    private TextView tv_refuse;
    private TextView tv_name_history;
    private TextView tv_picture;
    private RelativeLayout rl_agree;
    private LinearLayout ll_bottom;
    private View layout_now_loading;


    /**
     * Applicant details that the response callback copies out of bt_data; the handler reads them
     * when it fills the header.
     */
    private String user_name;
    private int ea_status;
    private String department_name;
    private String business_contents;
    private String user_photo;
    private EvectionOrderPathBean.DataBean.BtDataBean bt_data;
    private EvectionOrderPathAdapter adapter;

    /**
     * The applicant's user id from the loaded record, which the history row passes on. The
     * logged-in user's id goes into USER_id instead.
     */
    private int user_id;
    /**
     * Approval id from the last successful load, handed to the opinion screen. It stays 0 until a
     * status 1 response arrives, so tapping agree or refuse before then sends 0.
     */
    private int ea_id;

    private int business_trip_id;
    /**
     * True when the history list opens this screen, because that list puts tag true together with
     * a business_trip_id.
     */
    private boolean tag;
    private CustomPopWindow mPopWindow_commit;
    private String isFromEvectionFragment;
    /**
     * USER_id and data_id are the user_id and data_id parameters of the detail request. initView
     * fills them from the extras of the same names, and http_initData may replace them.
     */
    private int USER_id;
    private int data_id;
    private NoScrollListview lv2;
    private NoScrollListview lv;
    private List<EvectionOrderPathBean.DataBean.BtDataBean> list;
    private RelativeLayout rl_history;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evection_apply_order);
        initView();
        http_initData();
    }

    // what 0: fill in the applicant header; what 1: no pictures attached
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The fields read here were all set just before message 0 was sent, so the header
            // shows the latest loaded record.
            if (msg.what==0) {
                Picasso.with(EvectionApplyOrderActivity.this).load("http://file.app-server.example/php-oa/images/" + user_photo)
                        .placeholder(R.mipmap.person)
                        .error(R.mipmap.person).into(iv_icon);
                tv_name_history.setText("查看" + user_name + "的历史记录");
                tv_name.setText(user_name);
                tv_bumenName.setText(department_name);
                tv_shiyou.setText(business_contents);
                // A status code with no case leaves tv_status with the text from its layout.
                switch (ea_status) {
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
            if (msg.what==1) {
                tv_picture.setText("暂无图片");
            }
        }
    };

    private void http_initData() {

        // From the history list, the logged-in user's id and the trip id chosen there replace the
        // user_id and data_id extras, and the agree/refuse bar is hidden.
        if (tag) {
            USER_id = SPUtils.getInt(this, "user_id", 0);
            data_id = business_trip_id;
            ll_bottom.setVisibility(View.GONE);

        }
        // Only an extra equal to the literal string isFromEvectionFragment matches; null or any
        // other value keeps the ids chosen above. This branch reads business_trip_id from the
        // intent again, which gives the same value initView stored.
        if ("isFromEvectionFragment".equals(isFromEvectionFragment)) {
            int user_id = SPUtils.getInt(EvectionApplyOrderActivity.this, "user_id", 0);
            int business_trip_id = getIntent().getIntExtra("business_trip_id", 0);
            USER_id = user_id;
            data_id = business_trip_id;
            ll_bottom.setVisibility(View.GONE);
        }

        // Any id missing from shared preferences or the extras is sent as 0. For example, a
        // missing data_id goes out as data_id "0".
        int teams__id = SPUtils.getInt(this, "team_id", 0);
        LogUtil.e(teams__id+"----"+USER_id+"-----"+data_id);
        OkHttpUtils
                .post()
                .url("https://oa.app-server.example/api/bt_ea/detail")
                .addParams("team_id", teams__id + "")
                .addParams("user_id", USER_id + "")
                .addParams("data_id", data_id + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // The loading overlay stays, and the user is told the request failed.
                LogErrorUtil.error(e, EvectionApplyOrderActivity.this);
            }

            @Override
            public void onResponse(Call call, String s) {
                LogUtil.e(s);
                EvectionOrderPathBean evectionOrderPathBean = new Gson().fromJson(s, EvectionOrderPathBean.class);
                // A status other than 1 may come without data, and leaves nothing to decide.
                if (evectionOrderPathBean.getStatus() != 1) {
                    ll_bottom.setVisibility(View.GONE);
                    return;
                }
                // Stored so the agree and refuse buttons can pass it to the opinion screen.
                ea_id = evectionOrderPathBean.getData().getBt_data().getEa_id();


                // business_trip is a JSON array held inside a string, so it is parsed a second
                // time. Arrays.asList gives a fixed-size list over the parsed array.
                String business_trip = evectionOrderPathBean.getData().getBt_data().getBusiness_trip();
                List<Business_tripBean> business_tripBeans2 = Arrays.asList(new Gson().fromJson(business_trip, Business_tripBean[].class));


                int status = evectionOrderPathBean.getStatus();

                // The approval steps feed lv2, and the image names feed the photo grid.
                List<EvectionOrderPathBean.DataBean.StatusBean> mylist = evectionOrderPathBean.getData().getStatus();
                List<String> business_imgs = evectionOrderPathBean.getData().getBusiness_imgs();


                bt_data = evectionOrderPathBean.getData().getBt_data();
                user_id = bt_data.getUser_id();
                user_photo = bt_data.getUser_photo();
                user_name = bt_data.getUser_name();
                ea_status = bt_data.getEa_status();
                department_name = bt_data.getDepartment_name();
                business_contents = bt_data.getBusiness_contents();
                // The header goes through the handler only after every field above is set.
                handler.sendEmptyMessage(0);
                layout_now_loading.setVisibility(View.GONE);
                // After a successful load, my_status alone decides the bar: true hides it and
                // false shows it, even where an intent extra hid it earlier.
                if (evectionOrderPathBean.getData().isMy_status()) {
                    ll_bottom.setVisibility(View.GONE);
                } else {
                    ll_bottom.setVisibility(View.VISIBLE);
                }

                // Only status 1 gets this far, so the header, ll_bottom and the lists all update.
                if (status == 1) {
                    // An empty trip list leaves lv without an adapter; the same holds for lv2
                    // below.
                    if (business_tripBeans2.size() > 0) {
                        adapter = new EvectionOrderPathAdapter(business_tripBeans2, EvectionApplyOrderActivity.this);
                        lv.setAdapter(adapter);
                    }
                    if (business_imgs != null && business_imgs.size() > 0) {
                        GridViewImagesAdapter gridViewImagesAdapter = new GridViewImagesAdapter(business_imgs, EvectionApplyOrderActivity.this);
                        gv_photo.setAdapter(gridViewImagesAdapter);
                        gv_photo.setVisibility(View.VISIBLE);
                    } else {
                        // A null or empty image list shows the no-picture text in place of the
                        // grid.
                        handler.sendEmptyMessage(1);
                    }
                    if (mylist.size() > 0) {
                        EvectionOrderPath2Adapter evectionOrderPath2Adapter = new EvectionOrderPath2Adapter(mylist, EvectionApplyOrderActivity.this);
                        lv2.setAdapter(evectionOrderPath2Adapter);
                    }
                }
            }
        });
    }

    private void initView() {
        // Every extra is read here before the request is built. Absent int extras become 0 and an
        // absent tag becomes false.
        business_trip_id = getIntent().getIntExtra("business_trip_id", 0);
        isFromEvectionFragment = getIntent().getStringExtra("isFromEvectionFragment");
        tag = getIntent().getBooleanExtra("tag", false);
        layout_now_loading = findViewById(R.id.now_loading);
        // The overlay stays up until a status 1 response hides it.
        layout_now_loading.setVisibility(View.VISIBLE);
        USER_id = getIntent().getIntExtra("user_id", 0);
        data_id = getIntent().getIntExtra("data_id", 0);


        iv_back = (LinearLayout) findViewById(R.id.iv_back);
        lv = findViewById(R.id.lv);
        lv2 = findViewById(R.id.lv2);

        iv_back.setOnClickListener(this);
        rl_history = findViewById(R.id.rl_history);
        rl_history.setOnClickListener(this);
        iv_icon = (CircleImageView) findViewById(R.id.iv_icon);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_status = (TextView) findViewById(R.id.tv_status);
        tv_bumenName = (TextView) findViewById(R.id.tv_bumenName);
        tv_shiyou = (TextView) findViewById(R.id.tv_shiyou);
        gv_photo = (NoScrollGridView) findViewById(R.id.gv_photo);
        rl_agree = (RelativeLayout) findViewById(R.id.rl_agree);
        rl_agree.setOnClickListener(this);
        tv_refuse = (TextView) findViewById(R.id.tv_refuse);
        tv_refuse.setOnClickListener(this);
        ll_bottom = findViewById(R.id.ll_bottom);
        // Records opened as done ones start with the bar hidden. A later successful load can still
        // show it, according to my_status.
        boolean isFromEvectionDoneFragment = getIntent().getBooleanExtra("isFromEvectionDoneFragment", false);
        if (isFromEvectionDoneFragment) {
            ll_bottom.setVisibility(View.GONE);
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.finish");
        // Registered here and unregistered in onDestroy, so the two calls must stay paired.
        registerReceiver(mReceiver, intentFilter);
        tv_name_history = findViewById(R.id.tv_name_history);
        tv_picture = findViewById(R.id.tv_picture);
        tv_picture.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Agree sends ea_result 1 and refuse sends 2, each with the ea_id from the last load.
            // The opinion screen labels its button and posts the result from these values.
            case R.id.rl_agree:
                Intent intent = new Intent(this, EvectionApprovedOpinionActivity.class);
                intent.putExtra("ea_result", 1);
                intent.putExtra("ea_id", ea_id);
                startActivity(intent);
                break;
            case R.id.tv_refuse:
                Intent intent2 = new Intent(this, EvectionApprovedOpinionActivity.class);
                intent2.putExtra("ea_result", 2);
                intent2.putExtra("ea_id", ea_id);
                startActivity(intent2);
                break;
            // Opens the history of the applicant (the user_id from bt_data), not of the logged-in
            // user. Before a load succeeds this id is still 0.
            case R.id.rl_history:
                Intent intent3 = new Intent(this, EvectionApplyRecordActivity.class);
                intent3.putExtra("user_id", user_id);
                startActivity(intent3);
                break;
        }
    }

    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any com.finish broadcast closes this screen, including the one the opinion screen
            // sends after a successful submit.
            if ("com.finish".equals(intent.getAction())) {
                finish();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the receiver would stay registered after the activity is destroyed.
        unregisterReceiver(mReceiver);
    }

}
