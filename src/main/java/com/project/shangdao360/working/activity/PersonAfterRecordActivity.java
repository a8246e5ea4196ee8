/*
 * Shows one customer's details and visit history, and routes the user to the related editing,
 * visit-recording and reminder screens. Each time the screen resumes, it posts the stored team_id
 * and the intent's customer_id to the followhistory endpoint. A successful response is parsed with
 * Gson, fills the read-only form, phone labels, protection period and photo grid, and feeds the
 * visit list. One click handler serves both the page and a popup menu, and the popup can flip the
 * customer between valid and invalid through the isValid endpoint. The isToPhone flag links a
 * phone call to the next onResume, which then opens the add-visit screen.
 */
package com.project.shangdao360.working.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.NoScrollGridView;
import com.project.shangdao360.home.view.NoScrollListview;
import com.project.shangdao360.working.adapter.BaiFangRecordAdapter;
import com.project.shangdao360.working.adapter.GridViewPicturesAdapter;
import com.project.shangdao360.working.bean.BaiFangRecordBean;
import com.project.shangdao360.working.bean.ImgBean;
import com.project.shangdao360.working.bean.UpdateClientTypeSuccessBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

/**
 * Acts as the click listener for the page views and for the popup's menu items, and as the photo
 * adapter's callback, whose refreshUI does nothing here.
 */
public class PersonAfterRecordActivity extends BaseActivity implements View.OnClickListener, GridViewPicturesAdapter.Callback {

    private LinearLayout iv_back;
    private RelativeLayout rl_add;
    private View layout_now_loading;//加载框
    private RelativeLayout rl_addAfterBaifangRecord;
    private RelativeLayout rl_setAfterBaifangRemind;
    private NoScrollListview lv;
    private TextView phoneOne;
    private TextView phoneTwo;
    private LinearLayout ll_telPhone;
    /**
     * Read from the intent on every load, then replaced by the customer id in the response; it is
     * sent with the isValid request and with the intents that start other screens.
     */
    private int customerId;
    /**
     * Set just before dialing, consumed and cleared in onResume, so returning from the call opens
     * the add-visit screen once.
     */
    boolean isToPhone=false;
    // popopwindow的界面
    private PopupWindow mPopWindow;
    private TextView tv_text;
    private TextView tv_add;
    private TextView tv_set;
    private TextView tv_update;
    private ScrollView sv;
    private View line;
    /**
     * Stays null until a response carries a non-empty mobile string; it is what the phone button
     * passes to CommonUtil.callPhone.
     */
    private List<String> list_phones;
    private Dialog dialog;
    /**
     * These package-private fields are assigned directly by the ButterKnife binder in onCreate, so
     * they must not be made private or renamed without changing the binder.
     */
    TextView tvName;
    TextView tvTeamName;
    TextView tvAdress;
    RelativeLayout rl_zhuanzheng;

    private String str_phoneOne;
    TextView etName;
    EditText etPhone1;
    EditText etPhone2;
    EditText etPhone3;
    EditText etFixPhone;
    EditText etUnitName;
    TextView tvSelectCity;
    LinearLayout llSelectArea;
    EditText etLogistics;
    EditText etDetailSite;
    TextView tvRemark;
    /**
     * Filled from the response and joined with single spaces into the address label, e.g. parts A,
     * B and C give "A B C".
     */
    private String province;
    private String city;
    private String quyu;
    private String customer_name;
    /**
     * Kept after each load so the rl_zhuanzheng click can pass it on; before the first successful
     * load it is null.
     */
    BaiFangRecordBean.DataBean.CustomerInfoBean customer_info;//客户信息bean
    TextView tvAddPerson;
    TextView tvAddTime;
    private TextView tv_name;
    private TextView tv_status;
    private TextView tv_teamName;
    private TextView tv_adress;
    RadioButton radioButton;
    RadioButton radioButtonTwo;
    RadioButton radioButtonThree;
    RadioGroup radioGroup;
    LinearLayout llProtect;
    RelativeLayout rlCamera;
    NoScrollGridView gvPhoto;
    View protectLine;
    /**
     * A single list reused across loads, cleared and refilled in initCustomeInfo before a new grid
     * adapter wraps it.
     */
    private List<ImgBean>  list_imgsModels = new ArrayList<>();

