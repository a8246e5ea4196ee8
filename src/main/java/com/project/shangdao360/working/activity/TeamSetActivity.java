/*
 * Shows and edits a team's profile. On creation it posts the stored team id to the team detail
 * endpoint. On status 1 it stores the returned logo, name, size, position, area and address, and
 * handler message 0 copies them into the form. Each row opens its own popup: name input, size
 * list, position list with a free-text fallback, province/city/district picker, address input, or
 * a camera/gallery chooser. Each popup writes its choice back into the matching TextView, and
 * showing a popup dims the window through backgroundAlpha. submit reads every TextView, stops at
 * the first empty one, then posts all values plus the optional compressed image and finishes on
 * status 1.
 */
package com.project.shangdao360.working.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.contacts.adapter.CityNameAdapter;
import com.project.shangdao360.contacts.bean.CityNameBean;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.adapter.TeamSizeAdapter;
import com.project.shangdao360.home.bean.TeamSizeBean;
import com.project.shangdao360.home.util.BitmapUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.MPermissionUtils;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.CircleImageView;
import com.project.shangdao360.home.view.CustomPopWindow;
import com.project.shangdao360.working.bean.TeamDetailBean;
import com.project.shangdao360.working.bean.TeamSetSuccessBean;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 团队设置页面
 */
