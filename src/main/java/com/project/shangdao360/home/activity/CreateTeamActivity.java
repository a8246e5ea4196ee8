/*
 * Collects the details of a new team (name, staff size, the user's position, a
 * province/city/district region and a detail address) and posts them to the backend to create it.
 * Each form row opens a popup. Size and position fill a list from server-supplied strings. The
 * region is drilled down one level at a time by re-querying areas with the picked code. Free-text
 * popups capture a custom position or the address. Most popups are stored in the shared mPopWindow
 * field, and every popup dims the activity window through backgroundAlpha until it is dismissed.
 * submit checks that each row has left its placeholder text, then shows a blocking progress popup
 * and calls http_createTeam. On success that method saves the team id, registers a JPush alias and
 * tag set, sends a broadcast and finishes the activity.
 */
package com.project.shangdao360.home.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.contacts.adapter.CityNameAdapter;
import com.project.shangdao360.contacts.bean.CityNameBean;
import com.project.shangdao360.home.adapter.TeamSizeAdapter;
import com.project.shangdao360.home.bean.CreateTeamSuccessBean;
import com.project.shangdao360.home.bean.TeamSizeBean;
import com.project.shangdao360.home.util.EditTextHintTextSize;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.CustomPopWindow;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Call;

/**
 * The activity is its own click listener: onClick dispatches by view id for both the form rows and
 * the buttons inside popups. Each popup method must therefore register this activity on its
 * buttons when it inflates them.
 */
