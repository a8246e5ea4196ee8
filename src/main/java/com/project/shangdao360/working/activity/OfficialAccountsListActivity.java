/*
 * Lists a team's official accounts and lets the user open a management screen for one, return one
 * to the caller, delete several at once, or add one through a dialog. onCreate binds views, reads
 * the mode flags from the intent, then sends two independent POSTs: one for the account list and
 * one for a server ip. The ip is passed on to the next screen and prefilled in the add dialog. The
 * field tag switches item taps between opening or returning an account (0) and toggling its check
 * mark (1). The delete and add requests both call http_getData again on status 1, which replaces
 * list and builds a fresh adapter.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.CommitDialgUtil;
import com.project.shangdao360.home.util.CommonAdaper;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.IntentUtil;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.util.ViewHolder;
import com.project.shangdao360.working.bean.CommitSuccessBean;
import com.project.shangdao360.working.bean.IpBean;
import com.project.shangdao360.working.bean.OfficialAccountsBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class OfficialAccountsListActivity extends BaseActivity {

    LinearLayout llBack;
    ListView lv;
    LinearLayout llDel;
    LinearLayout llRight;
    LinearLayout llAdd;
    LinearLayout llDelete;
    TextView title;

    /**
     * Selection mode: 0 means taps open or return an account, 1 means taps toggle check marks.
     * ll_del sets it to 1, while ll_right and a successful delete set it back to 0.
     */
    private int tag;
    /**
     * These flags are read once in init from intent extras that default to false. In normal mode,
     * each true flag makes an item tap start its own screen.
     */
    private boolean isFromOfficialManage;
    private boolean usermanage;
    private boolean blacklist;
    private boolean materialManager;
    private boolean labelManage;
    private boolean autoReply;
    private boolean isFromSelectOffical;
    private boolean isFromSelectAddService;
    private boolean massedmsg;
    private boolean menuManage;

    /**
     * Starts empty so the button handlers can loop over it before the first response. A successful
     * fetch replaces it with the server data, and the adapter is built over that same object, so
     * check changes made here show up after notifyAdapter.
     */
    private List<OfficialAccountsBean.DataBean> list = new ArrayList<>();
    private CommonAdaper<OfficialAccountsBean.DataBean> adapter;

    /**
     * Comma-separated ids of the checked items, rebuilt on each delete tap and read by http_del.
     */
    private StringBuffer buffer;
    private Dialog dialog;
    private EditText et_ip;
    private EditText et_name;
    private EditText et_appid;
    private EditText et_secret;
    private EditText et_wx_name;

    /**
     * Trimmed dialog inputs, filled by isNull just before http_add sends them.
     */
    private String name;
    private String appid;
    private String secret;
    private String wx_name;

    /**
     * Stays null until http_getIp succeeds, so a tap or dialog opened before then passes or shows
     * null.
     */
    private String ip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_official_accounts_list);
        ButterKnife.bind(this);

        initPageView();

        // Must run after ButterKnife.bind, because it changes the visibility of the bound llDel,
        // llAdd and title views.
        init();

        http_getData();

        // Not chained to http_getData. The two requests may complete in either order.
        http_getIp();
    }

    /**
     * 统一重新加载
     */
    @Override
    public void reLoadingData() {
        http_getData();
    }

    /**
     * Asks only for page 1 with limit 50, so the list holds at most that first page. team_id falls
     * back to 0 when none is stored.
     */
    private void http_getData() {
        setLoadLoadingView();

        int team_id = SPUtils.getInt(this, "team_id", 0);

        OkHttpUtils.post()
                .url("https://oa.app.example/api/wechat_public/wechatlist")
                .addParams("team_id", team_id + "")
                .addParams("page", "1")
                .addParams("limit", "50")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        // Shows the error view. reLoadingData, the shared reload hook, calls this
                        // method again.
                        setLoadErrorView();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);

                        Gson gson = new Gson();
                        OfficialAccountsBean bean = gson.fromJson(response, OfficialAccountsBean.class);
                        int status = bean.getStatus();
                        String msg = bean.getMsg();
                        if (status == 1) {
                            list = bean.getData();
                            // Status 1 with a null or empty list shows the empty view and skips
                            // setData, so adapter stays null until the first non-empty result.
                            if (list != null && list.size() > 0) {
                                setNormalView();
                                setData(list);
                            } else {
                                setLoadEmptyView();
                            }
                        } else {
                            setLoadErrorView();
                            ToastUtils.showToast(mActivity, msg);
                        }
                    }
                });
    }

    /**
     * Builds a new adapter on every call. Each row shows wx_name, shows the icon only when
     * isShowCheeck is 1, and picks the selected or unselected image from isChecked.
     */
    private void setData(final List<OfficialAccountsBean.DataBean> list) {
        adapter = new CommonAdaper<OfficialAccountsBean.DataBean>(this, list, R.layout.item_official_accounts) {
            @Override
            public void convert(ViewHolder helper, OfficialAccountsBean.DataBean item, int position) {
                helper.setText(R.id.name, item.getWx_name());

                if (item.getIsShowCheeck() == 1) {
                    helper.setVisibility(R.id.iv_icon, View.VISIBLE);
                } else {
                    helper.setVisibility(R.id.iv_icon, View.GONE);
                }

                if (item.getIsChecked() == 1) {
                    helper.setImageResource(R.id.iv_icon, R.mipmap.wifi_selected);
                } else {
                    helper.setImageResource(R.id.iv_icon, R.mipmap.wifi_no_select);
                }
            }
        };
        lv.setAdapter(adapter);
    }

    /**
     * Either the flag extra or a select mode hides the delete and add buttons, so only listing and
     * picking remain. The select modes also change the title.
     */
    private void init() {
        isFromOfficialManage = getIntent().getBooleanExtra("isFromOfficialManage", false);
        boolean flag = getIntent().getBooleanExtra("flag", false);
        usermanage = getIntent().getBooleanExtra("usermanage", false);
        blacklist = getIntent().getBooleanExtra("blacklist", false);
        materialManager = getIntent().getBooleanExtra("materialManager", false);
        labelManage = getIntent().getBooleanExtra("labelManage", false);
        autoReply = getIntent().getBooleanExtra("autoReply", false);
        isFromSelectOffical = getIntent().getBooleanExtra("isFromSelectOffical", false);
        isFromSelectAddService = getIntent().getBooleanExtra("isFromSelectAddService", false);
        massedmsg = getIntent().getBooleanExtra("massedmsg", false);
        menuManage = getIntent().getBooleanExtra("menuManage", false);

        if (flag) {
            llDel.setVisibility(View.GONE);
            llAdd.setVisibility(View.GONE);
        }

        if (isFromSelectOffical || isFromSelectAddService) {
            llDel.setVisibility(View.GONE);
            llAdd.setVisibility(View.GONE);
            title.setText(getResources().getString(R.string.textContent1026));
        }

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Gets the item from the adapter rather than from list, so it is the object the
                // row was drawn from.
                OfficialAccountsBean.DataBean item = (OfficialAccountsBean.DataBean) parent.getAdapter().getItem(position);

                // Normal mode sends wp_id and ip in the bundle. The flag checks are independent
                // ifs, so when more than one extra is true, each matching screen is started.
                if (tag == 0) {
                    //正常点击
                    int wp_id = item.getWp_id();
                    String wx_name = item.getWx_name();

                    Bundle bundle = new Bundle();
                    bundle.putInt("wp_id", wp_id);
                    bundle.putString("ip", ip);

                    if (usermanage) {
                        IntentUtil.intent(mActivity, UserManageActivity.class, bundle);
                    }
                    if (blacklist) {
                        IntentUtil.intent(mActivity, BlacklistActivity.class, bundle);
                    }
                    if (materialManager) {
                        IntentUtil.intent(mActivity, MaterialManagerNewActivity.class, bundle);
                    }
                    if (labelManage) {
                        IntentUtil.intent(mActivity, LabelManageActivity.class, bundle);
                    }
                    if (autoReply) {
                        IntentUtil.intent(mActivity, AutoReplyActivity.class, bundle);
                    }
                    if (isFromOfficialManage) {
                        IntentUtil.intent(mActivity, UpdateInformationActivity.class, bundle);
                    }
                    // In a select mode, the picked id and name go back to the caller with
                    // RESULT_OK and this screen closes.
                    if (isFromSelectOffical || isFromSelectAddService) {
                        Intent intent = new Intent();
                        intent.putExtra("wp_id", wp_id);
                        intent.putExtra("wx_name", wx_name);
                        setResult(RESULT_OK, intent);

                        finish();
                    }
                    if (massedmsg) {
                        IntentUtil.intent(mActivity, MassedMsgActivity.class, bundle);
                    }
                    if (menuManage) {
                        IntentUtil.intent(mActivity, MenuManageActivity.class, bundle);
                    }
                }
                // For example, a tap on an unchecked item sets isChecked from 0 to 1 and redraws
                // the list so its icon shows the selected image.
                if (tag == 1) {
                    //多选
                    if (item.getIsChecked() == 0) {
                        item.setIsChecked(1);
                    } else {
                        item.setIsChecked(0);
                    }
                    notifyAdapter();
                }
            }
        });
    }

    public void onClick(View view) {
        CommonUtil.hintKbTwo(this);
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            // Enters selection mode. It swaps the delete and add buttons for the done and confirm
            // buttons, shows the icon on every item and clears old checks, so each selection
            // starts empty.
            case R.id.ll_del:
                llDel.setVisibility(View.INVISIBLE);
                llRight.setVisibility(View.VISIBLE);
                llAdd.setVisibility(View.GONE);
                llDelete.setVisibility(View.VISIBLE);

                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setIsShowCheeck(1);
                    list.get(i).setIsChecked(0);
                }
                notifyAdapter();
                tag = 1;
                break;
            // Leaves selection mode by hiding the icons. isChecked values stay set but are reset
            // the next time ll_del is tapped.
            case R.id.ll_right:
                llDel.setVisibility(View.VISIBLE);
                llRight.setVisibility(View.INVISIBLE);
                llAdd.setVisibility(View.VISIBLE);
                llDelete.setVisibility(View.GONE);

                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setIsShowCheeck(0);
                }
                notifyAdapter();
                tag = 0;
                break;
            // Joins the ids of checked items, adding a comma before every id but the first. For
            // example, checked items with wp_id 3 and 7 give "3,7".
            case R.id.ll_delete:
                buffer = new StringBuffer();

                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        int isChecked = list.get(i).getIsChecked();
                        if (isChecked == 1) {
                            int wp_id = list.get(i).getWp_id();
                            if (buffer.length() == 0) {
                                buffer.append(wp_id);
                            } else {
                                buffer.append("," + wp_id);
                            }
                        }
                    }
                }

                http_del();
                break;
            case R.id.ll_add:
                showAddDialog();
                break;
        }
    }

    /**
     * Shows a progress dialog that both callbacks close. On status 1 it restores the normal
     * buttons and sets tag to 0 before reloading, so taps open accounts again.
     */
    private void http_del() {
        CommitDialgUtil.showCommitDialog(this);

        int team_id = SPUtils.getInt(this, "team_id", 0);

        OkHttpUtils.post()
                .url("https://oa.app.example/api/wechat_public/delwechat")
                .addParams("team_id", team_id + "")
                .addParams("wp_ids", buffer.toString())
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

                        Gson gson = new Gson();
                        CommitSuccessBean bean = gson.fromJson(response, CommitSuccessBean.class);
                        int status = bean.getStatus();
                        String msg = bean.getMsg();
                        CommitDialgUtil.closeCommitDialog();
                        ToastUtils.showToast(mActivity, msg);
                        if (status == 1) {
                            //删除成功
                            llDel.setVisibility(View.VISIBLE);
                            llRight.setVisibility(View.GONE);
                            llAdd.setVisibility(View.VISIBLE);
                            llDelete.setVisibility(View.GONE);

                            tag = 0;
                            //重新加载列表数据
                            http_getData();
                        }
                    }
                });
    }

    /**
     * Inflates a new view on each call, so every open starts with empty fields except the ip,
     * which is prefilled from the last fetch. The dialog cannot be closed by touching outside it.
     */
    private void showAddDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_add_offical_accounts, null);
        et_ip = (EditText) view.findViewById(R.id.et_ip);
        et_ip.setText(ip);

        et_name = (EditText) view.findViewById(R.id.name);
        et_appid = (EditText) view.findViewById(R.id.appid);
        et_secret = (EditText) view.findViewById(R.id.secret);
        et_wx_name = (EditText) view.findViewById(R.id.wx_name);
        LinearLayout ll_cancel = (LinearLayout) view.findViewById(R.id.ll_cancel);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);

        dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        ll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNull();
            }
        });
    }

    /**
     * All four trimmed fields must be non-empty. Otherwise a toast is shown and the dialog stays
     * open with its input. On success the dialog is dismissed before the request is sent.
     */
    private void isNull() {
        name = et_name.getText().toString().trim();
        appid = et_appid.getText().toString().trim();
        secret = et_secret.getText().toString().trim();
        wx_name = et_wx_name.getText().toString().trim();
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(appid) && !TextUtils.isEmpty(secret) && !TextUtils.isEmpty(wx_name)) {

            if (dialog != null) {
                dialog.dismiss();
            }

            http_add();

        } else {
            ToastUtils.showToast(this, getResources().getString(R.string.textContent931));
        }
    }

    /**
     * Sends no parameters. Errors are only logged, so ip keeps its earlier value, null at first.
     */
    private void http_getIp() {
        OkHttpUtils.post()
                .url("https://oa.app.example/api/wechat_public/getserip")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("ip---" + response);

                        Gson gson = new Gson();
                        IpBean bean = gson.fromJson(response, IpBean.class);
                        int status = bean.getStatus();
                        if (status == 1) {
                            IpBean.DataBean data = bean.getData();
                            if (data != null) {
                                ip = data.getIp();
                            }
                        }
                    }
                });
    }

    /**
     * The name field is sent as wx_name and the wx_name field as wx_number, together with appid,
     * secret and the stored team_id.
     */
    private void http_add() {
        CommitDialgUtil.showCommitDialog(this);

        int team_id = SPUtils.getInt(this, "team_id", 0);

        OkHttpUtils.post()
                .url("https://oa.app.example/api/wechat_public/addpublic")
                .addParams("team_id", team_id + "")
                .addParams("wx_name", name)
                .addParams("appid", appid)
                .addParams("secret", secret)
                .addParams("wx_number", wx_name)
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

                        Gson gson = new Gson();
                        CommitSuccessBean bean = gson.fromJson(response, CommitSuccessBean.class);
                        int status = bean.getStatus();
                        String msg = bean.getMsg();
                        CommitDialgUtil.closeCommitDialog();
                        ToastUtils.showToast(mActivity, msg);
                        if (status == 1) {
                            //添加公众号成功
                            ToastUtils.showToast(mActivity, msg);
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            //重新加载
                            http_getData();
                        }
                    }
                });
    }

    /**
     * Checks for null because adapter exists only after a fetch has returned a non-empty list, and
     * the buttons can be tapped before that.
     */
    private void notifyAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
