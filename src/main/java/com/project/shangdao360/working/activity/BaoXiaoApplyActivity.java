/*
 * Collects one reimbursement request (expense rows with amount, category and detail, up to ten
 * photos, and approvers) and posts it as a multipart form. On creation the views are built and the
 * month's submission count is fetched; the callback stores it in count and posts handler message 0
 * to relabel the button. Photos come from the camera (request 88) or the image selector
 * (REQUEST_CODE), and both paths append to list_path. Approvers arrive by the "com.select.manager"
 * broadcast into list2. Submitting validates the last row and the approvers, compresses photos on
 * a worker thread into map, then calls httpCommit, which sends rows, approver ids, total and
 * files.
 */
package com.project.shangdao360.working.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.Arith;
import com.project.shangdao360.home.util.BitmapUtil;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.MPermissionUtils;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.CustomPopWindow;
import com.project.shangdao360.home.view.NoScrollGridView;
import com.project.shangdao360.home.view.NoScrollListview;
import com.project.shangdao360.working.adapter.BaoXiaoApplyAdapter;
import com.project.shangdao360.working.adapter.GridViewPhotosAdapter;
import com.project.shangdao360.working.adapter.GridViewSelectManagerAdapter;
import com.project.shangdao360.working.bean.BaoXiaoApplyBean;
import com.project.shangdao360.working.bean.BaoXiaoCountSuccessBean;
import com.project.shangdao360.working.bean.BaoxiaoCommitSuccessBean;
import com.project.shangdao360.working.bean.GridViewSelectManagerBean;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

/**
 * Also serves as the callback target for both adapters, which call refreshUI after they change the
 * row or photo lists.
 */
public class BaoXiaoApplyActivity extends BaseActivity implements View.OnClickListener, BaoXiaoApplyAdapter.Callback, GridViewPhotosAdapter.Callback {

    private RelativeLayout rl_addNew;
    private BaoXiaoApplyAdapter adapter_baoxiao;
    private GridViewPhotosAdapter adapter_photo;
    /**
     * Expense rows shown by adapter_baoxiao; initView seeds one empty row, so list.size() - 1
     * always indexes a row for the add and submit checks.
     */
    private List<BaoXiaoApplyBean> list;
    /**
     * Local paths of attached images in display order; kept at no more than MAX by the camera
     * button check and the selector limit.
     */
    private List<String> list_path;
    private NoScrollGridView gv_photo;
    private PopupWindow mPopWindow;
    private TextView tv_selectPicture;
    private TextView tv_camera;
    private TextView tv_cancel;
    private RelativeLayout rl_camera;
    /**
     * Request code for the image selector; the camera uses 88, and onActivityResult tells them
     * apart by these values.
     */
    private static final int REQUEST_CODE = 732;
    /**
     * Photo ceiling; the selector is asked for MAX minus the photos already attached, so with 3
     * attached it allows 7 more.
     */
    private int MAX = 10;
    private ArrayList<String> mResults = new ArrayList<>();
    /**
     * Submissions made this month, as returned by http_getCount; read by the handler when it
     * relabels the button.
     */
    private int count;
    private NoScrollListview lv;
    private BaoXiaoApplyBean bean;
    /**
     * Compressed upload files keyed by file name, rebuilt on every submit; two files with the same
     * name keep only the last one.
     */
    private Map<String, File> map = new HashMap<>();
    private List<File> list_file;
    /**
     * Path the camera writes its picture to; it is saved and restored across instance state so it
     * is still known when the camera result returns to a recreated activity.
     */
    String imgPath;
    private ScrollView sv;
    private GridViewSelectManagerAdapter adapter2;
    /**
     * Approvers picked elsewhere, replaced wholesale by each broadcast; submit needs at least one.
     */
    private List<GridViewSelectManagerBean> list2;
    private NoScrollGridView gv_selectManager;
    /**
     * JSON array of approver user ids built in submit, for example [12,34], sent as to_user_ids.
     */
    private String json_ids;
    private CustomPopWindow mPopWindow_commit;
    private Button btn_commit;
    private LinearLayout iv_back;
    /**
     * Shows the running total; its displayed text is what gets sent as reim_money.
     */
    private TextView tv_sumMoney;

