/*
 * Shows the user's profile page (avatar, name, position, points and team name loaded from a
 * server) along with rows that open other screens. onCreateView binds the views, wires listeners
 * and asks the server whether a position page exists. onResume reloads the profile each time; the
 * response is copied into fields and pushed into the views by the handler's message 0. Tapping the
 * avatar opens a bottom popup to take a photo or pick one from the gallery. onActivityResult
 * compresses the chosen image into the shared file field, and http_upLoading sends it and reloads
 * the profile on success.
 */
package com.project.shangdao360.wode.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.CreateTeamActivity;
import com.project.shangdao360.home.activity.JoinTeamOneActivity;
import com.project.shangdao360.home.util.ActivitySkipUtil;
import com.project.shangdao360.home.util.BitmapUtil;
import com.project.shangdao360.home.util.IntentUtil;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.MPermissionUtils;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.CircleImageView;
import com.project.shangdao360.home.view.CustomPopWindow;
import com.project.shangdao360.wode.activity.AboutUsActivity;
import com.project.shangdao360.wode.activity.ApprovedApplyRecordActivity;
import com.project.shangdao360.wode.activity.BaseInfoActivity;
import com.project.shangdao360.wode.activity.MyCollectActivity;
import com.project.shangdao360.wode.activity.MyKaoqinActivity;
import com.project.shangdao360.wode.activity.MySignActivity;
import com.project.shangdao360.wode.activity.QRTeamActivity;
import com.project.shangdao360.wode.activity.SettingActivity;
import com.project.shangdao360.wode.activity.TeamInfoActivity;
import com.project.shangdao360.wode.activity.WorkingReportRecordActivity;
import com.project.shangdao360.wode.bean.StationBean;
import com.project.shangdao360.wode.bean.UploadingSuccessBean;
import com.project.shangdao360.wode.bean.WodeBean;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;

/**
 * 我的
 */

