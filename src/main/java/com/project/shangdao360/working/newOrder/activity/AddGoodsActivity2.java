/*
 * Creates or edits a goods record and saves it to the server as a multipart form. onCreate binds
 * the views, and init wires key listeners, number watchers and two image grids, then fetches a
 * fresh goods code. The brand comes from a server list shown in a dialog; supplier, store, site,
 * goods and images come back from other activities through onActivityResult. Scanning a code or
 * picking a goods loads an existing record through httpGoodsInfoById, after which initViewValue
 * sets goods_id and overwrites the form. Saving runs in a fixed order: http_commit validates and
 * compresses new images on a worker thread, a handler message hands control back to the main
 * thread, and http_save posts the form.
 */
package com.project.shangdao360.working.newOrder.activity;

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
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.common.model.GoodsInfoModel;
import com.project.shangdao360.common.model.ResultModel;
import com.project.shangdao360.common.uitls.DoubleUtil;
import com.project.shangdao360.home.util.Arith;
import com.project.shangdao360.home.util.BitmapUtil;
import com.project.shangdao360.home.util.CommitDialgUtil;
import com.project.shangdao360.home.util.CommonAdaper;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.IntentUtil;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.MPermissionUtils;
import com.project.shangdao360.home.util.MoneyTextWatcher;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.util.ViewHolder;
import com.project.shangdao360.home.view.NoScrollGridView;
import com.project.shangdao360.working.activity.AddBrandActivity;
import com.project.shangdao360.working.activity.AddNewShangpinActivity;
import com.project.shangdao360.working.activity.GoodsSelectActivity;
import com.project.shangdao360.working.activity.SearchGonghuoshangActivity;
import com.project.shangdao360.working.activity.SelectEntrepotActivity;
import com.project.shangdao360.working.activity.SelectGoodsSiteActivity;
import com.project.shangdao360.working.adapter.GridViewImgAdapter;
import com.project.shangdao360.working.bean.BrandBean;
import com.project.shangdao360.working.bean.CommitSuccessBean;
import com.project.shangdao360.working.bean.ImgBean;
import com.project.shangdao360.working.bean.ScanResultBean;
import com.project.shangdao360.working.bean.SelectShangpinBean;
import com.project.shangdao360.working.newOrder.bean.BillCode;
import com.project.shangdao360.working.newOrder.bean.BrandModel;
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
 * Two click entry points coexist. onclick serves the views bound by the generated view binder,
 * while onClick from View.OnClickListener serves only the three buttons of the photo popup built
 * in showPopopwindow.
 */
public class AddGoodsActivity2 extends BaseActivity2 implements View.OnClickListener {
    /**
     * These view fields are written by AddGoodsActivity2$$ViewBinder, so they must stay
     * non-private and keep their names. They are null until ButterKnife.bind runs in onCreate.
     */
    LinearLayout llBack,llSave;
    EditText etGoodsSubUnit2,etGoodsSubUnit,etGoodsSpec,etGoodsModel,etGoodsOrigin,etSupplier,etGoodsUnit,etGoodsUnitRelation,etGoodsPrice1,et_goods_sub_tag, et_goods_sub_tag2,
            etGoodsUnitRelation1,etGoodsPrice2,etGoodsPrice3,etGoodsPrice,etGoodsAlliancePrice,etLength,etWide,etHigh;
    NoScrollGridView gvPhoto,gvPhoto2;
    EditText et_tag,etBrand,etName;
    TextView tvBrand,tvSupplier,tvLackEntrepot,tvStoreName,tvGoodsSite,tvSite,tvVolume,tvCode;
    RelativeLayout rlSearchBrand,rlSearchSupplier,rlSelectStore,rlSelectSite,rlCamera2;

    private GridViewImgAdapter adapter_photo;
    /**
     * Paths returned by the image selector in the last pick. Each one is also copied into a grid
     * list, so this field holds only the latest batch.
     */
    private ArrayList<String> mResults = new ArrayList<>();
    /**
     * What adapter_photo actually shows: a copy of list_path followed, while under the cap, by one
     * placeholder bean with an empty path that acts as the add cell. Rebuild it through
     * reSetImgBanner rather than editing it, or positions stop matching list_path.
     */
    private List<ImgBean> list_path_a = new ArrayList<ImgBean>();
    /**
     * Banner images in display order. Type 0 marks a path already on the server, loaded by
     * initViewValue. Type 1 marks a local file picked or shot on the device; these are the only
     * ones http_commit compresses and uploads.
     */
    private List<ImgBean> list_path = new ArrayList<ImgBean>();//轮播图集合
    /**
     * Comma-joined server paths of type-0 banner images the user removed, e.g. "a.jpg,b.jpg". It
     * is sent as del_pic_path on save and is reset whenever a record is loaded.
     */
    private String del_paths = "";
    private List<File> list_file;
    /**
     * Compressed banner files keyed by file name and sent as goods_pic_path[]. Because it is a
     * HashMap, two files with the same name keep only the later one. It is filled on the worker
     * thread in http_commit and read in http_save after the handler message.
     */
    private Map<String, File> map = new HashMap<String, File>();
    /**
     * Stays 0 until initViewValue loads a record. Its value is sent as goods_id, so a loaded
     * record is saved under its own id.
     */
    private int goods_id;//商品的id

    private GridViewImgAdapter adapter_photo2;
    /**
     * Same roles as list_path_a, list_path, del_paths, list_file and map, but for the detail grid.
     * The cap is MAX_IMG_COUNT_DESC, files go up as goods_pic_detail[] and deletions go in
     * del_detail_path.
     */
    private List<ImgBean> list_path_a2 = new ArrayList<ImgBean>();
    private List<ImgBean> list_path2 = new ArrayList<ImgBean>();//详情图集合
    private String del_paths2 = "";
    private List<File> list_file2;
    private Map<String, File> map2 = new HashMap<String, File>();

