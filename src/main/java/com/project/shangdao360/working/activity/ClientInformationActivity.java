/*
 * Shows and edits one customer's details. On creation it reads the customer id and flags from the
 * intent and the team id from preferences, posts a detail request, and fills the form, the
 * protection row and the image grid from the JSON reply. Popups offer a three-step province, city
 * and district picker backed by an area request, a menu that flips the customer's valid flag, a
 * contact picker and a camera or gallery chooser, and their results arrive in onActivityResult.
 * list_imgsModels is shared by loading, picking, deleting and saving. submit compresses new images
 * on a worker thread before http_save posts the form, the new files and the deleted paths.
 */
package com.project.shangdao360.working.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.contacts.adapter.CityNameAdapter;
import com.project.shangdao360.contacts.bean.CityNameBean;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.BitmapUtil;
import com.project.shangdao360.home.util.CommitDialgUtil;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.home.util.EditTextHintTextSize;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.MPermissionUtils;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.CustomPopWindow;
import com.project.shangdao360.home.view.NoScrollGridView;
import com.project.shangdao360.working.adapter.GridViewPicturesAdapter;
import com.project.shangdao360.working.bean.ClientInformationBean;
import com.project.shangdao360.working.bean.ImgBean;
import com.project.shangdao360.working.bean.UpdateClientSuccessBean;
import com.project.shangdao360.working.bean.UpdateClientTypeSuccessBean;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 客户信息
 */
public class ClientInformationActivity extends BaseActivity implements View.OnClickListener, GridViewPicturesAdapter.Callback {

