/*
 * Form for adding a tag name or renaming an existing one. Intent extras pick the mode: an update
 * fills the title and the current name, and saving it sends an edit request with wt_id, while any
 * other mode sends an add request. Both requests carry team_id from SPUtils and wp_id from the
 * intent. On status 1 both broadcast "com.refresh" and close the screen.
 */
package com.project.shangdao360.working.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.CommitDialgUtil;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.working.bean.CommitSuccessBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class AddLabelActivity extends BaseActivity {


    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.title)
    TextView title;

    /**
     * Both ids are 0 when the intent does not carry them.
     */
    private int wp_id;
    private int wt_id;
    private boolean isFromUpdate;
    private boolean isFromAdd;
    /**
     * The name as it was before editing. In update mode the new input is compared with it to skip
     * unchanged saves.
     */
    private String tagName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_label);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        wp_id = this.getIntent().getIntExtra("wp_id", 0);
        wt_id = this.getIntent().getIntExtra("wt_id", 0);
        isFromUpdate = this.getIntent().getBooleanExtra("isFromUpdate",false);
        isFromAdd = this.getIntent().getBooleanExtra("isFromAdd",false);
        tagName = this.getIntent().getStringExtra("tagName");
        // If both flags are set, the add-mode title below is applied last and wins, while the
        // field keeps the prefilled name.
        if(isFromUpdate){
            title.setText(getResources().getString(R.string.textContent986));
            etName.setText(tagName);
            // Moves the cursor to the end of the prefilled name. Skipping this for a null or empty
            // name avoids an invalid selection position.
            if (!TextUtils.isEmpty(tagName)) {
                etName.setSelection(tagName.length());
            }
        }
        if(isFromAdd){
            title.setText(getResources().getString(R.string.textContent981));
        }
    }

    /**
     * Holds the input captured in onClick, which http_save and http_update then send.
     */
    private String tag_name;

    private void http_save() {
        CommitDialgUtil.showCommitDialog(this);
        // team_id comes from shared preferences and is 0 if it was never stored.
        int team_id = SPUtils.getInt(this, "team_id",0);
        OkHttpUtils.post().url("https://oa.example/api/wechat_tag_new/addtag")
                .addParams("team_id", team_id + "")
                .addParams("wp_id", wp_id + "")
                .addParams("tag_name", tag_name)
                .build().execute(new StringCallback() {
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
                    // The broadcast lets any receiver registered for "com.refresh" reload its tags
                    // before this screen closes.
                    sendBroadcast(new Intent("com.refresh"));
                    finish();
                }
            }
        });

    }

    private void http_update() {
        CommitDialgUtil.showCommitDialog(this);
        int team_id = SPUtils.getInt(this, "team_id",0);
        OkHttpUtils.post().url("https://oa.example/api/wechat_tag_new/edittag")
                .addParams("team_id", team_id + "")
                .addParams("wp_id", wp_id + "")
                .addParams("tag_id", wt_id+ "")
                .addParams("tag_name", tag_name)
                .build().execute(new StringCallback() {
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
                    sendBroadcast(new Intent("com.refresh"));
                    finish();
                }
            }
        });

    }

    /**
     * Back closes the screen, and save validates the input and then adds or edits depending on the
     * mode.
     */
    @OnClick({R.id.ll_back, R.id.btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_save:
                // Hides the keyboard before any toast or request.
                CommonUtil.hintKbTwo(this);
                // The input is not trimmed, so a name made only of spaces passes the empty check
                // and is sent as it is.
                tag_name = etName.getText().toString();
                if (TextUtils.isEmpty(tag_name)) {
                    ToastUtils.showToast(this, getResources().getString(R.string.textContent983));
                } else {
                    if(isFromUpdate){
                        // For example, if the original name is "A" and the field still holds "A",
                        // only a toast is shown and no request is made.
                        if(tagName.equals(tag_name)){
                            ToastUtils.showToast(this,getResources().getString(R.string.textContent1030));
                        }else {
                            http_update();
                        }
                    }else {
                        // Every mode other than update, including the case where neither flag was
                        // passed, creates a new tag.
                        http_save();
                    }
                }
                break;
        }
    }


}