    private String name;
    private String str_code;
    /**
     * 0 while no brand is chosen. It is set by the brand popup, the brand result or a loaded
     * record, and reset to 0 when the delete key clears etBrand.
     */
    private int brand_id;
    /**
     * Ids sent with the save, where 0 means unset. The site picker refuses to open while store_id
     * is 0. REQUEST_CODE_SITE is that picker's request code.
     */
    private int supplier_id, store_id, site_id,REQUEST_CODE_SITE=67;
    /**
     * Nothing in this class assigns it after initialisation, so mnemonic_code is always sent as an
     * empty string.
     */
    private String memoryCode = "";
    /**
     * Output file of the camera shot started in onClick. It is stored in onSaveInstanceState and
     * restored in onCreate, so the path survives if the activity is recreated while the camera is
     * open. It is decoded when request 88 returns.
     */
    private String imgPath;
    /**
     * Set by selectImgBanner or selectImgDetail before the chooser opens. The camera and selector
     * results read it to decide which grid receives the new images.
     */
    private int tag = 1;//1代表轮播图 2代表商品详情图
    private final int REQUEST_CODE_BRAND = 1, REQUEST_CODE_SUPPLIER = 2, REQUEST_CODE_STORE = 3;
    /**
     * Caps checked by addImgBanner and addImgDetail; at the cap, the grid also stops showing its
     * add placeholder.
     */
    private int MAX_IMG_COUNT_BANNER = 5;
    private int MAX_IMG_COUNT_DESC = 10;
    private PopupWindow mPopWindow;
    private TextView tv_camera, tv_selectPicture, tv_cancel;
    private Dialog dialog;

    /**
     * Values for curCode, which records where the next scan result goes. REQ_CODE looks up goods,
     * while REQ_CODE2 and REQ_CODE3 fill the first and second line code fields.
     */
    public static final int REQ_CODE = 1028;
    public static final int REQ_CODE2 = 1029;
    public static final int REQ_CODE3 = 1030;
    private static final int REQUEST_CODE = 732;
    TextView mTitle;
    LinearLayout mLlTitle;
    RelativeLayout mRlScanCode,mRlSearchGoods;
    RelativeLayout mActivityProcedureAdd;

    /**
     * 图片处理完成后提交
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
    TextView mTvGTitle;
    /**
     * Request code for the goods search in AddNewShangpinActivity; only result code 328 is handled
     * for it.
     */
    private static final int REQUEST_CODE_GOODS = 734;
    EditText mEtGoodsPriceLow,mEtGoodsLinecode1,mEtGoodsLinecode2,mEtGoodsSubNum2;
    EditText mEtGoodsPrePrice,mEtGoodsPrePrice2;//指导价
    EditText mEtGoodsSubUnit1;//辅助单位1的换算数量
    TextView mTvGoodsGuanxi,mTvGoodsGuanxi2;//换算关系中显示的单位
    ImageView mIvScan1,mIvScan2;
    RadioButton mRbShangjia,mRbXiajia;
    RadioGroup rg_updonwn;

    /**
     * Handles every click bound by the view binder. The keyboard is hidden first so it does not
     * cover the popups and pickers that follow.
     */
    public void onclick(View view) {
        CommonUtil.hintKbTwo(mActivity);
        switch (view.getId()) {

            case R.id.iv_scan1:
                openScanActivity();
                // curCode is read later in scanResult, when the decoded text arrives, to route it
                // into mEtGoodsLinecode1.
                curCode = REQ_CODE2;
                break;

            case R.id.iv_scan2:
                openScanActivity();
                curCode = REQ_CODE3;
                break;

            // Leaves without saving; nothing entered on the form is kept.
            case R.id.ll_back:
                finish();
                break;

            // Only validates and starts the save. The activity closes later, in http_save, when
            // the server answers with status 1.
            case R.id.ll_save:
                http_commit();
                break;

            case R.id.rl_scan_code:
                openScanActivity();
                curCode = REQ_CODE;
                break;

            /**
             * 添加品牌
             */
            case R.id.rl_search_brand:
                // The waiting dialog goes into the shared dialog field. http_getBrand dismisses it
                // on every path, and the brand popup then takes its place in that field.
                show_watting_popup();
                http_getBrand();
                break;

            /**
             * 点击搜索商品跳转了活动
             */
            case R.id.rl_search_goods:
                // The typed name becomes the search keywords. The chosen goods comes back with
                // result code 328 and is loaded into the form.
                Bundle bundle = new Bundle();
                bundle.putBoolean("isFromRuKuOrderActivity", true);
                bundle.putString("keywords", etName.getText().toString());
                IntentUtil.intentOnActivityResult(this, AddNewShangpinActivity.class, bundle,REQUEST_CODE_GOODS);
                break;

            /**
             * 点击搜索供应商跳转到了选择供应商的页面
             */
            case R.id.rl_search_supplier:
                Intent intent = new Intent(this, SearchGonghuoshangActivity.class);
                intent.putExtra("name", etSupplier.getText().toString().trim());
                startActivityForResult(intent, REQUEST_CODE_SUPPLIER);
                break;

            /**
             * 点击选择仓库跳转到了选择仓库的页面
             */
            case R.id.rl_select_store:
                IntentUtil.intentOnActivityResult(this, SelectEntrepotActivity.class, REQUEST_CODE_STORE);
                break;
            /**
             * 点击选择货位跳转到了选择货位的页面
             */
            case R.id.rl_select_site:
                // A site belongs to a store, so the picker needs store_id; the current site_id is
                // passed as well.
                if(store_id != 0){
                    Intent mIntent=new Intent(mActivity,SelectGoodsSiteActivity.class);
                    mIntent.putExtra("store_id",store_id);
                    mIntent.putExtra("site_id",site_id);
                    startActivityForResult(mIntent,REQUEST_CODE_SITE);
                }else{
                    ToastUtils.showToast(this,getString(R.string.str83));
                }
                break;
            default:
                break;
        }
    }

