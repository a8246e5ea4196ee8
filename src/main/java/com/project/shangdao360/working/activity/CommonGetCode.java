/*
 * Fetches a code from the api_jxc endpoint named by url and writes it into tv, or shows the server
 * message or a data error toast. The request runs asynchronously, so http_getCode returns the
 * static code left by an earlier successful call, or null before any. Callers get the fresh value
 * only through tv.
 */
package com.project.shangdao360.working.activity;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.working.bean.GetCodeBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class CommonGetCode {
    /**
     * Shared across all calls and activities; each successful response overwrites it.
     */
    private static String code;
    public static String http_getCode(final Activity activity, String url, final TextView tv) {

        OkHttpUtils
                .post()
                .url("http://oa.crm-office.example/api_jxc/" + url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Network failures go to LogErrorUtil with the activity, and tv is left
                        // unchanged.
                        LogErrorUtil.error(e,activity);
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        // The catch also covers a malformed body or a missing data object, both of
                        // which end in the data_syntax_exception toast.
                        try {
                            Gson gson = new Gson();
                            GetCodeBean getCodeBean = gson.fromJson(response, GetCodeBean.class);
                            int status = getCodeBean.getStatus();
                            String msg = getCodeBean.getMsg();
                            if (status == 1) {
                                code = getCodeBean.getData().getCode();
                                tv.setText(code);
                            } else {
                                ToastUtils.showToast(activity,msg);
                            }
                        }catch (Exception e){
                            ToastUtils.showCenterToast(activity,activity.getString(R.string.data_syntax_exception));
                        }
                    }
                });
        return code;
    }
}
