/*
 * Lets a user fill in a goods record, including two image sets, and posts it to the server as a
 * multipart form. Picker screens and the brand popup report back through onActivityResult or item
 * clicks, which set the brand, supplier, store and site ids. Scanning or choosing an existing
 * goods loads it through httpGoodsInfoById into initViewValue, which also sets goods_id so the
 * save targets that record. Saving runs http_commit, which prepares new local images on a worker
 * thread before the handler runs http_save on the main thread. Both image grids share one popup
 * and picker, and tag decides which grid receives the results.
 */
package com.project.shangdao360.working.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.common.model.GoodsInfoModel;
import com.project.shangdao360.common.model.GoodsListItemModel;
import com.project.shangdao360.common.model.ResultModel;
import com.project.shangdao360.common.uitls.DoubleUtil;
import com.project.shangdao360.home.activity.BaseScanActivity;
import com.project.shangdao360.home.util.Arith;
import com.project.shangdao360.home.util.BitmapUtil;
import com.project.shangdao360.home.util.CommitDialgUtil;
import com.project.shangdao360.home.util.CommonAdaper;
import com.project.shangdao360.home.util.IntentUtil;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.MPermissionUtils;
import com.project.shangdao360.home.util.MoneyTextWatcher;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.util.ViewHolder;
import com.project.shangdao360.home.view.NoScrollGridView;
import com.project.shangdao360.working.adapter.GridViewImgAdapter;
import com.project.shangdao360.working.bean.BrandBean;
import com.project.shangdao360.working.bean.CommitSuccessBean;
import com.project.shangdao360.working.bean.ImgBean;
import com.project.shangdao360.working.bean.SelectShangpinBean;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Implements OnClickListener only for the three buttons of the camera popup. The layout views
 * bound by the view binder go through onclick instead.
 */
public class AddGoodsActivity extends BaseScanActivity implements View.OnClickListener {
    /**
     * Request code for the multi-image picker. onActivityResult sends its results to the grid
     * chosen by tag.
     */
    private static final int REQUEST_CODE = 732;
    /**
     * Request code for the store picker; its result is accepted only with result code 327.
     */
    private static final int REQUEST_CODE_STORE = 733;
    /**
     * Request code for the goods search; any result that carries data is accepted, whatever the
     * result code.
     */
    private static final int REQUEST_CODE_GOODS = 734;
    LinearLayout llBack;
    LinearLayout llSave;
    NoScrollGridView gvPhoto;
    RelativeLayout rlAddBrand;
    RelativeLayout rlAddSupplier;
    RelativeLayout rlAddEntrepot;
    RelativeLayout rlAddGoodsSite;
    EditText et_tag;
    TextView tvBrand;
    EditText etBrand;
    RelativeLayout rlSearchBrand;
    EditText etGoodsSpec;
    EditText etGoodsModel;
    EditText etGoodsOrigin;
    TextView tvSupplier;
    EditText etSupplier;
    RelativeLayout rlSearchSupplier;
    TextView tvLackEntrepot;
    TextView tvStoreName;
    RelativeLayout rlSelectStore;
    TextView tvGoodsSite;
    TextView tvSite;
    RelativeLayout rlSelectSite;
    EditText etGoodsUnit;
    EditText etGoodsSubUnit;
    EditText etGoodsUnitRelation;
    EditText etGoodsPrice1;
    EditText etGoodsPrice2;
    EditText etGoodsPrice3;
    EditText etGoodsPrice;
    EditText etGoodsAlliancePrice;
    EditText etLength;
    EditText etWide;
    EditText etHigh;
    TextView tvVolume;
    TextView tvCode;
    EditText etName;
    RelativeLayout rlCamera2;
    NoScrollGridView gvPhoto2;
    /**
     * Snapshot of the form taken by http_commit on the main thread when save is pressed, then sent
     * later by http_save.
     */
    private String str_code;
    private String name;
    /**
     * Brand list from the last successful http_getBrand, shown by show_brand_popup.
     */
    private List<BrandBean.DataBean> data;
    private int category_id;
    /**
     * Stays 0 until a brand is chosen in the popup or loaded by initViewValue. It also decides
     * which popup row shows as selected.
     */
    private int brand_id;
    /**
     * Shared by the waiting dialog and the brand popup. Whichever was created last is the one that
     * gets dismissed.
     */
    private Dialog dialog;
    /**
     * Request code for the supplier search; its result is accepted only with result code 222.
     */
    private int REQUEST_CODE_TWO = 556;
    private int supplier_id;
    /**
     * 0 means no store has been chosen, and in that state the site picker refuses to open.
     */
    private int store_id;
    private int site_id;
    private String memoryCode = "";
    private int tag = 1;// 标签标识  1:商品 2产品详情