    /**
     * Moves work onto the main thread: what 0 relabels the commit button after the count arrives,
     * what 1 starts the upload once photos are compressed.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // With count 3 the label reads "提交(本月第3次提交)".
                btn_commit.setText("提交(本月第" + count + "次提交)");
            }
            if (msg.what == 1) {
                // Sent by the compression thread in http_commit only after map has been filled.
                httpCommit();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera output path so a camera result can still be decoded after the
        // activity was recreated.
        if (savedInstanceState != null) {
            imgPath = savedInstanceState.getString("imgPath");
        }
        setContentView(R.layout.activity_bao_xiao_apply);
        // initView must run before initData, which sets an adapter on gv_selectManager found
        // there; http_getCount then updates btn_commit, also found there.
        initView();
        initData();
        http_getCount();
    }

    @Override
    protected void onResume() {
        super.onResume();
        View v = getWindow().getDecorView();
        // Fires on every layout change of the decor view, including the soft keyboard opening or
        // closing, so the total follows amounts typed into the rows.
        v.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                Rect rect = new Rect();
                //获取窗口可视区域
                getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                if (bottom != 0 && oldBottom != 0 && bottom - rect.bottom <= 0) {
                    totalMoney();
                } else {
                    totalMoney();
                }
            }
        });
    }

    private void initData() {
        list_path = new ArrayList<>();
        list2 = new ArrayList<>();
        adapter2 = new GridViewSelectManagerAdapter(list2, this);
        adapter2.setEa_type_code(204);
        gv_selectManager.setAdapter(adapter2);
    }

    private void initView() {
        iv_back = (LinearLayout) findViewById(R.id.iv_back);
        rl_addNew = (RelativeLayout) findViewById(R.id.rl_addNew);
        rl_camera = (RelativeLayout) findViewById(R.id.rl_camera);
        gv_photo = (NoScrollGridView) findViewById(R.id.gv_photo);
        gv_selectManager = (NoScrollGridView) findViewById(R.id.gv_selectManager);
        btn_commit = (Button) findViewById(R.id.btn_commit);
        iv_back.setOnClickListener(this);
        rl_addNew.setOnClickListener(this);
        rl_camera.setOnClickListener(this);
        btn_commit.setOnClickListener(this);
        lv = (NoScrollListview) findViewById(R.id.lv);
        // Starting with one blank row means the form always shows an entry and the last-row
        // lookups in isNull and submit have something to read.
        list = new ArrayList<>();
        BaoXiaoApplyBean bean = new BaoXiaoApplyBean();
        list.add(bean);
        adapter_baoxiao = new BaoXiaoApplyAdapter(list, this);
        adapter_baoxiao.setCallback(this);
        lv.setAdapter(adapter_baoxiao);
        // Registered here and unregistered in onDestroy; delivers the approvers chosen on another
        // screen.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.select.manager");
        registerReceiver(mReceiver, intentFilter);
        tv_sumMoney = (TextView) findViewById(R.id.tv_sumMoney);
        sv = (ScrollView) findViewById(R.id.sv);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_commit:
                submit();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_addNew:
                isNull();
                break;
            case R.id.rl_camera:
                // Checks the ten-photo cap before asking for permissions or opening the picker.
                if (list_path.size() == 10) {
                    ToastUtils.showToast(BaoXiaoApplyActivity.this, "最多选择10张照片");
                } else {
                    // Storage and camera permissions are checked first; the chooser popup and 0.5
                    // dimming appear only once they are granted.
                    String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                    int requestId = 1003;
                    if (!MPermissionUtils.checkPermissions(BaoXiaoApplyActivity.this, permissions)) {
                        MPermissionUtils.requestPermissionsResult(BaoXiaoApplyActivity.this, requestId, permissions, new MPermissionUtils.OnPermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                showPopopwindow();
                                backgroundAlpha(0.5f);
                            }

                            @Override
                            public void onPermissionDenied() {
                                ToastUtils.showToast(BaoXiaoApplyActivity.this, "请到授权管理打开权限");
                            }
                        });
                    } else {
                        showPopopwindow();
                        backgroundAlpha(0.5f);
                    }
                }
                break;
            case R.id.tv_camera:
                mPopWindow.dismiss();
                backgroundAlpha(1.0f);
                // Request code 88 routes the result to the camera branch of onActivityResult; the
                // returned path is kept so the picture can be decoded there.
                imgPath = BitmapUtil.takeCamera(this, 88);
                break;
            case R.id.tv_selectPicture:
                // Launches the selector before dismissing the popup; the selector's result arrives
                // later through onActivityResult.
                select_picture();
                mPopWindow.dismiss();
                backgroundAlpha(1.0f);
                break;
            case R.id.tv_cancel:
                mPopWindow.dismiss();
                backgroundAlpha(1.0f);
                break;
        }
    }

    /**
     * Asks the selector for at most the remaining slots, hides images under 100000 bytes and turns
     * off its own camera tile.
     */
    private void select_picture() {
        Intent intent = new Intent(this, ImagesSelectorActivity.class);
        // max number of images to be selected
        intent.putExtra("selector_max_image_number", MAX - list_path.size());
        // min size of image which will be shown; to filter tiny images (mainly icons)
        intent.putExtra("selector_min_image_size", 100000);
        // show camera or not
        intent.putExtra("selector_show_camera", false);
        // start the selector
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imgPath", imgPath);
    }

