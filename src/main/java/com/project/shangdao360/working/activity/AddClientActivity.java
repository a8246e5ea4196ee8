/*
 * Screen for creating a customer: name, up to three mobile numbers, landline, company, region,
 * address, logistics site, remark, photos, tags and a maintenance plan, sent together as one
 * multipart form post. On create it binds views and fetches the team's maintenance plans, which
 * label up to three radio buttons; the checked button sets cp_id. The region is picked in a popup
 * that walks province, city and district by re-querying areas with the last tapped code, while
 * contact and tag choices come back through onActivityResult. Saving checks three required fields,
 * shows a commit dialog, compresses the chosen images on a worker thread, then posts everything;
 * on success it broadcasts a refresh action and closes.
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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.contacts.adapter.CityNameAdapter;
import com.project.shangdao360.contacts.bean.CityNameBean;
import com.project.shangdao360.home.activity.UploadImageBaseActivity;
import com.project.shangdao360.home.util.BitmapUtil;
import com.project.shangdao360.home.util.CommitDialgUtil;
import com.project.shangdao360.home.util.EditTextHintTextSize;
import com.project.shangdao360.home.util.IntentUtil;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.MPermissionUtils;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.CustomPopWindow;
import com.project.shangdao360.home.view.NoScrollGridView;
import com.project.shangdao360.working.adapter.GridViewPicturesAdapter;
import com.project.shangdao360.working.bean.ImgBean;
import com.project.shangdao360.working.bean.ProtectBean;
import com.project.shangdao360.working.bean.SaveClientSuccessBean;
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
 * Extends UploadImageBaseActivity, from which list_path, adapter_photo, uploadImages and mActivity
 * come; this class is also the click listener for every view it wires in initView.
 */
public class AddClientActivity extends UploadImageBaseActivity implements View.OnClickListener {

    /**
     * These fields are package-private because the view binder in the same package assigns them
     * directly before initView runs.
     */
    RadioButton radioButton;
    RadioButton radioButtonTwo;
    RadioButton radioButtonThree;
    LinearLayout llProtect;
    View protectLine;
    RadioGroup radioGroup;
    EditText etLogistics;
    RelativeLayout rlCamera;
    NoScrollGridView gvPhoto;
    TextView tvLabel;
    RelativeLayout rlSelectLabel;

    private LinearLayout iv_back;
    private EditText et_name;
    private EditText et_phone1;
    private EditText et_phone2;
    private EditText et_phone3;
    private EditText et_unitName;
    private EditText et_fix_phone;
    private EditText et_detailSite;
    private EditText et_remark;
    private TextView tv_number;
    private Button btn_save;
    /**
     * Area code of the region row tapped last; the popup starts by requesting code 0, whose result
     * is the list the first tap picks a province from.
     */
    private int area_code = 0;

    private CustomPopWindow mPopWindow_commit;
    private String name;
    private String phone1;
    private String unitName;


    private String customer_mobile;
    private String remark;//备注信息
    private String address;//详细地址
    private String detailSite;


    private String province;//选择省,
    private String city;//选择市
    private String quyu;//选择区
    private String area;

    private String flag = "";

    private String area_name;

    /**
     * Request code for the tag picker; it equals the literal 666 that onActivityResult handles.
     */
    private int REQUEST_CODE = 666;

    private List<File> list_file;

    private GridViewPicturesAdapter adapter_pictures;
    private TextView tv_camera;
    private TextView tv_cancel;
    private TextView tv_selectPicture;

    /**
     * Compressed upload files keyed by file name; http_compressImages fills it and http_save
     * attaches it as imgs[]; it is cleared when a save fails.
     */
    private Map<String, File> map = new HashMap<>();

    /**
     * Carries the compression thread's finish back to the looper this handler was created on;
     * message 0 starts http_save there.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                //开始上传
                http_save();
            }
            // Returning false lets the handler's own handleMessage run too, which does nothing
            // here.
            return false;
        }
    });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_client);
        // Binding must come before initView, which sets listeners on rlCamera, rlSelectLabel and
        // radioGroup, fields that only the binder assigns.
        ButterKnife.bind(this);
        initView();
        //获取维保
        http_getProtect();
    }

    /**
     * Stays 0 until a plan button is checked, and is then sent as 0.
     */
    private int cp_id;//维保id