public class WodeFragment extends Fragment implements View.OnClickListener {
    /**
     * Bound by ButterKnife in onCreateView and looked up again by the same ids in initView, which
     * is where their click listeners are attached.
     */
    @BindView(R.id.rl_create_team)
    RelativeLayout rl_create_team;
    @BindView(R.id.rl_qr_team)
    RelativeLayout rl_qr_team;
    @BindView(R.id.rl_join_team)
    RelativeLayout rl_join_team;
    private View view;
    private RelativeLayout rl_kaoqin;
    private RelativeLayout rl_sign;
    private RelativeLayout rl_workReport;
    private RelativeLayout rl_team_info;
    private CircleImageView iv_icon;
    private TextView tv_name;
    private TextView tv_zhiwei;
    private TextView tv_company;
    private TextView tv_jifen;
    private RelativeLayout rl_setting;
    private RelativeLayout rl_shenpi;
    private ImageView iv;
    private RelativeLayout rl_collect;
    private RelativeLayout rl_station;
    private LinearLayout ll_station;
    /**
     * Set from the position request and handed to AboutUsActivity when the position row is tapped;
     * stays null until that request succeeds.
     */
    private String duty_url;
    private TextView tv_base_info;
    /**
     * Upload progress popup: created just before an image is processed and dismissed only from
     * code, once the upload ends or the picture cannot be read.
     */
    private CustomPopWindow mPopWindow_commit;
    /**
     * Null before the avatar popup is first shown, and again after one of its three buttons closes
     * it, so the next avatar tap builds a new popup.
     */
    private PopupWindow mPopWindow;
    private Fragment mContext;
    private TextView tv_camera;
    private TextView tv_selectPicture;
    private TextView tv_cancel;
    private String imgPath;
    /**
     * Compressed avatar image that http_upLoading sends; written on the main thread for camera
     * results and on a worker thread for gallery results.
     */
    private File file;
    private String mobile;
    private String user_photo;
    private String user_name;
    private String user_position;
    private int point;
    private String team_name;
    /**
     * From the profile response: 1 hides the basic-info entry, and the value is also passed to
     * BaseInfoActivity.
     */
    private int um_status;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Kept as the fragment itself so that BitmapUtil.takeCamera receives this fragment
        // together with request code 88, the code onActivityResult checks for the camera branch.
        mContext = this;
        view = inflater.inflate(R.layout.fragment_wode, container, false);
        // Must follow inflation because the lookups run inside view; initView below relies on view
        // being set as well.
        ButterKnife.bind(this, view);
        initView();
        //请求岗位的数据判断岗位布局显示与隐藏
        http_getStation();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the profile on every resume, so changes made in other screens show up when the
        // user returns.
        http_initData();
    }

    /**
     * Asks for the position page of the saved team and user; a non-empty url makes both position
     * views visible and is kept for the position row click.
     */
    private void http_getStation() {
        // Ids that were never saved default to 0 and are sent as the string "0".
        int team_id = SPUtils.getInt(getActivity(), "team_id", 0);
        int user_id = SPUtils.getInt(getActivity(), "user_id", 0);
        OkHttpUtils.post()
                .url("https://oa.teamoffice.example/api/user/getdep_duty")
                .addParams("team_id", team_id + "")
                .addParams("user_id", user_id + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, getActivity());
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        try {
                            StationBean bean = new Gson().fromJson(response, StationBean.class);
                            int status = bean.getStatus();
                            String msg = bean.getMsg();
                            // The position views are only ever made visible here; a status other
                            // than 1 or an empty url leaves them as the layout sets them.
                            if (status == 1) {
                                StationBean.DataBean data = bean.getData();
                                duty_url = data.getUrl();
                                if (!TextUtils.isEmpty(duty_url)) {
                                    rl_station.setVisibility(View.VISIBLE);
                                    ll_station.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (Exception e) {
                            // Any exception while parsing or reading the response, including a
                            // missing data object, ends in a toast instead of a crash.
                            ToastUtils.showCenterToast(getActivity(), getString(R.string.data_syntax_exception));
                        }
                    }
                });
    }

    /**
     * Builds a new avatar popup from pop_camera each time it is called and shows it at the bottom;
     * callers dim the background right after.
     */
    private void showPopopwindow() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_camera, null);
        // The last argument makes the popup focusable, so it receives touches and the back key
        // while shown.
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(view);//设置主view
        tv_camera = (TextView) view.findViewById(R.id.tv_camera);
        tv_selectPicture = (TextView) view.findViewById(R.id.tv_selectPicture);
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        // All three buttons share this fragment's onClick, so their taps also pass through the
        // team id check there.
        tv_camera.setOnClickListener(this);
        tv_selectPicture.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        // Restores full opacity whenever the popup closes, including through the back key, not
        // only through its buttons.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        mPopWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Sets the alpha of the hosting activity's window: 0.5 dims the screen behind a popup and 1
     * restores it. getActivity() is dereferenced, so the fragment must be attached.
     */
    public void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow()
                .getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Loads the profile for the saved team id; on status 1 it stores the fields and posts message
     * 0 so the handler fills the views.
     */
    private void http_initData() {
        int team_id = SPUtils.getInt(getActivity(), "team_id", 0);
        OkHttpUtils.post()
                .url("https://oa.teamoffice.example/api/mine/index")
                .addParams("team_id", team_id + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // A failed request leaves the views showing whatever was loaded last.
                        ToastUtils.showToast(getActivity(), "连接超时");
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("wode" + response);
                        WodeBean bean = new Gson().fromJson(response, WodeBean.class);
                        int status = bean.getStatus();
                        WodeBean.DataBean data = bean.getData();
                        // Any status other than 1 leaves the fields and views from the previous
                        // load unchanged.
                        if (status == 1) {
                            user_photo = data.getUser_photo();
                            LogUtil.e("路径" + user_photo);
                            user_name = data.getUser_name();
                            user_position = data.getUser_position();
                            point = data.getPoint();
                            team_name = data.getTeam_name();
                            um_status = data.getUm_status();
                            // Only the value 1 changes the entry's visibility; other values leave
                            // it as it was.
                            if (um_status == 1) {
                                tv_base_info.setVisibility(View.GONE);
                            }
                            // Sent after every field is assigned, so message 0 reads the new
                            // values when it fills the views.
                            handler.sendEmptyMessage(0);
                        }
                    }
                });
    }

    /**
     * Looks up the views in the inflated layout and attaches listeners. Most rows report to this
     * fragment's onClick, but the setting row has its own listener and so opens SettingActivity
     * even without a team.
     */
    private void initView() {
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_zhiwei = (TextView) view.findViewById(R.id.tv_zhiwei);
        iv_icon = (CircleImageView) view.findViewById(R.id.iv_icon);
        iv_icon.setOnClickListener(this);
        tv_company = (TextView) view.findViewById(R.id.tv_company);
        tv_jifen = (TextView) view.findViewById(R.id.tv_jifen);
        rl_kaoqin = (RelativeLayout) view.findViewById(R.id.rl_kaoqin);
        rl_kaoqin.setOnClickListener(this);
        rl_sign = (RelativeLayout) view.findViewById(R.id.rl_sign);
        rl_sign.setOnClickListener(this);
        rl_workReport = (RelativeLayout) view.findViewById(R.id.rl_workReport);
        rl_workReport.setOnClickListener(this);
        rl_shenpi = (RelativeLayout) view.findViewById(R.id.rl_shenpi);
        rl_shenpi.setOnClickListener(this);
        rl_setting = (RelativeLayout) view.findViewById(R.id.rl_setting);
        rl_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent);
            }
        });
        iv = (ImageView) view.findViewById(R.id.iv);
        iv.setOnClickListener(this);
        rl_collect = (RelativeLayout) view.findViewById(R.id.rl_collect);
        rl_collect.setOnClickListener(this);
        rl_team_info = (RelativeLayout) view.findViewById(R.id.rl_team_info);
        rl_team_info.setOnClickListener(this);
        tv_base_info = (TextView) view.findViewById(R.id.tv_base_info);
        tv_base_info.setOnClickListener(this);
        rl_station = (RelativeLayout) view.findViewById(R.id.rl_station);
        rl_station.setOnClickListener(this);
        rl_create_team = (RelativeLayout) view.findViewById(R.id.rl_create_team);
        rl_create_team.setOnClickListener(this);
        rl_qr_team = (RelativeLayout) view.findViewById(R.id.rl_qr_team);
        rl_qr_team.setOnClickListener(this);
        rl_join_team = (RelativeLayout) view.findViewById(R.id.rl_join_team);
        rl_join_team.setOnClickListener(this);
        ll_station = (LinearLayout) view.findViewById(R.id.ll_station);
        tv_company.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A saved team id of 0 means no team, and it blocks the whole first switch.
        int team_id = SPUtils.getInt(getActivity(), "team_id", 0);
        if (team_id == 0) {
            // The second switch below still runs. Example: with team id 0, tapping the create row
            // shows this toast and then opens CreateTeamActivity.
            ToastUtils.showToast(getActivity(), "请加入或创建团队");
        } else {
            switch (v.getId()) {
                case R.id.tv_base_info://基本信息
                    Intent intent = new Intent(getActivity(), BaseInfoActivity.class);
                    intent.putExtra("um_status", um_status);
                    intent.putExtra("user_name", user_name);
                    startActivity(intent);
                    break;
                case R.id.rl_kaoqin://考勤记录
                    startActivity(new Intent(getActivity(), MyKaoqinActivity.class));
                    break;
                case R.id.rl_sign://我的签到
                    startActivity(new Intent(getActivity(), MySignActivity.class));
                    break;
                case R.id.rl_workReport://工作汇报
                    startActivity(new Intent(getActivity(), WorkingReportRecordActivity.class));
                    break;
                case R.id.rl_shenpi://审批记录
                    startActivity(new Intent(getActivity(), ApprovedApplyRecordActivity.class));
                    break;
                case R.id.rl_collect://我的收藏
                    ActivitySkipUtil.skipAnotherActivity(getActivity(), MyCollectActivity.class);
                    break;
                case R.id.rl_team_info://团队信息
                    ActivitySkipUtil.skipAnotherActivity(getActivity(), TeamInfoActivity.class);
                    break;
                case R.id.iv_icon://个人头像
                    // Storage and camera permissions are needed before the photo or gallery choice
                    // is offered.
                    String[] camera_permission = {Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA};
                    if (!MPermissionUtils.checkPermissions(getActivity(), camera_permission)) {
                        // Request code 1003 identifies this permission request; once it is
                        // granted, the popup opens unless one is already showing.
                        MPermissionUtils.requestPermissionsResult(this, 1003, camera_permission, new MPermissionUtils.OnPermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                if (mPopWindow != null) {
                                    if (!mPopWindow.isShowing()) {//判断是否显示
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
                                ToastUtils.showToast(getActivity(), "请到授权管理打开权限");
                            }
                        });
                    } else {
                        // Permissions are already held, so the same popup logic runs at once
                        // without asking.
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
                    break;
                case R.id.tv_camera://拍照
                    // Dismissing and nulling the popup before leaving the screen lets the next
                    // avatar tap create a fresh one.
                    mPopWindow.dismiss();
                    mPopWindow = null;
                    backgroundAlpha(1f);
                    // Request code 88 is matched in onActivityResult to read the camera result.
                    imgPath = BitmapUtil.takeCamera(mContext, 88);
                    break;
                case R.id.tv_selectPicture://相册
                    mPopWindow.dismiss();
                    mPopWindow = null;
                    backgroundAlpha(1f);
                    // Request code 89 selects the gallery branch in onActivityResult; only image
                    // types are offered.
                    Intent intent1 = new Intent(Intent.ACTION_PICK);
                    intent1.setType("image/*");
                    startActivityForResult(intent1, 89);
                    break;
                case R.id.tv_cancel://取消
                    mPopWindow.dismiss();
                    mPopWindow = null;
                    backgroundAlpha(1f);
                    break;
                case R.id.rl_station://岗位
                    // The url from http_getStation is passed on together with a flag marking that
                    // the position row started the screen.
                    Bundle bundle = new Bundle();
                    bundle.putString("duty_url", duty_url);
                    bundle.putBoolean("isFromClickStation", true);
                    IntentUtil.intent(getActivity(), AboutUsActivity.class, bundle);
                    break;
            }
        }
        // Runs after the team check for every click, whatever the team id, so joining, scanning
        // and creating a team work without a team.
        switch (v.getId()) {
            case R.id.rl_join_team://加入团队
                IntentUtil.intent(getActivity(), JoinTeamOneActivity.class);
                break;
            case R.id.rl_qr_team://二维码
                IntentUtil.intent(getActivity(), QRTeamActivity.class);
                break;
            case R.id.rl_create_team://创建团队
                IntentUtil.intent(getActivity(), CreateTeamActivity.class);
                break;
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //判断是否是拍摄返回
        if (requestCode == 88 && resultCode == Activity.RESULT_OK) {
            showPopopwindow_commit();
            backgroundAlpha(0.5f);
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            file = BitmapUtil.file_compressImage(bitmap);//压缩bitmap
            http_upLoading();
        }
        //判断是否是通过相册选择返回
        if (requestCode == 89 && resultCode == Activity.RESULT_OK) {
            showPopopwindow_commit();
            backgroundAlpha(0.5f);
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        Uri uri = data.getData();
                        LogUtil.e(uri + "========");
                        // Reads the full picture behind the returned uri through the content
                        // resolver, which needs the fragment to still be attached.
                        Bitmap bitmap = MediaStore.Images.Media.
                                getBitmap(getActivity().getContentResolver(), uri);
                        LogUtil.e(bitmap + "+++++");
                        // Scaled by comp first, then compressed a second time into the file that
                        // the upload sends.
                        bitmap = BitmapUtil.comp(bitmap); //压缩bitmap
                        file = BitmapUtil.file_compressImage(bitmap);//根据上一步获取的压缩bitmap再次压缩
                        // Posted only after file is written, so message 1 uploads the new image.
                        handler.sendEmptyMessage(1);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // Message 2 reports the read failure and closes the upload popup that was
                        // shown before the thread started.
                        handler.sendEmptyMessage(2);
                    }
                }
            }.start();
        }
    }

    /**
     * Message 0 copies the loaded profile fields into the views. Message 1 uploads the file
     * prepared in the gallery branch; message 2 closes the upload popup when the picture could not
     * be read.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                //加载头像
                if ("".equals(user_photo)) {
                    Picasso.with(getActivity()).load(R.mipmap.person).into(iv_icon);
                } else {
                    Picasso.with(getActivity())
                            .load("http://file.teamoffice.example/php-oa/images/" + user_photo)
                            .placeholder(R.mipmap.person)
                            .error(R.mipmap.person)
                            .into(iv_icon);
                }
                //加载姓名
                tv_name.setText(user_name);
                //加载职位
                tv_zhiwei.setText(user_position);
                //加载积分
                tv_jifen.setText(point + "积分");
                //加载团队名称
                tv_company.setText(team_name);
            }
            if (msg.what == 1) {
                //上传头像
                http_upLoading();
            }
            if (msg.what == 2) {
                //图片读取失败，不上传
                ToastUtils.showToast(getActivity(),"上传失败");
                mPopWindow_commit.dissmiss();
            }
        }
    };

    /**
     * Sends file to the server as a multipart upload; on success it reloads the profile, and in
     * every outcome it closes the upload popup and restores the window alpha.
     */
    private void http_upLoading() {
        OkHttpUtils.post()
                .url("https://oa.teamoffice.example/api/mine/myphoto")
                .addFile("img", "my.png", file)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.e(e.getMessage() + "--");
                        ToastUtils.showToast(getActivity(), "网络请求异常");
                        // Closes the popup that onActivityResult opened, so the screen does not
                        // stay dimmed after a failed request.
                        mPopWindow_commit.dissmiss();
                        backgroundAlpha(1f);
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        UploadingSuccessBean bean = new Gson().fromJson(response, UploadingSuccessBean.class);
                        int status = bean.getStatus();
                        if (status ==1) {
                            ToastUtils.showToast(getActivity(),"上传成功");
                            // Reloading the profile brings the new avatar in through message 0.
                            http_initData();
                        } else {
                            ToastUtils.showToast(getActivity(),"上传失败");
                        }
                        // Closed on both outcomes, because outside touches cannot dismiss this
                        // popup.
                        mPopWindow_commit.dissmiss();
                        backgroundAlpha(1f);
                    }
                });
    }
    /**
     * Builds the centered upload popup. Outside touches do not close it, so it stays until the
     * upload code dismisses it, and its dismiss listener restores the window alpha.
     */
    private void showPopopwindow_commit() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_now_commit, null);
        mPopWindow_commit = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(contentView)
                .enableOutsideTouchableDissmiss(false)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1f);
                    }
                })
                .create();
        mPopWindow_commit.showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }
}
