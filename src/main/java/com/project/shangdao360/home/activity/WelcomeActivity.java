/*
 * Splash screen that waits one second, then either sends the user to the login screen or tries an
 * automatic token login. onCreate reads the saved login_token and user_id into fields and posts a
 * delayed task. An empty token goes straight to LoginActivity. Otherwise checkPermissionAndLogin
 * makes sure the phone-state permission is held, and then http_tokenLogin posts the token, the
 * user id and a hash of the device IMEI to the server. The returned status picks the next screen:
 * success saves the new session values, opens MainActivity and registers a JPush alias and tag,
 * while most failures show a message and open LoginActivity.
 */
package com.project.shangdao360.home.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.bean.TokenLoginSuccessBean;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.MD5Utils;
import com.project.shangdao360.home.util.MPermissionUtils;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

import okhttp3.Call;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class WelcomeActivity extends AppCompatActivity {

    /**
     * Raw "json" extra from the starting intent, or null when it is absent. It is handed on
     * unchanged to LoginActivity on the empty-token path and to MainActivity after a successful
     * token login.
     */
    private String json;
    /**
     * Saved user id, 0 when none is stored, sent as text with the token in http_tokenLogin.
     */
    private int user_id;
    private String j_user_name;
    private  boolean isFromNotification;
    private String ju_mobile;
    private String target_type;
    /**
     * Saved token. An empty string means there is no earlier login, and the delayed task then
     * opens LoginActivity.
     */
    private String login_token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        //点击不同的跳转类型,接收到的json传递给下一页
        json = getIntent().getStringExtra("json");

        //透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Token and user id are copied into fields here, before the delayed task is posted, and
        // these copies are what http_tokenLogin later sends.
        login_token = SPUtils.getString(this, "login_token", "");
        user_id = SPUtils.getInt(this, "user_id", 0);
        LogUtil.e(""+user_id);
        // The Handler is created on the main thread, so the runnable, and the activities it
        // starts, run there after 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
               if ("".equals(login_token)) {
                    Intent intent = new Intent(WelcomeActivity.this, LoginActivity.class);
                    intent.putExtra("json",json);
                    startActivity(intent);
                    finish();
                } else {

                    checkPermissionAndLogin();
                }
            }
        }, 1000);
        // Runs straight away, about a second before the delayed task fires, so anything it changes
        // in stored preferences does not reach the token and user id already held in fields.
        CommonUtil.clearSP(this);
    }

    //电话权限申请
    String[] permission = {Manifest.permission.READ_PHONE_STATE};
    /**
     * Calls http_tokenLogin only once READ_PHONE_STATE is held, because the request includes a
     * hash of the IMEI from CommonUtil.getIMEI. When the permission is missing it is requested
     * with code 1006, and the answer comes back through onRequestPermissionsResult.
     */
    private void checkPermissionAndLogin() {
        //第一步用工具类,检测有无权限.
        if (!MPermissionUtils.checkPermissions(WelcomeActivity.this, permission)) {
            //第二步,用来自己请求权限
            MPermissionUtils.requestPermissionsResult(this, 1006, permission,
                    new MPermissionUtils.OnPermissionListener() {//权限再次确认
                        @Override
                        public void onPermissionGranted() {
                            //成功了,请求token完成自动登录
                            http_tokenLogin();
                        }

                        @Override
                        public void onPermissionDenied() {
                            // On denial the screen closes and LoginActivity opens without the
                            // "json" extra, so the payload is not passed on along this path.
                            ToastUtils.showToast(WelcomeActivity.this, "请到授权管理打开电话权限");
                            finish();
                            startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                        }
                    });

        } else {
            //说明有权限,直接请求token
            http_tokenLogin();
        }

    }

    /**
     * Runs on a new thread because Android does not allow network access on the main thread. It
     * walks the links inside the element with id "content", reading each link's href and text.
     */
    public void http_getJxc_jieSuanType2() {
        //异步线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                Document doc = null;
                try {
                    // Jsoup waits at most 5000 ms. A timeout or any other IOException leaves doc
                    // null, and the thread ends at the check below.
                    doc =
                            Jsoup.parse(new URL("https://docs.qq.com/doc/DRFdob3lZUEFMbWVC?pub=1&dver=2.1.0"), 5000);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (doc == null) {
                    return;
                }
                Elements listA = doc.getElementById("content").getElementsByTag("a");
                for (Element element : listA) {
                    String link = element.attr("href");
                    String title = element.text();

                }
            }
        }).start();

    }

    /**
     * 自动登录
     */
    private void http_tokenLogin() {
        // The raw IMEI is never sent; its MD5 string goes out as login_mobile_code, together with
        // the user id as text and the saved token.
        String IMEI = CommonUtil.getIMEI(this);
        final String IMEIString = MD5Utils.getMD5Str(IMEI);
        LogUtil.e("DBGGG",""+user_id);
        OkHttpUtils.post().url("https://oa-demo.example/api/login_mc/tokenLogin")
                .addParams("user_id", user_id + "")
                .addParams("login_token", login_token)
                .addParams("login_mobile_code", IMEIString)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // A failed request is handled like an unusable token: LoginActivity opens and this
                // screen closes.
                LogErrorUtil.error(e, WelcomeActivity.this);
                startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                finish();
            }

            @Override
            public void onResponse(Call call, String str) {
                LogUtil.e("token登录");
                // Once parsing succeeds, finish() below closes this screen whatever the status. A
                // parse error, or null data on a success status, instead lands in the catch, and
                // the welcome screen stays up with a toast.
                try {
                    TokenLoginSuccessBean tokenLoginSuccessBean = new Gson().fromJson(str, TokenLoginSuccessBean.class);
                    int status = tokenLoginSuccessBean.getStatus();
                    String msg = tokenLoginSuccessBean.getMsg();
                    // Status 1 and -98 are both treated as success. The server's fresh token and
                    // user id replace the stored ones, and show_chart and team_id are saved too.
                    if (status == 1 || status == -98) {//判断成功
                        // These locals shadow the login_token and user_id fields, so the values
                        // saved and used for JPush are the server's, not the ones read in
                        // onCreate.
                        String login_token = tokenLoginSuccessBean.getData().getLogin_token();
                        int user_id = tokenLoginSuccessBean.getData().getUser_id();
                        int team_id = tokenLoginSuccessBean.getData().getTeam_id();
                        int show_chart = tokenLoginSuccessBean.getData().getShow_chart();
                        SPUtils.putInt(WelcomeActivity.this, "show_chart", show_chart);
                        SPUtils.putInt(WelcomeActivity.this, "team_id", team_id);

                        SPUtils.putString(WelcomeActivity.this, "login_token", login_token);
                        SPUtils.putInt(WelcomeActivity.this, "user_id", user_id);
                        Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
                        intent.putExtra("json",json);
                        startActivity(intent);
                        //保存team ,对应team极光推送
                        Set<String> set = new HashSet<>();
                        // The team id becomes the only tag, as text, and the alias is the user id;
                        // for example team 12 and user 7 give alias "7" and tag set {"12"}.
                        set.add(team_id+"");
                        JPushInterface.setAliasAndTags(getApplicationContext(),//应用上下文
                                String.valueOf(user_id),//别名,用户ID
                                set,//tag标签
                                new TagAliasCallback() {
                                    @Override
                                    public void gotResult(int i, String s, Set<String> set) {
                                        // Only logs the JPush result code, alias and tags. The
                                        // login has already moved on to MainActivity whatever this
                                        // reports.
                                        LogUtil.e("返回码"+i+"别名"+s+set.toString());

                                    }
                                });

                    } else  if (status == -99) {
                        // Statuses -99 (signed in on another device), -100 (login expired) and 0
                        // (login error) show a fixed message and return to LoginActivity; -97 does
                        // the same but shows the server's msg.
                        ToastUtils.showToast(WelcomeActivity.this,"账号已在其它设备登录，此设备不允许再次登录");
                        startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                    } else if (status == -100) {
                        ToastUtils.showToast(WelcomeActivity.this,"登录信息过期");
                        startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                    } else if (status == 0) {
                        ToastUtils.showToast(WelcomeActivity.this,"登录异常");
                        startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                    } else if (status == 2) {
                        // Status 2 shows the server's msg and opens no other screen; finish()
                        // below still runs.
                        ToastUtils.showToast(WelcomeActivity.this,msg );
                    } else if (status == -97) {
                        ToastUtils.showToast(WelcomeActivity.this,msg);
                        startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                    }
                    // Reached for every status, including codes not tested above, which open
                    // nothing before this screen closes.
                    finish();

                } catch (Exception e) {
                    ToastUtils.showToast(WelcomeActivity.this,getResources().getString(R.string.data_syntax_exception));
                }
            }
        });
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the system's permission answer to MPermissionUtils, which was given the listener
        // for request code 1006 in checkPermissionAndLogin.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