public class CreateTeamActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout iv_back;
    private EditText et_teamName;
    private RelativeLayout rl_guimo, rl_area, rl_duty;
    private TextView tv_guimo, tv_area, tv_duty;
    private ListView lv, lv_guimo, lv_zhiwu;
    /**
     * mPopWindow is overwritten by every size, position, custom-position and region popup, so the
     * cancel and confirm cases in onClick always dismiss whichever of these was built last. The
     * address popup is kept separately in mPopWindow_updateDetail so that it never collides with
     * them.
     */
    private PopupWindow mPopWindow, mPopWindow_updateDetail;
    private RelativeLayout rl_site;
    private TextView tv_detailSite;
    private LinearLayout ll_cancel_updateDetail;//取消修改详细地址
    private EditText et_zhiwei, et_updateDetail;
    private LinearLayout ll_cancel_zhiwu;
    private TextView tv_sure_zhiwu, tv_sure_updateDetail;
    /**
     * Holds the code of the region item picked last. Passing 0 to http_getAeas loads the top
     * level, and passing a picked code loads that item's children.
     */
    private int area_code = 0;
    /**
     * The str_ fields are snapshots taken in submit and read later by http_createTeam. province,
     * city and quyu are filled only when the third region level is chosen.
     */
    private String str_guimo, area_name, str_duty, str_area, str_detailSite, city, quyu, province;
    private TextView tv_cancel;
    private TextView tv_province, tv_city, tv_quyu;
    private CustomPopWindow mPopWindow_commit;
    private Button btn_create_team;
    private String flag = "";
    /**
     * Trimmed team name set by submit and sent by http_createTeam as team_name.
     */
    private String teamName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_team);
        initView();
    }

    /**
     * Builds a centered, focusable popup from the shared list layout and starts http_guimo, so the
     * list stays empty until the response arrives. Picking an entry copies its string into
     * tv_guimo, and submit later compares that text against the placeholder.
     */
    private void showPopopwindow_guimo() {

        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_select_bumen, null);
        mPopWindow = new PopupWindow(contentView,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(contentView);
        TextView title = contentView.findViewById(R.id.tv_title);
        title.setText("人员规模");
        tv_cancel = contentView.findViewById(R.id.tv_cancel);
        lv_guimo = contentView.findViewById(R.id.lv_bumen);
        tv_cancel.setOnClickListener(this);
        // The request is started only after lv_guimo is bound, because the response callback sets
        // its adapter on that field.
        http_guimo();
        lv_guimo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's items are plain strings, which is why the cast holds.
                String guimo = (String) parent.getAdapter().getItem(position);
                mPopWindow.dismiss();
                backgroundAlpha(1f);
                tv_guimo.setText(guimo);
                tv_guimo.setTextColor(getResources().getColor(R.color.textColor1));
            }
        });

        // Any dismissal, including a back press or the cancel button, restores full window opacity
        // here.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        mPopWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }

    /**
     * Posts without parameters and expects a status plus a list of strings. Only status 1 fills
     * the list. Any other status, and any network error (onError is empty), leaves the list blank
     * with no message to the user.
     */
    private void http_guimo() {
        OkHttpUtils.post().url("https://oa.backend.example/api/team/teamsize").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e(response);
                Gson gson = new Gson();
                TeamSizeBean bean = gson.fromJson(response, TeamSizeBean.class);
                int status = bean.getStatus();
                List<String> data = bean.getData();
                if (status == 1) {
                    TeamSizeAdapter adapter = new TeamSizeAdapter(data, CreateTeamActivity.this);
                    lv_guimo.setAdapter(adapter);
                }
            }
        });
    }


    /**
     * Reuses the same list layout as the size popup, but fills it from the position endpoint.
     * Choosing the "其它" (other) entry opens a free-text popup instead of writing to tv_duty.
     */
    private void showPopopwindow_duty() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_select_bumen, null);
        mPopWindow = new PopupWindow(contentView,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(contentView);
        TextView title = contentView.findViewById(R.id.tv_title);
        title.setText("请选择你的职务");
        tv_cancel = contentView.findViewById(R.id.tv_cancel);
        lv_zhiwu = contentView.findViewById(R.id.lv_bumen);

        http_zhiwu();
        tv_cancel.setOnClickListener(this);
        lv_zhiwu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String s = (String) parent.getAdapter().getItem(position);
                mPopWindow.dismiss();
                backgroundAlpha(1f);
                // mPopWindow has just been dismissed, so showPopopwindow_qita can safely replace
                // it. The window is dimmed again afterwards because the line above restored full
                // opacity.
                if ("其它".equals(s)) {
                    showPopopwindow_qita();
                    backgroundAlpha(0.5f);
                } else {
                    tv_duty.setText(s);
                    tv_duty.setTextColor(getResources().getColor(R.color.textColor1));
                }
            }
        });
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        mPopWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }

    /**
     * Shows a text-entry popup for a custom position. Its confirm and cancel buttons go to the
     * tv_sure_zhiwu and ll_cancel_zhiwu cases in onClick, which dismiss through mPopWindow. That
     * works because this method has just stored the new popup in that field.
     */
    private void showPopopwindow_qita() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.input_zhiwei, null);
        mPopWindow = new PopupWindow(contentView,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(contentView);
        ll_cancel_zhiwu = contentView.findViewById(R.id.ll_cancel_zhiwu);
        tv_sure_zhiwu = contentView.findViewById(R.id.tv_sure_zhiwu);
        et_zhiwei = contentView.findViewById(R.id.et_zhiwei);

        ll_cancel_zhiwu.setOnClickListener(this);
        tv_sure_zhiwu.setOnClickListener(this);


        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        mPopWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }

    /**
     * Text-entry popup for the detail address. It lives in its own field, so its confirm and
     * cancel cases in onClick act on mPopWindow_updateDetail and leave mPopWindow untouched.
     */
    private void showPopopwindow_updateDetailSite() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.input_site, null);
        mPopWindow_updateDetail = new PopupWindow(contentView,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopWindow_updateDetail.setContentView(contentView);
        ll_cancel_updateDetail = contentView.findViewById(R.id.ll_cancel_updateDetail);
        tv_sure_updateDetail = contentView.findViewById(R.id.tv_sure_updateDetail);
        et_updateDetail = contentView.findViewById(R.id.et_updateDetail);
        ll_cancel_updateDetail.setOnClickListener(this);
        tv_sure_updateDetail.setOnClickListener(this);
        mPopWindow_updateDetail.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        mPopWindow_updateDetail.showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }

    //获取用户职位
    private void http_zhiwu() {
        // The position endpoint returns the same shape as the team-size one (a status and a list
        // of strings), so TeamSizeBean and TeamSizeAdapter are reused. Again, only status 1 fills
        // lv_zhiwu.
        OkHttpUtils.post().url("https://oa.backend.example/api/team/userposition").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e(response);
                Gson gson = new Gson();
                TeamSizeBean bean = gson.fromJson(response, TeamSizeBean.class);
                int status = bean.getStatus();
                List<String> data = bean.getData();
                if (status == 1) {
                    TeamSizeAdapter adapter = new TeamSizeAdapter(data, CreateTeamActivity.this);
                    lv_zhiwu.setAdapter(adapter);
                }
            }
        });
    }

    /**
     * Holds the region level loaded most recently. Item clicks index into it by position, and
     * http_getAeas replaces it together with lv's adapter so that positions stay aligned.
     */
    private List<CityNameBean.DataBean> list_area;
    /**
     * Counts the levels picked in the current region popup: 1 for province, 2 for city, 3 for
     * district. select_city's dismiss listener resets it to 0.
     */
    private int clickCount;

    private void showPopopwindow_city() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_select_city, null);
        mPopWindow = new PopupWindow(contentView,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(contentView);
        tv_province = contentView.findViewById(R.id.tv_province);
        tv_city = contentView.findViewById(R.id.tv_city);
        tv_quyu = contentView.findViewById(R.id.tv_quyu);
        lv = contentView.findViewById(R.id.lv);
        tv_province.setOnClickListener(this);
        tv_city.setOnClickListener(this);
        tv_quyu.setOnClickListener(this);
        tv_city.setClickable(false);
        tv_quyu.setClickable(false);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                area_name = list_area.get(position).getArea_name();
                area_code = list_area.get(position).getArea_code();
                if ("province".equals(flag)) {
                    tv_province.setText(area_name);
                    tv_city.setClickable(true);
                }
                if ("city".equals(flag)) {
                    tv_city.setText(area_name);
                    tv_quyu.setClickable(true);
                }
                if ("area".equals(flag)) {
                    tv_quyu.setText(area_name);
                    tv_area.setText(tv_province.getText().toString() + " " + tv_city.getText().toString() + " " + tv_quyu.getText().toString());
                    tv_area.setTextSize(15);
                    tv_area.setTextColor(getResources().getColor(R.color.textColor1));
                    mPopWindow.dismiss();
                }
            }
        });
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        //点击弹窗外，则销毁弹窗
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setFocusable(true);
        mPopWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        http_getAeas(0);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Posts area_code as a decimal string, for example 0 becomes "0" and loads the top level. On
     * status 1 it replaces list_area and builds a new adapter from that same list. A network error
     * shows a connection toast, while a non-1 status changes nothing.
     */
    private void http_getAeas(int i) {
        OkHttpUtils.post().url("https://oa.backend.example/api/area/index").addParams("area_code", i + "").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtil.e(e.getMessage());
                ToastUtils.showToast(mActivity,"连接异常");
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e(response);
                Gson gson = new Gson();
                CityNameBean cityNameBean = gson.fromJson(response, CityNameBean.class);
                int status = cityNameBean.getStatus();
                if (status == 1) {
                    list_area = cityNameBean.getData();
                    CityNameAdapter adapter = new CityNameAdapter(list_area, mActivity);
                    lv.setAdapter(adapter);
                }
            }
        });
    }

    /**
     * Changes the alpha of the activity's own window: 0.5 dims the form behind a popup and 1
     * restores it. Popups are separate windows, so they stay fully opaque.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }


    /**
     * Binds the form rows and the create button and registers this activity as their click
     * listener. Popup views are bound later, in their own show methods.
     */
    private void initView() {
        iv_back = findViewById(R.id.iv_back);
        et_teamName = findViewById(R.id.et_teamName);
        tv_guimo = findViewById(R.id.tv_guimo);
        rl_guimo = findViewById(R.id.rl_guimo);
        tv_area = findViewById(R.id.tv_area);
        rl_area = findViewById(R.id.rl_area);
        tv_duty = findViewById(R.id.tv_duty);
        rl_duty = findViewById(R.id.rl_duty);
        btn_create_team = findViewById(R.id.btn_create_team);

        iv_back.setOnClickListener(this);
        rl_guimo.setOnClickListener(this);
        rl_area.setOnClickListener(this);
        rl_duty.setOnClickListener(this);
        btn_create_team.setOnClickListener(this);


        EditTextHintTextSize.setHintTextSize(et_teamName, "请填写团队名称", 15);

        tv_detailSite = findViewById(R.id.tv_detailSite);
        rl_site = findViewById(R.id.rl_site);
        rl_site.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Cases for popup buttons can only fire while that popup exists, so the fields they read
        // (et_zhiwei, et_updateDetail, mPopWindow_updateDetail) have been bound by then.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_guimo:
                showPopopwindow_guimo();
                // The window is dimmed after the popup is shown, and the popup's dismiss listener
                // undoes it.
                backgroundAlpha(0.5f);
                break;
            case R.id.rl_area:
                select_city();
                backgroundAlpha(0.5f);
                break;
            case R.id.rl_duty:
                showPopopwindow_duty();
                backgroundAlpha(0.5f);
                break;
            // The typed text, trimmed, replaces the position row. submit compares that row only
            // with its placeholder string.
            case R.id.tv_sure_zhiwu:
                mPopWindow.dismiss();
                backgroundAlpha(1f);
                String trim = et_zhiwei.getText().toString().trim();
                tv_duty.setText(trim);
                tv_duty.setTextColor(getResources().getColor(R.color.textColor1));
                break;
            case R.id.ll_cancel_zhiwu:
                mPopWindow.dismiss();
                backgroundAlpha(1f);
                break;
            case R.id.rl_site:
                showPopopwindow_updateDetailSite();
                backgroundAlpha(0.5f);
                break;
            // Same pattern for the address: the trimmed input replaces tv_detailSite, which submit
            // later checks against its placeholder.
            case R.id.tv_sure_updateDetail: {
                mPopWindow_updateDetail.dismiss();
                backgroundAlpha(1f);
                String site = et_updateDetail.getText().toString().trim();
                tv_detailSite.setText(site);
                tv_detailSite.setTextColor(getResources().getColor(R.color.textColor1));
            }
            break;
            case R.id.ll_cancel_updateDetail:
                mPopWindow_updateDetail.dismiss();
                backgroundAlpha(1f);
                break;
            // Validation and the network request both happen in submit, which returns early on the
            // first row that is still unset.
            case R.id.btn_create_team:
                submit();
                break;
            // tv_cancel is rebound by both the size and the position popup. Cancel therefore
            // dismisses whichever of them mPopWindow currently holds.
            case R.id.tv_cancel:
                mPopWindow.dismiss();
                backgroundAlpha(1f);
                break;
        }
    }

    //选择地区
    private void select_city() {
        // Region picker shown at the bottom of the screen. Each item click records the item's code
        // and immediately requests its children, so the list moves down one level. clickCount
        // decides which tab label receives the name. For example, picking A, then B, then C fills
        // the three tabs, dismisses the popup and writes "A B C" into tv_area.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_select_city, null);
        mPopWindow = new PopupWindow(contentView,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(contentView);
        tv_province = contentView.findViewById(R.id.tv_province);
        tv_city = contentView.findViewById(R.id.tv_city);
        tv_quyu = contentView.findViewById(R.id.tv_quyu);
        lv = contentView.findViewById(R.id.lv);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String s = list_area.get(position).getArea_name();
                area_code = list_area.get(position).getArea_code();
                // The child request also goes out on the third pick. By then the popup is
                // dismissed, so the response only refreshes the hidden list.
                http_getAeas(area_code);
                clickCount++;
                switch (clickCount) {
                    case 1:
                        tv_province.setText(s);
                        tv_province.setTextColor(getResources().getColor(R.color.tabTextColor));
                        break;
                    case 2:
                        tv_city.setText(s);
                        tv_city.setTextColor(getResources().getColor(R.color.tabTextColor));
                        break;
                    case 3:
                        // Dismissing runs the listener below, which resets clickCount to 0. The
                        // switch has already matched case 3, so the remaining lines of this case
                        // still run.
                        mPopWindow.dismiss();
                        tv_quyu.setText(s);
                        tv_quyu.setTextColor(getResources().getColor(R.color.tabTextColor));
                        province = tv_province.getText().toString();
                        city = tv_city.getText().toString();
                        quyu = tv_quyu.getText().toString();
                        tv_area.setTextColor(getResources().getColor(R.color.textColor1));
                        tv_area.setText(tv_province.getText().toString() + " " + tv_city.getText().toString() + " " + tv_quyu.getText().toString());
                        break;

                }
            }
        });
        // A non-null background is what lets outside touches dismiss a PopupWindow on older
        // platform releases.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        //点击弹窗外，则销毁弹窗
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setFocusable(true);
        mPopWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        // The top level (code 0) is requested after the popup is shown. The list stays empty until
        // the response sets the adapter.
        http_getAeas(0);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
                // Resetting here makes the next opening start again at the province level, whether
                // the popup closed after a full pick or part-way through.
                clickCount = 0;
            }
        });
    }

    //判断选城市
    private void cityTabStutas(int i) {
        switch (i) {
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

    /**
     * Checks run in this order: name, size, position, region, address. The first failure shows a
     * toast and returns, so nothing is sent. A row counts as unset while its text equals its
     * placeholder, so each literal here must match the initial text of the corresponding view.
     */
    private void submit() {
        teamName = et_teamName.getText().toString().trim();
        if (TextUtils.isEmpty(teamName)) {
            Toast.makeText(this, "请填写团队名称", Toast.LENGTH_SHORT).show();
            return;
        }
        // Values are stored in fields rather than locals because http_createTeam reads them when
        // it builds the request.
        str_guimo = tv_guimo.getText().toString();
        if ("请选择人员规模".equals(str_guimo)) {
            Toast.makeText(this, "请选择人员规模", Toast.LENGTH_SHORT).show();
            return;
        }
        str_duty = tv_duty.getText().toString();
        if ("请选择你的职位".equals(str_duty)) {
            Toast.makeText(this, "请选择你的职位", Toast.LENGTH_SHORT).show();
            return;
        }
        str_area = tv_area.getText().toString();
        if ("请选择所在地区".equals(str_area)) {
            Toast.makeText(this, "请选择所在地区", Toast.LENGTH_SHORT).show();
            return;
        }
        str_detailSite = tv_detailSite.getText().toString();
        if ("请输入详细地址".equals(str_detailSite)) {
            Toast.makeText(this, "请输入详细地址", Toast.LENGTH_SHORT).show();
            return;
        }


        // The progress popup and the dimming are set up before the request starts. Both callbacks
        // in http_createTeam dismiss the popup and restore the alpha.
        showPopopwindow_commit();
        backgroundAlpha(0.5f);
        http_createTeam();
    }


    /**
     * Sends the five collected values as form parameters. onError dismisses the progress popup,
     * restores opacity and shows a connection toast. onResponse reads status, msg and data, and
     * always shows msg on failure so the server's reason reaches the user.
     */
    private void http_createTeam() {
        OkHttpUtils.post().url("https://oa.backend.example/api/team/create")
                .addParams("team_name", teamName)
                .addParams("team_size", str_guimo)
                .addParams("area", str_area)
                .addParams("user_position", str_duty)
                .addParams("address", str_detailSite)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtil.e(e.getMessage());
                mPopWindow_commit.dissmiss();
                backgroundAlpha(1f);
                ToastUtils.showToast(CreateTeamActivity.this, "连接异常");
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e(response);
                Gson gson = new Gson();
                CreateTeamSuccessBean teamSuccessBean = gson.fromJson(response, CreateTeamSuccessBean.class);
                int status = teamSuccessBean.getStatus();
                String msg = teamSuccessBean.getMsg();
                CreateTeamSuccessBean.DataBean data = teamSuccessBean.getData();
                if (status == 1) {
                    // data is read only under status 1, where the create response is expected to
                    // carry the new team id.
                    int team_id = data.getTeam_id();
                    mPopWindow_commit.dissmiss();
                    backgroundAlpha(1f);
                    ToastUtils.showToast(CreateTeamActivity.this, msg);
                    //发送广播，关闭创建团队弹窗
                    Intent intent = new Intent("COM.CLOSE_POP_CREATETEAM");
                    // The action string is the only link to whichever receiver listens for it, so
                    // it must match the receiver's filter exactly.
                    sendBroadcast(intent);

                    //1、保存team_id到本地
                    SPUtils.putInt(CreateTeamActivity.this, "team_id", team_id);
                    //2、设置极光别名
                    //设置别名
                    Set<String> set = new HashSet<>();
                    // The tag set holds only the new team id as a string, and the alias is the
                    // stored user id, which defaults to 0. For example, user_id 42 and team_id 7
                    // give alias "42" and tags {"7"}.
                    set.add(team_id + "");
                    int user_id = SPUtils.getInt(CreateTeamActivity.this, "user_id", 0);
                    // The callback only logs the result code, alias and tags. The outcome of the
                    // registration does not affect the rest of the flow.
                    JPushInterface.setAliasAndTags(getApplicationContext(), String.valueOf(user_id), set, new TagAliasCallback() {
                        @Override
                        public void gotResult(int i, String s, Set<String> set) {
                            LogUtil.e("返回码"+i+"别名"+s+set.toString());
                        }
                    });
                    // The activity finishes without waiting for the JPush callback. The
                    // application context is passed so that the call does not depend on this
                    // activity.
                    finish();
                } else {
                    ToastUtils.showToast(CreateTeamActivity.this, msg);
                }
                // These lines run for both outcomes, so a non-1 status also clears the progress
                // popup and the dimming.
                mPopWindow_commit.dissmiss();
                backgroundAlpha(1f);

            }
        });
    }

    //显示提交申请
    private void showPopopwindow_commit() {
        // Builds the progress popup with enableOutsideTouchableDissmiss(false) and stores it in
        // mPopWindow_commit, so http_createTeam's callbacks can call dissmiss on it. Its dismiss
        // listener restores full opacity.
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_now_commit, null);
        mPopWindow_commit = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableOutsideTouchableDissmiss(false)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1f);
                    }
                }).create();
        mPopWindow_commit.showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }
}