public class TeamSetActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout iv_back;
    private CircleImageView iv_icon_team;
    private TextView tv_camera;
    private TextView tv_selectPicture;
    private TextView tv_cancel;
    private TextView tv_cancel_camera;
    private View layout_now_loading;
    private RelativeLayout rl_icon_team;
    private RelativeLayout rl_team;
    private RelativeLayout rl_guimo;
    private RelativeLayout rl_zhiwu;
    private RelativeLayout rl_aera;
    private RelativeLayout rl_detail;
    private Button btn_sure;
    private ListView lv_guimo;
    private ListView lv_zhiwu;
    //修改团队名称弹窗相关控件
    private LinearLayout ll_cancel_updateteam;
    private TextView tv_sure_updateteam;
    private EditText et_updateteam;

    /**
     * Submitting popup shared by http_sure and the camera-result path; showPopopwindow_commit
     * builds a new one on each call, so later dismiss calls act on the most recent instance.
     */
    private CustomPopWindow mPopWindow_commit;


    /**
     * These popup references are replaced by a new window every time their show method runs;
     * onClick dismisses through whichever instance was built last.
     */
    private PopupWindow mPopWindow_camera;
    private PopupWindow mPopWindow_guimo;
    private PopupWindow mPopWindow_duty;
    private TextView tv_teamName;
    private TextView tv_guimo;
    private TextView tv_zhiwu;
    private TextView tv_aera;
    private TextView tv_detail;
    private String user_position;
    private String area;
    private String address;
    /**
     * The str_ fields hold the form text read by submit and are the exact strings http_sure posts.
     */
    private String str_guimo;
    private String str_zhiwu;
    private String str_aera;
    private String str_detail;
    private String flag = "";
    /**
     * Current level of the area list, replaced by every successful http_getAeas response; the
     * picker indexes it by the tapped row, so it must match what lv is showing.
     */
    private List<CityNameBean.DataBean> list_area;
    private PopupWindow mPopWindow;
    private TextView tv_province;
    private TextView tv_city;
    private TextView tv_quyu;
    //省市区列表的点击次数
    private int clickCount;
    private ListView lv;
    private PopupWindow mPopWindow_qita;
    private LinearLayout ll_cancel_zhiwu;
    private TextView tv_sure_zhiwu;
    private EditText et_zhiwei;
    private PopupWindow mPopWindow_updateteam;
    private ImageView iv_jiantou;
    private PopupWindow mPopWindow_updateDetail;
    private LinearLayout ll_cancel_updateDetail;
    private TextView tv_sure_updateDetail;
    private EditText et_updateDetail;
    /**
     * Compressed logo image from the camera or gallery path; it stays null until an image is
     * chosen, and http_sure attaches it only when it is non-null.
     */
    private File file;
    /**
     * Set by submit from tv_teamName just before http_sure reads it.
     */
    private String teamName;
    /**
     * team_name, team_size and team_logo come from the detail response and are kept in fields so
     * handler message 0 can fill the form on the main thread.
     */
    private String team_name;
    private String team_size;
    private String team_logo;
    /**
     * Path returned by BitmapUtil.takeCamera for request 88; it is saved and restored through the
     * instance-state bundle so it is still known if the activity is recreated before the camera
     * result arrives.
     */
    private String imgPath;
    /**
     * Decoded camera bitmap, written by the worker thread in onActivityResult and shown by handler
     * message 1.
     */
    private Bitmap mImageBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // imgPath is restored before the layout and requests start, so a pending camera result can
        // still find its file.
        if (savedInstanceState != null) {
            imgPath = savedInstanceState.getString("imgPath");
        }
        setContentView(R.layout.activity_team_set);
        initView();
        // Runs after initView because the response path hides layout_now_loading and the handler
        // writes into the views found there.
        http_initData();
    }

    //展示数据
    private void http_initData() {
        // The team id comes from shared preferences, defaulting to 0 when none is stored, and is
        // sent as a decimal string.
        int team_id = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils.post().url("https://oa.service.example/api/team/detail")
                .addParams("team_id", team_id + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtil.e(e.getMessage());
                ToastUtils.showToast(TeamSetActivity.this, "连接异常");
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e(response);
                Gson gson = new Gson();
                // Gson parses the whole body; data is read before the status check but used only
                // when status is 1.
                TeamDetailBean teamDetailBean = gson.fromJson(response, TeamDetailBean.class);
                int status = teamDetailBean.getStatus();
               TeamDetailBean.DataBean data = teamDetailBean.getData();
                if (status == 1) {
                    team_logo = data.getTeam_logo();
                    team_name = data.getTeam_name();
                    team_size = data.getTeam_size();
                    user_position = data.getUser_position();
                    area = data.getArea();
                    address = data.getAddress();
                    // The response callback hands the view updates to handler message 0, which
                    // fills the fields from the values just stored. The loading layer is hidden
                    // only when status is 1, so it keeps the user off a form that never loaded.
                    handler.sendEmptyMessage(0);
                    layout_now_loading.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Builds a new bottom chooser on each call; all three of its TextViews report to onClick,
     * which handles camera, gallery and cancel.
     */
    private void showPopopwindow_camera() {

        // 利用layoutInflater获得View
        View view = LayoutInflater.from(this).inflate(R.layout.pop_camera, null);
        mPopWindow_camera = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置PopupWindow的View
        mPopWindow_camera.setContentView(view);
        tv_camera = (TextView) view.findViewById(R.id.tv_camera);
        tv_selectPicture = (TextView) view.findViewById(R.id.tv_selectPicture);
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        // tv_cancel is one field reused by the camera, size and duty popups; the tag written here
        // is what the cancel branch in onClick reads, so the most recently opened of these popups
        // decides which window cancel dismisses.
        tv_cancel.setTag(1);
        tv_camera.setOnClickListener(this);
        tv_selectPicture.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);

        // Any dismissal, including back or an outside touch, restores the full window alpha that
        // the caller dimmed to 0.5.
        mPopWindow_camera.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);

            }
        });
        // 显示popWindow
        mPopWindow_camera.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Centered input for a new team name; the confirm branch in onClick copies the trimmed text
     * into tv_teamName, which submit later reads.
     */
    private void showPopopwindow_updateteam() {
// 利用layoutInflater获得View
        View view = LayoutInflater.from(this).inflate(R.layout.update_team_name, null);
        mPopWindow_updateteam = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置PopupWindow的View
        mPopWindow_updateteam.setContentView(view);
        ll_cancel_updateteam = (LinearLayout) view.findViewById(R.id.ll_cancel_updateteam);
        tv_sure_updateteam = (TextView) view.findViewById(R.id.tv_sure_updateteam);
        et_updateteam = (EditText) view.findViewById(R.id.et_updateteam);

        ll_cancel_updateteam.setOnClickListener(this);
        tv_sure_updateteam.setOnClickListener(this);


        mPopWindow_updateteam.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);

            }
        });
        // 显示popWindow
        mPopWindow_updateteam.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Opens the team-size list; it stays empty until the asynchronous http_guimo response sets its
     * adapter.
     */
    private void showPopopwindow_guimo() {
        // 利用layoutInflater获得View
        View view = LayoutInflater.from(this).inflate(R.layout.pop_select_bumen, null);
        mPopWindow_guimo = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置PopupWindow的View
        mPopWindow_guimo.setContentView(view);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText("人员规模");
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        // Tag 2 routes the shared cancel button to mPopWindow_guimo in onClick.
        tv_cancel.setTag(2);
        lv_guimo = (ListView) view.findViewById(R.id.lv_bumen);
        tv_cancel.setOnClickListener(this);

        // Started only after lv_guimo is assigned, because the response callback writes the
        // adapter into that field.
        http_guimo();
        //ListView的点击事件

        lv_guimo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Items are the size strings held by TeamSizeAdapter; the chosen one goes straight
                // into tv_guimo, which submit sends as team_size.
                String title= (String) parent.getAdapter().getItem(position);
                mPopWindow_guimo.dismiss();
                backgroundAlpha(1f);
                tv_guimo.setText(title);
            }
        });

        mPopWindow_guimo.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);

            }
        });
        // 显示popWindow
        mPopWindow_guimo.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Same layout as the size popup, retitled for position; tag 3 routes cancel to
     * mPopWindow_duty.
     */
    private void showPopopwindow_duty() {
// 利用layoutInflater获得View
        View view = LayoutInflater.from(this).inflate(R.layout.pop_select_bumen, null);
        mPopWindow_duty = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置PopupWindow的View
        mPopWindow_duty.setContentView(view);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText("请选择你的职务");
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_cancel.setTag(3);
        lv_zhiwu = (ListView) view.findViewById(R.id.lv_bumen);
        // Like http_guimo, this request must start after lv_zhiwu is assigned, because its
        // callback sets the adapter on that field.
        http_zhiwu();
        tv_cancel.setOnClickListener(this);
        lv_zhiwu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String zhiwu= (String) parent.getAdapter().getItem(position);
                mPopWindow_duty.dismiss();
                backgroundAlpha(1f);
                // The literal item 其它 opens a free-text popup instead of filling tv_zhiwu; the
                // window is dimmed again because the dismiss just above restored it.
                if("其它".equals(zhiwu)){
                    showPopopwindow_qita();
                    backgroundAlpha(0.5f);
                }else{
                    tv_zhiwu.setText(zhiwu);
                }

            }
        });
        mPopWindow_duty.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);

            }
        });
        // 显示popWindow
        mPopWindow_duty.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    //点击其它
    private void showPopopwindow_qita() {

        // 利用layoutInflater获得View
        View view = LayoutInflater.from(this).inflate(R.layout.input_zhiwei, null);
        mPopWindow_qita = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置PopupWindow的View
        mPopWindow_qita.setContentView(view);
        ll_cancel_zhiwu = (LinearLayout) view.findViewById(R.id.ll_cancel_zhiwu);
        tv_sure_zhiwu = (TextView) view.findViewById(R.id.tv_sure_zhiwu);
        et_zhiwei = (EditText) view.findViewById(R.id.et_zhiwei);

        ll_cancel_zhiwu.setOnClickListener(this);
        tv_sure_zhiwu.setOnClickListener(this);


        mPopWindow_qita.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);

            }
        });
        // 显示popWindow
        mPopWindow_qita.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    //修改详细地址
    private void showPopopwindow_updateDetailSite() {
        // 利用layoutInflater获得View
        View view = LayoutInflater.from(this).inflate(R.layout.input_site, null);
        mPopWindow_updateDetail = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置PopupWindow的View
        mPopWindow_updateDetail.setContentView(view);
        ll_cancel_updateDetail = (LinearLayout) view.findViewById(R.id.ll_cancel_updateDetail);
        tv_sure_updateDetail = (TextView) view.findViewById(R.id.tv_sure_updateDetail);
        et_updateDetail = (EditText) view.findViewById(R.id.et_updateDetail);

        ll_cancel_updateDetail.setOnClickListener(this);
        tv_sure_updateDetail.setOnClickListener(this);


        mPopWindow_updateDetail.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);

            }
        });
        // 显示popWindow
        mPopWindow_updateDetail.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * The picker starts at the top level via http_getAeas(0), and each tap fetches the children of
     * the tapped code into the same ListView. clickCount tracks depth: tap one fills the province
     * tab, tap two the city tab, and tap three the district tab, then closes the popup and writes
     * the three names into tv_aera.
     */
    private void select_city() {
        // 利用layoutInflater获得View
        View view = LayoutInflater.from(this).inflate(R.layout.pop_select_city, null);
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置PopupWindow的View
        mPopWindow.setContentView(view);

        tv_province = (TextView) view.findViewById(R.id.tv_province);
        tv_city = (TextView) view.findViewById(R.id.tv_city);
        tv_quyu = (TextView) view.findViewById(R.id.tv_quyu);
        lv = (ListView) view.findViewById(R.id.lv);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //改变上边省市县选中状态
                String cityName = list_area.get(position).getArea_name();

                area_code = list_area.get(position).getArea_code();
                // The next level is requested with the tapped code; its response replaces
                // list_area and the adapter on lv.
                http_getAeas(area_code);
                clickCount++;
                switch (clickCount) {
                    case 1:
                        tv_province.setText(cityName);
                        tv_province.setTextColor(getResources().getColor(R.color.tabTextColor));
                        break;
                    case 2:
                        tv_city.setText(cityName);
                        tv_city.setTextColor(getResources().getColor(R.color.tabTextColor));

                        break;
                    case 3:
                        mPopWindow.dismiss();
                        tv_quyu.setText(cityName);
                        tv_quyu.setTextColor(getResources().getColor(R.color.tabTextColor));
                        // The names are joined by single spaces; for example, taps on 广东省, 深圳市 and
                        // 南山区 give "广东省 深圳市 南山区", and submit sends this string as area.
                        tv_aera.setText(tv_province.getText().toString() + " " + tv_city.getText().toString() + " " + tv_quyu.getText().toString());
                        break;
                }

            }
        });

        //点击PopupWindow以外的时候消失的代码
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setFocusable(true);

        // 显示popWindow
        mPopWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        // Loads the top level with parent code 0 after the window is shown; the response fills lv,
        // which was assigned above.
        http_getAeas(0);

        //监听PopupWindow的消失事件
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                backgroundAlpha(1f);
                // Because the counter resets here, reopening the picker starts at the province
                // tab, whether it closed after a full pick or partway through.
                clickCount = 0;
            }
        });

    }


    /**
     * Last tapped area code; http_getAeas takes a parameter of the same name, which shadows this
     * field inside that method.
     */
    private int area_code = 0;

    /**
     * Posts a parent area code and, on status 1, replaces list_area and sets a new CityNameAdapter
     * on lv; an error only logs and toasts, leaving the current list in place.
     */
    private void http_getAeas(int area_code) {
        OkHttpUtils.post().url("https://oa.service.example/api/area/index")
                .addParams("area_code", area_code + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtil.e(e.getMessage());
                ToastUtils.showToast(TeamSetActivity.this, "连接异常");
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e(response);
                Gson gson = new Gson();
                CityNameBean cityNameBean = gson.fromJson(response, CityNameBean.class);
                int status = cityNameBean.getStatus();
                if (status == 1) {
                    list_area = cityNameBean.getData();
                    CityNameAdapter adapter = new CityNameAdapter(list_area, TeamSetActivity.this);
                    lv.setAdapter(adapter);
                }

            }
        });
    }

    //设置主界面背景透明度
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Fetches the team sizes as a list of strings and binds them to lv_guimo on status 1; on
     * failure the list stays empty.
     */
    private void http_guimo() {
        OkHttpUtils.post().url("https://oa.service.example/api/team/teamsize")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e(response);
                Gson gson = new Gson();
                TeamSizeBean teamSizeBean = gson.fromJson(response, TeamSizeBean.class);
                int status = teamSizeBean.getStatus();
                List<String> data = teamSizeBean.getData();
                if (status == 1) {
                    TeamSizeAdapter teamSizeAdapter = new TeamSizeAdapter(data,
                            TeamSetActivity.this);
                    lv_guimo.setAdapter(teamSizeAdapter);

                }

            }
        });
    }

    /**
     * Same shape as http_guimo, but for positions. It parses with TeamSizeBean because both
     * responses carry a status and a list of strings, and it binds the result to lv_zhiwu.
     */
    private void http_zhiwu() {
        OkHttpUtils.post().url("https://oa.service.example/api/team/userposition")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e(response);
                Gson gson = new Gson();
                TeamSizeBean teamSizeBean = gson.fromJson(response, TeamSizeBean.class);
                int status = teamSizeBean.getStatus();
                List<String> data = teamSizeBean.getData();
                if (status == 1) {
                    TeamSizeAdapter teamSizeAdapter = new TeamSizeAdapter(data,
                            TeamSetActivity.this);
                    lv_zhiwu.setAdapter(teamSizeAdapter);

                }

            }
        });
    }

    /**
     * Single dispatcher for every clickable view of the page and of all popups, keyed by view id;
     * a popup's ids can only arrive while that popup's views exist.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_cancel_zhiwu:
                mPopWindow_qita.dismiss();
                backgroundAlpha(1f);
                break;
            case R.id.tv_sure_zhiwu:
                mPopWindow_qita.dismiss();
                backgroundAlpha(1f);
                String zhiwei = et_zhiwei.getText().toString().toString();
                tv_zhiwu.setText(zhiwei);
                break;
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.rl_icon_team:
                // Both storage and camera are requested because the chooser leads to either the
                // gallery or the camera.
                String[] permissions = new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA};
                // When any permission is missing, the chooser is shown from the grant callback and
                // the break below skips the direct path; 1003 is the request code passed to
                // MPermissionUtils.
                if (!MPermissionUtils.checkPermissions(this, permissions)) {
                    MPermissionUtils.requestPermissionsResult(this, 1003,
                            permissions, new MPermissionUtils.OnPermissionListener() {
                                @Override
                                public void onPermissionGranted() {//显示选择图片的弹窗
                                    // mPopWindow_camera is null after the camera, gallery and
                                    // cancel branches, so this opens the chooser when it is null
                                    // or exists but is not showing, and does nothing if it is
                                    // already on screen.
                                    if (mPopWindow_camera != null) {
                                        if (!mPopWindow_camera.isShowing()) {
                                            showPopopwindow_camera();
                                            backgroundAlpha(0.5f);
                                        }
                                    } else {
                                        showPopopwindow_camera();
                                        backgroundAlpha(0.5f);
                                    }
                                }

                                @Override
                                public void onPermissionDenied() {
                                    ToastUtils.showToast(TeamSetActivity.this, "请到授权管理打开权限");
                                }
                            });
                    break;
                }
                // Permissions are already held here, so the same reopen guard runs directly.
                if (mPopWindow_camera != null) {
                    if (!mPopWindow_camera.isShowing()) {
                        showPopopwindow_camera();
                        backgroundAlpha(0.5f);
                    }
                } else {
                    showPopopwindow_camera();
                    backgroundAlpha(0.5f);
                }
                break;
            case R.id.rl_team:
                showPopopwindow_updateteam();
                backgroundAlpha(0.5f);
                break;
            case R.id.rl_guimo:
                showPopopwindow_guimo();
                backgroundAlpha(0.5f);
                break;
            case R.id.rl_zhiwu:
                showPopopwindow_duty();
                backgroundAlpha(0.5f);
                break;
            case R.id.rl_detail:
                showPopopwindow_updateDetailSite();
                backgroundAlpha(0.5f);
                break;
            case R.id.rl_aera:
                select_city();
                backgroundAlpha(0.5f);
                break;
            case R.id.btn_sure:
                submit();
                break;
            case R.id.tv_camera://打开相机
                mPopWindow_camera.dismiss();
                mPopWindow_camera = null;
                backgroundAlpha(1f);
                // Request code 88 marks the camera result in onActivityResult; the returned path
                // is stored now so the result handler can decode that file.
                imgPath = BitmapUtil.takeCamera(this, 88);
                break;

            case R.id.tv_selectPicture:
                mPopWindow_camera.dismiss();
                mPopWindow_camera = null;
                backgroundAlpha(1f);
                Intent innerIntent = new Intent(Intent.ACTION_PICK);
                innerIntent.setType("image/*");
                startActivityForResult(innerIntent, 89);

                break;
            case R.id.tv_cancel://统一取消按钮
                // The tag comes from whichever popup last assigned tv_cancel: 1 camera, 2 size, 3
                // duty. This local flag shadows the String field of the same name.
                int flag = (int) tv_cancel.getTag();
                if (flag == 1) {
                    mPopWindow_camera.dismiss();
                    // Only the camera popup is cleared to null, which the reopen guard in the
                    // rl_icon_team branch relies on.
                    mPopWindow_camera = null;
                }
                if (flag == 2) {
                    mPopWindow_guimo.dismiss();
                }
                if (flag == 3) {
                    mPopWindow_duty.dismiss();
                }
                backgroundAlpha(1f);


                break;
            case R.id.ll_cancel_updateteam:
                mPopWindow_updateteam.dismiss();
                backgroundAlpha(1f);
                break;
            case R.id.tv_sure_updateteam:
                mPopWindow_updateteam.dismiss();
                backgroundAlpha(1f);
                // The name is trimmed, so one made only of spaces becomes empty and submit rejects
                // it.
                String team = et_updateteam.getText().toString().trim();
                tv_teamName.setText(team);
                break;
            case R.id.ll_cancel_updateDetail:
                mPopWindow_updateDetail.dismiss();
                backgroundAlpha(1f);
                break;
            case R.id.tv_sure_updateDetail:
                mPopWindow_updateDetail.dismiss();
                backgroundAlpha(1f);
                String site = et_updateDetail.getText().toString().trim();
                // The trimmed address replaces tv_detail's text, so an all-space entry empties it
                // and submit stops at the address check.
                tv_detail.setText(site);
                break;
        }
    }

    /**
     * Checks name, size, position, area and address in that order and stops at the first empty one
     * with its own toast. TextUtils.isEmpty treats null and zero length as empty. Each value read
     * is stored in a field that http_sure posts.
     */
    private void submit() {
        teamName = tv_teamName.getText().toString();

        if (TextUtils.isEmpty(teamName)) {
            Toast.makeText(this, "请输入团队名称", Toast.LENGTH_SHORT).show();
            return;
        }
        str_guimo = tv_guimo.getText().toString();
        if (TextUtils.isEmpty(str_guimo)) {
            Toast.makeText(this, "请选择人员规模", Toast.LENGTH_SHORT).show();
            return;
        }
        str_zhiwu = tv_zhiwu.getText().toString();
        if (TextUtils.isEmpty(str_zhiwu)) {
            Toast.makeText(this, "请选择你的职位", Toast.LENGTH_SHORT).show();
            return;
        }
        str_aera = tv_aera.getText().toString();
        if (TextUtils.isEmpty(str_aera)) {
            Toast.makeText(this, "请选择所在地区", Toast.LENGTH_SHORT).show();
            return;
        }
        str_detail = tv_detail.getText().toString();
        if (TextUtils.isEmpty(str_detail)) {
            Toast.makeText(this, "请输入详细地址", Toast.LENGTH_SHORT).show();
            return;
        }
        http_sure();
    }

    /**
     * 网络请求
     * 确定修改的信息
     */
    private void http_sure() {
        // Shows the blocking submitting popup before the request; both the error and response
        // callbacks dismiss it and restore alpha.
        showPopopwindow_commit();
        backgroundAlpha(0.5f);

        // Same stored team id as the detail request, with 0 when none is stored.
        int team_id = SPUtils.getInt(this, "team_id", 0);


        PostFormBuilder builder = OkHttpUtils.post().url("https://oa.service.example/api/team/update")
                .addParams("team_id", team_id + "")
                .addParams("team_name", teamName)
                .addParams("team_size", str_guimo)
                .addParams("area", str_aera)
                .addParams("address", str_detail)
                .addParams("user_position", str_zhiwu);
        // The logo is sent as the multipart part img named teamlogo.png only when an image was
        // picked or taken; otherwise only the text fields are posted.
        if (file != null) {
            builder.addFile("img", "teamlogo.png", file);
        }
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtil.e(e.getMessage());
                ToastUtils.showToast(TeamSetActivity.this, "连接超时");
                mPopWindow_commit.dissmiss();
                backgroundAlpha(1f);
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e(response);
                Gson gson = new Gson();
                TeamSetSuccessBean teamSetSuccessBean = gson.fromJson(response, TeamSetSuccessBean.class);
                int status = teamSetSuccessBean.getStatus();
                String msg = teamSetSuccessBean.getMsg();
                // On status 1 the server's message is shown and the activity finishes; on any
                // other status the message is shown and the form stays open for another attempt.
                if (status == 1) {
                    ToastUtils.showToast(TeamSetActivity.this, msg);
                    mPopWindow_commit.dissmiss();
                    backgroundAlpha(1f);
                    finish();
                } else {
                    ToastUtils.showToast(TeamSetActivity.this, msg);
                }
                mPopWindow_commit.dissmiss();
                backgroundAlpha(1f);
            }
        });
    }

    //正在提交的窗口
    private void showPopopwindow_commit() {
        // 利用layoutInflater获得View
        View view = LayoutInflater.from(this).inflate(R.layout.layout_now_commit, null);
        mPopWindow_commit = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .enableOutsideTouchableDissmiss(false)//设置是否点击外部PopWindow消失
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        //添加pop窗口关闭事件，主要是实现背景变化回归
                        backgroundAlpha(1f);

                    }
                })
                .create();

        // 显示popWindow
        mPopWindow_commit.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imgPath", imgPath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 88 && resultCode == RESULT_OK) {//相机返回
            showPopopwindow_commit();
            backgroundAlpha(0.5f);
            // Decoding and compressing a camera image run off the main thread; the results go into
            // fields, and the view changes only through handler message 1, since views may be
            // touched only on the main thread.
            new Thread() {
                @Override
                public void run() {
                    super.run();

                    Bitmap decodeFile = BitmapFactory.decodeFile(imgPath);
                    mImageBitmap = decodeFile;
                    // The full decoded bitmap is compressed here, while the gallery path passes it
                    // through BitmapUtil.comp first.
                    file = BitmapUtil.file_compressImage(decodeFile);
                    handler.sendEmptyMessage(1);
                }
            }.start();
        }
        if (requestCode == 89 && resultCode == RESULT_OK) {//相册返回
            Uri uri = data.getData();
            LogUtil.e(uri+"========");
            try {
                // getBitmap reads the whole image through the content resolver and can throw
                // IOException; that exception is only printed, leaving file and the shown logo as
                // they were.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                LogUtil.e(bitmap+"+++++");
                file = BitmapUtil.file_compressImage(BitmapUtil.comp(bitmap));
                // The view shows the uncompressed bitmap, while the compressed copy in file is
                // what gets uploaded.
                iv_icon_team.setImageBitmap(bitmap);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Created on the main thread, so its messages run there. Message 0 copies the detail fields
     * into the form and loads the logo; message 1 shows the camera bitmap and closes the
     * submitting popup.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // Picasso loads team_logo appended to the image base path and shows person_roll
                // while loading and on failure.
                Picasso.with(TeamSetActivity.this).load("http://file.service.example/php-oa/images/" + team_logo).placeholder(R.mipmap.person_roll).error(R.mipmap.person_roll).into(iv_icon_team);
                tv_teamName.setText(team_name);
                tv_guimo.setText(team_size);
                tv_zhiwu.setText(user_position);
                tv_aera.setText(area);
                tv_detail.setText(address);
                
            }
            if (msg.what==1){
                iv_icon_team.setImageBitmap(mImageBitmap);
                mPopWindow_commit.dissmiss();
                backgroundAlpha(1f);
            }

        }
    };
    /**
     * Binds the main layout's rows and registers this activity as their click listener; the
     * loading layer becomes visible here and is hidden once the detail request returns status 1.
     */
    private void initView() {
        layout_now_loading = findViewById(R.id.now_loading);
        layout_now_loading.setVisibility(View.VISIBLE);
        iv_back = (LinearLayout) findViewById(R.id.iv_back);
        iv_icon_team = (CircleImageView) findViewById(R.id.iv_icon_team);

        rl_icon_team = (RelativeLayout) findViewById(R.id.rl_icon_team);
        tv_teamName = (TextView) findViewById(R.id.tv_teamName);
        rl_team = (RelativeLayout) findViewById(R.id.rl_team);
        tv_guimo = (TextView) findViewById(R.id.tv_guimo);
        rl_guimo = (RelativeLayout) findViewById(R.id.rl_guimo);
        tv_zhiwu = (TextView) findViewById(R.id.tv_zhiwu);
        rl_zhiwu = (RelativeLayout) findViewById(R.id.rl_zhiwu);
        tv_detail = (TextView) findViewById(R.id.tv_detail);
        iv_jiantou = (ImageView) findViewById(R.id.iv_jiantou);
        rl_detail = (RelativeLayout) findViewById(R.id.rl_detail);
        tv_aera = (TextView) findViewById(R.id.tv_aera);
        rl_aera = (RelativeLayout) findViewById(R.id.rl_aera);
        btn_sure = (Button) findViewById(R.id.btn_sure);


        iv_back.setOnClickListener(this);
        rl_icon_team.setOnClickListener(this);
        rl_team.setOnClickListener(this);
        rl_guimo.setOnClickListener(this);
        rl_zhiwu.setOnClickListener(this);
        rl_aera.setOnClickListener(this);
        rl_detail.setOnClickListener(this);
        btn_sure.setOnClickListener(this);

    }

    /**
     * 选择省市区限位置改变状态
     */
    private void cityTabStutas(int clickTab) {
        switch (clickTab) {
            case 0:
                tv_province.setTextColor(getResources().getColor(R.color.tabTextColor));
                tv_city.setTextColor(getResources().getColor(R.color.textColor1));
                tv_quyu.setTextColor(getResources().getColor(R.color.textColor1));
                tv_province.setText("选择省");
                tv_city.setText("选择市");
                tv_city.setClickable(false);
                tv_quyu.setClickable(false);
                break;
            case 1:
                tv_province.setTextColor(getResources().getColor(R.color.textColor1));
                tv_city.setTextColor(getResources().getColor(R.color.tabTextColor));
                tv_quyu.setTextColor(getResources().getColor(R.color.textColor1));

                break;
            case 2:
                tv_province.setTextColor(getResources().getColor(R.color.textColor1));
                tv_city.setTextColor(getResources().getColor(R.color.textColor1));
                tv_quyu.setTextColor(getResources().getColor(R.color.tabTextColor));
                break;
        }
    }

}
