/*
 * Screen for creating or editing an account record that has a nickname, an account name, a set of
 * bound users and an item picked from OfficialAccountsListActivity; the form is posted to the
 * server as a new or an updated record. The isFromItemClick extra chooses the mode, and in edit
 * mode init fills the form from the passed bean and locks the account and official-account fields.
 * Chosen users flow through the user_ids field and a JSON list in shared preferences, which
 * onResume reads back and onDestroy blanks. In edit mode tapping the icon offers camera or
 * gallery, and the picture is compressed and uploaded as the head image.
 */
package com.project.shangdao360.working.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.activity.CertifierAddressBookActivity;
import com.project.shangdao360.home.util.BitmapUtil;
import com.project.shangdao360.home.util.CommitDialgUtil;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.IntentUtil;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.MPermissionUtils;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.CircleImageView;
import com.project.shangdao360.wode.bean.UploadingSuccessBean;
import com.project.shangdao360.working.bean.CommitSuccessBean;
import com.project.shangdao360.working.bean.ServiceAccountManageBean;
import com.project.shangdao360.working.bean.UserManageBean;
import com.project.shangdao360.working.bean.ZuzhiJiaGouBean;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ServiceDetailActivity extends BaseActivity implements View.OnClickListener {

    LinearLayout llBack;
    TextView title;
    LinearLayout llFinish;
    LinearLayout llUpdate;
    RelativeLayout rlDel;
    EditText etNickName;
    EditText etAccounts;
    CircleImageView ivIcon;
    TextView tvUserName;
    TextView tvSelectedOffical;
    ImageView ivArrow1;
    private boolean isFromItemClick;//是否从列表点击进入
    /**
     * Set from the bean or from the result of request 91; isNull treats 0 as nothing selected.
     */
    private int wp_id;
    /**
     * Set only from the bean and sent only by http_updata, where it identifies the record being
     * edited.
     */
    private int wk_id;
    private ServiceAccountManageBean.DataBean bean;
    /**
     * Filled in onResume from the bean's ids and names in edit mode, then written to preferences
     * as the initial selection.
     */
    List<ZuzhiJiaGouBean.DataBean.UsersBean> default_list = new ArrayList<>();
    private String nickName;
    private String accounts;
    /**
     * Path of the camera photo, kept in the saved state because the activity can be recreated
     * while the camera app is in front; request 88 decodes the file from this path.
     */
    String imgPath;


    private PopupWindow mPopWindow;
    private TextView tv_camera;
    private TextView tv_selectPicture;
    private TextView tv_cancel;
    /**
     * The compressed image that http_upLoading sends; both picture branches of onActivityResult
     * set it before uploading.
     */
    private File file;
    /**
     * Written by the gallery worker thread and read by the handler on the main thread after
     * message 1.
     */
    private Bitmap bitmap;
    private StringBuffer buffer;
    private StringBuffer buffer_ids;
    /**
     * Comma-separated ids such as "3,5"; isNull requires it non-empty and both submit requests
     * send it. It is overwritten from the bean, from the preference list in onResume, or from
     * openids in request 90.
     */
    private String user_ids;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera path before init, so a result for request 88 after recreation still
        // finds the photo.
        if (savedInstanceState != null) {
            imgPath = savedInstanceState.getString("imgPath");
        }
        setContentView(R.layout.activity_service_detail);
        // Binding must follow setContentView and precede init, which writes into the bound views.
        ButterKnife.bind(this);
        init();
    }

    private void init() {

        // Without this extra the screen stays in create mode and init only reads the intent.
        isFromItemClick = getIntent().getBooleanExtra("isFromItemClick", false);

        bean = (ServiceAccountManageBean.DataBean) getIntent().getSerializableExtra("bean");
        if (isFromItemClick == true) {//是从列表点击进入的
            if (bean != null) {
                // Loads the stored head image by appending its file name to a base URL, showing
                // the default person image while loading and on failure.
                Picasso.with(this).load("http://file.company.example/php-oa/images/" + bean.getKf_headimgurl())
                        .error(R.mipmap.person).placeholder(R.mipmap.person).into(this.ivIcon);
                wk_id = bean.getWk_id();
                String nickName = bean.getNickname();
                String wp_name = bean.getWx_name();
                wp_id = bean.getWp_id();
                user_ids = bean.getUser_ids();
                // Each id in the bean's user_ids becomes an entry with only its openid set, so
                // "a1,b2" gives two entries; this seeds user_bind_list before any result from
                // request 90.
                if (!TextUtils.isEmpty(user_ids)) {
                    String[] ids = user_ids.split(",");
                    if (ids.length > 0) {
                        for (int i = 0; i < ids.length; i++) {
                            UserManageBean.DataBean person = new UserManageBean.DataBean();
                            person.setOpenid(ids[i]);

                            user_bind_list.add(person);
                        }
                    }
                }
                etNickName.setText(nickName);
                if (!TextUtils.isEmpty(nickName)) {
                    // Puts the cursor after the existing nickname so typing continues from its
                    // end.
                    etNickName.setSelection(nickName.length());
                }
                etAccounts.setText(bean.getKf_account());
                // In edit mode the account and official account are fixed: both views are disabled
                // and the arrow hidden, so only the nickname, users and icon can change.
                etAccounts.setEnabled(false);
                tvSelectedOffical.setTextColor(getResources().getColor(R.color.textColor1));
                tvSelectedOffical.setText(wp_name);
                tvSelectedOffical.setEnabled(false);
                ivArrow1.setVisibility(View.GONE);
                title.setText(getResources().getString(R.string.textContent1032));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, including after the user picker, whose chosen users
        // are read from preferences under this key.
        String isChecked_all_ListJson = SPUtils.getString(mActivity, "isChecked_all_ListJson", "");
        // "[]" is an empty serialized list, so it counts as no selection just like an empty
        // string.
        if (!TextUtils.isEmpty(isChecked_all_ListJson) && !"[]".equals(isChecked_all_ListJson)) {
            StringBuffer buffer = new StringBuffer();
            buffer_ids = new StringBuffer();
            Gson gson = new Gson();
            ZuzhiJiaGouBean.DataBean.UsersBean[] usersBeanList = gson.fromJson(isChecked_all_ListJson, ZuzhiJiaGouBean.DataBean.UsersBean[].class);
            // Joins names and ids with commas, e.g. users (3, a) and (5, b) give the text "a,b"
            // and user_ids "3,5"; the local buffer here is separate from the field of the same
            // name.
            for (int i = 0; i < usersBeanList.length; i++) {
                if (i == 0) {
                    buffer.append(usersBeanList[i].getUser_name());
                    buffer_ids.append(String.valueOf(usersBeanList[i].getUser_id()));
                } else {
                    buffer.append("," + usersBeanList[i].getUser_name());
                    buffer_ids.append("," + String.valueOf(usersBeanList[i].getUser_id()));
                }
                user_ids = buffer_ids.toString();// 3,5
            }
            tvUserName.setText(buffer.toString());
            tvUserName.setTextColor(getResources().getColor(R.color.textColor1));
        } else {
            // With no stored selection, edit mode falls back to the bean's names and the user_ids
            // taken in init.
            if (isFromItemClick == true && bean != null) {
                String user_names = bean.getUser_names();
                tvUserName.setText(user_names);
                tvUserName.setTextColor(getResources().getColor(R.color.textColor1));
                if (user_ids != null && user_names != null) {
                    // Ids and names are paired by index, so "3,5" with "a,b" yields (3, a) and (5,
                    // b); Integer.parseInt requires every id to be numeric.
                    String[] ids = user_ids.split(",");//3,5
                    String[] nicknames = user_names.split(",");//a,b
                    if (ids.length > 0) {
                        for (int i = 0; i < ids.length; i++) {
                            ZuzhiJiaGouBean.DataBean.UsersBean map = new ZuzhiJiaGouBean.DataBean.UsersBean();
                            map.setUser_id(Integer.parseInt(ids[i]));
                            map.setUser_name(nicknames[i]);
                            default_list.add(map);
                        }

                        Gson gson = new Gson();
                        // Once the pairs are stored, the next onResume takes the first branch and
                        // shows the same users from preferences.
                        SPUtils.putString(mActivity, "isChecked_all_ListJson", gson.toJson(default_list));


                    }

                }
            } else {
                // Create mode with nothing chosen shows the prompt text in textColor3 instead of
                // textColor1.
                tvUserName.setText(getResources().getString(R.string.textContent995));
                tvUserName.setTextColor(getResources().getColor(R.color.textColor3));
            }
        }
    }

    /**
     * Entries carrying openids, filled from the bean in init or replaced by the list returned for
     * request 90.
     */
    private List<UserManageBean.DataBean> user_bind_list = new ArrayList<>();

    /**
     * Validates in a fixed order and toasts only the first failure: nickname, account, user_ids,
     * then wp_id. Only when all pass does it submit, updating in edit mode and adding otherwise.
     * The trimmed texts are kept in fields for the request builders.
     */
    private void isNull() {
        nickName = etNickName.getText().toString().trim();
        accounts = etAccounts.getText().toString().trim();

        if (TextUtils.isEmpty(nickName)) {
            ToastUtils.showToast(this, getResources().getString(R.string.textContent939));
        } else if (TextUtils.isEmpty(accounts)) {
            ToastUtils.showToast(this, getResources().getString(R.string.textContent938));
        } else if (TextUtils.isEmpty(user_ids)) {
            ToastUtils.showToast(this, getResources().getString(R.string.textContent995));
        } else if (wp_id == 0) {
            ToastUtils.showToast(this, getResources().getString(R.string.textContent1025));
        } else {
            if (isFromItemClick == true) {
                http_updata();
            } else {
                http_finish();
            }
        }
    }

    /**
     * Sends the edit including wk_id; team_id comes from preferences and defaults to 0. The commit
     * dialog opened here is closed in both callbacks.
     */
    private void http_updata() {
        CommitDialgUtil.showCommitDialog(this);
        int team_id = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils.post().url("https://oa.company.example/api/wechat_kf/updatekf")
                .addParams("team_id", team_id + "")
                .addParams("wk_id", wk_id + "")
                .addParams("wp_id", wp_id + "")
                .addParams("nickname", nickName)
                .addParams("kf_account", accounts)
                .addParams("user_ids", user_ids)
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
                // The server's msg is shown whatever the status; only status 1 broadcasts the
                // com.refresh action and closes the screen, any other status leaves the form open.
                CommitSuccessBean commitSuccessBean = gson.fromJson(response, CommitSuccessBean.class);
                int status = commitSuccessBean.getStatus();
                String msg = commitSuccessBean.getMsg();
                ToastUtils.showToast(mActivity, msg);
                CommitDialgUtil.closeCommitDialog();

                if (status == 1) {
                    Intent intent = new Intent("com.refresh");
                    sendBroadcast(intent);
                    finish();
                }
            }
        });
    }

    /**
     * Same flow as http_updata but against the add endpoint and without wk_id, since no record id
     * exists yet.
     */
    private void http_finish() {
        CommitDialgUtil.showCommitDialog(this);
        int team_id = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils.post().url("https://oa.company.example/api/wechat_kf/addkf")
                .addParams("team_id", team_id + "")
                .addParams("wp_id", wp_id + "")
                .addParams("nickname", nickName)
                .addParams("kf_account", accounts)
                .addParams("user_ids", user_ids)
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
                CommitSuccessBean commitSuccessBean = gson.fromJson(response, CommitSuccessBean.class);
                int status = commitSuccessBean.getStatus();
                String msg = commitSuccessBean.getMsg();
                ToastUtils.showToast(mActivity, msg);

                CommitDialgUtil.closeCommitDialog();

                if (status == 1) {
                    Intent intent = new Intent("com.refresh");
                    sendBroadcast(intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imgPath", imgPath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera result: imgPath was filled by BitmapUtil.takeCamera when request 88 started; the
        // photo is decoded and compressed on the main thread and uploaded at once.
        if (requestCode == 88 && resultCode == RESULT_OK) {//拍照
            CommitDialgUtil.showCommitDialog(this);
            Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
            this.ivIcon.setImageBitmap(bitmap);
            Bitmap newBitmap = bitmap;
            file = BitmapUtil.file_compressImage(newBitmap);
            http_upLoading();
        }
        if (requestCode == 89 && resultCode == RESULT_OK) {//相册
            CommitDialgUtil.showCommitDialog(this);
            // Gallery result: reading the bitmap from the content URI and compressing it run on a
            // worker thread, and message 1 hands control back to the main thread because ivIcon
            // may only be updated there.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        Uri uri = data.getData();
                        LogUtil.e(uri + "========");

                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                        LogUtil.e(bitmap + "+++++");
                        Bitmap newBitmap = BitmapUtil.comp(bitmap);
                        file = BitmapUtil.file_compressImage(newBitmap);
                        handler.sendEmptyMessage(1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }
        // Request 90 returns a list of users whose nicknames and openids are joined with commas,
        // so openids x and y give user_ids "x,y".
        if (requestCode == 90 && resultCode == RESULT_OK) {
            user_bind_list = (List<UserManageBean.DataBean>) data.getSerializableExtra("user_bind_list");
            if (user_bind_list != null && user_bind_list.size() > 0) {
                buffer = new StringBuffer();
                buffer_ids = new StringBuffer();
                for (int i = 0; i < user_bind_list.size(); i++) {
                    if (i == 0) {
                        buffer.append(user_bind_list.get(i).getNickname());
                        buffer_ids.append(user_bind_list.get(i).getOpenid());
                    } else {
                        buffer.append("," + user_bind_list.get(i).getNickname());
                        buffer_ids.append("," + user_bind_list.get(i).getOpenid());
                    }
                }
                user_ids = buffer_ids.toString();
            }
            tvUserName.setText(buffer.toString());
            tvUserName.setTextColor(getResources().getColor(R.color.textColor1));
        }
        if (requestCode == 91 && resultCode == RESULT_OK) {
            // The returned wp_id replaces the current one; a result without the extra sets 0,
            // which isNull rejects.
            wp_id = data.getIntExtra("wp_id", 0);
            String wx_name = data.getStringExtra("wx_name");
            tvSelectedOffical.setText(wx_name);
            tvSelectedOffical.setTextColor(getResources().getColor(R.color.textColor1));
        }
    }

    /**
     * Created as an activity field with no looper argument, so it is bound to the main thread and
     * runs handleMessage there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                ivIcon.setImageBitmap(bitmap);
                http_upLoading();
            }
        }
    };

    /**
     * Uploads file as the head image for the account in etAccounts. Both callers have shown the
     * commit dialog, so every path here closes it, including the early exit when the account is
     * empty.
     */
    private void http_upLoading() {
        int team_id = SPUtils.getInt(this, "team_id", 0);
        String kf_account = etAccounts.getText().toString().trim();
        if (TextUtils.isEmpty(kf_account)) {
            ToastUtils.showToast(this, getResources().getString(R.string.textContent938));
            CommitDialgUtil.closeCommitDialog();
        } else {
            OkHttpUtils.post().url("https://oa.company.example/api/wechat_kf/upheadimg")
                    .addParams("team_id", team_id + "")
                    .addParams("wp_id", wp_id + "")
                    .addParams("kf_account", kf_account)
                    .addFile("img", "kefu.png", file)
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
                    UploadingSuccessBean uploadingSuccessBean = gson.fromJson(response, UploadingSuccessBean.class);
                    int status = uploadingSuccessBean.getStatus();
                    CommitDialgUtil.closeCommitDialog();
                    if (status == 1) {
                        ToastUtils.showToast(mActivity, "上传成功");
                    } else {
                        ToastUtils.showToast(mActivity, "上传失败");
                    }
                }
            });
        }
    }

    private void uploadheadimg() {
        // Storage and camera permissions are all checked together before either picture source is
        // offered.
        String[] permissions = new String[3];
        permissions[0] = Manifest.permission.READ_EXTERNAL_STORAGE;
        permissions[1] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        permissions[2] = Manifest.permission.CAMERA;

        if (!MPermissionUtils.checkPermissions(this, permissions)) {
            MPermissionUtils.requestPermissionsResult(this, 1003,
                    permissions, new MPermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            // The popup is shown only if none is currently showing, so repeated
                            // taps do not stack windows; 0.5 alpha dims the activity behind it.
                            if (mPopWindow != null) {
                                if (!mPopWindow.isShowing()) {
                                    showPopopwindow();
                                    backgroundAlpha(0.5f);
                                }
                            } else {
                                showPopopwindow();
                                backgroundAlpha(0.5f);
                            }
                        }

                        @Override
                        public void onPermissionDenied() {
                            ToastUtils.showToast(mActivity, "请到授权管理打开权限");
                        }
                    });
        } else {
            if (mPopWindow != null) {
                if (!mPopWindow.isShowing()) {
                    showPopopwindow();
                    backgroundAlpha(0.5f);
                }
            } else {
                showPopopwindow();
                backgroundAlpha(0.5f);
            }
        }
    }

    private void showPopopwindow() {
        // A new popup is built on each call; its three options are handled by this activity's
        // onClick, and dismissing it by any means restores full alpha.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_camera, null);
        mPopWindow = new PopupWindow(contentView,
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(contentView);
        tv_camera = contentView.findViewById(R.id.tv_camera);
        tv_selectPicture = contentView.findViewById(R.id.tv_selectPicture);
        tv_cancel = contentView.findViewById(R.id.tv_cancel);
        tv_camera.setOnClickListener(this);
        tv_selectPicture.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        //popwindow消失监听方法
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        mPopWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Alpha applies to the whole activity window: 0.5 while the popup is up, 1 otherwise.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    public void onclick(View view) {
        // Hides the soft keyboard before any action, including back and submit.
        CommonUtil.hintKbTwo(this);
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_finish:
                isNull();
                break;
            case R.id.rl_del:
                etNickName.setText("");
                break;
            // Icon taps do nothing in create mode; only edit mode opens the picture chooser.
            case R.id.iv_icon:
                //选择图片
                if (isFromItemClick == true) {
                    uploadheadimg();
                }
                break;
            case R.id.tv_user_name:
                //选择人员
                Intent intent = new Intent(this, CertifierAddressBookActivity.class);
                intent.putExtra("certifierPerson", "certifierPerson");
                intent.putExtra("isFromServiceDetailActivity",true);
                startActivity(intent);
                break;
            case R.id.tv_selected_offical:
                //选择公众号
                Bundle bundle1 = new Bundle();
                bundle1.putBoolean("isFromSelectAddService", true);
                // Request 91 is handled in onActivityResult, which stores wp_id and shows the
                // chosen name.
                IntentUtil.intentOnActivityResult(this, OfficialAccountsListActivity.class, bundle1, 91);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Each option dismisses and nulls mPopWindow, so the next icon tap builds a fresh popup;
        // alpha is reset here as well.
        switch (view.getId()) {
            case R.id.tv_camera:
                //拍照
                mPopWindow.dismiss();
                mPopWindow = null;
                backgroundAlpha(1f);
                // takeCamera returns the photo path, which must be kept so the file can be decoded
                // when request 88 comes back.
                imgPath = BitmapUtil.takeCamera(this, 88);
                break;
            case R.id.tv_selectPicture:
                //从相册选择
                mPopWindow.dismiss();
                mPopWindow = null;
                backgroundAlpha(1f);
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, 89);
                break;
            case R.id.tv_cancel:
                //取消
                mPopWindow.dismiss();
                mPopWindow = null;
                backgroundAlpha(1f);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Blanks the selection keys so the next opening of this screen, in either mode, starts
        // with no stored users.
        super.onDestroy();

        CommonUtil.clearSP(this);
        SPUtils.putString(this,"isChecked_all_List_json","");
        SPUtils.putString(this,"isChecked_all_ListJson","");
    }
}
