/*
 * Lets the user set after-sales reminders for one customer: it loads the customer's details, then
 * collects up to 10 reminder rows, each with a time and a visit type, and posts them as one JSON
 * list. onCreate calls initView, which reads the customer id from the intent and seeds the list
 * with one placeholder row, before http_initData fetches the details. The fetch callback stores
 * the fields and signals the Handler, which copies them into the header views. RemindAdapter
 * reports row taps through select_start_time and select_end_time, which record the row index in
 * position. The time picker and the visit-type popup later write into that row.
 */
package com.project.shangdao360.working.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.CustomPopWindow;
import com.project.shangdao360.home.view.NoScrollListview;
import com.project.shangdao360.working.adapter.RemindAdapter;
import com.project.shangdao360.working.bean.AfterDefaultBean;
import com.project.shangdao360.working.bean.RemindBean;
import com.project.shangdao360.working.bean.SaveAfterSuccessBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * desc   : 客户池 --设置售后提醒
 */
public class SetAfterActivity extends BaseActivity implements View.OnClickListener, RemindAdapter.Callback {

    private LinearLayout iv_back;
    /**
     * Index of the row whose time or visit type is being picked; it is set before the picker or
     * popup is tapped and read in their callbacks.
     */
    private int position;
    private NoScrollListview lv;
    /**
     * Rows backing the adapter and the submitted JSON. A row still holding the placeholder prompt
     * text counts as unfilled.
     */
    private List<RemindBean> list;
    private RemindBean bean;
    private RemindAdapter adapter;
    /** 填写提醒单*/
    private LinearLayout ll_remind;
    private RelativeLayout rl_select_remindType;
    private RelativeLayout rl_addNew; //添加新记录
    private PopupWindow mPopWindow;
    private RelativeLayout rl_one; //当面拜访
    private RelativeLayout rl_two;//电话拜访
    private RelativeLayout rl_three;//网聊、短信拜访
    private RelativeLayout rl_four; //其它
    private CustomPopWindow mPopWindow_commit; //正在提交窗口
    private int number = 1;
    private View layout_now_loading; //正在加载
    private TextView tv_save; //保存

    /**
     * Read from the intent and sent with the initial fetch; customer_id below comes from the
     * server reply and is the one used when saving.
     */
    private int customerId; //客户Id编号
    private TextView tv_name; //客户名称
    private int customer_id; //客户id
    private String customer_mobile; //客户联系方式 --逗号分隔
    private String customer_team; //所属团队名称
    Map<Integer,View> map=new HashMap<Integer,View>();
    private TextView tv_status; //客户状态
    private TextView tv_phone1;
    private TextView tv_phone2;
    private TextView tv_teamName;
    private TextView tv_site; //客户地址
    /** 网络请求回来后的参数*/
    private int is_valid; //客户状态 0无效1有效
    private String city; //市
    private String district; //区
    private String address; //详细地址
    private String customer_name; //客户名称

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before the fetch, because the fetch reads customerId and its callback
        // hides layout_now_loading.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_after);
        initView();
        http_initData();
    }

