/*
 * Screen for creating a pay record from a code, name, mnemonic code and four optional text fields,
 * which are posted to a save endpoint. The name field also works as a search box: pressing Enter
 * or tapping the search row shows a waiting dialog and queries existing records, then lists the
 * results in a dialog. Picking a result copies its values into the form and remembers its id, so
 * the same row is marked the next time the list is shown. The dialog field is shared by the
 * waiting dialog and the result list, so dismiss() closes whichever of the two was created last.
 * Saving first checks that the three required values are non-empty, and it closes the screen when
 * the server returns status 1.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.common.model.PayModel;
import com.project.shangdao360.common.model.ResultModel;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.CommitDialgUtil;
import com.project.shangdao360.home.util.CommonAdaper;
import com.project.shangdao360.home.util.IntentUtil;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.util.ViewHolder;
import com.project.shangdao360.working.bean.CommitSuccessBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AddJiesuanTypeActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_memory_code)
    EditText etMemoryCode;
    @BindView(R.id.et_jiesuan_amount)
    EditText etJiesuanAmount;
    @BindView(R.id.et_bank_info)
    EditText etBankInfo;
    @BindView(R.id.et_amount_name)
    EditText etAmountName;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.rl_search_pay)
    RelativeLayout rl_search_pay;

    /**
     * Id of the record picked last. It stays 0 when nothing has been picked, and each list row
     * compares its own id against it to decide whether it is shown as checked.
     */
    int pay_id = 0;
    /**
     * Holds the most recently created dialog, either the waiting spinner or the result list. Every
     * dismissal goes through this reference.
     */
    private Dialog dialog;
    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place for
     * each search response.
     */
    private List<PayModel> payModels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_jiesuan_type);
        // Binding has to come before init, because init uses tvCode and etName.
        ButterKnife.bind(this);
        init();
    }

    private String str_code;
    private String name;
    private String memoryCode;

    private void init() {
        // tvCode is passed in for the code request. isNull later reads tvCode's text, so saving
        // before the code shows up there triggers the empty-code toast.
        CommonGetCode.http_getCode(this, "pay/get_pay_code", tvCode);
        CommonFocusChange.focusChange(etName, etMemoryCode);
        etName.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Key events arrive once for press and once for release. Acting only on ACTION_UP
                // runs one search per Enter, and returning true marks that release as handled.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    show_watting_popup();
                    http_getPay();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Copies the three required values into fields that http_save reads. The first empty one shows
     * its own toast and stops the save. Name and mnemonic code are trimmed, so input made only of
     * spaces counts as empty, while the code is not trimmed.
     */
    private void isNull() {
        str_code = tvCode.getText().toString();
        name = etName.getText().toString().trim();
        memoryCode = etMemoryCode.getText().toString().trim();
        if (TextUtils.isEmpty(str_code)) {
            ToastUtils.showToast(this, getString(R.string.str143));
        } else if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(this, getString(R.string.str162));
        } else if (TextUtils.isEmpty(memoryCode)) {
            ToastUtils.showToast(this, getString(R.string.str116));
        } else {
            http_save();
        }
    }

    /**
     * The four optional fields are sent untrimmed, and they may be empty strings.
     */
    private void http_save() {
        CommitDialgUtil.showCommitDialog(this);
        OkHttpUtils.post().url("https://oa.example/api_jxc/pay/save_pay")
                .addParams("pay_code", str_code)
                .addParams("pay_name", name)
                .addParams("mnemonic_code", memoryCode)
                .addParams("pay_user", etJiesuanAmount.getText().toString())
                .addParams("pay_bank_info", etBankInfo.getText().toString())
                .addParams("pay_account", etAmountName.getText().toString())
                .addParams("pay_marks", etRemark.getText().toString())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e, mActivity);
                CommitDialgUtil.closeCommitDialog();
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e(response);
                // The commit dialog is closed before parsing, so it goes away even when the
                // response cannot be parsed.
                CommitDialgUtil.closeCommitDialog();
                try {
                    Gson gson = new Gson();
                    CommitSuccessBean bean = gson.fromJson(response, CommitSuccessBean.class);
                    int status = bean.getStatus();
                    String msg = bean.getMsg();
                    ToastUtils.showToast(mActivity, msg);
                    // Any status other than 1 only shows the server message and leaves the form
                    // open for another try.
                    if (status == 1) {
                        finish();
                    }
                } catch (Exception e) {
                    // A response that is not valid JSON, or that lacks the expected fields, ends
                    // up here and only shows a generic data error toast.
                    ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));                }
            }
        });
    }


    /**
     * Back closes the screen, save validates and then posts, and the search row runs the same
     * search as pressing Enter in the name field.
     */
    @OnClick({R.id.ll_back, R.id.ll_save, R.id.rl_search_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_save:
                isNull();
                break;
            case R.id.rl_search_pay:
                show_watting_popup();
                http_getPay();
                break;
        }
    }

    /**
     * Searches with the trimmed name text, so an empty name sends an empty search term. Callers
     * show the waiting dialog first, and both callbacks close it through dismiss().
     */
    private void http_getPay() {
        OkHttpUtils.post().url("https://oa.example/api_jxc/pay/get_pay_list")
                .addParams("search", etName.getText().toString().trim())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e, mActivity);
                dismiss();
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e(response);
                dismiss();
                try {

                    ResultModel<List<PayModel>> model = JSON.parseObject(response, new TypeReference<ResultModel<List<PayModel>>>() {
                    });
                    // The list is cleared before the status is checked, so a failed search never
                    // leaves old results behind.
                    payModels.clear();
                    if (model.getStatus() == 1) {
                        payModels.addAll(model.getData());
                        // For example, status 1 with three records opens the list dialog with
                        // three rows, while status 1 with none shows a toast instead.
                        if (payModels.size() > 0) {
                            show_pay_popup();
                        } else {
                            ToastUtils.showToast(mActivity, getString(R.string.textContent334));
                        }
                    } else {
                        ToastUtils.showCenterToast(mActivity,model.getMsg());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showCenterToast(mActivity,mActivity.getResources().getString(R.string.data_syntax_exception));
                }
            }
        });
    }

    private void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Builds the result list dialog over payModels and wires a row tap to fill the form.
     */
    private void show_pay_popup() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_jxc_add_popup, null);
        ListView listView = (ListView) dialogView.findViewById(R.id.lv_popup);
        Button btn_add = (Button) dialogView.findViewById(R.id.btn_add);
        // The add button is hidden, but intentToActivity still gives it a label and a click
        // handler.
        btn_add.setVisibility(View.GONE);
        intentToActivity(btn_add, getString(R.string.str7), AddBrandActivity.class);
        // An empty name clears the remembered choice, so no row is shown as checked.
        if ("".equals(etName.getText().toString().trim())) {
            pay_id = 0;
        }
        LogUtil.e("pop: " + payModels.size());
        listView.setAdapter(new CommonAdaper<PayModel>(this, payModels, R.layout.item_dialog_kaoqin_type) {
            @Override
            public void convert(ViewHolder holder, PayModel bean, int position) {
                LogUtil.e("pop2: " + position + "<>" + bean.getPay_name());
                holder.setText(R.id.type_name, bean.getPay_name());
                // The checked flag is worked out again from pay_id each time a row is bound. For
                // example, with pay_id 7 only the record whose id is 7 gets the selected icon, and
                // every other row gets the unselected one.
                if (pay_id == bean.getPay_id()) {
                    bean.setChecked(true);
                } else {
                    bean.setChecked(false);
                }
                if (bean.isChecked()) {
                    holder.setImageResource(R.id.iv_icon, R.mipmap.wifi_selected);
                } else {
                    holder.setImageResource(R.id.iv_icon, R.mipmap.wifi_no_select);
                }
            }
        });
        // Replaces the waiting dialog reference, which the response handler has already dismissed,
        // with this list dialog.
        dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(dialogView);
        dialog.show();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (dialog != null) {
                    dialog.dismiss();
                    PayModel bean = (PayModel) parent.getAdapter().getItem(position);
                    //设置记录上一次按过的位置，替换掉之前的id
                    pay_id = bean.getPay_id();

                    String pay_name = bean.getPay_name();
                    bean.setChecked(true);
                    etName.setText(pay_name);
                    // Puts the cursor after the copied name.
                    etName.setSelection(pay_name.length());
                    etName.setTextColor(getResources().getColor(R.color.textColor1));

                    // Overwrites whatever the user typed in the four optional fields with the
                    // chosen record's values.
                    etJiesuanAmount.setText(bean.getPay_user());
                    etBankInfo.setText(bean.getPay_bank_info());
                    etAmountName.setText(bean.getPay_account());
                    etRemark.setText(bean.getPay_marks());
                }
            }
        });
    }
    /**
     * Each call creates a new dialog and stores it in dialog, so later dismissals only reach this
     * newest one.
     */
    private void show_watting_popup() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.dialog_waitting, null); // 得到加载view
        dialog = new Dialog(this, R.style.WattingDialog);// 创建自定义样式的对话框
        dialog.setContentView(dialogView);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent); // 颜色透明的背景
        dialog.show();
    }

    /**
     * Labels the button and makes a tap close the current dialog and then open the given activity.
     */
    private void intentToActivity(Button btn_add, String string, final Class cla) {
        btn_add.setText(string);
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                IntentUtil.intent(mActivity, cla);
            }
        });
    }

}