    /**
     * radioButton, llProtect, rlCamera, etLogistics, gvPhoto, tvAddTime, tvAddPerson and
     * protectLine are package-visible so the view binder can assign them during ButterKnife.bind.
     * The private views are found by hand in initView.
     */
    RadioButton radioButton;
    LinearLayout llProtect;
    private LinearLayout iv_back;
    private TextView et_name;
    private EditText et_phone1, et_phone2, et_detailSite, et_remark, et_phone3, et_unitName, et_fix_phone;
    private TextView tv_city, tv_selectCity, tv_number;
    private LinearLayout ll_selectArea;
    private RelativeLayout iv_add, rl_contacts;
    RelativeLayout rlCamera;
    private Button btn_save;
    /**
     * mPopWindow holds whichever of the city picker or the more-actions menu was opened last. The
     * tv_text, tv_look, tv_add and tv_set branches of onClick dismiss it, so they assume the menu
     * is the one stored.
     */
    private PopupWindow mPopWindow, mPopWindowCamera;
    private TextView tv_text;
    private TextView tv_look;
    private TextView tv_add;
    private TextView tv_set;
    /**
     * Code of the last area tapped in the city picker. It is sent as the parent code to the area
     * request, and 0 loads the top level.
     */
    private int area_code = 0;
    /**
     * province, city and quyu are the three address parts sent on save. They are first set from
     * the detail reply and are replaced only when the picker's third tap completes.
     */
    private String province, customer_mobile, phoneOne, phoneTwo, phoneThree;
    private String area_name, name, phone1, unitName, city, quyu;
    private String flag = "";
    private ListView lv;
    private TextView tv_province;
    private TextView tv_quyu;
    private List<CityNameBean.DataBean> list_area;
    /**
     * Number of taps in the open city picker: 1 fills the province, 2 the city and 3 the district.
     * Dismissing the picker resets it to 0.
     */
    private int clickCount;
    private CustomPopWindow mPopWindow_commit;
    /**
     * 1 marks a valid customer. It picks the menu label and the valid_code sent by
     * setEffective_or_Useless, and nothing in this class changes it after initView reads it from
     * the intent.
     */
    private int is_valid;
    private View layout_now_loading;
    /**
     * customerId comes from the detail reply and is passed to the follow-up screens. customer_id
     * comes from the intent and is sent in every request made here.
     */
    private int customerId;
    private View line;
    private int customer_id;
    private boolean fromEffective;
    private int position;
    int tag = 0;
    private TextView tv_camera;
    private TextView tv_selectPicture;
    private TextView tv_cancel;
    /**
     * Path of the file the camera writes to. It is saved with the instance state so the camera
     * result can still decode it after the activity is recreated.
     */
    private String imgPath;
    /**
     * Request code for the image picker. The contact picker uses 665 and the camera uses 88, and
     * onActivityResult tells the three apart by these values.
     */
    private int REQUEST_CODE = 666;
    /**
     * Images shown in the grid. Type 0 are paths taken from the detail reply. Type 1 are local
     * files added by the camera or the picker, which submit compresses and uploads.
     */
    private List<ImgBean> list_imgsModels = new ArrayList<>();
    /**
     * Images tapped for deletion through refreshUI. http_save joins their paths into the delimgs
     * parameter.
     */
    private List<ImgBean> list_imgsDels = new ArrayList<>();
    private GridViewPicturesAdapter adapter_pictures;
    private List<File> list_file;
    /**
     * Compressed upload files keyed by file name and sent as imgs[]. Two files with the same name
     * keep only the later entry.
     */
    private Map<String, File> map = new HashMap<>();
    private boolean fromUseless;
    /**
     * Upper bound on grid images. select_picture asks the picker for MAX minus the current count,
     * e.g. 10 − 4 = 6 more.
     */
    private int MAX = 10;
    private ArrayList<String> mResults = new ArrayList<>();
    EditText etLogistics;
    NoScrollGridView gvPhoto;
    TextView tvAddTime;
    TextView tvAddPerson;
    View protectLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // imgPath is restored before the layout is built, so a camera result that arrives after
        // the activity was recreated can still find the photo file.
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            imgPath = savedInstanceState.getString("imgPath");
        }
        setContentView(R.layout.activity_client_information);
        // bind must run before initView, because initView sets a click listener on the bound
        // rlCamera. http_initData then fills views that both steps have found.
        ButterKnife.bind(this);
        initView();
        http_initData();
    }

    /**
     * 获取客户详情信息
     */
    private void http_initData() {
        // team_id defaults to 0 when nothing is stored. customer_id is kept in a field because the
        // valid-flag request and the save request send it too.
        int team_id = SPUtils.getInt(this, "team_id", 0);
        customer_id = getIntent().getIntExtra("customer_id", 0);
        fromEffective = getIntent().getBooleanExtra("fromEffective", false);
        fromUseless = getIntent().getBooleanExtra("fromUseless", false);
        OkHttpUtils.post().
                url("https://oa.crm-host.example/api/customer/detail").
                addParams("team_id", team_id + "").
                addParams("customer_id", customer_id + "").
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // On failure only a toast appears, and the loading overlay stays visible.
                        ToastUtils.showToast(ClientInformationActivity.this, "连接异常");
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        ClientInformationBean clientInformationBean = new Gson().fromJson(response, ClientInformationBean.class);
                        // Gson parses the whole reply. Fields are filled only when status is 1,
                        // and only then is the loading overlay hidden, so an error status leaves
                        // it showing.
                        if (clientInformationBean.getStatus() == 1) {
                            int createTime = clientInformationBean.getData().getCreate_time();
                            province = clientInformationBean.getData().getProvince();
                            city = clientInformationBean.getData().getCity();
                            quyu = clientInformationBean.getData().getDistrict();
                            // The address summary is the three parts joined by single spaces, e.g.
                            // 广东 深圳 南山.
                            String s = province + " " + city + " " + quyu;
                            String phone = clientInformationBean.getData().getCustomer_mobile();
                            String fix_phone = clientInformationBean.getData().getCustomer_tel();
                            customerId = clientInformationBean.getData().getCustomer_id();
                            // The mobile string is comma separated. For example, 111,222 fills the
                            // first two phone fields. A string with four or more parts matches
                            // none of the length checks and fills no phone field.
                            if (phone != null && !"".equals(phone)) {
                                String phoneSUB[] = phone.split(",");
                                if (phoneSUB.length == 1) {
                                    et_phone1.setText(phoneSUB[0]);
                                }
                                if (phoneSUB.length == 2) {
                                    et_phone1.setText(phoneSUB[0]);
                                    et_phone2.setText(phoneSUB[1]);
                                }
                                if (phoneSUB.length == 3) {
                                    et_phone1.setText(phoneSUB[0]);
                                    et_phone2.setText(phoneSUB[1]);
                                    et_phone3.setText(phoneSUB[2]);
                                }
                            }
                            et_name.setText(clientInformationBean.getData().getCustomer_name());
                            et_fix_phone.setText(fix_phone);
                            tvAddPerson.setText(clientInformationBean.getData().getUser_name());
                            // A create time of 0 leaves the time view as laid out. Other values
                            // are formatted by DateFormat.changeDateTwo.
                            if (createTime != 0) {
                                String time = DateFormat.changeDateTwo(createTime);
                                tvAddTime.setText(time);
                            }
                            //客户的单位
                            et_unitName.setText(clientInformationBean.getData().getCustomer_team());
                            //相对应客户的相对应的地址
                            tv_selectCity.setText(s);
                            //详细收货地址
                            et_detailSite.setText(clientInformationBean.getData().getAddress());
                            et_remark.setText(clientInformationBean.getData().getCustomer_remark());
                            layout_now_loading.setVisibility(View.GONE);
                            //物流驿站
                            etLogistics.setText(clientInformationBean.getData().getLogistics_site());
                            ClientInformationBean.DataBean.CpBean cpInfo = clientInformationBean.getData().getCp_info();
                            // With no protection info, the protection row and its divider are
                            // hidden. Otherwise the radio button is ticked and labelled: time_type
                            // 1 with length 6 and ratio 5 gives 6个月5%, time_type 2 uses 年 instead,
                            // and any other type keeps the layout's text.
                            if (cpInfo == null) {
                                llProtect.setVisibility(View.GONE);
                                protectLine.setVisibility(View.GONE);
                            } else {
                                int timeType = cpInfo.getTime_type();
                                int timeLength = cpInfo.getTime_length();
                                String royaltyRatio = cpInfo.getRoyalty_ratio();
                                radioButton.setChecked(true);
                                if (timeType == 1) {
                                    radioButton.setText(timeLength + "个月" + royaltyRatio + "%");
                                }
                                if (timeType == 2) {
                                    radioButton.setText(timeLength + "年" + royaltyRatio + "%");
                                }
                            }
                            //获取图片
                            String customerImgs = clientInformationBean.getData().getCustomer_imgs();
                            // Server images are added as type 0, so submit skips them when
                            // compressing. The grid adapter is created here only when at least one
                            // path exists; otherwise onActivityResult creates it later.
                            if (!TextUtils.isEmpty(customerImgs)) {
                                String[] split = customerImgs.split(",");
                                for (int i = 0; i < split.length; i++) {
                                    ImgBean imgBean = new ImgBean();
                                    imgBean.setType(0);
                                    imgBean.setPath(split[i]);
                                    list_imgsModels.add(imgBean);
                                }
                                adapter_pictures = new GridViewPicturesAdapter(list_imgsModels, mActivity);
                                adapter_pictures.setCallback(ClientInformationActivity.this);
                                gvPhoto.setAdapter(adapter_pictures);
                            }
                        }
                    }
                });
    }

    /**
     * 将客户设置为无效客户或者是将无效客户设置为有效客户
     */
    private void setEffective_or_Useless() {
        // Flips the flag: is_valid 1 sends 0, and any other value sends 1.
        int valid_code = is_valid == 1 ? 0 : 1;//有效客户改为无效,其余改为有效
        int team_id = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils.post().
                url("https://oa.crm-host.example/api/customer/isValid").
                addParams("team_id", team_id + "").
                addParams("customer_id", customer_id + "").
                addParams("valid_code", valid_code + "").
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Both callbacks dismiss mPopWindow_commit, which the tv_text branch of
                        // onClick creates right after starting this request. The same message
                        // toast appears whatever the status.
                        mPopWindow_commit.dissmiss();
                        backgroundAlpha(1);
                        ToastUtils.showToast(ClientInformationActivity.this, "连接异常");
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        UpdateClientTypeSuccessBean updateClientTypeSuccessBean = new Gson().fromJson(response, UpdateClientTypeSuccessBean.class);
                        int status = updateClientTypeSuccessBean.getStatus();
                        String msg = updateClientTypeSuccessBean.getMsg();
                        if (status == 1) {
                            ToastUtils.showToast(ClientInformationActivity.this, msg);
                        } else {
                            ToastUtils.showToast(ClientInformationActivity.this, msg);
                        }
                        mPopWindow_commit.dissmiss();
                        backgroundAlpha(1);
                    }
                });
    }

    private void initView() {
        is_valid = getIntent().getIntExtra("is_valid", 0);
        layout_now_loading = findViewById(R.id.now_loading);
        // The loading overlay stays visible until a detail reply with status 1 hides it.
        layout_now_loading.setVisibility(View.VISIBLE);
        iv_back = (LinearLayout) findViewById(R.id.iv_back);
        iv_add = (RelativeLayout) findViewById(R.id.iv_add);
        iv_back.setOnClickListener(this);
        iv_add.setOnClickListener(this);
        line = findViewById(R.id.line);
        ll_selectArea = (LinearLayout) findViewById(R.id.ll_selectArea);
        ll_selectArea.setOnClickListener(this);
        et_name = (TextView) findViewById(R.id.et_name);
        et_phone1 = (EditText) findViewById(R.id.et_phone1);
        et_phone1.setOnClickListener(this);
        et_phone2 = (EditText) findViewById(R.id.et_phone2);
        et_phone2.setOnClickListener(this);
        et_phone3 = (EditText) findViewById(R.id.et_phone3);
        et_phone3.setOnClickListener(this);
        et_unitName = (EditText) findViewById(R.id.et_unitName);
        et_unitName.setOnClickListener(this);
        tv_selectCity = (TextView) findViewById(R.id.tv_selectCity);
        et_detailSite = (EditText) findViewById(R.id.et_detailSite);
        tv_number = (TextView) findViewById(R.id.tv_number);
        et_detailSite.setOnClickListener(this);
        et_remark = (EditText) findViewById(R.id.et_remark);
        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        rl_contacts = (RelativeLayout) findViewById(R.id.rl_contacts);
        rl_contacts.setOnClickListener(this);
        // rlCamera is assigned by ButterKnife, not by findViewById, so this line depends on bind
        // having run in onCreate.
        rlCamera.setOnClickListener(this);
        EditTextHintTextSize.setHintTextSize(et_remark, "请输入备注信息", 15);
        et_remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length over 240, e.g. 12 characters give 12/240. The watcher
                // only displays the count and does not shorten the text.
                int length = et_remark.getText().toString().length();
                tv_number.setText(length + "/240");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        et_fix_phone = (EditText) findViewById(R.id.et_fix_phone);
        et_fix_phone.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Opening a popup dims the window to half alpha. Each popup's dismiss listener sets it
            // back to 1.
            case R.id.iv_add:
                showPopopwindow();
                backgroundAlpha(0.5f);
                break;
            // The request is started before the confirmation popup is created. The request's
            // callbacks later dismiss that popup.
            case R.id.tv_text:
                setEffective_or_Useless();//将客户设置为有无效客户
                mPopWindow.dismiss();
                showPopopwindow_commit();
                backgroundAlpha(0.5f);
                break;
            case R.id.tv_look:
                // Passes customerId from the detail reply, which is still 0 if that reply has not
                // arrived.
                Intent intent = new Intent(this, PersonAfterRecordActivity.class);
                mPopWindow.dismiss();
                intent.putExtra("customer_id", customerId);
                intent.putExtra("fromEffective", fromEffective);
                startActivity(intent);
                break;
            case R.id.ll_selectArea:
                select_city();
                backgroundAlpha(0.5f);
                break;
            case R.id.rl_contacts:
                //添加联系人
                //进行动态权限申请
                String[] permissions_contacts = new String[]{
                        Manifest.permission.READ_CONTACTS,
                        Manifest.permission.WRITE_CONTACTS,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.CALL_PHONE,
                        Manifest.permission.SEND_SMS,
                };
                // The contact picker opens at once when every permission is already held, and
                // otherwise only from the grant callback. Both paths use request code 665.
                if (!MPermissionUtils.checkPermissions(ClientInformationActivity.this, permissions_contacts)) {
                    MPermissionUtils.requestPermissionsResult(ClientInformationActivity.this, 1001, permissions_contacts, new MPermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            Uri uri = ContactsContract.Contacts.CONTENT_URI;
                            Intent intent_contacts = new Intent(Intent.ACTION_PICK, uri);
                            startActivityForResult(intent_contacts, 665);
                        }

                        @Override
                        public void onPermissionDenied() {
                            ToastUtils.showToast(ClientInformationActivity.this, "请到授权管理打开权限");
                        }
                    });
                } else {
                    Uri uri = ContactsContract.Contacts.CONTENT_URI;
                    Intent intent_contacts = new Intent(Intent.ACTION_PICK, uri);
                    startActivityForResult(intent_contacts, 665);
                }
                break;
            case R.id.rl_camera:
                // The limit check compares against exactly 10, the same value as MAX.
                if (list_imgsModels.size() == 10) {
                    ToastUtils.showToast(this, "最多选择10张照片");
                } else {
                    String[] permissions_camera = new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA,
                    };
                    if (!MPermissionUtils.checkPermissions(this, permissions_camera)) {
                        MPermissionUtils.requestPermissionsResult(this, 1003, permissions_camera, new MPermissionUtils.OnPermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                //相机或相册
                                showPopopwindowCamera();
                                backgroundAlpha(0.5f);
                            }

                            @Override
                            public void onPermissionDenied() {
                                ToastUtils.showToast(mActivity, "请到授权管理打开权限");
                            }
                        });
                    } else {
                        //相机或相册
                        showPopopwindowCamera();
                        backgroundAlpha(0.5f);
                    }
                }
                break;
            case R.id.tv_camera:
                mPopWindowCamera.dismiss();
                backgroundAlpha(1);
                // takeCamera returns the path it will write to. Result code 88 brings the flow
                // back to onActivityResult, which decodes that path.
                imgPath = BitmapUtil.takeCamera(ClientInformationActivity.this, 88);
                break;
            case R.id.tv_selectPicture:
                //选择图片
                select_picture();
                // The picker is started before the chooser popup is dismissed.
                mPopWindowCamera.dismiss();
                backgroundAlpha(1);
                break;
            case R.id.tv_cancel:
                mPopWindowCamera.dismiss();
                backgroundAlpha(1);
                break;
            case R.id.btn_save:
                //保存
                submit();
                break;
            case R.id.tv_add:
                mPopWindow.dismiss();
                Intent aa = new Intent(this, AddAfterBaifangRecordActivity.class);
                // The add-record screen gets the name as currently shown in the form, not as it
                // was loaded.
                aa.putExtra("customer_name", et_name.getText().toString());
                aa.putExtra("isFromClientInformationActivity", true);
                aa.putExtra("customer_id", customerId);
                startActivity(aa);
                break;
            case R.id.tv_set:
                mPopWindow.dismiss();
                Intent setAfter = new Intent(this, SetAfterActivity.class);
                // This screen receives the id under the key customerId, unlike the customer_id key
                // used for the other follow-up screens.
                setAfter.putExtra("customerId", customerId);
                startActivity(setAfter);
                break;
        }
    }

    //相机或者是相册
    private void showPopopwindowCamera() {
        View contentView = LayoutInflater.from(ClientInformationActivity.this).inflate(R.layout.pop_camera, null);
        // A new popup is inflated on every call. Its three entries send their clicks back into
        // onClick.
        mPopWindowCamera = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        mPopWindowCamera.setContentView(contentView);
        tv_camera = (TextView) contentView.findViewById(R.id.tv_camera);
        tv_selectPicture = (TextView) contentView.findViewById(R.id.tv_selectPicture);
        tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        tv_camera.setOnClickListener(this);
        tv_selectPicture.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        mPopWindowCamera.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        mPopWindowCamera.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

    //选择图片
    private void select_picture() {
        // With 3 images already present the picker allows 7 more; images under 100000 bytes are
        // hidden, the picker's own camera is off, and nothing is ticked at the start.
        Intent intent = new Intent(mActivity, ImagesSelectorActivity.class);
        // max number of images to be selected
        intent.putExtra("selector_max_image_number", MAX - list_imgsModels.size());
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
        // Keeps the camera file path across recreation. onCreate reads it back from the same key.
        outState.putString("imgPath", imgPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When the contact picker returns no data, the method returns early, before the grid
        // refresh at the end. Any exception while reading the contact clears the first phone field
        // and shows a toast; this includes a contact with no number, which leaves contacts[1]
        // null.
        if (requestCode == 665) {
            if (data == null) {
                return;
            }
            try {
                String[] contacts = getPhoneContacts(data.getData());
                //添加联系人
                et_name.setText(contacts[0]);
                String phone = contacts[1];
                // Spaces and dashes are removed, e.g. 138 0000-0000 becomes 13800000000.
                String s = phone.replaceAll(" ", "");//过滤掉空格
                String replaceAll = s.replaceAll("-", "");
                LogUtil.e(replaceAll);
                et_phone1.setText(replaceAll);
            } catch (Exception e) {
                ToastUtils.showToast(this, "请选择正确的电话号码");
                et_phone1.setText("");
            }
        }
        // The else branch covers every code other than the picker's. A contact result therefore
        // also reaches the camera check, which does nothing for 665.
        if (requestCode == REQUEST_CODE){
            if (resultCode == RESULT_OK) {
                // mResults is replaced by the picker's selection; the picker opens with nothing
                // ticked next time.
                mResults = data.getStringArrayListExtra("selector_results");
                for (String path : mResults) {
                    ImgBean imgBean = new ImgBean();
                    imgBean.setType(1);//代表是要上传到服务器的
                    imgBean.setPath(path);
                    list_imgsModels.add(imgBean);
                }
            }
        }else{
            if (requestCode == 88) {
                if (resultCode == RESULT_OK) {
                    // The camera photo is compressed to a new file right away, and that file's
                    // path is stored as type 1. submit compresses type 1 paths again before
                    // upload.
                    Bitmap for_bitmap = BitmapFactory.decodeFile(imgPath);
                    File file = BitmapUtil.file_compressImage(for_bitmap);
                    ImgBean imgBean = new ImgBean();
                    imgBean.setType(1);//代表是要上传到服务器的
                    imgBean.setPath(file.getAbsolutePath());
                    list_imgsModels.add(imgBean);
                }
            }
        }
        // The adapter is rebuilt after every result that reaches this point, including cancelled
        // ones, so the grid matches list_imgsModels.
        adapter_pictures = new GridViewPicturesAdapter(list_imgsModels, this);
        adapter_pictures.setCallback(this);
        gvPhoto.setAdapter(adapter_pictures);
    }

    /**
     * 选择之后的通讯录的相关的信息 contacts[0]====>联系人姓名 contacts[1]====>联系人电话
     */
    private String[] getPhoneContacts(Uri uri) {
        // Returns null when the contact query gives no cursor. Otherwise contacts[0] is the
        // display name, and contacts[1] is the first number found for that contact id, or null
        // when it has none.
        String[] contacts = new String[2];
        //得到ContentResolver对象
        ContentResolver contentResolver = getContentResolver();
        Cursor cursor = contentResolver.query(uri, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            //取得联系人名字
            int nameFieldColumnIndex_DisplayName = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
            contacts[0] = cursor.getString(nameFieldColumnIndex_DisplayName);
            String columnIndex_DisplayName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            //取得电话号码
            Cursor phone = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + columnIndex_DisplayName, null, null);
            if (phone != null && phone.getCount() > 0) {
                phone.moveToFirst();
                contacts[1] = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            }
            phone.close();
            cursor.close();
        } else {
            return null;
        }
        return contacts;
    }

    /**
     * 中间的POP一块
     * 进入省 市 区
     */
    private void select_city() {
        View contentView = LayoutInflater.from(ClientInformationActivity.this).inflate(R.layout.pop_select_city, null);
        mPopWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(contentView);
        tv_province = (TextView) contentView.findViewById(R.id.tv_province);
        tv_city = (TextView) contentView.findViewById(R.id.tv_city);
        tv_quyu = (TextView) contentView.findViewById(R.id.tv_quyu);
        lv = (ListView) contentView.findViewById(R.id.lv);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each tap requests the children of the tapped area, so the list moves from
                // provinces to cities to districts. The third tap also sends a request, even
                // though the popup closes.
                String area_name = list_area.get(position).getArea_name();
                area_code = list_area.get(position).getArea_code();
                http_getAeas(area_code);
                //依次选择省、市、区
                clickCount++;
                switch (clickCount) {
                    case 1:
                        tv_province.setText(area_name);
                        tv_province.setTextColor(getResources().getColor(R.color.tabTextColor));
                        break;
                    case 2:
                        tv_city.setText(area_name);
                        tv_city.setTextColor(getResources().getColor(R.color.tabTextColor));
                        break;
                    case 3:
                        // On the third tap the chosen names are copied into province, city and
                        // quyu and into the summary, e.g. 广东, 深圳 and 南山 give 广东 深圳 南山.
                        mPopWindow.dismiss();
                        tv_quyu.setText(area_name);
                        tv_quyu.setTextColor(getResources().getColor(R.color.tabTextColor));
                        province = tv_province.getText().toString();
                        city = tv_city.getText().toString();
                        quyu = tv_quyu.getText().toString();
                        tv_selectCity.setText(tv_province.getText().toString() + " " + tv_city.getText().toString() + " " + tv_quyu.getText().toString());
                        break;
                }
            }
        });
        // The background drawable is set together with outside touch, so a tap outside the popup
        // dismisses it.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setFocusable(true);
        mPopWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        // Top-level areas are requested with code 0 after the popup is shown. The list stays empty
        // until that reply arrives.
        http_getAeas(0);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1);
                // Resetting clickCount makes the next opening start again at province, even if the
                // user closed the picker partway through.
                clickCount = 0;
            }
        });
    }

    /**
     * 从服务器端获取地区名称的信息
     */
    private void http_getAeas(int area_code) {
        OkHttpUtils.post().
                url("https://oa.crm-host.example/api/area/index").
                addParams("area_code", area_code + "").
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.e(e.getMessage());
                        ToastUtils.showToast(ClientInformationActivity.this, "连接异常");
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        CityNameBean cityNameBean = new Gson().fromJson(response, CityNameBean.class);
                        // On status 1 the list data and a new adapter are replaced together, so a
                        // tapped position indexes the same data the list shows. Other statuses
                        // keep the previous list.
                        if (cityNameBean.getStatus() == 1) {
                            list_area = cityNameBean.getData();
                            CityNameAdapter cityNameAdapter = new CityNameAdapter(list_area, ClientInformationActivity.this);
                            lv.setAdapter(cityNameAdapter);
                        }
                    }
                });
    }

    /**
     * 更多操作的POP
     */
    private void showPopopwindow() {
        //设置contentView
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_client_information, null);
        mPopWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(contentView);
        tv_text = (TextView) contentView.findViewById(R.id.tv_text);
        tv_look = (TextView) contentView.findViewById(R.id.tv_look);
        tv_add = (TextView) contentView.findViewById(R.id.tv_add);
        tv_set = (TextView) contentView.findViewById(R.id.tv_set);
        TextView tv_update = (TextView) contentView.findViewById(R.id.tv_update);
        View view_line = contentView.findViewById(R.id.view_line);
        View line_add = contentView.findViewById(R.id.line_add);
        View line_one = contentView.findViewById(R.id.line_set);
        // Every entry except tv_text is hidden, so the menu offers only the valid-flag toggle. Its
        // label follows is_valid.
        tv_look.setVisibility(View.GONE);
        view_line.setVisibility(View.GONE);
        tv_add.setVisibility(View.GONE);
        tv_set.setVisibility(View.GONE);
        tv_set.setVisibility(View.GONE);
        line_add.setVisibility(View.GONE);
        line_one.setVisibility(View.GONE);
        tv_update.setVisibility(View.GONE);

        if (is_valid==1){
            tv_text.setText("设为无效客户");
        }else{
            tv_text.setText("设为有效客户");
        }
        tv_text.setOnClickListener(this);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setFocusable(true);
        // Anchored under the line view found in initView.
        mPopWindow.showAsDropDown(line, 0, 0, 5);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1);
            }
        });
    }

    //设置窗口背景透明度
    public void backgroundAlpha(float bgAlpha) {
        // Sets the alpha of the whole activity window, e.g. 0.5 while a popup is open and 1 to
        // restore it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 提交客户信息参数
     */
    private void submit() {
        name = et_name.getText().toString();
        // Name, first mobile and unit name are required. The first empty one shows a toast and
        // stops before the dialog opens or any work starts.
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "请输入名称", Toast.LENGTH_SHORT).show();
            return;
        }
        phone1 = et_phone1.getText().toString().trim();
        if (TextUtils.isEmpty(phone1)) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        unitName = et_unitName.getText().toString().trim();
        if (TextUtils.isEmpty(unitName)) {
            Toast.makeText(this, "请输入单位名称", Toast.LENGTH_SHORT).show();
            return;
        }
        // The commit dialog stays open until one of http_save's callbacks closes it.
        CommitDialgUtil.showCommitDialog(this);
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Only type 1 images are compressed and queued, so server images are not sent
                // again. When the list is non-empty, the save is posted to handler after
                // compression. With an empty list, http_save is called straight from this worker
                // thread.
                if (list_imgsModels.size() > 0) {
                    list_file = new ArrayList<>();
                    for (int i = 0; i < list_imgsModels.size(); i++) {
                        if (list_imgsModels.get(i).getType() == 1) {
                            //压缩新添加的图片,准备上传
                            Bitmap bitmap = BitmapFactory.decodeFile(list_imgsModels.get(i).getPath());
                            File file = BitmapUtil.file_compressImage(bitmap);
                            list_file.add(file);
                            map.put(file.getName(), file);
                        }
                    }
                    handler.sendEmptyMessage(0);
                } else {
                    http_save();
                }
            }
        }.start();
    }

    /**
     * Message 0 runs http_save on the looper of the thread that created the activity, after the
     * worker has filled map.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    http_save();
                    break;
            }
            return false;
        }
    });

    private void http_save() {
        int team_id = SPUtils.getInt(this, "team_id", 0);
        // customer_mobile joins the non-empty phone fields with commas in field order. submit has
        // already ensured phone1 is not empty.
        if (et_phone2.getText().toString().trim().length() > 0) {
            customer_mobile = phone1 + "," + et_phone2.getText().toString().trim();
        }
        if ((et_phone2.getText().toString().trim().length() > 0) && (et_phone3.getText().toString().trim().length() > 0)) {
            customer_mobile = phone1 + "," + et_phone2.getText().toString().trim() + "," + et_phone3.getText().toString().trim();
        }
        if (phone1.length() > 0 && et_phone2.getText().toString().trim().length() == 0 && et_phone3.getText().toString().trim().length() == 0) {
            customer_mobile = phone1;
        }
        // For example, phone1 111, an empty second field and a third field of 333 give 111,333.
        if (phone1.length() > 0 && et_phone2.getText().toString().trim().length() == 0 && et_phone3.getText().toString().trim().length() > 0) {
            customer_mobile = phone1 + "," + et_phone3.getText().toString().trim();
        }
        String customer_remark = et_remark.getText().toString().trim();
        String address = et_detailSite.getText().toString().trim();
        String customer_tel = et_fix_phone.getText().toString().trim();//客户的固定电话
        String logisticsSite = etLogistics.getText().toString().trim();
        PostFormBuilder postFormBuilder = OkHttpUtils.post().
                url("https://oa.crm-host.example/api/customer/update").
                addParams("team_id", team_id + "").
                addParams("customer_id", customer_id + "").
                addParams("customer_name", name).
                addParams("customer_mobile", customer_mobile).
                addParams("customer_tel", customer_tel).
                addParams("customer_team", unitName).
                addParams("province", province).
                addParams("city", city).
                addParams("district", quyu).
                addParams("address", address).
                addParams("customer_remark", customer_remark).
                addParams("logistics_site", logisticsSite);
        // Only compressed new images are attached, all under the single part name imgs[].
        if (map != null && map.size() > 0) {
            postFormBuilder.addFiles("imgs[]", map);
        }
        if (list_imgsDels.size() > 0) {
            // Deleted paths are joined with commas, e.g. a.jpg and b.jpg give a.jpg,b.jpg. With
            // none, delimgs is still sent, as an empty string.
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < list_imgsDels.size(); i++) {
                if (i == 0) {
                    stringBuffer.append(list_imgsDels.get(i).getPath());
                } else {
                    stringBuffer.append("," + list_imgsDels.get(i).getPath());
                }
            }
            postFormBuilder.addParams("delimgs", stringBuffer.toString());
        } else {
            postFormBuilder.addParams("delimgs", "");
        }
        postFormBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtil.e(e.getMessage());
                // On failure the dialog is closed and the screen stays open, so the user can save
                // again.
                ToastUtils.showToast(ClientInformationActivity.this, "连接超时");
                CommitDialgUtil.closeCommitDialog();
            }

            @Override
            public void onResponse(Call call, String response) {
                CommitDialgUtil.closeCommitDialog();
                LogUtil.e(response);
                try {
                    UpdateClientSuccessBean updateClientSuccessBean = new Gson().fromJson(response, UpdateClientSuccessBean.class);
                    int status = updateClientSuccessBean.getStatus();
                    String msg = updateClientSuccessBean.getMsg();
                    // On status 1 a com.refresh.client broadcast is sent and the screen closes.
                    // Other statuses only show the server's message.
                    if (status == 1) {
                        ToastUtils.showToast(ClientInformationActivity.this, msg);
                        Intent refreshClient = new Intent("com.refresh.client");
                        sendBroadcast(refreshClient);
                        finish();
                    } else {
                        ToastUtils.showToast(ClientInformationActivity.this, msg);
                    }
                } catch (Exception e) {
                    // A reply that Gson cannot parse shows the data-syntax message instead of
                    // ending the callback with an exception.
                    CommitDialgUtil.closeCommitDialog();
                    ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                }
            }
        });

    }

    //弹窗
    private void showPopopwindow_commit() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_now_commit, null);
        // The popup cannot be dismissed by touching outside it. The callbacks of
        // setEffective_or_Useless close it, and its dismiss listener restores the window alpha.
        mPopWindow_commit = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableOutsideTouchableDissmiss(false)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1f);
                    }
                }).create();
        mPopWindow_commit.showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }

    @Override
    public void refreshUI(int position) {
        // Called by the grid adapter with the tapped position. It copies that image's type and
        // path into list_imgsDels for the next save and redraws the grid; list_imgsModels stays as
        // it is.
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