    /**
     * The dialog field is shared by this waiting dialog and the brand popup, so dismissing it
     * closes whichever was assigned last.
     */
    private void show_watting_popup(){
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_waitting, null);
        dialog = new Dialog(this, R.style.WattingDialog);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.show();
    }

    /**
     * 获取品牌列表
     */
    private void http_getBrand(){
        // Searches brands by the text in etBrand, with the waiting dialog dismissed on every
        // branch. Status 1 with a non-empty list opens the brand popup, and status 1 with no
        // brands shows a hint. Any other status shows the server message, and a parse failure
        // switches to the load error view.
        OkHttpUtils.post()
                .url("http://api.tradeoffice.example/api_jxc/brand/get_brand_list")
                .addParams("search", etBrand.getText().toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);

                        try {
                            Gson mGson = new Gson();
                            BrandBean model = mGson.fromJson(response, BrandBean.class);

                            int status = model.getStatus();
                            String msg = model.getMsg();
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            if (status == 1) {
                                // Kept in the data field because show_brand_popup builds its
                                // adapter from it.
                                data = model.getData();
                                if (data != null && data .size() > 0) {
                                    show_brand_popup();
                                } else {
                                    ToastUtils.showToast(mActivity, getString(R.string.textContent334));
                                }
                            } else {
                                ToastUtils.showToast(mActivity, msg);
                            }
                        } catch (Exception e) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            setLoadErrorView();
                            ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                        }
                    }
                });
    }

    /**
     * 品牌集合
     */
    private List<BrandBean.DataBean> data;
    /**
     * Shows the brands in a dialog list, with the current brand ticked and an add-brand button.
     * Choosing a row sets brand_id and the brand text; this dialog replaces the waiting one in the
     * shared dialog field.
     */
    private void show_brand_popup(){
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_jxc_add_popup, null);
        ListView listView = (ListView) view.findViewById(R.id.lv_popup);
        CommonAdaper<BrandBean.DataBean> commonAdaper;

        /**
         * 添加品牌
         */
        Button btn_add= (Button) view.findViewById(R.id.btn_add);
        // The add button closes this dialog and opens AddBrandActivity without asking for a
        // result, so a new brand is not filled in here.
        intentToActivity(btn_add, getString(R.string.str7), AddBrandActivity.class);

        /**
         * 品牌集合适配
         */
        commonAdaper = new CommonAdaper<BrandBean.DataBean>(this, data, R.layout.item_dialog_kaoqin_type) {
            @Override
            public void convert(ViewHolder holder, BrandBean.DataBean item, int position) {
                holder.setText(R.id.type_name, item.getBrand_name());

                //当前选中的品牌打勾
                if (brand_id == item.getBrand_id()) {
                    item.setIsChecked(1);
                } else {
                    item.setIsChecked(0);
                }

                if (item.getIsChecked() == 1) {
                    holder.setImageResource(R.id.iv_icon, R.mipmap.wifi_selected);
                } else {
                    holder.setImageResource(R.id.iv_icon, R.mipmap.wifi_no_select);
                }
            }
        };

        listView.setAdapter(commonAdaper);

        dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(view);
        dialog.show();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (dialog != null) {
                    dialog.dismiss();
                    BrandBean.DataBean item = (BrandBean.DataBean) parent.getAdapter().getItem(position);
                    // The id goes to brand_id for the save, and the name goes into etBrand in the
                    // normal text colour.
                    brand_id = item.getBrand_id();
                    String brand_name = item.getBrand_name();
                    item.setIsChecked(1);
                    etBrand.setText(brand_name);
                    etBrand.setTextColor(getResources().getColor(R.color.textColor1));
                }
            }
        });
    }

    /**
     * Labels the button and makes it close the current dialog before opening class_zz as a plain
     * activity start.
     */
    private void intentToActivity(Button btn_add,String btn_str,final Class class_zz){
        btn_add.setText(btn_str);
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) dialog.dismiss();
                IntentUtil.intent(mActivity, class_zz);
            }
        });
    }

    /**
     * Saves imgPath so a camera result that arrives after the activity was recreated can still
     * find the photo.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imgPath", imgPath);
    }

    /**
     * Each request is checked in its own if, using the result code each picker returns on success.
     * Brand, site, camera, selector and scanned goods use RESULT_OK; supplier uses 222, store 327
     * and goods search 328. Each handled branch reads data without a null check.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_BRAND && resultCode == RESULT_OK) {
            Bundle extras = data.getExtras();
            BrandModel brandModel = (BrandModel) extras.get("brand");
            brand_id = brandModel.getBrand_id();
            etBrand.setText(brandModel.getBrand_name());
            etBrand.setSelection(etBrand.getText().length());
        }
        if (requestCode == REQUEST_CODE_SUPPLIER && resultCode == 222) {
            String supplier_name = data.getStringExtra("supplier_name");
            // A missing supplier_id extra yields 0, the same value as no supplier.
            supplier_id = data.getIntExtra("supplier_id", 0);
            etSupplier.setText(supplier_name);

        }
        if (requestCode == REQUEST_CODE_STORE && resultCode == 327) {
            String store_name = data.getStringExtra("store_name");
            tvStoreName.setText(store_name);
            store_id = data.getIntExtra("store_id", 0);

        }

        if(requestCode==REQUEST_CODE_SITE && resultCode== RESULT_OK){
            site_id = data.getIntExtra("site_id",0);
            String site_number = data.getStringExtra("site_number");
            tvSite.setText(site_number);
            tvSite.setTextColor(getResources().getColor(R.color.textColor1));
        }

        // Request 88 is the camera shot started in onClick. The file at imgPath is decoded,
        // compressed to a new file and added as type 1 to the grid chosen by tag; at the cap, the
        // add methods drop it.
        if (requestCode == 88 && resultCode == RESULT_OK) {
            //压缩图片，以免图片太大
            Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
            File mImagePath = BitmapUtil.file_compressImage(bitmap);//上传的图片地址
            ImgBean bean = new ImgBean();
            bean.setPath(mImagePath.getAbsolutePath());
            bean.setType(1);
            if (tag == 1) {
                addImgBanner(bean);
            } else {
                addImgDetail(bean);
            }
        }
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            // The selection replaces mResults; the picker opens with nothing ticked next time.
            mResults = data.getStringArrayListExtra("selector_results");

            // Each path becomes a type 1 bean. Once the grid reaches its cap, the add methods
            // ignore the remaining paths.
            for (String string : mResults) {
                ImgBean bean = new ImgBean();
                bean.setPath(string);
                bean.setType(1);
                if (tag == 1) {
                    addImgBanner(bean);
                } else {
                    addImgDetail(bean);
                }
            }
        }
        // Name, model and spec are filled at once from the picked goods. httpGoodsInfoById then
        // reloads the full record and overwrites these fields.
        if (requestCode == REQUEST_CODE_GOODS && resultCode == 328) {

            /**
             * 添加商品后，需要根据添加商品的返回值填充EditText
             */
            Serializable bean1 = data.getSerializableExtra("shangpin_bean");
            if (bean1 != null) {
                SelectShangpinBean.DataBean bean = (SelectShangpinBean.DataBean) bean1;
                etName.setText(bean.getGoods_name());

                etGoodsModel.setText(bean.getGoods_model());
                etGoodsSpec.setText(bean.getGoods_spec());
                httpGoodsInfoById(bean.getGoods_id());
            }
        }

        //扫码后选择商品的返回
        if(requestCode==69 && resultCode == RESULT_OK){
            try {
                SelectShangpinBean.DataBean selectShangpinBean = (SelectShangpinBean.DataBean)data.getSerializableExtra("shangpin_bean");
                ScanResultBean.DataBean dataBean = new ScanResultBean.DataBean();
                dataBean.setGoods_id(selectShangpinBean.getGoods_id());
                goodsResult(dataBean);
            }catch (Exception e){
                LogUtil.e(e.getMessage());
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before init so a pending camera result can still find imgPath.
        if (savedInstanceState != null) {
            imgPath = savedInstanceState.getString("imgPath");
        }
        setContentView(R.layout.activity_goods_edit);
        // Must run before init, which uses the bound fields; the returned unbinder is not kept.
        ButterKnife.bind(this);
        isVideoError = false;
        init();
    }


    /**
     * 设置所点击输入框的监听
     */
    private void init() {
        /**
         * 设置商品的监听
         */
        etName.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only Enter on key up opens the goods search, the same as tapping
                // rl_search_goods. Returning true consumes the key so the field gets no new line.
                if(keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP){
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isFromRuKuOrderActivity", true);
                    bundle.putString("keywords", etName.getText().toString());
                    IntentUtil.intentOnActivityResult(mActivity, AddNewShangpinActivity.class, bundle,REQUEST_CODE_GOODS);
                    return true;
                }
                return false;
            }
        });
        /**
         * 设置品牌的监听
         */
        etBrand.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Any delete key press clears the whole brand text together with brand_id, so the
                // text never shows a brand the id does not match. A brand is then chosen again
                // through Enter or the search button.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_UP) {
                    etBrand.setText("");
                    brand_id=0;
                }
                if(keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP){
                    show_watting_popup();
                    http_getBrand();
                    return true;
                }
                return false;
            }
        });
        /**
         * 设置供应商的监听
         */
        etSupplier.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Same rule for the supplier: one delete press clears both the text and
                // supplier_id.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_UP) {
                    etSupplier.setText("");
                    supplier_id = 0;
                }
                if(keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP){
                    Intent intent = new Intent(mActivity, SearchGonghuoshangActivity.class);
                    intent.putExtra("name", etSupplier.getText().toString().trim());
                    startActivityForResult(intent, REQUEST_CODE_SUPPLIER);
                    return true;
                }
                return false;
            }
        });

        // 长、宽、高输入框的数字格式监听
        MoneyTextWatcher moneyTextWatcher = new MoneyTextWatcher(etLength);
        // Each dimension field gets a MoneyTextWatcher for its number format, plus a second
        // watcher below that recomputes the volume on every change.
        etLength.addTextChangedListener(moneyTextWatcher);
        MoneyTextWatcher moneyTextWatcher2 = new MoneyTextWatcher(etWide);
        etWide.addTextChangedListener(moneyTextWatcher2);
        MoneyTextWatcher moneyTextWatcher3 = new MoneyTextWatcher(etHigh);
        etHigh.addTextChangedListener(moneyTextWatcher3);

        /**
         * 添加商品的箱体的长
         */
        etLength.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Also fires for changes made in code, such as initViewValue setting a dimension.
                calculateVolume();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        /**
         * 添加商品的箱体的宽
         */
        etWide.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                calculateVolume();
            }

            @Override
            public void afterTextChanged(Editable s) {
                //do nothing
            }
        });
        /**
         * 添加商品的箱体的高
         */
        etHigh.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                calculateVolume();
            }

            @Override
            public void afterTextChanged(Editable s) {
                //do nothing
            }
        });
        /**
         * 辅助单位改变时同步显示到换算关系中
         */
        etGoodsSubUnit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the unit label of the second conversion row in step with the sub unit name
                // typed here.
                mTvGoodsGuanxi2.setText(s.toString());
            }
        });


        /**
         * 第一个gridview
         */
        ImgBean bean = new ImgBean();
        // The banner grid starts with only the empty-path placeholder, so it shows just the add
        // cell.
        bean.setPath("");
        bean.setType(1);
        list_path_a.add(bean);

        adapter_photo = new GridViewImgAdapter(list_path_a, this);
        adapter_photo.setAddNewImg(new GridViewImgAdapter.AddNewImg() {
            @Override
            public void addImg() {
                selectImgBanner();
            }
        });

        adapter_photo.setDelImg(new GridViewImgAdapter.DelImg() {
            @Override
            public void delImg(int position) {
                // position indexes list_path directly; this holds because list_path_a starts with
                // list_path's items in the same order and ends with the placeholder. Removing a
                // type 0 image records its server path in del_paths, e.g. "" becomes "a.jpg" and
                // then "a.jpg,b.jpg". A type 1 image is simply dropped.
                if (list_path.get(position).getType() == 0) {
                    if (del_paths.equals("")) {
                        del_paths = list_path.get(position).getPath();
                    } else {
                        del_paths = del_paths + "," + list_path.get(position).getPath();
                    }
                }
                list_path.remove(position);
                reSetImgBanner();
            }
        });

        gvPhoto.setAdapter(adapter_photo);

        /**
         * 第二个gridview的设置
         */
        ImgBean bean2 = new ImgBean();
        bean2.setPath("");
        bean2.setType(1);
        list_path_a2.add(bean2);

        adapter_photo2 = new GridViewImgAdapter(list_path_a2, this);
        adapter_photo2.setAddNewImg(new GridViewImgAdapter.AddNewImg() {
            @Override
            public void addImg() {
                selectImgDetail();
            }
        });

        adapter_photo2.setDelImg(new GridViewImgAdapter.DelImg() {
            @Override
            public void delImg(int position) {
                // Same bookkeeping for detail images, collected in del_paths2.
                if (list_path2.get(position).getType() == 0) {
                    if (del_paths2.equals("")) {
                        del_paths2 = list_path2.get(position).getPath();
                    } else {
                        del_paths2 = del_paths2 + "," + list_path2.get(position).getPath();
                    }
                }
                list_path2.remove(position);
                reSetImgDetail();
            }
        });

        gvPhoto2.setAdapter(adapter_photo2);

