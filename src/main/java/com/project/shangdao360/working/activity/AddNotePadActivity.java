/*
 * Lets the user write a note with a title, text, an optional remind time and up to ten pictures,
 * then posts it as a new note or, when the intent carries an existing note, as an update. Pictures
 * gather in list_imgsModels from the gallery selector or the camera through onActivityResult; type
 * 0 marks pictures already on the server and type 1 local files. refreshUI records removals in
 * list_imgsDels. Pressing finish checks the text, then commit prepares local pictures on a worker
 * thread into map and hands off to http_save or http_update. Those read the remind time, send a
 * multipart form and close the screen on status 1.
 */
package com.project.shangdao360.working.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.BitmapUtil;
import com.project.shangdao360.home.util.CommitDialgUtil;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.home.util.EditTextHintTextSize;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.MPermissionUtils;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.NoScrollGridView;
import com.project.shangdao360.working.adapter.GridViewPicturesAdapter;
import com.project.shangdao360.working.bean.CommitSuccessBean;
import com.project.shangdao360.working.bean.ImgBean;
import com.project.shangdao360.working.bean.NotePadBean;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 添加笔记
 */
public class AddNotePadActivity extends BaseActivity implements View.OnClickListener, GridViewPicturesAdapter.Callback {

    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.rl_finished)
    RelativeLayout rlFinished;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_remindTime)
    TextView tvRemindTime;
    @BindView(R.id.rl_select_RemindTime)
    RelativeLayout rlSelectRemindTime;
    @BindView(R.id.rl_camera)
    RelativeLayout rlCamera;
    @BindView(R.id.gv_photo)
    NoScrollGridView gvPhoto;
    @BindView(R.id.rl_text)
    RelativeLayout rlText;
    @BindView(R.id.rl_img)
    RelativeLayout rlImg;
    @BindView(R.id.rl_picture)
    RelativeLayout rlPicture;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_img)
    TextView tvImg;
    @BindView(R.id.ll_picture)
    LinearLayout llPicture;
    /**
     * Pictures shown in the grid; type 0 entries hold paths from the existing note, type 1 entries
     * hold local file paths that commit uploads.
     */
    private List<ImgBean> list_imgsModels = new ArrayList<>();
    /**
     * Pictures removed through the grid callback; http_update sends their paths as delimgs.
     */
    private List<ImgBean> list_imgsDels = new ArrayList<>();
    /**
     * The last selector result. The selector is opened with an empty initial selection.
     */
    private ArrayList<String> mResults = new ArrayList<>();
    /**
     * Picture limit; select_picture lets the selector pick only the slots still free under it.
     */
    private int MAX = 10;
    /**
     * Path the camera writes to; onActivityResult reads it back under request code 88.
     */
    String imgPath;
    /**
     * Request code for the gallery selector, distinct from 88, which onActivityResult uses for the
     * camera.
     */
    private static final int REQUEST_CODE = 0x2DC;
    private GridViewPicturesAdapter adapter_pictures;
    private TextView tv_camera;
    private TextView tv_selectPicture;
    private TextView tv_cancel;
    private PopupWindow mPopWindowCamera;
    private List<File> list_file;
    /**
     * Files to upload keyed by file name; commit clears and refills it on every submit.
     */
    private Map<String, File> map = new HashMap<>();
    /**
     * Last grid position handed to refreshUI.
     */
    private int position;
    /**
     * Non-null only when the intent passed a note to edit; it selects http_update over http_save
     * and provides notepad_id.
     */
    private NotePadBean.DataBean notePadBean;
    /**
     * Remind time in epoch seconds as text, or "0" for none; getRemindTime sets it just before
     * each request.
     */
    private String string_time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the activity was recreated while the camera was open, the saved path is restored so
        // the camera result can still be decoded.
        if (savedInstanceState != null) {
            imgPath = savedInstanceState.getString("imgPath");
        }
        setContentView(R.layout.activity_add_note_pad);
        // Binding must come before initView, which writes to the bound fields.
        ButterKnife.bind(this);
        this.initView();
    }

    private void initView() {
        EditTextHintTextSize.setHintTextSize(etContent,getResources().getString(R.string.textContent645),15);
        EditTextHintTextSize.setHintTextSize(etTitle,getResources().getString(R.string.textContent647),14);
        notePadBean = (NotePadBean.DataBean) getIntent().getSerializableExtra("notePadBean");

        // Edit mode: the form is pre-filled from the passed note.
        if (notePadBean != null){
            int time = notePadBean.getTime();
            String notepad_imgs= notePadBean.getNotepad_imgs();
            etContent.setText(notePadBean.getContent());
            etTitle.setText(notePadBean.getTittle());
            // A time of 0 means no reminder, so the view keeps its placeholder and getRemindTime
            // later sends "0".
            if(time != 0){
                tvRemindTime.setText(DateFormat.changeDateFive(time));
                tvRemindTime.setTextColor(getResources().getColor(R.color.textColor1));
            }

            if(!TextUtils.isEmpty(notepad_imgs)){
                // Existing pictures arrive as one comma-separated string; for example
                // "a.jpg,b.jpg" yields two type-0 entries, which commit skips when uploading.
                String[] split = notepad_imgs.split(",");
                for (int i = 0; i < split.length; i++) {
                    ImgBean imgBean = new ImgBean();
                    imgBean.setType(0);
                    imgBean.setPath(split[i]);
                    list_imgsModels.add(imgBean);
                }
                // The adapter is created here only when the note has pictures; otherwise the first
                // camera or selector result creates it.
                adapter_pictures = new GridViewPicturesAdapter(list_imgsModels, this);
                adapter_pictures.setCallback(this);
                gvPhoto.setAdapter(adapter_pictures);
            }

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_finished:
                // Trimmed lengths make whitespace-only input count as empty, so it gets the hint
                // toast and no submit.
                int length = etTitle.getText().toString().trim().length();
                int length1 = etContent.getText().toString().trim().length();
                if (length == 0){
                    ToastUtils.showToast(this,getResources().getString(R.string.textContent647));
                    return;
                }
                if (length1 == 0){
                    ToastUtils.showToast(this,getResources().getString(R.string.textContent617));
                    return;
                }


                commit();
                break;
            case R.id.rl_select_RemindTime:
                CommonUtil.hintKbTwo(this);
                selectTime();
                break;
            case R.id.rl_camera:
                // With ten pictures already present the picker is not opened.
                if (list_imgsModels.size() == 10) {
                    ToastUtils.showToast(this, "最多选择10张照片");
                    return;
                }

                //6.0权限动态申请
                String[] pPermission = new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                };
                // Without all three permissions the popup is shown from the grant callback
                // instead, and the return stops it opening twice.
                if (!MPermissionUtils.checkPermissions(this, pPermission)) {
                    MPermissionUtils.requestPermissionsResult(this, 1003, pPermission, new MPermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            showPopopwindowCamera();
                            backgroundAlpha(0.5f);
                        }

                        @Override
                        public void onPermissionDenied() {
                            ToastUtils.showToast(mActivity, "请到授权管理打开权限");
                        }
                    });
                    return;
                }

                showPopopwindowCamera();
                backgroundAlpha(0.5f);
                break;
            case R.id.tv_camera:
                mPopWindowCamera.dismiss();
                backgroundAlpha(1.0f);
                // Request code 88 ties the result to the camera branch of onActivityResult; the
                // returned path is kept in imgPath.
                imgPath = BitmapUtil.takeCamera(this, 88);


                break;
            case R.id.tv_selectPicture:
                select_picture();
                mPopWindowCamera.dismiss();
                backgroundAlpha(1.0f);
                break;
            case R.id.tv_cancel:
                mPopWindowCamera.dismiss();
                backgroundAlpha(1.0f);
                break;
            // rl_text and rl_img act as two tabs: each highlights its label and shows either the
            // text box or the picture area.
            case R.id.rl_text:
                tvText.setTextColor(getResources().getColor(R.color.tabTextColor));
                tvImg.setTextColor(getResources().getColor(R.color.textColor1));
                etContent.setVisibility(View.VISIBLE);
                llPicture.setVisibility(View.GONE);
                gvPhoto.setVisibility(View.GONE);
                break;
            case R.id.rl_img:
                tvText.setTextColor(getResources().getColor(R.color.textColor1));
                tvImg.setTextColor(getResources().getColor(R.color.tabTextColor));
                etContent.setVisibility(View.GONE);
                llPicture.setVisibility(View.VISIBLE);
                gvPhoto.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera target path across recreation; see onCreate.
        outState.putString("imgPath", imgPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // Replaces mResults with this batch.
                mResults = data.getStringArrayListExtra("selector_results");
                for (String imgPath : mResults) {
                    ImgBean imgBean = new ImgBean();
                    imgBean.setType(1);
                    imgBean.setPath(imgPath);
                    list_imgsModels.add(imgBean);
                }
            }
        } else if (requestCode == 88) {
            if (resultCode == RESULT_OK) {
                // Decodes the photo the camera wrote to imgPath and adds the File from
                // BitmapUtil.file_compressImage as a type-1 picture.
                Bitmap decodeFilePortrait = BitmapFactory.decodeFile(imgPath);
                File file = BitmapUtil.file_compressImage(decodeFilePortrait);

                ImgBean imgBean = new ImgBean();
                imgBean.setType(1);
                imgBean.setPath(file.getAbsolutePath());
                list_imgsModels.add(imgBean);
            }
        }
        // The adapter is rebuilt after every result, cancelled ones included, so the grid always
        // reflects list_imgsModels.
        adapter_pictures = new GridViewPicturesAdapter(list_imgsModels, this);
        adapter_pictures.setCallback(this);
        gvPhoto.setAdapter(adapter_pictures);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 更新
     */
    private void http_update() {
        int team_id = SPUtils.getInt(this, "team_id", 0);
        String content = etContent.getText().toString();
        String title = etTitle.getText().toString();
        // Must run before the builder is filled, because the form reads string_time, which this
        // call sets.
        getRemindTime();
        PostFormBuilder builder = OkHttpUtils.post().url("https://oa.example/api/Notepad_New/updateNotepad")
                .addParams("team_id", team_id + "")
                .addParams("tittle", title)
                .addParams("content", content)
                .addParams("time", string_time)
                .addParams("notepad_id", notePadBean.getNotepad_id()+"");
        // Files are attached only when commit put at least one local picture into map.
        if (map != null && map.size() > 0) {
            builder.addFiles("imgs[]", map);

        }
        // Removed paths are joined with commas and no trailing separator; for example paths a, b
        // and c give "a,b,c".
        if (list_imgsDels.size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < list_imgsDels.size(); i++) {
                if (i == 0) {
                    stringBuffer.append(list_imgsDels.get(i).getPath());
                } else {
                    stringBuffer.append("," + list_imgsDels.get(i).getPath());
                }
            }
            builder.addParams("delimgs", stringBuffer.toString());
        }
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e, AddNotePadActivity.this);
                CommitDialgUtil.closeCommitDialog();
            }

            @Override
            public void onResponse(Call call, String s) {
                LogUtil.e(s);
                Gson gson = new Gson();
                // The reply is parsed into CommitSuccessBean; its msg is always shown, and only
                // status 1 closes the screen, so on failure the form stays for another try.
                CommitSuccessBean commitSuccessBean = gson.fromJson(s, CommitSuccessBean.class);
                String msg = commitSuccessBean.getMsg();
                int status = commitSuccessBean.getStatus();
                CommitDialgUtil.closeCommitDialog();
                ToastUtils.showToast(AddNotePadActivity.this, msg);
                if (status == 1) {
                    finish();
                }
            }
        });

    }


    /**
     * 提交
     */
    private void commit() {
        CommitDialgUtil.showCommitDialog(this);
        // Picture preparation runs off the calling thread while the commit dialog is showing; the
        // dialog is closed in the request callbacks.
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Clearing first keeps files from an earlier submit from being sent again.
                map.clear();
                if (list_imgsModels.size() > 0) {
                    list_file = new ArrayList<>();
                    for (int i = 0; i < list_imgsModels.size(); i++) {
                        // Only type-1 pictures are decoded, passed through BitmapUtil.comp and
                        // file_compressImage, and queued; type-0 ones are already on the server.
                        if (list_imgsModels.get(i).getType() == 1) {
                            Bitmap bitmap = BitmapUtil.comp(BitmapFactory.decodeFile(list_imgsModels.get(i).getPath()));
                            File file = BitmapUtil.file_compressImage(bitmap);
                            list_file.add(file);
                            // Keys are file names, so a file whose name matches an earlier key
                            // replaces that entry in the map.
                            map.put(file.getName(), file);
                        }
                    }
                    // Message 0 makes the handler start the request on the thread that created the
                    // activity.
                    handler.sendEmptyMessage(0);
                } else {

                    // With no pictures the request is started directly from this worker thread.
                    if (notePadBean != null) {
                        http_update();
                    } else {
                        http_save();
                    }

                }
            }
        }.start();


    }

    /**
     * 保存的方法
     */
    private void http_save() {

        int team_id = SPUtils.getInt(this, "team_id", 0);
        String content = etContent.getText().toString();
        String title = etTitle.getText().toString();
        getRemindTime();

        PostFormBuilder builder = OkHttpUtils.post().url("https://oa.example/api/Notepad_New/addNotepad")
                .addParams("team_id", team_id + "")
                .addParams("tittle", title)
                .addParams("content", content)
                .addParams("time", string_time);
        // Unlike http_update, the add request carries no notepad_id and no delimgs.
        if (map != null) {
            builder.addFiles("imgs[]", map);

        }
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e, AddNotePadActivity.this);
                CommitDialgUtil.closeCommitDialog();
            }

            @Override
            public void onResponse(Call call, String s) {
                LogUtil.e(s);
                Gson gson = new Gson();
                CommitSuccessBean commitSuccessBean = gson.fromJson(s, CommitSuccessBean.class);
                String msg = commitSuccessBean.getMsg();
                int status = commitSuccessBean.getStatus();
                CommitDialgUtil.closeCommitDialog();
                ToastUtils.showToast(AddNotePadActivity.this, msg);
                if (status == 1) {
                    finish();
                }
            }
        });

    }

    /**
     * Created in a field initializer, so it uses the Looper of the thread that constructs the
     * activity; only message 0 is handled.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (notePadBean != null) {
                        http_update();
                    } else {
                        http_save();
                    }
                    break;
            }
            return false;
        }
    });

    private void getRemindTime() {
        String time = tvRemindTime.getText().toString();
        // The placeholder text textContent309 means no time was picked, which is sent as "0".
        if (getResources().getString(R.string.textContent309).equals(time)) {
            string_time = "0";
        } else {
            try {
                string_time = String.valueOf(dateToStamp(time));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

    }

    private void showPopopwindowCamera() {
        // 利用layoutInflater获得View
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.pop_camera, null);

        // The popup is focusable, so a tap outside dismisses it, and the dismiss listener then
        // restores full brightness.
        mPopWindowCamera = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindowCamera.setContentView(view);
        tv_camera = (TextView) view.findViewById(R.id.tv_camera);
        tv_selectPicture = (TextView) view.findViewById(R.id.tv_selectPicture);
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_camera.setOnClickListener(this);
        tv_selectPicture.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        //窗口关闭时恢复背景透明度
        mPopWindowCamera.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
        // Anchored to the bottom of the screen with no offset.
        mPopWindowCamera.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 设置屏幕透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    public void backgroundAlpha(float bgAlpha) {
        // Window alpha 0.5 dims the screen while the popup is open; 1.0 restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }


    private void select_picture() {
        // The selector's maximum is the remaining allowance; for example, with 3 pictures already
        // present it may return up to 7.
        Intent intent = new Intent(mActivity, ImagesSelectorActivity.class);
        // max number of images to be selected
        intent.putExtra("selector_max_image_number", MAX - list_imgsModels.size());
        // min size of image which will be shown; to filter tiny images (mainly icons)
        intent.putExtra("selector_min_image_size", 100000);
        // show camera or not
        intent.putExtra("selector_show_camera", false);
        startActivityForResult(intent, REQUEST_CODE);
    }

    private void selectTime() {
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {//选中事件回调
                tvRemindTime.setText(getTime(date));
                tvRemindTime.setTextColor(getResources().getColor(R.color.textColor1));
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).build();
        pvTime.setDate(Calendar.getInstance());//弹出时以当前时间为初始值
        pvTime.show();
    }

    private String getTime(Date date) {
        // Uses the same pattern that dateToStamp parses, so a picked time round-trips into
        // string_time.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    /**
     * Parses a time in the "yyyy-MM-dd HH:mm" pattern using the default time zone and returns
     * epoch seconds; text in any other form throws ParseException.
     */
    public static long dateToStamp(String time) throws ParseException {
        //设置时间格式
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = simpleDateFormat.parse(time);
        long ts = date.getTime();
        // Integer division drops the milliseconds; for example 90999 ms gives 90 seconds.
        return ts / 1000;
    }

    @Override
    public void refreshUI(int position) {
        this.position = position;
        ImgBean imgBean = new ImgBean();
        imgBean.setType(list_imgsModels.get(position).getType());
        imgBean.setPath(list_imgsModels.get(position).getPath());
        list_imgsDels.add(imgBean);
        if (adapter_pictures != null) {
            adapter_pictures.notifyDataSetChanged();
        }
    }
}
