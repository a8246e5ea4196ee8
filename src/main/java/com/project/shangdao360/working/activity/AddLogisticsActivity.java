/*
 * A form for entering a logistics company, with a search that can fill the form from a company
 * already on the server. init requests a code into tvCode and makes Enter in the name field run a
 * search, as the search row also does. http_getJxc_logist2 posts the trimmed name, stores the
 * result in data_logist and opens show_logist_popup. Tapping a row there copies that company into
 * the fields through setLogistData. Saving goes through isNull, which checks three required
 * values, and then http_save posts every field. The single dialog field is shared by the waiting
 * dialog, the list dialog and the popup's add button.
 */
package com.project.shangdao360.working.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.CommitDialgUtil;
import com.project.shangdao360.home.util.CommonAdaper;
import com.project.shangdao360.home.util.IntentUtil;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.util.ViewHolder;
import com.project.shangdao360.working.bean.CommitSuccessBean;
import com.project.shangdao360.working.bean.LogistBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 新增物流公司
 */
public class AddLogisticsActivity extends BaseActivity {

    LinearLayout llBack;
    LinearLayout llSave;
    TextView tvCode;
    EditText etLogisticsName;
    EditText etMemoryCode;
    EditText etLogisticsAdress;
    EditText etCardNumber;
    EditText etAmountName;
    EditText etMobile1;
    EditText etMobile2;
    EditText etBankName;
    EditText etBankNumber;
    EditText etCheckMobile;
    EditText etLogisticsMobile;
    EditText etAdress;
    EditText etRemark;
    RelativeLayout rl_search_logist;
    /**
     * str_code, logisticsName and memoryCode are filled only by isNull, so http_save must run
     * after it.
     */
    private String str_code;
    private String logisticsName;
    private String memoryCode;
    /**
     * Id of the company last picked from the list, or 0 for none. It decides which row in the
     * popup shows the selected icon.
     */
    int logist_id = 0;
    /**
     * Holds whichever dialog was shown last, waiting or list. dismiss and the click handlers act
     * on this one reference.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_logistics);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // isNull refuses to save while tvCode is still empty.
        CommonGetCode.http_getCode(this,"brand/get_logist_code",tvCode);

        //监听EditText获取焦点事件
        CommonFocusChange.focusChange(etLogisticsName, etMemoryCode);

        etLogisticsName.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //判断按下键为 回车键 并且是up事件
                if ((keyCode == KeyEvent.KEYCODE_ENTER&& event.getAction() == KeyEvent.ACTION_UP)) {
                    //显示dialog
                    show_watting_popup();
                    //请求网络并显示物流列表
                    http_getJxc_logist2();
                    // Returning true consumes the key-up. The key-down returns false and still
                    // reaches the field.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Checks code, name and mnemonic in that order and shows the toast for the first empty one
     * only. Only the mnemonic is trimmed, so a name of spaces passes.
     */
    private void isNull() {
        str_code = tvCode.getText().toString();
        logisticsName = etLogisticsName.getText().toString();
        memoryCode = etMemoryCode.getText().toString().trim();
        if (TextUtils.isEmpty(str_code)) {
            ToastUtils.showToast(this, getString(R.string.str143));
        } else if (TextUtils.isEmpty(logisticsName)) {
            ToastUtils.showToast(this, getString(R.string.str126));
        } else if (TextUtils.isEmpty(memoryCode)) {
            ToastUtils.showToast(this, getString(R.string.str116));
        } else {
            http_save();

        }
    }

