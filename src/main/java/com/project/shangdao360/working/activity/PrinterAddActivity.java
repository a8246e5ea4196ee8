/*
 * A form that creates or edits a printer record by posting it to a server. onCreate binds the
 * views; if the intent carries a "printer" extra, it fills the fields from it and keeps it in
 * printerModel. A commit click checks that the three text fields are non-empty, turns the switch
 * into 1 or 0, shows a progress dialog and posts the form, adding printer_id only when editing. A
 * reply with status 1 sets RESULT_OK and closes the screen; other replies only show their message,
 * and the dialog closes in onAfter after success or error.
 */
package com.project.shangdao360.working.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.project.shangdao360.R;
import com.project.shangdao360.common.model.PrinterModel;
import com.project.shangdao360.common.model.ResultModel;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.CommitDialgUtil;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class PrinterAddActivity extends BaseActivity {
    @BindView(R.id.et_printer_name)
    EditText et_printer_name;

    @BindView(R.id.et_device_id)
    EditText et_device_id;

    @BindView(R.id.et_device_code)
    EditText et_device_code;

    @BindView(R.id.st_default)
    Switch st_default;

    /**
     * Null when adding a new printer, and set from the intent extra when editing. httpCommit uses
     * it to decide whether to send printer_id.
     */
    PrinterModel printerModel;

    @OnClick({R.id.iv_back, R.id.btn_commit})
    public void onClick(View view) {
        // The keyboard is hidden before either click is handled.
        CommonUtil.hintKbTwo(this);
        switch (view.getId()) {

            case R.id.iv_back:

                finish();

                break;

            case R.id.btn_commit:

                httpCommit();

                break;


        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_printer_add);
        ButterKnife.bind(this);
        initPageView();

        if (getIntent().getSerializableExtra("printer") != null) {
            printerModel = (PrinterModel) getIntent().getSerializableExtra("printer");
            et_printer_name.setText(printerModel.getPrinter_name());
            et_device_id.setText(printerModel.getDevice_id());
            et_device_code.setText(printerModel.getDevice_code());

            // Only is_default equal to 1 turns the switch on; any other value leaves it off.
            if (printerModel.getIs_default() == 1) {
                st_default.setChecked(true);
            } else {
                st_default.setChecked(false);
            }
        }

        reLoadingData();
    }

    private void httpCommit() {
        // Fields are checked in the order name, device id, device code, and the first empty one
        // shows its toast and stops. Only the exact empty string is rejected, so spaces pass.
        if (et_printer_name.getText().toString().equals("")) {
            ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.printer_name_null));
            return;
        }

        if (et_device_id.getText().toString().equals("")) {
            ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.printer_id_null));
            return;
        }

        if (et_device_code.getText().toString().equals("")) {
            ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.printer_code_null));
            return;
        }

        // Sent as text, for example a checked switch posts is_default=1 and an unchecked one posts
        // 0.
        int switch_value = 0;

        if (st_default.isChecked()){
            switch_value=1;
        }

        // The dialog is shown before the request, and onAfter closes it whatever the outcome.
        CommitDialgUtil.showCommitDialog(mActivity);
        PostFormBuilder postFormBuilder = OkHttpUtils
                .post()
                .url("http://oa.example/api_jxc/printer/printer_save")
                .addParams("printer_name", et_printer_name.getText().toString())
                .addParams("device_id", et_device_id.getText().toString())
                .addParams("device_code", et_device_code.getText().toString())
                .addParams("is_default", switch_value + "");

        if (printerModel != null) {
            // Edit mode only. A printer_id of 5, for example, is posted as "5".
            postFormBuilder.addParams("printer_id", printerModel.getPrinter_id() + "");
        }

        postFormBuilder.build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.internet_error));
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);

                        try {
                            // Any exception in this block falls to the catch and shows the
                            // data-format toast. That includes a parse failure and a null result
                            // model.
                            ResultModel<String> resultModel = JSON.parseObject(response,
                                    new TypeReference<ResultModel<String>>() {
                                    });

                            ToastUtils.showToast(mActivity, resultModel.getMsg());
                            // Only status 1 counts as success. Any other status keeps the form
                            // open after showing the server's message.
                            if (resultModel.getStatus() == 1) {
                                setResult(RESULT_OK);
                                finish();
                            }

                        } catch (Exception e) {
                            ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                        }
                    }

                    @Override
                    public void onAfter() {
                        CommitDialgUtil.closeCommitDialog();
                    }
                });
    }


}