/**
 * 获取商品编码
 */
        httpSupplierCode();


        /**
         * 主单位改变时同步显示到换算关系中
         */
        etGoodsUnit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the unit label of the first conversion row in step with the main unit
                // name.
                mTvGoodsGuanxi.setText(s.toString());
            }
        });

    }

    /**
     * Fills the whole form from a loaded record and adopts its goods_id, so the next save updates
     * that record. Both deletion lists are reset first because they refer to the images of
     * whichever record was shown before.
     */
    private void initViewValue(GoodsInfoModel model) {
        goods_id = model.getGoods_id();
        del_paths = "";
        del_paths2 = "";
        /**
         * 第一个gridview
         */
        list_path.clear();
        LogUtil.e("x", model.getGoods_pic_path());
        if (model.getGoods_pic_path() != null && !model.getGoods_pic_path().equals("")) {
            // Empty and blank segments are skipped, e.g. "a.jpg,,b.jpg" yields two type 0 beans.
            // No cap is applied here; with five or more images, the grid shows no add cell.
            String[] strings = model.getGoods_pic_path().split(",");
            for (String pic : strings) {
                LogUtil.e("p", pic);
                if (!pic.trim().equals("")) {
                    ImgBean bean = new ImgBean();
                    bean.setPath(pic);
                    bean.setType(0);
                    list_path.add(bean);
                }
            }
        }
        reSetImgBanner();

        //货号
        tvCode.setText(model.getGoods_code());
        et_tag.setText(model.getGoods_tag());
        etName.setText(model.getGoods_name());

        //品牌
        brand_id =  model.getBrand_id();
        etBrand.setText(model.getBrand_name());

        //规格型号产地
        etGoodsSpec.setText(model.getGoods_spec());
        etGoodsModel.setText(model.getGoods_model());
        etGoodsOrigin.setText(model.getGoods_origin());


        //供应商
        supplier_id = model.getSupplier_id();
        etSupplier.setText(model.getSupplier_name());
        //仓库
        store_id = model.getStore_id();
        tvStoreName.setText(model.getStore_name());
        //货位
        site_id = model.getSite_id();
        tvSite.setText(model.getSite_number());
        //单位
        etGoodsUnit.setText(model.getGoods_unit());
        etGoodsSubUnit.setText(model.getGoods_sub_unit());
        // The conversion amounts sent on save come from mEtGoodsSubUnit1 and mEtGoodsSubNum2,
        // filled below from the same record values, not from etGoodsUnitRelation and
        // etGoodsUnitRelation1.
        etGoodsUnitRelation.setText(DoubleUtil.format(model.getGoods_unit_relation()));

        etGoodsSubUnit2.setText(model.getGoods_sub_unit2());
        etGoodsUnitRelation1.setText(DoubleUtil.format(model.getGoods_unit_relation1()));

        //价格
        etGoodsPrice.setText(DoubleUtil.format(model.getGoods_price()));
        etGoodsPrice1.setText(DoubleUtil.format(model.getGoods_price1()));
        etGoodsPrice2.setText(DoubleUtil.format(model.getGoods_price2()));
        etGoodsPrice3.setText(DoubleUtil.format(model.getGoods_price3()));
        etGoodsAlliancePrice.setText(DoubleUtil.format(model.getGoods_alliance_price()));


        //箱
        etLength.setText(DoubleUtil.format(model.getGoods_length()));
        etWide.setText(DoubleUtil.format(model.getGoods_width()));
        etHigh.setText(DoubleUtil.format(model.getGoods_height()));
        tvVolume.setText(DoubleUtil.format(model.getGoods_volume()));
        et_goods_sub_tag.setText(model.getGoods_sub_tag());
        et_goods_sub_tag2.setText(model.getGoods_sub_tag2());

        mEtGoodsSubUnit1.setText( "" + model.getGoods_unit_relation());
        mEtGoodsSubNum2.setText("" + model.getGoods_unit_relation1());
        mEtGoodsPriceLow.setText("" + DoubleUtil.format(model.getGoods_cost_price()));
        mEtGoodsPrePrice.setText("" + DoubleUtil.format(model.getGoods_sub_price()));
        mEtGoodsPrePrice2.setText("" + DoubleUtil.format(model.getGoods_sub_price2()));
        mEtGoodsLinecode1.setText("" + DoubleUtil.format(model.getGoods_sub_tag()));
        mEtGoodsLinecode2.setText("" + DoubleUtil.format(model.getGoods_sub_tag2()));

        // A true goods state checks the on-shelf radio; false checks the off-shelf one.
        if(model.isGoods_state()){
            mRbShangjia.setChecked(true);
        }else {
            mRbXiajia.setChecked(true);
        }
        /**
         * 第二个gridview
         */
        list_path2.clear();
        if (model.getGoods_pic_detail() != null && !model.getGoods_pic_detail().equals("")) {
            String[] strings = model.getGoods_pic_detail().split(",");
            for (String pic : strings) {
                if (!pic.trim().equals("")) {
                    ImgBean bean = new ImgBean();
                    bean.setPath(pic);
                    bean.setType(0);
                    list_path2.add(bean);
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
     * Defaults to REQ_CODE, so a scan started by rl_scan_code, or before any other choice, looks
     * up goods.
     */
    int curCode = REQ_CODE;
    @Override
    public void scanResult() {
        super.scanResult();
        if(curCode == REQ_CODE2){
            mEtGoodsLinecode1.setText(decodeResult);
        }else if(curCode == REQ_CODE3){
            mEtGoodsLinecode2.setText(decodeResult);
        }else {
            if(decodeResult != null){
                Bundle bundle = new Bundle();
                CommonUtil.hintKbTwo(mActivity);
                bundle.putString("fields", decodeResult);
                bundle.putBoolean("isSingle", true);
                IntentUtil.intentOnActivityResult(mActivity, GoodsSelectActivity.class, bundle,69);
            }
        }
    }

    /**
     * 扫码未找到商品时，把条码填入当前输入框
     */
    @Override
    public void noGoodsResult() {
        super.noGoodsResult();

        if(et_goods_sub_tag.isFocused()){
            et_goods_sub_tag.setText(decodeResult);
        }else if(et_goods_sub_tag2.isFocused()){
            et_goods_sub_tag2.setText(decodeResult);
        }else{
            et_tag.setText(decodeResult);
        }
    }

    @Override
    public void goodsResult(ScanResultBean.DataBean data) {
        super.goodsResult(data);
        if(data.getDefault_unit() == 1){
            et_goods_sub_tag.setText(decodeResult);
        }else if(data.getDefault_unit() == 2){
            et_goods_sub_tag2.setText(decodeResult);
        }else{
            et_tag.setText(decodeResult);
        }

        httpGoodsInfoById(data.getGoods_id());
    }


    /**轮播图相关*/
    private void addImgBanner(ImgBean path) {
        // Once MAX_IMG_COUNT_BANNER is reached the image is dropped without a message; otherwise
        // it is appended and the grid rebuilt.
        if (list_path.size() >= MAX_IMG_COUNT_BANNER) return;
        list_path.add(list_path.size(), path);
        reSetImgBanner();
    }

    /**
     * Rebuilds the adapter list from list_path and appends the add placeholder only below the cap,
     * e.g. three images give four cells and five give five. This is the only place list_path_a is
     * refilled after init.
     */
    private void reSetImgBanner() {
        list_path_a.clear();
        list_path_a.addAll(list_path);
        if (list_path.size() < MAX_IMG_COUNT_BANNER) {
            ImgBean bean = new ImgBean();
            bean.setPath("");
            bean.setType(1);
            list_path_a.add(bean);//type==1是GridView多余的加号图片加入
        }
        adapter_photo.notifyDataSetChanged();
    }

    /**
     * tag is set before the cap check so the coming result lands in the banner grid. Storage and
     * camera permissions are checked first, and requested under 1003 if needed; only then does the
     * chooser popup open over a dimmed window.
     */
    private void selectImgBanner() {
        tag = 1;
        if (list_path.size() >= MAX_IMG_COUNT_BANNER) {
            ToastUtils.showToast(mActivity, "最多选择" + MAX_IMG_COUNT_BANNER + "张照片");
        } else {
            //权限
            String[] per = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
            if (!MPermissionUtils.checkPermissions(mActivity, per)) {
                MPermissionUtils.requestPermissionsResult(mActivity, 1003, per, new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {

                        showPopopwindow();
                        // The dimming is undone by the popup's dismiss listener.
                        backgroundAlpha(0.5f);
                    }

                    @Override
                    public void onPermissionDenied() {
                        ToastUtils.showToast(mActivity, "请到授权管理打开权限");
                    }
                });
            } else {
                showPopopwindow();
                backgroundAlpha(0.5f);
            }
        }
    }

    private void addImgDetail(ImgBean path) {
        if (list_path2.size() >= MAX_IMG_COUNT_DESC) return;
        list_path2.add(list_path2.size(), path);
        reSetImgDetail();
    }

    /**
     * Detail counterpart of reSetImgBanner, using the MAX_IMG_COUNT_DESC cap and adapter_photo2.
     */
    private void reSetImgDetail() {
        list_path_a2.clear();
        list_path_a2.addAll(list_path2);
        if (list_path2.size() < MAX_IMG_COUNT_DESC) {
            ImgBean bean = new ImgBean();
            bean.setPath("");
            bean.setType(1);
            list_path_a2.add(bean);
        }
        adapter_photo2.notifyDataSetChanged();
    }

    private void selectImgDetail() {
        // Tag 2 sends the picked images to the detail grid; the rest follows the same flow as
        // selectImgBanner.
        tag = 2;
        if (list_path2.size() >= MAX_IMG_COUNT_DESC) {
            ToastUtils.showToast(this, "最多选择" + MAX_IMG_COUNT_DESC + "张照片");
        } else {
            String[] per = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
            if (!MPermissionUtils.checkPermissions(this, per)) {
                MPermissionUtils.requestPermissionsResult(this, 1003, per, new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        showPopopwindow();
                        backgroundAlpha(0.5f);
                    }

                    @Override
                    public void onPermissionDenied() {
                        ToastUtils.showToast(mActivity, "请到授权管理打开权限");
                    }
                });
            } else {
                showPopopwindow();
                backgroundAlpha(0.5f);
            }
        }
    }


    /**
     * Volume is length times width times height through Arith.mul, shown as the Double's text,
     * e.g. 2, 3 and 0.5 give "3.0". If any of the three fields is blank, the volume shows "0".
     */
    private void calculateVolume() {
        String trim = etLength.getText().toString().trim();
        String trim1 = etWide.getText().toString().trim();
        String trim2 = etHigh.getText().toString().trim();
        if (!"".equals(trim) && !"".equals(trim1) && !"".equals(trim2)) {
            double len = Double.parseDouble(trim);
            double wide = Double.parseDouble(trim1);
            double high = Double.parseDouble(trim2);

            Double volume = Arith.mul(Arith.mul(len, wide), high);
            tvVolume.setText(volume + "");

        } else {
            tvVolume.setText("0");
        }
    }

    /**
     * Saving needs a goods code in tvCode and a name. The code is checked first, so an empty code
     * is reported even when the name is empty too. str_code and name are kept in fields for
     * http_save.
     */
    private void http_commit() {
        str_code = tvCode.getText().toString();
        name = etName.getText().toString().trim();

        if (TextUtils.isEmpty(str_code)) {
            ToastUtils.showToast(this, getString(R.string.str143));
        } else if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(this, getString(R.string.str73));
        } else {
            // The commit dialog stays up across the worker thread and the request; the callbacks
            // in http_save close it.
            CommitDialgUtil.showCommitDialog(this);

            // Decoding and compressing bitmaps happens off the main thread. The thread ends by
            // posting what 0 to handler.
            new Thread() {
                @Override
                public void run() {
                    super.run();

                    /**
                     * 开始封装图片上传的对象
                     */
                    if (list_path.size() > 0) {
                        list_file = new ArrayList<>();
                        map.clear();
                        for (int i = 0; i < list_path.size(); i++) {
                            String path = list_path.get(i).getPath();
                            if(!path.trim().equals("")){
                                // Only type 1 entries with a non-empty path are compressed and
                                // queued, since type 0 images are already on the server.
                                if(list_path.get(i).getType()==1){
                                    Bitmap bt = BitmapFactory.decodeFile(path);
                                    //压缩
                                    bt = BitmapUtil.comp(bt);
                                    File file = BitmapUtil.file_compressImage(bt);
                                    list_file.add(file);
                                    map.put(file.getName(), file);
                                }
                            }
                        }
                    }

                    if (list_path2.size() > 0) {
                        list_file2 = new ArrayList<>();
                        map2.clear();
                        for (int i = 0; i < list_path2.size(); i++) {
                            String path = list_path2.get(i).getPath();
                            if(!path.trim().equals("")){
                                if(list_path2.get(i).getType()==1){
                                    Bitmap bt = BitmapFactory.decodeFile(path);
                                    //压缩
                                    bt = BitmapUtil.comp(bt);
                                    File file = BitmapUtil.file_compressImage(bt);
                                    list_file2.add(file);
                                    map2.put(file.getName(), file);
                                }
                            }
                        }
                    }

                    // Hands control back to the main thread, where handler calls http_save.
                    handler.sendEmptyMessage(0);
                }
            }.start();
        }
    }

    /**
     * With no banner images, the on-shelf radio is unchecked before the form reads it, so
     * goods_state goes out as "0" and a toast says why. The save itself still goes ahead.
     */
    private void http_save(){
        if (list_path.size() == 0) {
            mRbShangjia.setChecked(false);
            ToastUtils.showToast(this, "没有商品图片，无法上架");
        }
        // All values are sent as text: ids through string concatenation, fields exactly as typed.
        // goods_unit_relation and goods_unit_relation1 come from mEtGoodsSubUnit1 and
        // mEtGoodsSubNum2.
        PostFormBuilder builder = OkHttpUtils.post()
                .url("http://api.tradeoffice.example/api_jxc/goods/save_goods")
                .addParams("goods_id", "" + goods_id)
                .addParams("goods_code", str_code)
                .addParams("goods_tag", et_tag.getText().toString())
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
                .addParams("goods_unit_relation", mEtGoodsSubUnit1.getText().toString())

                .addParams("goods_sub_unit2", etGoodsSubUnit2.getText().toString())
                .addParams("goods_unit_relation1", mEtGoodsSubNum2.getText().toString())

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
                /**
                        * 商品详情图加入
                        */
                .addParams("del_detail_path", del_paths2)
                /**
                         * 轮播图
                 */
                .addParams("del_pic_path", del_paths)
                .addParams("goods_sub_tag", mEtGoodsLinecode1.getText().toString())
                .addParams("goods_sub_tag2", mEtGoodsLinecode2.getText().toString())
                .addParams("goods_cost_price", mEtGoodsPriceLow.getText().toString())
                .addParams("goods_sub_price", mEtGoodsPrePrice.getText().toString())//指导价
                .addParams("goods_sub_price2", mEtGoodsPrePrice2.getText().toString())//指导价
                .addParams("goods_state", mRbShangjia.isChecked() ? "1" : "0")
                ;

        // File parts are added only when compression produced files, under a separate array name
        // for each grid.
        if (map != null && map.size() > 0) {
            builder.addFiles("goods_pic_path[]", map);
        }

        /**
         * 商品详情图的集合
         */
        if (map2 != null && map2.size() > 0) {
            builder.addFiles("goods_pic_detail[]", map2);
        }

        builder.build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        // On a network failure the activity stays open with the form intact, so
                        // the user can save again.
                        CommitDialgUtil.closeCommitDialog();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        CommitDialgUtil.closeCommitDialog();

                        try {
                            Gson mGson = new Gson();
                            CommitSuccessBean model = mGson.fromJson(response, CommitSuccessBean.class);
                            int status = model.getStatus();
                            String message = model.getMsg();

                            // The server message is shown whatever the status; only status 1
                            // closes the activity.
                            ToastUtils.showToast(mActivity, message);
                            if (status == 1) {
                                AddGoodsActivity2.this.finish();
                            }
                        } catch (Exception e) {
                            ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                        }
                    }
                });
    }

    /**
     * 根据商品id查询商品信息（包括轮播图都添加添加到界面上了）
     * @param goods_id 商品id
     */
    private void httpGoodsInfoById(int goods_id) {
        // Shows the commit dialog; onAfter closes it after either success or failure.
        CommitDialgUtil.showCommitDialog(this);
        OkHttpUtils.post()
                .url("http://api.tradeoffice.example/api_jxc/goods/get_goods_info")
                .addParams("goods_id", "" + goods_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("xxx" + response);
                        ResultModel<GoodsInfoModel> resultModel = null;
                        try {
                            // Parsed with fastjson through a TypeReference, which keeps the
                            // generic GoodsInfoModel type for the data. Status 1 with null data
                            // leaves the form unchanged.
                            resultModel = JSON.parseObject(response, new TypeReference<ResultModel<GoodsInfoModel>>() {
                            });
                            if (resultModel.getStatus() == 1) {
                                if (resultModel.getData() != null) {
                                    initViewValue(resultModel.getData());
                                }

                            } else {
                                ToastUtils.showToast(mActivity, resultModel.getMsg());
                            }
                        } catch (Exception e) {
                            LogUtil.e(e.toString());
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
     * Builds a new focusable popup on every call and shows it at the bottom. Its three buttons go
     * to this activity's onClick, and dismissing it restores full window opacity.
     */
    private void showPopopwindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_camera, null);
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(contentView);
        tv_camera = (TextView) contentView.findViewById(R.id.tv_camera);
        tv_selectPicture = (TextView) contentView.findViewById(R.id.tv_selectPicture);
        tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        tv_camera.setOnClickListener(this);
        tv_selectPicture.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        mPopWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Sets the alpha of the whole window: 0.5 dims it while the chooser is open and 1 restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * For the banner grid the selector limit is the number of free slots, e.g. two images allow
     * three more; with no free slot, no limit extra is set. For the detail grid the full
     * MAX_IMG_COUNT_DESC is passed whatever is already there, and addImgDetail drops anything past
     * the cap.
     */
    private void select_picture() {
        Intent intent = new Intent(mActivity, ImagesSelectorActivity.class);
        if (tag == 1) {
            int max = MAX_IMG_COUNT_BANNER - list_path.size();
            if (max > 0) {
                // max number of images to be selected
                intent.putExtra("selector_max_image_number", max);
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

    //获取商品编码
    public void httpSupplierCode() {
        // Fetches a new goods code into tvCode, which http_commit requires. On failure a toast is
        // shown and tvCode keeps its current text.
        OkHttpUtils
                .post()
                .url("http://api.tradeoffice.example/api_jxc/goods/get_goods_barcode")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        ToastUtils.showToast(mActivity, getResources().getString(R.string.textContent461));

                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        setNormalView();
                        ResultModel<BillCode> model = JSON.parseObject(response, new TypeReference<ResultModel<BillCode>>() {
                        });
                        if (model.getStatus() == 1) {
                            tvCode.setText(model.getData().getCode());
                        } else {
                            ToastUtils.showToast(mActivity, getResources().getString(R.string.get_bill_code_error));
                        }
                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }

    /**
     * Handles the photo popup. Camera stores the returned file path in imgPath for request 88,
     * gallery starts the selector, and cancel only closes; each branch also restores window
     * opacity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_camera:
                mPopWindow.dismiss();
                backgroundAlpha(1f);
                imgPath = BitmapUtil.takeCamera(this, 88);
                break;
            case R.id.tv_cancel:
                mPopWindow.dismiss();
                backgroundAlpha(1f);
                break;
            case R.id.tv_selectPicture:
                select_picture();
                mPopWindow.dismiss();
                backgroundAlpha(1f);
                break;
        }
    }

}