    private PopupWindow mPopWindow;
    private TextView tv_camera;
    private TextView tv_selectPicture;
    private TextView tv_cancel;
    /**
     * Path returned by BitmapUtil.takeCamera and read back when the request 88 result arrives. It
     * is saved in the instance state because the activity may be recreated while the camera is in
     * front.
     */
    private String imgPath;

    private ArrayList<String> mResults = new ArrayList<>();
    /**
     * List the banner adapter displays: the images of list_path plus, while below the limit, one
     * trailing placeholder with an empty path and type 1. The adapter shows that placeholder as
     * the add cell.
     */
    private List<ImgBean> list_path_a = new ArrayList<>();
    /**
     * The real banner images. Type 0 entries are paths loaded from the server; type 1 entries are
     * local files picked or shot here.
     */
    private List<ImgBean> list_path = new ArrayList<>();
    private GridViewImgAdapter adapter_photo;
    /**
     * Banner limit, enforced by addImgBanner and selectImgBanner and by the placeholder check in
     * reSetImgBanner.
     */
    private int MAX_IMG_COUNT_BANNER = 5;
    private List<File> list_file;
    /**
     * Comma-separated server paths of type 0 banner images the user removed, sent as del_pic_path.
     */
    private String del_paths = "";
    /**
     * Upload files keyed by file name. The worker thread in http_commit fills it and http_save
     * reads it, so two files with the same name would share one entry.
     */
    private Map<String, File> map = new HashMap<>();
    private List<ImgBean> list_path_a2 = new ArrayList<>();
    private List<ImgBean> list_path2 = new ArrayList<>();
    private GridViewImgAdapter adapter_photo2;
    private String del_paths2 = "";
    private Map<String, File> map2 = new HashMap<>();
    private List<File> list_file2;
    private int MAX_IMG_COUNT_DESC = 10;
    /**
     * 0 for a new record. initViewValue sets it when an existing goods is loaded, and it is sent
     * as goods_id.
     */
    private int goods_id;