//网络请求默认数据
    private void http_initData() {
        // The team id falls back to 0 when none is stored, and the customer id to 0 when the
        // intent lacks one.
        int teamId = SPUtils.getInt(SetAfterActivity.this, "team_id", 0);
        OkHttpUtils.post()
                .url("https://oa.trade-portal.example/api/customer/remindindex")
                .addParams("team_id", teamId+"")
                .addParams("customer_id", customerId+"")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.e(e.getMessage());
                        ToastUtils.showToast(SetAfterActivity.this, "连接异常");
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        Gson gson = new Gson();
                        AfterDefaultBean bean = gson.fromJson(response, AfterDefaultBean.class);
                        int status = bean.getStatus();
                        AfterDefaultBean.DataBean data = bean.getData();
                        // Only a status of 1 stores the fields and hides the loading view; any
                        // other status leaves both untouched.
                        if (status == 1) {
                            //请求成功
                            customer_name = data.getCustomer_name();
                            customer_mobile = data.getCustomer_mobile();
                            customer_team = data.getCustomer_team();
                            customer_id = data.getCustomer_id();
                            is_valid = data.getIs_valid();
                            city = data.getCity();
                            district = data.getDistrict();
                            address = data.getAddress();
                            // Message 0 is the only code the Handler acts on; it tells it to copy
                            // the fields just stored into the header views.
                            handler.sendEmptyMessage(0);
                            layout_now_loading.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Created with no Looper argument during field setup, so it is bound to the thread that builds
     * the activity.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                tv_name.setText(customer_name);
                tv_teamName.setText(customer_team);
                // The city, district and address are joined with no separator.
                tv_site.setText(city + district + address);

                if (is_valid == 0) {
                    tv_status.setText("无效");
                } else {
                    tv_status.setText("有效");
                }
                // Contact numbers arrive comma-separated. For "a,b,c" the split gives 3 parts and
                // only the first two are shown. An empty string splits to one empty part, so
                // tv_phone1 is set to empty text.
                String[] phones = customer_mobile.split(",");
                if (phones.length == 1) {
                    tv_phone1.setText(phones[0]);
                } else if (phones.length > 1) {
                    tv_phone1.setText(phones[0]);
                    tv_phone2.setText(phones[1]);
                }
            }
        }
    };

    private void initView() {
        layout_now_loading = findViewById(R.id.now_loading);
        layout_now_loading.setVisibility(View.VISIBLE);

        customerId = getIntent().getIntExtra("customerId", 0);
        iv_back = (LinearLayout) findViewById(R.id.iv_back);
        rl_addNew = (RelativeLayout) findViewById(R.id.rl_addNew);
        iv_back.setOnClickListener(this);
        rl_addNew.setOnClickListener(this);
        lv = (NoScrollListview) findViewById(R.id.lv);
        list = new ArrayList<>();
        // The first row starts with both prompt texts, which submit and isNull compare against to
        // detect unfilled fields.
        bean = new RemindBean();
        bean.setRemind_time("请选择提醒时间");
        bean.setFollow_type("请选择拜访方式");
        list.add(bean);
        adapter = new RemindAdapter(list, this);
        adapter.setCallback(this);
        lv.setAdapter(adapter);
        tv_save = (TextView) findViewById(R.id.tv_save);
        tv_save.setOnClickListener(this);
        tv_name = findViewById(R.id.tv_name); //客户名称
        tv_status = findViewById(R.id.tv_status);//客户状态
        tv_phone1 = findViewById(R.id.tv_phone1);//客户联系方式
        tv_phone2 = findViewById(R.id.tv_phone2);//客户联系方式
        tv_teamName = findViewById(R.id.tv_teamName); //所在团队
        tv_site = findViewById(R.id.tv_site); //客户地址
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_addNew:
                isNull();
                break;
            case R.id.tv_save:
                submit();
                break;
            // The four popup entries set the visit type of the row saved in position, refresh the
            // list, close the popup and undim the window.
            case R.id.rl_One:  //当面拜访
                list.get(position).setFollow_type("当面拜访");
                adapter.notifyDataSetChanged();
                mPopWindow.dismiss();
                backgroundAlpha(1.0f);
                break;
            case R.id.rl_Two:  //电话拜访
                list.get(position).setFollow_type("电话拜访");
                adapter.notifyDataSetChanged();
                mPopWindow.dismiss();
                backgroundAlpha(1.0f);
                break;
            case R.id.rl_Three:  //网聊、短信拜访
                list.get(position).setFollow_type("网聊、短信拜访");
                adapter.notifyDataSetChanged();
                mPopWindow.dismiss();
                backgroundAlpha(1.0f);
                break;
            case R.id.rl_four:  //其它
                list.get(position).setFollow_type("其它");
                adapter.notifyDataSetChanged();
                mPopWindow.dismiss();
                backgroundAlpha(1.0f);
                break;
        }
    }

    //准备提交网络请求
    private void submit() {
        // Only the last row is checked here, because isNull refuses to append a row until the
        // current last row is filled.
        String remind_time = list.get(list.size() - 1).getRemind_time();
        String follow_type = list.get(list.size() - 1).getFollow_type();
        if ("请选择提醒时间".equals(remind_time)) {
            Toast.makeText(this, "请选择提醒时间", Toast.LENGTH_SHORT).show();
            return;
        }else if("请选择拜访方式".equals(follow_type)){
            Toast.makeText(this, "请选择拜访方式", Toast.LENGTH_SHORT).show();
            return;
        }
        // Shows the non-dismissable progress popup and dims the window; both callbacks below undo
        // this.
        showPopopwindow_commit();
        backgroundAlpha(0.5f);
        http_submmit();
    }

    private void http_submmit() {
        int teamId = SPUtils.getInt(SetAfterActivity.this, "team_id", 0);
        Gson gson = new Gson();
        // The whole row list, placeholder-free by now, is serialized and sent as the
        // remind_contents parameter.
        String remindJson = gson.toJson(list);
        OkHttpUtils.post()
                .url("https://oa.trade-portal.example/api/customer/setremind")
                .addParams("team_id", teamId+"")
                .addParams("customer_id", customer_id+"")
                .addParams("remind_contents", remindJson)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.e(e.getMessage());
                        mPopWindow_commit.dissmiss();
                        backgroundAlpha(1f);
                        ToastUtils.showToast(mActivity, "连接异常");
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        // The popup is closed and the window undimmed before parsing, so a
                        // malformed reply still restores the screen.
                        mPopWindow_commit.dissmiss();
                        backgroundAlpha(1f);
                        LogUtil.e(response);
                        try {
                            Gson gson = new Gson();
                            SaveAfterSuccessBean bean = gson.fromJson(response, SaveAfterSuccessBean.class);
                            int status = bean.getStatus();
                            String msg = bean.getMsg();
                            // Status 1 shows the server message and closes the screen; any other
                            // status shows the message and keeps the rows for another try.
                            if (status == 1) {
                                ToastUtils.showToast(SetAfterActivity.this, msg);
                                finish();
                            } else {
                                ToastUtils.showToast(SetAfterActivity.this, msg);
                            }
                        } catch (Exception e) {
                            // A reply that fails to parse shows a centered error toast instead of
                            // crashing.
                            ToastUtils.showCenterToast(mActivity, getString(R.string.data_syntax_exception));
                        }
                    }
                });

    }

    //判断新增的字段信息是否为空，
    private void isNull() {
        // Validates what the last visible row displays rather than the bean. This relies on the
        // last row being the list view's child at index list.size() - 1.
        View vv = lv.getChildAt(list.size() - 1);
        TextView tv_startTime = vv.findViewById(R.id.tv_startTime); //提醒时间选择
        TextView tv_endTime = vv.findViewById(R.id.tv_endTime); //拜访方式

        String remind_time = tv_startTime.getText().toString().trim(); //提醒时间
        String follow_type = tv_endTime.getText().toString().trim(); //拜访方式
        if ("请选择提醒时间".equals(remind_time)) {
            Toast.makeText(this, "请选择提醒时间", Toast.LENGTH_SHORT).show();
            return;
        }else if("请选择拜访方式".equals(follow_type)){
            Toast.makeText(this, "请选择拜访方式", Toast.LENGTH_SHORT).show();
            return;
        }
        // Appends a fresh placeholder row, so a new row can only be added after the previous one
        // is complete.
        bean = new RemindBean();
        bean.setRemind_time("请选择提醒时间");
        bean.setFollow_type("请选择拜访方式");
        list.add(bean);
        adapter.notifyDataSetChanged();
        // The list is capped at 10 rows. Going from 9 to 10 hides the add button, and refreshUI
        // shows it again when the count drops below 10.
        if (list.size() == 10) {
            rl_addNew.setVisibility(View.GONE);
        } else {
            rl_addNew.setVisibility(View.VISIBLE);
        }
    }

    //选择拜访方式窗口
    private void showPopopwindow() {
        View pop_baifang = LayoutInflater.from(SetAfterActivity.this)
                .inflate(R.layout.pop_baifang, null);
        // A new popup is inflated on every call. Being focusable, it takes the next tap itself.
        mPopWindow = new PopupWindow(pop_baifang, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup
                .LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(pop_baifang);
        rl_one = pop_baifang.findViewById(R.id.rl_One); //当面拜访
        rl_two = pop_baifang.findViewById(R.id.rl_Two);
        rl_three = pop_baifang.findViewById(R.id.rl_Three);
        rl_four = pop_baifang.findViewById(R.id.rl_four);
        rl_one.setOnClickListener(this);
        rl_two.setOnClickListener(this);
        rl_three.setOnClickListener(this);
        rl_four.setOnClickListener(this);
        // The background drawable together with outside-touchable lets a tap outside close the
        // popup.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setFocusable(true);
        mPopWindow.showAtLocation(pop_baifang, Gravity.CENTER, 0, 0);
        // Restores full opacity however the popup closes, including an outside tap where no entry
        // is chosen.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Dims or restores the whole activity window. Callers pass 0.5 while a popup is up and 1 when
     * it goes away.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }


    //选择时间
    private void selectTime() {
        // The picker asks for year, month, day, hour and minute but no seconds.
        TimePickerView builder = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Both the visible text and the bean of the row at position are updated, so isNull
                // (which reads the view) and submit (which reads the bean) agree.
                TextView tv_startTime = lv.getChildAt(position).findViewById(R.id.tv_startTime); //提醒时间
                tv_startTime.setText(getTime(date));
                tv_startTime.setTextSize(15);
                list.get(position).setRemind_time(getTime(date));
                tv_startTime.setTextColor(getResources().getColor(R.color.textColor1));
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .build();
        builder.setDate(Calendar.getInstance());
        builder.show();
    }

    //格式化时间
    private String getTime(Date date) {//可根据需要自行截取数据显示
        // Formats as a four-digit year, two-digit month and day, and 24-hour hour and minute,
        // matching the fields the picker offers.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    // 更新界面
    @Override
    public void refreshUI() {
        // Called by the adapter through RemindAdapter.Callback; it redraws the rows and re-shows
        // the add button whenever fewer than 10 remain.
        adapter.notifyDataSetChanged();
        if (list.size() < 10) {
            rl_addNew.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void select_start_time(int position) {
        // position is assigned after the picker opens, but the picker reads it only in its select
        // callback, after this method has returned.
        selectTime();
        this.position = position;
    }

    @Override
    public void select_end_time(int position) {
        // Shows the visit-type popup over a dimmed window. The entry chosen is applied to this row
        // in onClick.
        showPopopwindow();
        backgroundAlpha(0.5f);
        this.position = position;
    }


    //显示正在提交窗口
    private void showPopopwindow_commit() {
        View layout_now_commit = LayoutInflater.from(SetAfterActivity.this)
                .inflate(R.layout.layout_now_commit, null);
        mPopWindow_commit  = new CustomPopWindow.PopupWindowBuilder(SetAfterActivity.this)
                .setView(layout_now_commit)
                .enableOutsideTouchableDissmiss(false)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1f);
                    }
                })
                .create();
        mPopWindow_commit.showAtLocation(layout_now_commit, Gravity.CENTER, 0, 0);
    }

}