    /**
     * Drives both the popup label and the valid_code sent: true gives 0 and the text for making
     * the customer invalid, false gives 1.
     */
    private boolean fromEffective;
    private boolean fromZhuanZheng;
    /**
     * Copied from the response and forwarded unchanged to ClientInformationActivity.
     */
    private int is_valid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must exist before bind, which looks up views in it, and bind must run
        // before initView, which uses the bound rl_zhuanzheng and gvPhoto.
        setContentView(R.layout.activity_person_after_record);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate refreshes the details and visit list each time
        // the user comes back from the add or edit screens.
        http_getData();

        if(isToPhone){
            // Clearing the flag first makes the add-visit screen open only on the first resume
            // after the call, not on later ones.
            isToPhone = false;
            Intent intent=new Intent(PersonAfterRecordActivity.this,AddAfterBaifangRecordActivity.class);
            intent.putExtra("customer_id",customerId);
            intent.putExtra("customer_name",customer_name);
            intent.putExtra("isFromPhone",true);
            startActivity(intent);
        }

    }

    private void http_getData() {
        //根据team_id和客户id获取客户信息及拜访记录
        int team_id = SPUtils.getInt(PersonAfterRecordActivity.this,"team_id", 0);
        Intent intent=getIntent();
        // Defaults to 0 when the extra is missing; it overwrites any id set by an earlier
        // response.
        customerId = intent.getIntExtra("customer_id",0);
        OkHttpUtils.post().url("https://api.example/api/customer/followhistory")
                .addParams("team_id", team_id+"")
                .addParams("customer_id", customerId+"")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // Only a toast is shown, so the loading overlay stays visible after a connection
                // failure.
                ToastUtils.showToast(PersonAfterRecordActivity.this, "连接异常");
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e(response);
                BaiFangRecordBean baiFangRecordBean = new Gson().fromJson(response, BaiFangRecordBean.class);
                int status = baiFangRecordBean.getStatus();
                // Only status 1 updates the screen; any other status leaves the views and the
                // loading overlay as they were.
                if (status == 1) {

                    BaiFangRecordBean.DataBean data = baiFangRecordBean.getData();

                    if (data != null) {

                        /*客户信息*/
                        customer_info = data.getCustomer_info();
                        initCustomeInfo(customer_info);

                        List<BaiFangRecordBean.DataBean.FollowInfoBean> follow_info = data.getFollow_info();//拜访信息的集合
                        // The list view's adapter and divider are only set when records exist;
                        // with an empty list, any adapter set by an earlier load stays in place.
                        if (follow_info.size() > 0) {
                            //拜访信息的集合
                            BaiFangRecordAdapter baiFangRecordAdapter = new BaiFangRecordAdapter(follow_info, PersonAfterRecordActivity.this);
                            lv.setAdapter(baiFangRecordAdapter);
                            line.setVisibility(View.VISIBLE);
                        }

                    }
                    // Hides the overlay after any status-1 response, including one whose data is
                    // null.
                    layout_now_loading.setVisibility(View.GONE);

                }

            }

        });
    }


    private void initCustomeInfo(BaiFangRecordBean.DataBean.CustomerInfoBean customer_info) {

        // Returns without touching any view when the response has no customer block.
        if (customer_info == null)
            return;

        //初始化编辑用到的信息
        is_valid = customer_info.getIs_valid();
        int add_time = customer_info.getCreate_time();
        province = customer_info.getProvince();
        city = customer_info.getCity();
        quyu = customer_info.getDistrict();

        String customer_address = province + " " + city + " " + quyu;
        String customer_mobile = customer_info.getCustomer_mobile();
        String customer_tel = customer_info.getCustomer_tel();
        customerId=customer_info.getCustomer_id();//客户id
        // The mobile string holds comma-separated numbers: "111,222" fills etPhone1 with 111 and
        // etPhone2 with 222 and leaves etPhone3 as it was, while four or more parts fill none of
        // the three edit fields.
        if (customer_mobile != null && !"".equals(customer_mobile)) {
            String[] split = customer_mobile.split(",");
            if (split.length == 1) {
                etPhone1.setText(split[0]);
            }
            if (split.length == 2) {
                etPhone1.setText(split[0]);
                etPhone2.setText(split[1]);
            }
            if (split.length == 3) {
                etPhone1.setText(split[0]);
                etPhone2.setText(split[1]);
                etPhone3.setText(split[2]);
            }
            // Whatever the count, the first two numbers go to the phone labels, and phoneTwo is
            // blanked when there is only one number.
            if (split != null && split.length > 0) {
                list_phones = Arrays.asList(split);//电话的list
                if (split.length == 1) {
                    phoneOne.setText(split[0]);
                    phoneTwo.setText("");
                } else if (split.length > 1) {
                    phoneOne.setText(split[0]);
                    phoneTwo.setText(split[1]);
                }

            }
        }
        customer_name = customer_info.getCustomer_name();
        etName.setText(customer_name);
        etFixPhone.setText(customer_tel);
        tvAddPerson.setText(customer_info.getUser_name());
        // A create time of 0 is treated as absent, so the time label keeps its previous text.
        if (add_time != 0)
            tvAddTime.setText(DateFormat.changeDateTwo(add_time));

        etUnitName.setText(customer_info.getCustomer_team());
        tvSelectCity.setText(customer_address);
        etDetailSite.setText(customer_info.getAddress());
        tvRemark.setText(customer_info.getCustomer_remark());
        layout_now_loading.setVisibility(View.GONE);
        etLogistics.setText(customer_info.getLogistics_site());

        //客户的保护期
        BaiFangRecordBean.DataBean.CustomerInfoBean.CpBean customer_cp = customer_info.getCp_info();
        // With no protection info, the protection row and its divider are hidden; otherwise the
        // first radio button is checked and labelled.
        if (customer_cp == null) {//隐藏这个保护期

            llProtect.setVisibility(View.GONE);
            protectLine.setVisibility(View.GONE);
        } else {

            int time_type = customer_cp.getTime_type();
            int time_length = customer_cp.getTime_length();
            String royalty_ratio = customer_cp.getRoyalty_ratio();

            radioButton.setChecked(true);
            // Type 1 means months and type 2 means years, e.g. type 1, length 3 and ratio "5" give
            // "3个月5%"; any other type keeps the button's existing text.
            if (time_type == 1) {

                radioButton.setText(time_length + "个月" + royalty_ratio + "%");
            }
            if (time_type == 2) {

                radioButton.setText(time_length + "年" + royalty_ratio + "%");
            }
        }
        //图片url
        String customer_imgs = customer_info.getCustomer_imgs();
        // Clearing first stops a reload from appending duplicate images to the list shared with
        // the previous adapter.
        list_imgsModels.clear();
        if (!TextUtils.isEmpty(customer_imgs)) {
            //客户信息图片
            String[] values = customer_imgs.split(",");
            // Each comma-separated URL becomes one ImgBean with type 0, in the order it appears in
            // the string.
            for (int i = 0; i < values.length; i++) {
                ImgBean itemModel = new ImgBean();
                itemModel.setType(0);
                itemModel.setPath(values[i]);
                list_imgsModels.add(itemModel);
            }
        }
        // A new adapter is built on every load and calls back into this activity.
        GridViewPicturesAdapter imgsAdapter = new GridViewPicturesAdapter(list_imgsModels, mActivity);
        imgsAdapter.setCallback(this);
        imgsAdapter.hideIconDel(true);
        imgsAdapter.isFromPersonAfterRecord(true);
        gvPhoto.setAdapter(imgsAdapter);
    }

    /**
     * 设为有效或无效客户
     */
    private void setEffective_or_Useless() {
        // The code is the opposite of the list the screen was opened from: opened from the valid
        // list, fromEffective is true and 0 is sent.
        int type;
        if(fromEffective){
            type = 0;
        }else{
            type = 1;
        }
        int team_id = SPUtils.getInt(PersonAfterRecordActivity.this, "team_id", 0);
        //设为有效/无效客户的接口
        OkHttpUtils.post().url("https://api.example/api/customer/isValid")
                .addParams("team_id", "" + team_id)
                .addParams("customer_id", "" + customerId)
                .addParams("valid_code", "" + type)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // A failed request is only logged, and the user sees no message.
                LogUtil.e(e.getMessage());
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e(response);
                UpdateClientTypeSuccessBean updateClientTypeSuccessBean = new Gson().fromJson(response, UpdateClientTypeSuccessBean.class);
                int status = updateClientTypeSuccessBean.getStatus();
                String msg = updateClientTypeSuccessBean.getMsg();
                // Only on status 1 is the com.refresh.client broadcast sent so client lists can
                // refresh; the server's message is shown in both branches.
                if(status==1){//通知客户列表刷新

                    sendBroadcast(new Intent("com.refresh.client"));
                    ToastUtils.showToast(PersonAfterRecordActivity.this,msg);
                }else{

                    ToastUtils.showToast(PersonAfterRecordActivity.this,msg);
                }

            }
        });
    }

    private void initView() {

        // Both extras default to false when the caller does not set them.
        fromEffective = getIntent().getBooleanExtra("fromEffective", false);
        fromZhuanZheng = getIntent().getBooleanExtra("fromZhuanZheng", false);

        // The rl_zhuanzheng entry is always shown, whatever the intent extras.
        rl_zhuanzheng.setVisibility(View.VISIBLE);

        layout_now_loading = findViewById(R.id.now_loading);//加载框
        // The overlay stays up until a status-1 response hides it.
        layout_now_loading.setVisibility(View.VISIBLE);

        iv_back = (LinearLayout) findViewById(R.id.iv_back);
        rl_add = (RelativeLayout) findViewById(R.id.rl_add);
        lv = (NoScrollListview) findViewById(R.id.lv);
        iv_back.setOnClickListener(this);
        rl_add.setOnClickListener(this);
        sv = (ScrollView) findViewById(R.id.sv);
        sv.smoothScrollTo(0, 20);
        line = findViewById(R.id.line);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_status = (TextView) findViewById(R.id.tv_status);
        phoneOne = (TextView) findViewById(R.id.phoneOne);
        phoneTwo = (TextView) findViewById(R.id.phoneTwo);
        tv_teamName = (TextView) findViewById(R.id.tv_teamName);
        tv_adress = (TextView) findViewById(R.id.tv_adress);
        ll_telPhone = (LinearLayout) findViewById(R.id.ll_telPhone);
        ll_telPhone.setOnClickListener(this);
        // Each visit row opens ClientBaifangDetailActivity with that record's follow id and user
        // id, taken from the adapter's FollowInfoBean items.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                BaiFangRecordBean.DataBean.FollowInfoBean item = (BaiFangRecordBean.DataBean.FollowInfoBean)
                        parent.getAdapter().getItem(position);
                int customer_follow_id = item.getCustomer_follow_id();
                int user_id = item.getUser_id();
                Intent intent = new Intent(PersonAfterRecordActivity.this, ClientBaifangDetailActivity.class);
                intent.putExtra("customer_follow_id", customer_follow_id);
                intent.putExtra("user_id", user_id);
                startActivity(intent);
            }
        });

        rl_addAfterBaifangRecord = (RelativeLayout) findViewById(R.id.rl_addAfterBaifangRecord);
        rl_addAfterBaifangRecord.setOnClickListener(this);
        rl_setAfterBaifangRemind = (RelativeLayout) findViewById(R.id.rl_setAfterBaifangRemind);
        rl_setAfterBaifangRemind.setOnClickListener(this);

        // Tapping a photo passes its stored path to Touch.
        gvPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ImgBean imgModel = (ImgBean) parent.getAdapter().getItem(position);

                Intent intent=new Intent(mActivity,Touch.class);
                intent.putExtra("img_path",imgModel.getPath());
                startActivity(intent);
            }
        });

        rl_zhuanzheng.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // The popup item ids only reach this switch after showPopopwindow has created mPopWindow,
        // which their cases dismiss first.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_zhuanzheng:

                Intent intent=new Intent(PersonAfterRecordActivity.this,AddNewClientActivity.class);
                // Passes the cached customer object, which is null if no load has succeeded yet.
                intent.putExtra("customer_info",customer_info);
                startActivity(intent);
                break;
            case R.id.rl_addAfterBaifangRecord:
                Intent intent3=new Intent(PersonAfterRecordActivity.this,AddAfterBaifangRecordActivity.class);
                intent3.putExtra("customer_id",customerId);
                intent3.putExtra("customer_name",customer_name);
                startActivity(intent3);
                break;
            case R.id.rl_setAfterBaifangRemind:
                Intent intent2=new Intent(PersonAfterRecordActivity.this,SetAfterActivity.class);
                intent2.putExtra("customerId",customerId);
                startActivity(intent2);
                break;
            // The flag must be set before dialing so the onResume that follows the call can act on
            // it.
            case R.id.ll_telPhone:
                isToPhone=true;
                CommonUtil.callPhone(this, list_phones);
                break;
            case R.id.rl_add:
                // 调出popopwindow显示
                showPopopwindow();
                // 设置背景变暗
                backgroundAlpha(0.5f);
                break;
            case R.id.tv_update:
                // Dismissing also fires the dismiss listener, which restores full opacity.
                mPopWindow.dismiss();
                Intent intent1 = new Intent(PersonAfterRecordActivity.this, ClientInformationActivity.class);
                intent1.putExtra("customer_id",customerId);
                intent1.putExtra("is_valid",is_valid);
                startActivity(intent1);
                break;
            case R.id.tv_set:
                mPopWindow.dismiss();
                startActivity(new Intent(PersonAfterRecordActivity.this, SetAfterActivity.class));
                break;
            case R.id.tv_add:
                mPopWindow.dismiss();
                startActivity(new Intent(PersonAfterRecordActivity.this, AddAfterBaifangRecordActivity.class));
                break;
            case R.id.tv_text:
                //有效改为无效   或者 无效改为有效
                setEffective_or_Useless();

                mPopWindow.dismiss();
                backgroundAlpha(1f);
                finish();
                break;

        }
    }

    /**
     * showPopopwindow展示popopwindow
     */
    private void showPopopwindow() {

        // 利用layoutInflater获得View
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // Inflated without a parent, so the popup's size comes from the WRAP_CONTENT values below.
        View view = layoutInflater.inflate(R.layout.pop_client_information, null);
        // Created fresh on each tap of rl_add; the last one created is what the click cases
        // dismiss.
        mPopWindow = new PopupWindow(view,LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // 设置popwindow的内容
        mPopWindow.setContentView(view);

        tv_text = (TextView) view.findViewById(R.id.tv_text);
        TextView tv_look = (TextView) view.findViewById(R.id.tv_look);
        tv_add = (TextView) view.findViewById(R.id.tv_add);
        tv_set = (TextView) view.findViewById(R.id.tv_set);
        tv_update = (TextView) view.findViewById(R.id.tv_update);
        View view_text = view.findViewById(R.id.view_line);
        View line_add = view.findViewById(R.id.line_add);
        View line_set = view.findViewById(R.id.line_set);
        // Only tv_text and tv_update stay visible, so in practice the menu offers just the
        // valid-status toggle and the edit screen.
        tv_look.setVisibility(View.GONE);
        view_text.setVisibility(View.GONE);
        tv_add.setVisibility(View.GONE);
        tv_set.setVisibility(View.GONE);
        line_add.setVisibility(View.GONE);
        line_set.setVisibility(View.GONE);
        // 有效或者无效
        tv_text.setOnClickListener(this);
        tv_look.setOnClickListener(this);
        tv_add.setOnClickListener(this);
        tv_set.setOnClickListener(this);
        tv_update.setOnClickListener(this);

        // The label follows fromEffective, matching the valid_code that setEffective_or_Useless
        // will send.
        if(fromEffective){
            tv_text.setText("设为无效客户");
        }else{
            tv_text.setText("设为有效客户");
        }

        // 设置背景后点击外部可关闭弹窗
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());

        // Combined with the background drawable, this lets a tap outside the popup dismiss it.
        mPopWindow.setOutsideTouchable(true);
        // mPopWindow指定window的View是否获取焦点
        mPopWindow.setFocusable(true);
        // 在line下方显示popwindow
        mPopWindow.showAsDropDown(line, 0, 0,5);
        // 当popupWindow消失时，恢复其为原来的颜色
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Runs on every dismissal, including outside taps, so the dimming from rl_add
                // never persists.
                backgroundAlpha(1f);
            }
        });

    }

    /**
     * 设置屏幕的背景透明度
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the entire activity window: 1 is fully opaque and the popup uses
        // 0.5.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Left empty, so callbacks from the photo adapter change nothing on this screen.
     */
    @Override
    public void refreshUI(int type) {

    }
}