    /**
     * Request code for the site picker; its result is accepted with RESULT_OK.
     */
    private int REQUEST_CODE_SITE = 67;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera output path, so the request 88 branch of onActivityResult can still
        // find the photo after recreation.
        if (savedInstanceState != null) {
            imgPath = savedInstanceState.getString("imgPath");
        }
        setContentView(R.layout.activity_add_goods);
        // Must come before init, which uses the bound fields straight away.
        ButterKnife.bind(this);
        init();
    }

    /**
     * One-time setup: requests a code, attaches key and text listeners, and gives each image grid
     * an adapter whose list starts with only the add cell.
     */
    private void init() {
        // Called with the barcode endpoint path and tvCode. http_commit later refuses to save
        // while tvCode's text is empty.
        CommonGetCode.http_getCode(this, "goods/get_goods_barcode", tvCode);

        // Pressing Enter in the brand box runs the same search as tapping rl_search_brand.
        etBrand.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter sends both a down and an up event, so checking ACTION_UP fires the search
                // once per press. Returning false lets the field handle the key as usual.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    show_watting_popup();
                    http_getBrand();
                }
                return false;
            }
        });

        // Enter in the supplier box opens the supplier search with the trimmed text, the same as
        // tapping rl_search_supplier.
        etSupplier.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    Intent intent = new Intent(mActivity, SearchGonghuoshangActivity.class);
                    intent.putExtra("name", etSupplier.getText().toString().trim());
                    startActivityForResult(intent, REQUEST_CODE_TWO);
                }
                return false;
            }
        });

        // Each dimension field gets a MoneyTextWatcher and, below, a second watcher that
        // recomputes the volume on every change.
        etLength.addTextChangedListener(new MoneyTextWatcher(etLength));
        etWide.addTextChangedListener(new MoneyTextWatcher(etWide));
        etHigh.addTextChangedListener(new MoneyTextWatcher(etHigh));
        // Every edit reruns calculateVolume, including text set by initViewValue.
        etLength.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                calculateVolume();


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etWide.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                calculateVolume();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etHigh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                calculateVolume();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Starting placeholder: list_path is still empty, so the grid shows only the add cell,
        // which is what reSetImgBanner would build.
        ImgBean imgBean = new ImgBean();
        imgBean.setPath("");
        imgBean.setType(1);
        list_path_a.add(imgBean);
        adapter_photo = new GridViewImgAdapter(list_path_a, this);
        adapter_photo.setAddNewImg(new GridViewImgAdapter.AddNewImg() {
            @Override
            public void addImg() {
                selectImgBanner();
            }
        });
        // position indexes list_path directly, which works because the placeholder is always last
        // in list_path_a. Removing a type 0 image records its path, so deleting "a.jpg" and then
        // "b.jpg" gives "a.jpg,b.jpg". Type 1 local images are just dropped.
        adapter_photo.setDelImg(new GridViewImgAdapter.DelImg() {
            @Override
            public void delImg(int position) {
                if (list_path.get(position).getType() == 0) {
                    if (del_paths.equals("")) {
                        del_paths = list_path.get(position).getPath();
                    } else {
                        del_paths += "," + list_path.get(position).getPath();
                    }
                }
                list_path.remove(position);
                reSetImgBanner();
            }
        });
        gvPhoto.setAdapter(adapter_photo);

        // The detail grid follows the same scheme, with its own lists, placeholder and a limit of
        // 10.
        ImgBean imgBean2 = new ImgBean();
        imgBean2.setPath("");
        imgBean2.setType(1);
        list_path_a2.add(imgBean2);
        adapter_photo2 = new GridViewImgAdapter(list_path_a2, this);
        adapter_photo2.setAddNewImg(new GridViewImgAdapter.AddNewImg() {
            @Override
            public void addImg() {
                selectImgDetail();
            }
        });
        // Same bookkeeping as the banner grid, feeding del_paths2 and list_path2.
        adapter_photo2.setDelImg(new GridViewImgAdapter.DelImg() {
            @Override
            public void delImg(int position) {
                if (list_path2.get(position).getType() == 0) {
                    if (del_paths2.equals("")) {
                        del_paths2 = list_path2.get(position).getPath();
                    } else {
                        del_paths2 += "," + list_path2.get(position).getPath();
                    }
                }
                list_path2.remove(position);
                reSetImgDetail();
            }
        });
        gvPhoto2.setAdapter(adapter_photo2);

    }

    /**
     * Click target for every view the binder gave a listener; dispatches on the view id.
     */
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.rl_scan_code:
                openScanActivity();
                break;
            case R.id.rl_search_goods:
                // Opens the goods search with the typed name; the chosen goods comes back through
                // the REQUEST_CODE_GOODS branch.
                Bundle bundle = new Bundle();
                bundle.putBoolean("isFromRuKuOrderActivity", true);
                bundle.putString("keywords", etName.getText().toString());
                IntentUtil.intentOnActivityResult(AddGoodsActivity.this, AddNewShangpinActivity.class, bundle, REQUEST_CODE_GOODS);
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_save:
                // Validates the form, then saves asynchronously; see http_commit.
                http_commit();
                break;
            case R.id.rl_add_brand:
                IntentUtil.intent(this, AddBrandActivity.class);
                break;
            case R.id.rl_search_brand:
                // Shows the waiting dialog, which http_getBrand's response handler dismisses.
                show_watting_popup();
                http_getBrand();
                break;
            case R.id.rl_search_supplier:
                Intent intent = new Intent(this, SearchGonghuoshangActivity.class);
                intent.putExtra("name", etSupplier.getText().toString().trim());
                startActivityForResult(intent, REQUEST_CODE_TWO);
                break;
            case R.id.rl_add_supplier:
                IntentUtil.intent(this, AddSupplierActivity.class);
                break;
            case R.id.rl_select_store:
                IntentUtil.intentOnActivityResult(AddGoodsActivity.this, SelectEntrepotActivity.class, REQUEST_CODE_STORE);
                break;
            case R.id.rl_add_entrepot:
                IntentUtil.intent(this, AddEntrepotActivity.class);
                break;
            case R.id.rl_select_site:
                // The site picker needs a store: while store_id is 0 only a toast is shown. The
                // current site_id is passed along with the store.
                if (store_id != 0) {
                    Intent intent2 = new Intent(mActivity, SelectGoodsSiteActivity.class);
                    intent2.putExtra("store_id", store_id);
                    intent2.putExtra("site_id", site_id);
                    startActivityForResult(intent2, REQUEST_CODE_SITE);
                } else {
                    ToastUtils.showToast(this, getString(R.string.str83));
                }
                break;
            case R.id.rl_add_goods_site:
                IntentUtil.intent(this, AddGoodsSiteActivity.class);
                break;
        }
    }

    /**
     * Replaces the form with a loaded goods. Ids come from the model, the image path strings
     * become type 0 entries, and both grids are rebuilt. The comma split skips blank pieces, so
     * "a.jpg,,b.jpg" yields two images. del_paths and del_paths2 keep whatever they held before.
     */
    private void initViewValue(GoodsInfoModel data) {
        goods_id = data.getGoods_id();
        list_path.clear();
        LogUtil.e("x", data.getGoods_pic_path());
        if (data.getGoods_pic_path() != null && !data.getGoods_pic_path().equals("")) {
            String[] pics = data.getGoods_pic_path().split(",");
            for (String p : pics) {
                LogUtil.e("p", p);
                if (!p.trim().equals("")) {
                    ImgBean imgBean = new ImgBean();
                    imgBean.setPath(p);
                    imgBean.setType(0);
                    list_path.add(imgBean);
                }
            }
        }
        reSetImgBanner();
        tvCode.setText(data.getGoods_code());

        et_tag.setText(data.getGoods_tag());

        etName.setText(data.getGoods_name());

        brand_id = data.getBrand_id();
        etBrand.setText(data.getBrand_name());

        etGoodsSpec.setText(data.getGoods_spec());
        etGoodsModel.setText(data.getGoods_model());
        etGoodsOrigin.setText(data.getGoods_origin());
        supplier_id = data.getSupplier_id();
        etSupplier.setText(data.getSupplier_name());

        store_id = data.getStore_id();
        tvStoreName.setText(data.getStore_name());

        site_id = data.getSite_id();
        tvSite.setText(data.getSite_number());

        etGoodsUnit.setText(data.getGoods_unit());
        etGoodsSubUnit.setText(data.getGoods_sub_unit());
        etGoodsUnitRelation.setText(DoubleUtil.format(data.getGoods_unit_relation()));
        etGoodsPrice.setText(DoubleUtil.format(data.getGoods_price()));
        etGoodsPrice1.setText(DoubleUtil.format(data.getGoods_price1()));
        etGoodsPrice2.setText(DoubleUtil.format(data.getGoods_price2()));
        etGoodsPrice3.setText(DoubleUtil.format(data.getGoods_price3()));
        etGoodsAlliancePrice.setText(DoubleUtil.format(data.getGoods_alliance_price()));

        // Setting the dimensions makes the watchers recompute tvVolume. The tvVolume line then
        // overwrites it with the stored volume, so that line has to stay after these three.
        etLength.setText(DoubleUtil.format(data.getGoods_length()));
        etWide.setText(DoubleUtil.format(data.getGoods_width()));
        etHigh.setText(DoubleUtil.format(data.getGoods_height()));
        tvVolume.setText(DoubleUtil.format(data.getGoods_volume()));
        list_path2.clear();
        if (data.getGoods_pic_detail() != null && !data.getGoods_pic_detail().equals("")) {
            String[] details = data.getGoods_pic_detail().split(",");
            for (String p : details) {
                if (!p.trim().equals("")) {
                    ImgBean imgBean = new ImgBean();
                    imgBean.setPath(p);
                    imgBean.setType(0);
                    list_path2.add(imgBean);
                }
            }
        }
        reSetImgDetail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The scanned text is put into et_tag before the lookup by code.
     */
    @Override
    public void scanResult(String result) {
        super.scanResult(result);
        et_tag.setText(result);
        httpGoodsInfoByCode(result);
    }

    @Override
    public void scanGoodsResult(GoodsListItemModel bean) {
        super.scanGoodsResult(bean);
        // The list item alone does not fill the form, so the full record is loaded by id.
        httpGoodsInfoById(bean.getGoods_id());
    }

    /**
     * Created during construction on the main thread, so handleMessage runs there. The worker in
     * http_commit sends what 0 to move from image preparation to http_save, which reads views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                http_save();
            }
        }
    };

    //添加一张banner图
    private void addImgBanner(ImgBean path) {
        if (list_path.size() >= MAX_IMG_COUNT_BANNER) {
            return;
        }
        list_path.add(list_path.size(), path);
        reSetImgBanner();
    }

    //重组banner图片
    private void reSetImgBanner() {
        list_path_a.clear();
        list_path_a.addAll(list_path);
        if (list_path.size() < MAX_IMG_COUNT_BANNER) {
            ImgBean imgBean = new ImgBean();
            imgBean.setPath("");
            imgBean.setType(1);
            list_path_a.add(imgBean);
        }
        adapter_photo.notifyDataSetChanged();
    }

    //选择图片
    private void selectImgBanner() {
        tag = 1;
        if (list_path.size() >= MAX_IMG_COUNT_BANNER) {
            ToastUtils.showToast(mActivity, "最多选择" + MAX_IMG_COUNT_BANNER + "张照片");
            return;
        }

        //检查权限
        String[] PERMISSION_EXTERNAL_STORAGE = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (!MPermissionUtils.checkPermissions(mActivity, PERMISSION_EXTERNAL_STORAGE)) {
            MPermissionUtils.requestPermissionsResult(mActivity, 1003, PERMISSION_EXTERNAL_STORAGE, new MPermissionUtils.OnPermissionListener() {
                @Override
                public void onPermissionGranted() {
                    showPopopwindow();
                    backgroundAlpha((float) 0.5);
                }

                @Override
                public void onPermissionDenied() {
                    ToastUtils.showToast(AddGoodsActivity.this, "请到授权管理打开权限");
                }
            });
        } else {
            showPopopwindow();
            backgroundAlpha((float) 0.5);
        }
    }

    //添加一张详情图
    private void addImgDetail(ImgBean path) {
        if (list_path2.size() >= MAX_IMG_COUNT_DESC) {
            return;
        }
        list_path2.add(list_path2.size(), path);
        reSetImgDetail();
    }

    //重组详情图片
    private void reSetImgDetail() {
        list_path_a2.clear();
        list_path_a2.addAll(list_path2);
        if (list_path2.size() < MAX_IMG_COUNT_DESC) {
            ImgBean imgBean = new ImgBean();
            imgBean.setPath("");
            imgBean.setType(1);
            list_path_a2.add(imgBean);
        }
        adapter_photo2.notifyDataSetChanged();
    }

    //选择图片
    private void selectImgDetail() {
        tag = 2;
        if (list_path2.size() >= MAX_IMG_COUNT_DESC) {
            ToastUtils.showToast(this, "最多选择" + MAX_IMG_COUNT_DESC + "张照片");
            return;
        }

        //检查权限
        String[] PERMISSION_EXTERNAL_STORAGE = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (!MPermissionUtils.checkPermissions(this, PERMISSION_EXTERNAL_STORAGE)) {
            MPermissionUtils.requestPermissionsResult(this, 1003, PERMISSION_EXTERNAL_STORAGE, new MPermissionUtils.OnPermissionListener() {
                @Override
                public void onPermissionGranted() {
                    showPopopwindow();
                    backgroundAlpha((float) 0.5);
                }

                @Override
                public void onPermissionDenied() {
                    ToastUtils.showToast(AddGoodsActivity.this, "请到授权管理打开权限");
                }
            });
        } else {
            showPopopwindow();
            backgroundAlpha((float) 0.5);
        }
    }

    //计算体积：长×宽×高
    private void calculateVolume() {
        String str_length = etLength.getText().toString().trim();
        String str_wide = etWide.getText().toString().trim();
        String str_high = etHigh.getText().toString().trim();
        if ("".equals(str_length) || "".equals(str_wide) || "".equals(str_high)) {
            tvVolume.setText("0");
        } else {
            double length = Double.parseDouble(str_length);
            double wide = Double.parseDouble(str_wide);
            double high = Double.parseDouble(str_high);
            Double res = Arith.mul(Arith.mul(length, wide), high);
            tvVolume.setText(res + "");
        }
    }

    /**
     * Checks the code, then the name, and stops with a toast at the first one that is empty. On
     * success it shows the commit dialog, which http_save's callbacks close.
     */
    private void http_commit() {
        str_code = tvCode.getText().toString();

        name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(str_code)) {
            ToastUtils.showToast(this, getString(R.string.str143));
            return;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(this, getString(R.string.str73));
            return;
        }

        CommitDialgUtil.showCommitDialog(this);
        // Decoding and compressing run off the main thread. Only list fields and static helpers
        // are used until the handler message is sent.
        new Thread() {
            @Override
            public void run() {
                super.run();
                map.clear();
                // Only local images (type 1 with a non-empty path) are passed through
                // BitmapUtil.comp and file_compressImage for upload. Type 0 images already live on
                // the server and are not sent again. An empty list leaves map empty, so http_save
                // adds no banner files.
                if (list_path.size() > 0) {
                    list_file = new ArrayList<>();
                    map.clear();
                    for (int i = 0; i < list_path.size(); i++) {
                        String path = list_path.get(i).getPath();
                        int type = list_path.get(i).getType();
                        if (!path.trim().equals("") && type == 1) {
                            String path1 = path;
                            Bitmap bitmap = BitmapFactory.decodeFile(path1);
                            Bitmap bitmap1 = BitmapUtil.comp(bitmap);
                            File file = BitmapUtil.file_compressImage(bitmap1);
                            list_file.add(file);
                            map.put(file.getName(), file);
                        }
                    }
                }

                map2.clear();
                if (list_path2.size() > 0) {
                    list_file2 = new ArrayList<>();
                    map2.clear();
                    for (int i = 0; i < list_path2.size(); i++) {
                        String path = list_path2.get(i).getPath();
                        int type = list_path2.get(i).getType();
                        if (!path.trim().equals("") && type == 1) {
                            String path1 = path;
                            Bitmap bitmap = BitmapFactory.decodeFile(path1);
                            Bitmap bitmap1 = BitmapUtil.comp(bitmap);
                            File file = BitmapUtil.file_compressImage(bitmap1);
                            list_file2.add(file);
                            map2.put(file.getName(), file);
                        }
                    }
                }
                // Hands control back to the main thread, where the handler calls http_save.
                handler.sendEmptyMessage(0);
            }
        }.start();
    }

    //保存
    private void http_save() {
        Log.e("LYG11", del_paths + "<>" + del_paths2);
        PostFormBuilder builder = OkHttpUtils.post().url("http://oa.tradehub.example/api_jxc/goods/save_goods")
                .addParams("goods_id", "" + goods_id)
                .addParams("goods_code", str_code)
                .addParams("goods_tag", et_tag.getText().toString())
                .addParams("category_id", "" + category_id)
                .addParams("brand_id", "" + brand_id)
                .addParams("goods_name", name)
                .addParams("mnemonic_code", memoryCode)
                .addParams("goods_model", etGoodsModel.getText().toString())
                .addParams("goods_spec", etGoodsSpec.getText().toString())
                .addParams("goods_origin", etGoodsOrigin.getText().toString())
                .addParams("supplier_id", "" + supplier_id)
                .addParams("store_id", "" + store_id)
                .addParams("site_id", "" + site_id)
                .addParams("store_name", tvStoreName.getText().toString())
                .addParams("site_name", tvSite.getText().toString())
                .addParams("goods_unit", etGoodsUnit.getText().toString())
                .addParams("goods_sub_unit", etGoodsSubUnit.getText().toString())
                .addParams("goods_unit_relation", etGoodsUnitRelation.getText().toString())
                .addParams("goods_price", etGoodsPrice.getText().toString())
                .addParams("goods_price1", etGoodsPrice1.getText().toString())
                .addParams("goods_price2", etGoodsPrice2.getText().toString())
                .addParams("goods_price3", etGoodsPrice3.getText().toString())
                .addParams("goods_alliance_price", etGoodsAlliancePrice.getText().toString())
                .addParams("goods_is_alliance", "0")
                .addParams("goods_length", etLength.getText().toString())
                .addParams("goods_width", etWide.getText().toString())
                .addParams("goods_height", etHigh.getText().toString())
                .addParams("goods_volume", tvVolume.getText().toString())
                .addParams("del_pic_path", del_paths)
                .addParams("del_detail_path", del_paths2);
        // File parts are added only when the worker produced files.
        if (map != null && map.size() > 0) {
            builder.addFiles("goods_pic_path[]", map);
        }
        if (map2 != null && map2.size() > 0) {
            builder.addFiles("goods_pic_detail[]", map2);
        }
        // Status 1 closes the screen; any other status shows the server message and keeps the
        // form. A response that fails to parse shows the syntax toast. The commit dialog is closed
        // on every path.
        builder.build().execute(new StringCallback() {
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
                    CommitSuccessBean data = new Gson().fromJson(response, CommitSuccessBean.class);
                    int status = data.getStatus();
                    String msg = data.getMsg();
                    ToastUtils.showToast(mActivity, msg);
                    if (status == 1) {
                        finish();
                    }
                } catch (Exception e) {
                    ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                }
            }
        });
    }

    /**
     * Requests one goods by id. When the status is 1 and data is present, the form is filled
     * through initViewValue. The dialog is closed in onAfter, so every outcome closes it.
     */
    private void httpGoodsInfoById(int goodsId) {
        CommitDialgUtil.showCommitDialog(this);
        OkHttpUtils.post().url("http://oa.tradehub.example/api_jxc/goods/get_goods_info").addParams("goods_id", goodsId + "").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e, mActivity);
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e(response);
                try {
                    // fastjson with a TypeReference, so data is parsed as a GoodsInfoModel rather
                    // than a generic map.
                    ResultModel resultModel = JSON.parseObject(response, new TypeReference<ResultModel<GoodsInfoModel>>() {
                    });
                    if (resultModel.getStatus() != 1) {
                        ToastUtils.showToast(mActivity, resultModel.getMsg());
                        return;
                    }
                    if (resultModel.getData() != null) {
                        initViewValue((GoodsInfoModel) resultModel.getData());
                    }
                } catch (Exception e) {
                    setLoadErrorView();
                    ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                }
            }

            @Override
            public void onAfter() {
                CommitDialgUtil.closeCommitDialog();
            }
        });
    }


    /**
     * Lists data in a dialog. convert resets isChecked on every row from brand_id, so only the
     * current brand shows the selected icon even when rows are reused. Tapping a row dismisses the
     * dialog and copies that brand's id and name into the form.
     */
    private void show_brand_popup() {
        final View view = LayoutInflater.from(AddGoodsActivity.this).inflate(R.layout.dialog_jxc_add_popup, null);
        ListView lv_popup = (ListView) view.findViewById(R.id.lv_popup);
        Button btn_add = (Button) view.findViewById(R.id.btn_add);
        //跳转
        intentToActivity(btn_add, getString(R.string.str7), AddBrandActivity.class);
        lv_popup.setAdapter(new CommonAdaper<BrandBean.DataBean>(this, data, R.layout.item_dialog_kaoqin_type) {
            @Override
            public void convert(ViewHolder helper, BrandBean.DataBean item, int position) {
                helper.setText(R.id.type_name, item.getBrand_name());
                if (brand_id == item.getBrand_id()) {
                    item.setIsChecked(1);
                } else {
                    item.setIsChecked(0);
                }
                if (item.getIsChecked() == 1) {
                    helper.setImageResource(R.id.iv_icon, R.mipmap.wifi_selected);
                } else {
                    helper.setImageResource(R.id.iv_icon, R.mipmap.wifi_no_select);
                }
            }
        });
        // Replaces the waiting dialog reference; http_getBrand has already dismissed that dialog
        // before calling here.
        dialog = new Dialog(AddGoodsActivity.this, R.style.MyDialog);
        dialog.setContentView(view);
        dialog.show();
        lv_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (dialog != null) {
                    dialog.dismiss();
                    BrandBean.DataBean item = (BrandBean.DataBean) parent.getAdapter().getItem(position);
                    brand_id = item.getBrand_id();
                    String name = item.getBrand_name();
                    item.setIsChecked(1);
                    etBrand.setText(name);
                    etBrand.setTextColor(getResources().getColor(R.color.textColor1));
                }
            }
        });
    }

    /**
     * Turns the popup's button into a shortcut to cla, closing the dialog first. No result comes
     * back from that screen.
     */
    private void intentToActivity(Button btn_add, String str, final Class cla) {
        btn_add.setText(str);
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                IntentUtil.intent(mActivity, cla);
            }
        });
    }


    //获取品牌
    private void http_getBrand() {
        // Searches brands by etBrand's text. On status 1 with a non-empty list the popup opens; an
        // empty list or any other status only shows a toast. The waiting dialog held in dialog is
        // dismissed before these branches.
        OkHttpUtils.post().url("http://oa.tradehub.example/api_jxc/brand/get_brand_list")
                .addParams("search", etBrand.getText().toString())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e, mActivity);
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e(response);
                try {
                    BrandBean bean = new Gson().fromJson(response, BrandBean.class);
                    int status = bean.getStatus();
                    String msg = bean.getMsg();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    if (status == 1) {
                        data = bean.getData();
                        if (data != null && data.size() > 0) {
                            show_brand_popup();
                        } else {
                            ToastUtils.showToast(mActivity, getString(R.string.textContent334));
                        }
                    } else {
                        ToastUtils.showToast(mActivity, msg);
                    }
                } catch (Exception e) {
                    setLoadErrorView();
                    ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                }
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera output path across recreation; see onCreate.
        outState.putString("imgPath", imgPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Routes results by request code. The two image branches depend on tag; the picker
        // branches also check their own result codes.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // The selection is kept in mResults; the picker opens with nothing ticked next time.
                mResults = data.getStringArrayListExtra("selector_results");
                // Each path goes through addImgBanner or addImgDetail, so once the limit is
                // reached the remaining paths are dropped.
                for (String s : mResults) {
                    ImgBean imgBean = new ImgBean();
                    imgBean.setPath(s);
                    imgBean.setType(1);
                    if (tag == 1) {
                        addImgBanner(imgBean);
                    } else {
                        addImgDetail(imgBean);
                    }
                }
            }
        } else if (requestCode == 88) {
            // 88 is the code passed to BitmapUtil.takeCamera in onClick. The photo at imgPath goes
            // through BitmapUtil.file_compressImage, and the returned file's path is stored as a
            // type 1 image.
            if (resultCode == RESULT_OK) {
                //压缩图片
                String path = imgPath;
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                File file = BitmapUtil.file_compressImage(bitmap);
                ImgBean imgBean = new ImgBean();
                imgBean.setPath(file.getAbsolutePath());
                imgBean.setType(1);
                //设置图片控件显示
                if (tag == 1) {
                    addImgBanner(imgBean);
                } else {
                    addImgDetail(imgBean);
                }
            }
        } else if (requestCode == REQUEST_CODE_TWO && resultCode == 222) {
            // Result code 222 from the supplier search carries the supplier's name and id.
            String supplier_name = data.getStringExtra("supplier_name");
            supplier_id = data.getIntExtra("supplier_id", 0);
            etSupplier.setText(supplier_name);
        } else if (requestCode == REQUEST_CODE_STORE && resultCode == 327) {
            tvStoreName.setText(data.getStringExtra("store_name"));
            tvStoreName.setTextColor(getResources().getColor(R.color.textColor1));
            // A store_id set here is what lets the site picker open.
            store_id = data.getIntExtra("store_id", 0);
        } else if (requestCode == REQUEST_CODE_SITE && resultCode == RESULT_OK) {
            // The site id is kept for saving, and the site number is what the form displays.
            site_id = data.getIntExtra("site_id", 0);
            String site_number = data.getStringExtra("site_number");
            tvSite.setText(site_number);
            tvSite.setTextColor(getResources().getColor(R.color.textColor1));
        } else if (requestCode == REQUEST_CODE_GOODS && data != null) {
            // Name, model and spec are filled at once, and then the full load by id overwrites the
            // form.
            Serializable shangpin_bean = data.getSerializableExtra("shangpin_bean");
            if (shangpin_bean != null) {
                SelectShangpinBean.DataBean bean = (SelectShangpinBean.DataBean) shangpin_bean;
                etName.setText(bean.getGoods_name());
                etGoodsModel.setText(bean.getGoods_model());
                etGoodsSpec.setText(bean.getGoods_spec());
                httpGoodsInfoById(bean.getGoods_id());
            }
        }

        // super runs after the local branches, for every request code.
        super.onActivityResult(requestCode, resultCode, data);
    }


    // 初始化相机弹出框
    private void showPopopwindow() {
        // Builds a new popup on each call. Being focusable, it takes touches and the back key. Its
        // three buttons go to onClick(View), and any dismissal restores full opacity.
        View popupWindow_view = LayoutInflater.from(this).inflate(R.layout.pop_camera, null, false);
        mPopWindow = new PopupWindow(popupWindow_view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(popupWindow_view);

        //父布局中的按钮
        tv_camera = (TextView) popupWindow_view.findViewById(R.id.tv_camera);
        tv_selectPicture = (TextView) popupWindow_view.findViewById(R.id.tv_selectPicture);
        tv_cancel = (TextView) popupWindow_view.findViewById(R.id.tv_cancel);

        tv_camera.setOnClickListener(this);
        tv_selectPicture.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);

        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // popupWindow隐藏时恢复屏幕正常透明度
                backgroundAlpha(1.0f);
            }
        });
        mPopWindow.showAtLocation(popupWindow_view, Gravity.BOTTOM, 0, 0);
    }


    //设置屏幕的透明度
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window: 0.5 while the popup is open, 1.0
        // otherwise.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    // 选择图片
    private void select_picture() {
        // For banners the picker's limit is the number of free slots, so with 2 images it allows
        // 3. a > 0 holds when coming from selectImgBanner, which stops at the limit. For details
        // the full 10 is passed, and addImgDetail drops any overflow.
        Intent intent = new Intent(AddGoodsActivity.this, ImagesSelectorActivity.class);
        if (tag == 1) {
            int a = MAX_IMG_COUNT_BANNER - list_path.size();
            if (a > 0) {
                // max number of images to be selected
                intent.putExtra("selector_max_image_number", a);
            }
        } else {
            intent.putExtra("selector_max_image_number", MAX_IMG_COUNT_DESC);
        }

        // min size of image which will be shown; to filter tiny images (mainly icons)
        intent.putExtra("selector_min_image_size", 100000);
        // show camera or not
        intent.putExtra("selector_show_camera", false);

        // start the selector
        startActivityForResult(intent, REQUEST_CODE);
    }

    private void show_watting_popup() {
        // Stored in dialog so the response in http_getBrand can dismiss it.
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_waitting, null);
        dialog = new Dialog(this, R.style.WattingDialog);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_camera:
                //拍照
                mPopWindow.dismiss();
                backgroundAlpha(1.0f);
                // The path is kept before the camera starts, and the result arrives under request
                // 88.
                imgPath = BitmapUtil.takeCamera(this, 88);
                break;
            case R.id.tv_cancel:
                mPopWindow.dismiss();
                backgroundAlpha(1.0f);
                break;
            case R.id.tv_selectPicture:
                // The picker is launched before the popup is dismissed; its results arrive under
                // REQUEST_CODE.
                select_picture();
                mPopWindow.dismiss();
                backgroundAlpha(1.0f);
                break;
        }
    }
}