    /**
     * 获取维保
     */
    private void http_getProtect() {

        // Team id kept in shared preferences; 0 when none has been stored.
        int team_id = SPUtils.getInt(this, "team_id", 0);

        OkHttpUtils.post().url("https://oa.crm-host.example/api/customer/getusercuspro")
                .addParams("team_id", team_id + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e, mActivity);
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e(response);
                Gson gson = new Gson();
                ProtectBean baseBean = gson.fromJson(response, ProtectBean.class);
                int status = baseBean.getStatus();
                String msg = baseBean.getMsg();

                // Status 1 is success; any other status only shows the server message and leaves
                // the plan section as laid out.
                if (status == 1) {
                    data = baseBean.getData();

                    if (data != null && data.size() > 0) {

                        // Each setter sets the visibility of all three buttons, so the last call
                        // decides which show: for size 2, setDataOne shows only the first, then
                        // setDataTwo shows the first and second. A list longer than three matches
                        // no case, so no button text is set, yet the section is still shown.
                        switch (data.size()) {
                            case 1:
                                setDataOne(data);
                                break;
                            case 2:
                                setDataOne(data);
                                setDataTwo(data);
                                break;
                            case 3:
                                setDataOne(data);
                                setDataTwo(data);
                                setDataThree(data);
                                break;
                        }
                        llProtect.setVisibility(View.VISIBLE);
                        protectLine.setVisibility(View.VISIBLE);
                    } else {
                        llProtect.setVisibility(View.GONE);
                        protectLine.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtils.showToast(mActivity, msg);
                }
            }
        });
    }

    /**
     * Plans from the last successful fetch; position i backs the i-th radio button, which the
     * checked-change listener relies on when it maps a button to a cp_id.
     */
    private List<ProtectBean.DataBean> data;

    /**
     * Labels the first button with the length, a unit (months for time_type 1, years for 2) and
     * the royalty ratio as a percent, e.g. type 1, length 6, ratio "5" gives 6个月5%; any other
     * time_type leaves the text as it was.
     */
    private void setDataOne(
            List<ProtectBean.DataBean> data) {
        ProtectBean.DataBean dataBean1 = data.get(0);
        int time_type = dataBean1.getTime_type();
        int time_length = dataBean1.getTime_length();
        String music_tickling_ratio = dataBean1.getRoyalty_ratio();

        if (time_type == 1) {
            radioButton.setText(time_length + "个月" + music_tickling_ratio + "%");
        }
        if (time_type == 2) {
            radioButton.setText(time_length + "年" + music_tickling_ratio + "%");
        }
        radioButton.setVisibility(View.VISIBLE);
        radioButtonTwo.setVisibility(View.GONE);
        radioButtonThree.setVisibility(View.GONE);
    }


    /**
     * Same labelling as setDataOne, for the second plan and button; it also shows the first button
     * and hides the third.
     */
    private void setDataTwo(
            List<ProtectBean.DataBean> data) {
        ProtectBean.DataBean dataBean2 = data.get(1);
        int time_type = dataBean2.getTime_type();
        int time_length = dataBean2.getTime_length();
        String music_tickling_ratio = dataBean2.getRoyalty_ratio();

        if (time_type == 1) {
            radioButtonTwo.setText(time_length + "个月" + music_tickling_ratio + "%");
        }
        if (time_type == 2) {
            radioButtonTwo.setText(time_length + "年" + music_tickling_ratio + "%");
        }
        radioButton.setVisibility(View.VISIBLE);
        radioButtonTwo.setVisibility(View.VISIBLE);
        radioButtonThree.setVisibility(View.GONE);
    }


    /**
     * Same labelling for the third plan and button, and shows all three buttons.
     */
    private void setDataThree(
            List<ProtectBean.DataBean> data) {
        ProtectBean.DataBean dataBean3 = data.get(2);
        int time_type = dataBean3.getTime_type();
        int time_length = dataBean3.getTime_length();
        String music_tickling_ratio = dataBean3.getRoyalty_ratio();

        if (time_type == 1) {
            radioButtonThree.setText(time_length + "个月" + music_tickling_ratio + "%");
        }
        if (time_type == 2) {
            radioButtonThree.setText(time_length + "年" + music_tickling_ratio + "%");
        }
        radioButton.setVisibility(View.VISIBLE);
        radioButtonTwo.setVisibility(View.VISIBLE);
        radioButtonThree.setVisibility(View.VISIBLE);
    }

    /**
     * Finds the views the binder does not set, wires click listeners, sizes the hints, and
     * attaches listeners that keep cp_id and the remark counter current.
     */
    private void initView() {
        iv_back = (LinearLayout) findViewById(R.id.iv_back);
        et_name = (EditText) findViewById(R.id.et_name);
        et_phone1 = (EditText) findViewById(R.id.et_phone1);
        et_phone2 = (EditText) findViewById(R.id.et_phone2);
        et_phone3 = (EditText) findViewById(R.id.et_phone3);
        et_unitName = (EditText) findViewById(R.id.et_unitName);
        et_detailSite = (EditText) findViewById(R.id.et_detailSite);
        et_remark = (EditText) findViewById(R.id.et_remark);
        tv_number = (TextView) findViewById(R.id.tv_number);
        btn_save = (Button) findViewById(R.id.btn_save);
        sv = (ScrollView) findViewById(R.id.sv);
        rl_contacts = (RelativeLayout) findViewById(R.id.rl_contacts);
        rl_contacts.setOnClickListener(this);
        tv_selectCity = (TextView) findViewById(R.id.tv_selectCity);
        ll_selectArea = (LinearLayout) findViewById(R.id.ll_selectArea);
        ll_selectArea.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        et_fix_phone = (EditText) findViewById(R.id.et_fix_phone);
        et_fix_phone.setOnClickListener(this);
        rlCamera.setOnClickListener(this);
        rlSelectLabel.setOnClickListener(this);

        EditTextHintTextSize.setHintTextSize(et_name, "请输入名称", 15);
        EditTextHintTextSize.setHintTextSize(et_phone1, "请输入手机号", 15);
        EditTextHintTextSize.setHintTextSize(et_phone2, "请输入手机号", 15);
        EditTextHintTextSize.setHintTextSize(et_phone3, "请输入手机号", 15);
        EditTextHintTextSize.setHintTextSize(et_fix_phone, "请输入固话", 15);
        EditTextHintTextSize.setHintTextSize(et_unitName, "请输入单位名称", 15);
        EditTextHintTextSize.setHintTextSize(et_detailSite, "请输入详细地址", 15);
        EditTextHintTextSize.setHintTextSize(et_remark, "请输入备注信息", 14);

        // Maps the checked button to the plan at the same position; the data check skips any
        // change made before the plan fetch has returned.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (data != null && data.size() > 0) {
                    switch (checkedId) {
                        case R.id.radioButton:
                            ProtectBean.DataBean dataBean1 = data.get(0);
                            cp_id = dataBean1.getCp_id();
                            break;
                        case R.id.radioButtonTwo:
                            ProtectBean.DataBean dataBean2 = data.get(1);
                            cp_id = dataBean2.getCp_id();
                            break;
                        case R.id.radioButtonThree:
                            ProtectBean.DataBean dataBean3 = data.get(2);
                            cp_id = dataBean3.getCp_id();
                            break;
                    }
                }
            }
        });

        et_remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Shows the current length over 240, e.g. 12 characters shows 12/240; the limit is
                // only displayed here, not enforced by this code.
                int length = et_remark.getText().toString().length();
                tv_number.setText(length + "/" + 240);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 665 is the contact picker started in onClick and 666 is the tag picker. resultCode is
        // not checked; a cancelled pick arrives with null data and the null checks skip it.
        switch (requestCode) {

            case 665:
                if (data == null) {
                    return;
                }
                //处理返回的data,获取选择的联系人信息
                try {
                    Uri uri = data.getData();
                    // Any failure in the lookup, including a null array, ends in the catch, which
                    // clears the phone field and asks for a valid number.
                    String[] contact = getPhoneContacts(uri);
                    LogUtil.e(contact[0]);
                    LogUtil.e(contact[1]);
                    et_name.setText(contact[0]);
                    String phone = contact[1];
                    // Spaces and dashes are removed, e.g. "12 34-56" becomes "123456".
                    phone = phone.replaceAll(" ", "");
                    phone = phone.replaceAll("-", "");
                    LogUtil.e(phone);
                    et_phone1.setText(phone);
                } catch (Exception e) {
                    ToastUtils.showToast(this, "请选择正确的电话号码");
                    et_phone1.setText("");
                }

                break;

                case 666:
                    if (data != null) {
                        // Tag ids are kept for the save request and sent back to the picker next
                        // time it opens; the names are only shown.
                        str_label_ids = data.getStringExtra("str_label_ids");
                        str_label_names = data.getStringExtra("str_label_names");
                        tvLabel.setText(str_label_names);
                        tvLabel.setTextColor(getResources().getColor(R.color.textColor1));
                    }
            break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads the picked contact's display name, then queries the phone table for rows whose
     * CONTACT_ID equals that contact's _ID and reads the data1 column of the first row as the
     * number. Returns null when the first query gives no cursor.
     */
    private String[] getPhoneContacts(Uri uri) {
        String[] contact = new String[2];
        //得到ContentResolver对象
        ContentResolver cr = getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            //取得联系人名字
            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
            contact[0] = cursor.getString(nameFieldColumnIndex);
            //取得电话号码
            String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,null,ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + ContactId,null,null);
            if (phone != null) {
                // Only the first phone row is read, so a contact with several numbers fills just
                // one.
                phone.moveToFirst();
                contact[1] = phone.getString(phone.getColumnIndex("data1"));
            }
            phone.close();
            cursor.close();
        }else {
            return null;
        }
        return contact;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_save:
                submit();
                break;
            case R.id.ll_selectArea:
                // Dims the window while the region popup is open; the popup's dismiss listener
                // sets alpha back to 1.
                select_city();
                backgroundAlpha(0.5f);
                break;
            case R.id.rl_contacts:

                // The picker opens straight away only when all three permissions are held;
                // otherwise they are requested with code 1001 and the picker opens from the grant
                // callback.
                String[] contactPermission = {
                        Manifest.permission.READ_CONTACTS,
                        Manifest.permission.WRITE_CONTACTS,
                        Manifest.permission.READ_PHONE_STATE,
                };

                if (!MPermissionUtils.checkPermissions(this, contactPermission)) {
                    // 申请通讯录权限
                    MPermissionUtils.requestPermissionsResult(this, 1001, contactPermission, new MPermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {

                            Uri uri = ContactsContract.Contacts.CONTENT_URI;
                            Intent intent = new Intent(Intent.ACTION_PICK,uri);
                            startActivityForResult(intent,665);

                        }

                        @Override
                        public void onPermissionDenied() {
                            ToastUtils.showToast(AddClientActivity.this, "请到授权管理打开权限");
                        }
                    });

                    // Returns so the picker is not started here as well as from the grant
                    // callback.
                    return;
                }

                Uri uri = ContactsContract.Contacts.CONTENT_URI;
                Intent intent = new Intent(Intent.ACTION_PICK,uri);
                startActivityForResult(intent,665);

                break;
            case R.id.rl_camera:
                uploadImages(this);
                break;
            case R.id.rl_select_label:
                Bundle bundle = new Bundle();
                bundle.putBoolean("isFromAddClientActivity", true);
                bundle.putString("str_label_ids", str_label_ids);
                // Sends the current tag ids so the tag screen can preselect them, and a flag
                // telling it which screen opened it; the result comes back under REQUEST_CODE.
                IntentUtil.intentOnActivityResult(this, LabelManageClientActivity.class, bundle, REQUEST_CODE);
                break;
        }
    }


    /**
     * Loads the child areas of area_code and swaps in a new list adapter; a status other than 1
     * leaves the current list and list_area unchanged.
     */
    private void http_getAeas(int area_code) {
        OkHttpUtils.post().url("https://oa.crm-host.example/api/area/index")
                .addParams("area_code", area_code + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtil.e(e.getMessage());
                ToastUtils.showToast(AddClientActivity.this, "连接异常");
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e(response);
                Gson gson = new Gson();
                CityNameBean baseBean = gson.fromJson(response, CityNameBean.class);
                int status = baseBean.getStatus();
                if (status == 1) {
                    List<CityNameBean.DataBean> data = baseBean.getData();
                    // list_area must hold the same rows as the adapter, because item clicks read
                    // it by position.
                    list_area = data;
                    CityNameAdapter adapter = new CityNameAdapter(list_area, AddClientActivity.this);
                    lv.setAdapter(adapter);
                }
            }
        });
    }

    /**
     * Builds a new popup on each call. clickCount counts taps: the first sets the province, the
     * second the city, the third the district and closes. The dismiss listener sets it back to 0,
     * so reopening starts again at province.
     */
    private void select_city() {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View rootView = layoutInflater.inflate(R.layout.pop_select_city, null);
        mPopWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(rootView);
        tv_province = (TextView) rootView.findViewById(R.id.tv_province);
        tv_city = (TextView) rootView.findViewById(R.id.tv_city);
        tv_quyu = (TextView) rootView.findViewById(R.id.tv_quyu);
        lv = (ListView) rootView.findViewById(R.id.lv);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 依次选择省、市、区，选完区后关闭弹窗
                String area_name = list_area.get(position).getArea_name();
                area_code = list_area.get(position).getArea_code();
                // The next level is requested as soon as a row is tapped, also on the third tap
                // while the popup closes.
                http_getAeas(area_code);
                clickCount = clickCount + 1;
                switch (clickCount) {
                    case 1:
                        tv_province.setText(area_name);
                        tv_province.setTextColor(getResources().getColor(R.color.tabTextColor));
                        break;
                    case 2:
                        tv_city.setText(area_name);
                        tv_city.setTextColor(getResources().getColor(R.color.tabTextColor));
                        break;
                    // The third tap copies the three labels into province, city and quyu for
                    // http_save and shows them joined by spaces, e.g. A, B and C show as "A B C".
                    case 3:
                        mPopWindow.dismiss();

                        tv_quyu.setText(area_name);
                        tv_quyu.setTextColor(getResources().getColor(R.color.tabTextColor));

                        province = tv_province.getText().toString();
                        city = tv_city.getText().toString();
                        quyu = tv_quyu.getText().toString();
                        tv_selectCity.setTextColor(getResources().getColor(R.color.textColor1));
                        tv_selectCity.setText(tv_province.getText().toString() + " " + tv_city.getText().toString() + " " + tv_quyu.getText().toString());
                        break;
                }
            }
        });
        // A non-null background is set along with setOutsideTouchable so that taps outside close
        // the popup.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);   //点击空白处隐藏
        mPopWindow.setFocusable(true);
        mPopWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);

        // The top-level list is requested after the popup is shown, so the list stays empty until
        // the reply arrives.
        http_getAeas(0);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
                clickCount = 0;
            }
        });
    }

    private List<ImgBean> list_imgsModels = new ArrayList<>();

    private ArrayList<String> mResults = new ArrayList<>();

    @Override
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Only name, first mobile and company are required; an empty one shows a toast and returns
     * before any dialog or network call. The trimmed values go into fields that http_save reads
     * later.
     */
    private void submit() {
        // validate
        name = et_name.getText().toString().trim();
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

        // The commit dialog stays open until a callback in http_save closes it.
        CommitDialgUtil.showCommitDialog(this);

        http_compressImages();//压缩图片


    }

    /**
     * 图片压缩
     */
    private void http_compressImages() {
        // Decoding and compressing run off the main thread. With images, the upload is posted back
        // through handler message 0; with none, http_save is called directly from this worker
        // thread.
        new Thread() {
            public void run() {
                super.run();
                if (list_path.size() > 0) {
                    list_file = new ArrayList<>();
                    for (int i = 0; i < list_path.size(); i++) {
                        // Each path becomes a compressed file added to list_file and to map under
                        // its name; two files with the same name leave only the last in map.
                        Bitmap bm = BitmapFactory.decodeFile(list_path.get(i));
                        bm = BitmapUtil.comp(bm);
                        File file_compressImage = BitmapUtil.file_compressImage(bm);
                        list_file.add(file_compressImage);
                        map.put(file_compressImage.getName(), file_compressImage);
                    }

                    //开始上传
                    handler.sendEmptyMessage(0);
                } else {
                    //直接上传
                    http_save();
                }
            }
        }.start();
    }


    private void showPopopwindow_commit() {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View view_commit = layoutInflater.inflate(R.layout.layout_now_commit, null);
        mPopWindow_commit = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view_commit)
                .enableOutsideTouchableDissmiss(false)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1f);
                    }
                })
                .create();
        mPopWindow_commit.showAtLocation(view_commit, Gravity.CENTER, 0, 0);
    }


    /**
     * Builds the mobile list, then posts all form values plus any compressed images and handles
     * the reply.
     */
    private void http_save() {

        int team_id = SPUtils.getInt(this, "team_id", 0);


        // The four checks run in order and the last one that matches wins, giving a comma list of
        // the non-empty numbers in field order: phone1 "1", phone2 empty, phone3 "3" gives "1,3";
        // all three filled gives "1,2,3". phone1 is non-empty here because submit requires it.
        if (et_phone2.getText().toString().trim().length() > 0) {
            customer_mobile = phone1 + "," + et_phone2.getText().toString().trim();
        }
        if ((et_phone2.getText().toString().trim().length() > 0) && (et_phone3.getText().toString().trim().length() > 0)) {
            customer_mobile = phone1 + "," + et_phone2.getText().toString().trim() + "," + et_phone3.getText().toString().trim();
        }
        if ((phone1.length() > 0) && ((et_phone2.getText().toString().trim().length() == 0)) && ((et_phone3.getText().toString().trim().length() == 0))) {
            customer_mobile = phone1;
        }
        if ((phone1.length() > 0) && ((et_phone2.getText().toString().trim().length() == 0)) && ((et_phone3.getText().toString().trim().length() > 0))) {
            customer_mobile = phone1 + "," + et_phone3.getText().toString().trim();
        }


        remark = et_remark.getText().toString().trim();

        address = et_detailSite.getText().toString().trim();


        String str_logistics = etLogistics.getText().toString().trim();

        // The placeholder text means no region was chosen, so empty strings are sent. Any other
        // text is only set by select_city, which copies the names it shows into these fields.
        if ("请选择省市区".equals(tv_selectCity.getText().toString())) {
            province = "";
            city = "";
            quyu = "";
        }

        PostFormBuilder postFormBuilder = OkHttpUtils.post().url("https://oa.crm-host.example/api/customer/create")
                .addParams("team_id", team_id + "")
                .addParams("customer_name", name)
                .addParams("customer_mobile", customer_mobile)//手机号
                .addParams("customer_tel", et_fix_phone.getText().toString().trim())
                .addParams("tags", str_label_ids)
                .addParams("customer_team", unitName)//单位名称
                .addParams("province", province)
                .addParams("city", city)
                .addParams("district", quyu)
                .addParams("address", address)
                .addParams("customer_remark", remark)
                .addParams("logistics_site", str_logistics)
                .addParams("cp_id", cp_id + "");

        // Images go under imgs[] only when compression put at least one file in map.
        if (map != null) {
            if (map.size() > 0) {
                postFormBuilder.addFiles("imgs[]", map);
            }
        }

        postFormBuilder
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.e(e.getMessage());
                        map.clear();
                        ToastUtils.showToast(AddClientActivity.this, "！");
                        CommitDialgUtil.closeCommitDialog();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        try {
                            Gson gson = new Gson();
                            SaveClientSuccessBean baseBean = gson.fromJson(response, SaveClientSuccessBean.class);
                            int status = baseBean.getStatus();
                            String msg = baseBean.getMsg();

                            if (status == 1) {
                                // On success it broadcasts the com.refresh_data action so other
                                // screens can reload, shows the server message and closes this
                                // screen.
                                Intent intent = new Intent("com.refresh_data");
                                sendBroadcast(intent);
                                ToastUtils.showToast(AddClientActivity.this, msg);
                                finish();
                            } else {
                                // On failure map is cleared, so the next submit compresses and
                                // attaches the images afresh.
                                map.clear();
                                ToastUtils.showToast(AddClientActivity.this, msg);
                            }

                            CommitDialgUtil.closeCommitDialog();
                        } catch (Exception e) {
                            // A reply that cannot be parsed still closes the dialog and shows a
                            // data format message.
                            CommitDialgUtil.closeCommitDialog();
                            ToastUtils.showCenterToast(mActivity, getString(R.string.data_syntax_exception));
                        }


                    }
                });
    }


    @Override
    public void refreshUI() {
        adapter_photo.notifyDataSetChanged();
    }



    private ListView lv;
    private PopupWindow mPopWindow;
    private PopupWindow mPopWindowCamera;
    private TextView tv_province;
    private TextView tv_city;
    private TextView tv_quyu;
    /**
     * Taps made in the current region popup, from 0 to 3.
     */
    private int clickCount;
    /**
     * Rows shown right now in the region list, replaced on each area reply.
     */
    private List<CityNameBean.DataBean> list_area;
    private LinearLayout ll_selectArea;
    private TextView tv_selectCity;
    private ScrollView sv;
    private RelativeLayout rl_contacts;




    /**
     * Tag ids from the tag picker; it starts empty, so the save request and the picker get a
     * non-null value before any tag is chosen.
     */
    private String str_label_ids = "";
    private String str_label_names;
}
