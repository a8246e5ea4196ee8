/*
 * Shows one customer-service conversation and lets staff reply in it. onCreate reads wc_id, wp_id
 * and nickname from the intent, binds the adapter over AllList and calls reLoadingData. That call
 * fetches the whole message list for team_id, wp_id and wc_id and scrolls to its last row.
 * http_send posts the trimmed text with the same three ids behind a progress dialog. On success it
 * clears the input and calls reLoadingData again, so a sent message appears only after the list
 * reloads.
 */
package com.project.shangdao360.working.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.project.shangdao360.R;
import com.project.shangdao360.common.model.ResultModel;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.CommitDialgUtil;
import com.project.shangdao360.home.util.CommonAdaper;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.util.ViewHolder;
import com.project.shangdao360.working.bean.CommitSuccessBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 客服会话：显示与粉丝 nickname 的会话 wc_id 的消息（wechat_pandect/msglist），
 * 输入文字回复（wechat_pandect/sendmsg），发送成功后重新加载。
 */
public class ServiceMsgSendActivity extends BaseActivity {

    /**
     * Conversation ids taken from the intent; 0 if absent, and sent as such with every request.
     */
    private int wc_id, wp_id;
    /**
     * Shown as the title and as the sender name of every row not sent by staff; may be null.
     */
    private String nickname;
    private EditText et_content;
    private ListView lv;
    private List<MsgBean> AllList = new ArrayList<>();
    private CommonAdaper<MsgBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_msg_send);
        wc_id = getIntent().getIntExtra("wc_id", 0);
        wp_id = getIntent().getIntExtra("wp_id", 0);
        nickname = getIntent().getStringExtra("nickname");
        if (nickname != null) {
            ((TextView) findViewById(R.id.tv_title)).setText(nickname);
        }
        et_content = (EditText) findViewById(R.id.et_content);
        lv = (ListView) findViewById(R.id.lv);
        initPageView();
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.ll_back:
                        CommonUtil.hintKbTwo(mActivity);
                        finish();
                        break;
                    case R.id.btn_send:
                        http_send();
                        break;
                }
            }
        };
        findViewById(R.id.ll_back).setOnClickListener(listener);
        findViewById(R.id.btn_send).setOnClickListener(listener);
        adapter = new CommonAdaper<MsgBean>(mActivity, AllList, R.layout.item_service_msg) {
            @Override
            public void convert(ViewHolder holder, MsgBean bean, int position) {
                // is_kf equal to 1 marks a staff message and shows the service_me label; any other
                // value shows the nickname.
                holder.setText(R.id.tv_name, bean.getIs_kf() == 1 ? getString(R.string.service_me) : nickname);
                holder.setText(R.id.tv_time, DateFormat.changeDateFive(bean.getCreate_time()));
                holder.setText(R.id.tv_content, bean.getContent());
            }
        };
        lv.setAdapter(adapter);
        reLoadingData();
    }

    @Override
    public void reLoadingData() {
        // Each load replaces the list entirely; there is no paging.
        setLoadLoadingView();
        int team_id = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils.post()
                .url("https://oa.example/api/wechat_pandect/msglist")
                .addParams("team_id", team_id + "")
                .addParams("wp_id", wp_id + "")
                .addParams("wc_id", wc_id + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        setLoadErrorView();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        try {
                            // The TypeToken keeps the List<MsgBean> element type, so Gson builds
                            // MsgBean objects rather than generic maps.
                            ResultModel<List<MsgBean>> result = new Gson().fromJson(response, new TypeToken<ResultModel<List<MsgBean>>>() {
                            }.getType());
                            if (result.getStatus() == 1) {
                                AllList.clear();
                                if (result.getData() != null) {
                                    AllList.addAll(result.getData());
                                }
                                adapter.notifyDataSetChanged();
                                setNormalView();
                                // Scrolls to the last row, which holds the final entry of the
                                // server's list.
                                lv.setSelection(AllList.size() - 1);
                            } else {
                                // Any status other than 1 shows the error view with the server's
                                // msg.
                                setLoadErrorView();
                                ToastUtils.showToast(mActivity, result.getMsg());
                            }
                        } catch (Exception e) {
                            // A parse failure ends here, and so does an empty body, since Gson
                            // then yields a null result.
                            setLoadErrorView();
                            ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                        }
                    }
                });
    }

    private void http_send() {
        // The trimmed text is what gets sent, so input that is only whitespace counts as empty and
        // nothing is posted.
        final String content = et_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(mActivity, getString(R.string.service_msg_empty));
            return;
        }
        // The dialog is closed in both callbacks, before the response is parsed, so it does not
        // stay open after a reply or a failure.
        CommitDialgUtil.showCommitDialog(this);
        int team_id = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils.post()
                .url("https://oa.example/api/wechat_pandect/sendmsg")
                .addParams("team_id", team_id + "")
                .addParams("wp_id", wp_id + "")
                .addParams("wc_id", wc_id + "")
                .addParams("content", content)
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
                        CommitDialgUtil.closeCommitDialog();
                        try {
                            CommitSuccessBean bean = new Gson().fromJson(response, CommitSuccessBean.class);
                            if (bean.getStatus() == 1) {
                                // The input is cleared only on success, so text that failed to
                                // send stays for another try; the reload then brings in the new
                                // message.
                                et_content.setText("");
                                reLoadingData();
                            } else {
                                ToastUtils.showToast(mActivity, bean.getMsg());
                            }
                        } catch (Exception e) {
                            // A parse failure only shows a message; the input keeps its text, and
                            // the list is not reloaded.
                            ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                        }
                    }
                });
    }

    /**
     * 一条消息：内容、时间（秒），is_kf 为1表示客服发出。
     */
    public static class MsgBean {
        /**
         * Fields are filled by Gson from JSON keys of the same names; there are no setters.
         */
        private String content;
        private int create_time;
        private int is_kf;

        public String getContent() {
            return content;
        }

        public int getCreate_time() {
            return create_time;
        }

        public int getIs_kf() {
            return is_kf;
        }
    }
}