    /**
     * Optional fields are sent as typed, and empty ones go as empty strings.
     */
    private void http_save() {
        CommitDialgUtil.showCommitDialog(this);

        OkHttpUtils
                .post()
                .url("https://oa.service.example/api_jxc/brand/save_logist")
                .addParams("logist_code", str_code)
                .addParams("mnemonic_code", memoryCode)
                .addParams("logist_name", logisticsName)
                .addParams("logist_address", etLogisticsAdress.getText().toString())
                .addParams("logist_card", etCardNumber.getText().toString())
                .addParams("logist_bank", etBankName.getText().toString())
                .addParams("logist_bank_name", etAmountName.getText().toString())
                .addParams("logist_bank_num", etBankNumber.getText().toString())
                .addParams("logist_mobile1", etMobile1.getText().toString())
                .addParams("logist_check_tel", etCheckMobile.getText().toString())
                .addParams("logist_mobile2", etMobile2.getText().toString())
                .addParams("logist_mobile", etLogisticsMobile.getText().toString())
                .addParams("logist_address1", etAdress.getText().toString())
                .addParams("logist_marks", etRemark.getText().toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        CommitDialgUtil.closeCommitDialog();
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        LogUtil.e(s);

                        // The dialog is closed before parsing, so it goes away even when the body
                        // is not valid JSON. A parse failure shows a format toast instead of the
                        // server message.
                        CommitDialgUtil.closeCommitDialog();
                        try {
                            CommitSuccessBean bean = new Gson().fromJson(s, CommitSuccessBean.class);
                            int status = bean.getStatus();
                            String msg = bean.getMsg();
                            ToastUtils.showToast(mActivity, msg);
                            // Status 1 closes the form. Any other status keeps it open with the
                            // server message.
                            if (1 == status) {

                                finish();
                            }
                        } catch (Exception e) {
                            ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                        }


                    }
                });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_save:
                isNull();
                break;
            case R.id.rl_search_logist:
                //显示dialog
                show_watting_popup();
                //请求网络并显示物流列表
                http_getJxc_logist2();
                break;
        }
    }

    /**
     * Result of the latest search. Each successful search replaces it, and the popup's adapter
     * reads it.
     */
    private List<LogistBean.DataBean> data_logist;
    /**
     * 物流简单搜索请求
     */
    public void http_getJxc_logist2() {
        OkHttpUtils
                .post()
                .url("https://oa.service.example/api_jxc/Logist/get_logist_list")
                .addParams("search", etLogisticsName.getText().toString().trim())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        // A network error closes the waiting dialog without opening a list.
                        dismiss();
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        LogUtil.e("物流信息" + s);
                        // The waiting dialog is closed before parsing, so it never stays up after
                        // a response.
                        dismiss();
                        try {
                            Gson gson = new Gson();
                            LogistBean bean = gson.fromJson(s, LogistBean.class);
                            int status = bean.getStatus();
                            // Any status other than 1 closes the waiting dialog and shows nothing
                            // else.
                            if (1 == status) {
                                data_logist = bean.getData();
                                // A null or empty list shows a toast instead of an empty popup.
                                if(data_logist!=null && data_logist.size()>0){
                                    show_logist_popup();

                                }else {
                                    ToastUtils.showCenterToast(mActivity, "暂无数据");
                                }

                            }
                        } catch (Exception e) {
                            // Any exception while parsing or building the popup ends here with a
                            // toast.
                            dismiss();
                            ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.textContent860));
                        }

                    }
                });
    }

    /**
     * Each call makes a new Dialog and stores it in dialog. The transparent window background
     * leaves only the inflated layout visible.
     */
    private void show_watting_popup() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_waitting, null);
        dialog = new Dialog(this, R.style.WattingDialog);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.show();
    }

    /**
     * The null check covers the case where no dialog has been shown yet.
     */
    private void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
    private void show_logist_popup() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_jxc_add_popup, null);
        ListView view1 = (ListView) view.findViewById(R.id.lv_popup);
        Button btn_add = view.findViewById(R.id.btn_add);
        // The add button closes the list and opens AddLogisticsActivity again, so a fresh instance
        // of this same form starts on top.
        intentToActivity(btn_add, getString(R.string.str5), AddLogisticsActivity.class);
        // An empty name field resets logist_id, so no row shows as selected. Otherwise the last
        // pick stays marked: after picking id 7 and searching again, the row with id 7 gets the
        // selected icon.
        if ("".equals(etLogisticsName.getText().toString().trim())) {
            logist_id = 0;
        }
        view1.setAdapter(new CommonAdaper<LogistBean.DataBean>(this, data_logist, R.layout.item_dialog_kaoqin_type) {
            @Override
            public void convert(ViewHolder holder, LogistBean.DataBean bean, int position) {
                holder.setText(R.id.type_name, bean.getLogist_name());
                // isChecked is recomputed from logist_id each time a row is drawn, so the icon
                // follows logist_id and not a flag left on the item.
                if (logist_id == bean.getLogist_id()) {
                    bean.setIsChecked(1);
                } else {
                    bean.setIsChecked(0);
                }
                if (bean.getIsChecked() == 1) {
                    holder.setImageResource(R.id.iv_icon, R.mipmap.wifi_selected);
                } else {
                    holder.setImageResource(R.id.iv_icon, R.mipmap.wifi_no_select);
                }
            }
        });
        // The list dialog takes over the shared field from the waiting dialog, which the response
        // handler has already dismissed.
        dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(view);
        dialog.show();

        view1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read from the adapter by position and copied into the form once the
                // list is closed.
                if (dialog != null) {
                    dialog.dismiss();
                    LogistBean.DataBean item = (LogistBean.DataBean) parent.getAdapter().getItem(position);
                    setLogistData(item);
                }

            }
        });
    }

    /**
     * Overwrites the name and every optional field with the picked company's values, blanks
     * included. The code label and the mnemonic field keep their contents.
     */
    private void setLogistData(LogistBean.DataBean bean) {

        logist_id = bean.getLogist_id();
        String logist_name = bean.getLogist_name();

        // The same flag is also recomputed from logist_id when the list is drawn again.
        bean.setIsChecked(1);

        etLogisticsName.setText(logist_name);
        etLogisticsName.setTextColor(getResources().getColor(R.color.textColor1));
        etLogisticsAdress.setText(bean.getLogist_address());
        etCardNumber.setText(bean.getLogist_card());
        etBankName.setText(bean.getLogist_bank());
        etAmountName.setText(bean.getLogist_bank_name());
        etBankNumber.setText(bean.getLogist_bank_num());
        etMobile1.setText(bean.getLogist_mobile1());
        etMobile2.setText(bean.getLogist_mobile2());
        etCheckMobile.setText(bean.getLogist_check_tel());
        etLogisticsMobile.setText(bean.getLogist_mobile());
        etAdress.setText(bean.getLogist_address1());
        etRemark.setText(bean.getLogist_marks());
    }

    /**
     * Sets the button label and makes a click close the current dialog before opening cla.
     */
    private void intentToActivity(Button btn_add,String str,final Class cla) {
        btn_add.setText(str);
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dialog!=null){
                    dialog.dismiss();
                }
                IntentUtil.intent(mActivity,cla);
            }
        });
    }
}