    /**
     * Selected paths are appended in selector order; a camera result is decoded from imgPath,
     * compressed, and the compressed file's path is stored instead of the original.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // get selected images from selector
                Iterator<String> it;
                mResults = data.getStringArrayListExtra("selector_results");
                it = mResults.iterator();
                while (it.hasNext()) {
                    String path = it.next();
                    list_path.add(path);
                }
            }
        } else if (requestCode == 88) {
            if (resultCode == RESULT_OK) {
                File file = BitmapUtil.file_compressImage(BitmapFactory.decodeFile(imgPath));
                list_path.add(file.getAbsolutePath());
            }
        }
        // The photo adapter is rebuilt after every result, including cancelled ones, so the grid
        // always reflects list_path.
        adapter_photo = new GridViewPhotosAdapter(list_path, this);
        adapter_photo.setCallback(this);
        gv_photo.setAdapter(adapter_photo);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads the three inputs from the view at the last row's index; a new blank row is added only
     * when amount, category and detail are all filled, and the first empty one produces a toast.
     */
    private void isNull() {
        View childAt = lv.getChildAt(list.size() - 1);
        EditText et_money = (EditText) childAt.findViewById(R.id.et_money);
        EditText et_type = (EditText) childAt.findViewById(R.id.et_type);
        EditText et_costDetail = (EditText) childAt.findViewById(R.id.et_costDetail);
        if (TextUtils.isEmpty(et_money.getText().toString().trim())) {
            Toast.makeText(BaoXiaoApplyActivity.this, "请输入金额", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(et_type.getText().toString().trim())) {
            Toast.makeText(BaoXiaoApplyActivity.this, "请输入报销类别", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(et_costDetail.getText().toString().trim())) {
            Toast.makeText(BaoXiaoApplyActivity.this, "请输入费用明细", Toast.LENGTH_SHORT).show();
        } else {
            bean = new BaoXiaoApplyBean();
            list.add(bean);
            adapter_baoxiao.notifyDataSetChanged();
            // Hides the add control once ten rows exist; for example a valid ninth row makes ten
            // and the control disappears until refreshUI sees fewer.
            if (list.size() == 10) {
                rl_addNew.setVisibility(View.GONE);
            } else {
                rl_addNew.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 弹出popopwindow
     */
    private void showPopopwindow() {
        // 加载布局
        View popupView = LayoutInflater.from(BaoXiaoApplyActivity.this).inflate(R.layout.pop_camera, null);
        // 创建PopupWindow实例
        mPopWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        // The true focusable flag passed above lets the popup take touches and be dismissed by the
        // back key.
        mPopWindow.setContentView(popupView);
        tv_camera = (TextView) popupView.findViewById(R.id.tv_camera);
        tv_selectPicture = (TextView) popupView.findViewById(R.id.tv_selectPicture);
        tv_cancel = (TextView) popupView.findViewById(R.id.tv_cancel);

        // The popup entries reuse this activity's onClick, where the tv_camera, tv_selectPicture
        // and tv_cancel cases handle them.
        tv_camera.setOnClickListener(this);
        tv_selectPicture.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        // Restores full window brightness however the popup is closed, not just via the cancel
        // entry.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        mPopWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Dims or restores the whole window by its alpha: 0.5 while a popup is up, 1.0 after.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Rounds to two decimals through text; US symbols keep the decimal point as '.', so
     * parseDouble can read it back. For example 3.456 formats to "3.46", and 0.5 formats to ".50",
     * which parses to 0.5.
     */
    public double m2(double money) {
        DecimalFormat decimalFormat = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        String strING = decimalFormat.format(money);
        return Double.parseDouble(strING);
    }

    /**
     * Validates the last row from its bean fields rather than its inputs, then requires at least
     * one approver; any failure toasts and returns with the button untouched.
     */
    private void submit() {
        String money = list.get(list.size() - 1).getMoney();
        String type = list.get(list.size() - 1).getReim_type();
        String detail = list.get(list.size() - 1).getDetail();
        if (TextUtils.isEmpty(money)) {
            Toast.makeText(BaoXiaoApplyActivity.this, "请输入金额", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(type)) {
            Toast.makeText(BaoXiaoApplyActivity.this, "请输入报销类别", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(detail)) {
            Toast.makeText(BaoXiaoApplyActivity.this, "请输入费用明细", Toast.LENGTH_SHORT).show();
            return;
        } else {
            // Collects approver user ids in list2 order and stores their JSON in json_ids for
            // httpCommit.
            List<Integer> list_ids = new ArrayList<>();
            if (list2.size() > 0) {
                for (int i = 0; i < list2.size(); i++) {
                    list_ids.add(list2.get(i).getUser_id());
                }
                json_ids = new Gson().toJson(list_ids);
            }
            if (list_ids.size() == 0) {
                Toast.makeText(BaoXiaoApplyActivity.this, "请选择审批人", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // The button stays unclickable until the request's callback re-enables it.
        btn_commit.setText("正在提交");
        btn_commit.setClickable(false);
        http_commit();
    }

    /**
     * Modal progress popup; outside touches do not dismiss it, so it is closed only by the request
     * callbacks.
     */
    private void showPopopwindow_commit() {
        // 加载布局
        final View popupView = LayoutInflater.from(BaoXiaoApplyActivity.this).inflate(R.layout.layout_now_commit, null);
        // 创建PopupWindow实例
        mPopWindow_commit = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(popupView)
                .enableOutsideTouchableDissmiss(false)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1.0f);
                    }
                })
                .create();
        //弹出的位置
        mPopWindow_commit.showAtLocation(popupView, Gravity.CENTER, 0, 0);
    }

    /**
     * Photo decoding and compression run on a new thread to keep the main thread free.
     */
    private void http_commit() {
        showPopopwindow_commit();
        backgroundAlpha(0.5f);
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Clearing first keeps files from an earlier attempt out of this upload.
                map.clear();
                if (list_path.size() > 0) {
                    list_file = new ArrayList<>();
                    for (int i = 0; i < list_path.size(); i++) {
                        // Each image is decoded, shrunk by BitmapUtil.comp, then compressed to a
                        // file, which is stored by its name.
                        File file = BitmapUtil.file_compressImage(BitmapUtil.comp(BitmapFactory.decodeFile(list_path.get(i))));
                        list_file.add(file);
                        map.put(file.getName(), file);
                    }
                    // Hands off to the main thread through the handler instead of calling
                    // httpCommit directly.
                    handler.sendEmptyMessage(1);
                } else {
                    // With no photos httpCommit is called from this worker thread.
                    httpCommit();
                }
            }
        }.start();
    }

    /**
     * Sends team_id (0 when none is stored), all rows serialized by Gson as reim_detail, the
     * approver JSON and the displayed total as form fields.
     */
    private void httpCommit() {
        for (int i = 0; i < list.size(); i++) {
            LogUtil.e(list.get(i).getMoney() + "--" + list.get(i).getReim_type() + "--" + list.get(i).getDetail());
        }
        int team_id = SPUtils.getInt(BaoXiaoApplyActivity.this, "team_id", 0);
        Gson gson = new Gson();
        String reim_detail = gson.toJson(list);
        String sumMoney = tv_sumMoney.getText().toString();
        PostFormBuilder post = OkHttpUtils
                .post()
                .url("https://oa.company.example/api/reimbursement/index")
                .addParams("team_id", "" + team_id)
                .addParams("reim_detail", reim_detail)
                .addParams("to_user_ids", json_ids)
                .addParams("reim_money", sumMoney);
        // map is a field initialized at construction and only ever cleared, so the imgs[] part is
        // always added, empty when there are no photos.
        if (map != null) {
            post.addFiles("imgs[]", map);
        }
        post.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // A failed request closes the progress popup, restores brightness and re-enables
                // the button so the user can retry.
                mPopWindow_commit.dissmiss();
                backgroundAlpha(1.0f);
                LogUtil.e(e.getMessage());
                ToastUtils.showToast(BaoXiaoApplyActivity.this, "连接超时");
                btn_commit.setText("提交");
                btn_commit.setClickable(true);
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e(response);
                // Status 1 means accepted and closes the screen; any other status shows the
                // server's msg and leaves the form intact.
                BaoxiaoCommitSuccessBean bean = new Gson().fromJson(response, BaoxiaoCommitSuccessBean.class);
                int status = bean.getStatus();
                String msg = bean.getMsg();
                if (status == 1) {
                    ToastUtils.showToast(BaoXiaoApplyActivity.this, "提交成功");
                    mPopWindow_commit.dissmiss();
                    backgroundAlpha(1.0f);
                    finish();
                } else {
                    mPopWindow_commit.dissmiss();
                    backgroundAlpha(1.0f);
                    ToastUtils.showToast(BaoXiaoApplyActivity.this, msg);
                }
                // Runs for both outcomes, restoring the button label and clickability.
                btn_commit.setText("提交");
                btn_commit.setClickable(true);
            }
        });
    }

    @Override
    public void refreshUI() {
        if (adapter_photo != null) {
            adapter_photo.notifyDataSetChanged();
        }
        if (adapter_baoxiao != null) {
            adapter_baoxiao.notifyDataSetChanged();
        }
        if (list.size() < 10) {
            rl_addNew.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取本月报销次数
     */
    private void http_getCount() {
        // Failures are ignored, so the button keeps its default label; only a status of 1 stores
        // the count and triggers the relabel.
        int team_id = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils
                .post()
                .url("https://oa.company.example/api/reimbursement/reimtimes")
                .addParams("team_id", "" + team_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        BaoXiaoCountSuccessBean bean = new Gson().fromJson(response, BaoXiaoCountSuccessBean.class);
                        int status = bean.getStatus();
                        if (status == 1) {
                            // count is written before message 0 is sent, so the handler always
                            // reads the new value.
                            count = bean.getData();
                            handler.sendEmptyMessage(0);
                        }
                    }
                });
    }

    /**
     * Replaces the approver list with the broadcast's serialized list and tells adapter2 about it.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.select.manager".equals(intent.getAction())) {
                List<GridViewSelectManagerBean> listSelectManage = (List<GridViewSelectManagerBean>) intent.getSerializableExtra("listSelectManage");
                list2.clear();
                for (int i = 0; i < listSelectManage.size(); i++) {
                    list2.add(listSelectManage.get(i));
                }
                adapter2.setList2(list2);
                adapter2.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        unregisterReceiver(mReceiver);
        CommonUtil.clearSP(this);
    }

    /**
     * 统计报销总金额
     */
    private void totalMoney() {
        // Sums every row's amount with Arith.add, skipping empty strings; an amount starting with
        // '.' shows a toast and returns, leaving the previous total shown. For example "12.5", ""
        // and "3.456" give 15.956, shown as 15.96 after m2.
        double sumMoney = 0.0;
        for (int i = 0; i < list.size(); i++) {
            String money = list.get(i).getMoney();
            if (!"".equals(money)) {
                if (money.substring(0, 1).equals(".")) {
                    ToastUtils.showToast(this, "请输入正确的金额");
                    return;
                }
                sumMoney = Arith.add(sumMoney, Double.parseDouble(money));
            }
        }
        sumMoney = m2(sumMoney);
        tv_sumMoney.setText("" + sumMoney);
    }
}
