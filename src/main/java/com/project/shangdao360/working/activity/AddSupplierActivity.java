/*
 * Provides a form for entering or editing a supplier and posting it to the server. onCreate binds
 * views, fetches a supplier code and the brand list, and shows a waiting dialog that the request
 * callbacks close. Logistics and summary lists are fetched on demand from the typed search text,
 * then shown in a single-choice popup whose pick fills the EditText and stores the id. Picking an
 * existing supplier through the search screen returns via onActivityResult and fills every field
 * plus supplier_id. Saving validates three required fields, posts everything and closes the screen
 * when the server reports status 1.
 */
package com.project.shangdao360.working.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.CommitDialgUtil;
import com.project.shangdao360.home.util.CommonAdaper;
import com.project.shangdao360.home.util.IntentUtil;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.util.ViewHolder;
import com.project.shangdao360.working.bean.BrandBean;
import com.project.shangdao360.working.bean.CommitSuccessBean;
import com.project.shangdao360.working.bean.LogistBean;
import com.project.shangdao360.working.bean.SelectGonghuoshangBean;
import com.project.shangdao360.working.bean.ZhaiyaoBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class AddSupplierActivity extends BaseActivity {

    /**
     * All view fields are assigned by the binder during ButterKnife.bind and set to null by its
     * unbinder, so they must not be touched before bind.
     */
    LinearLayout llBack;
    LinearLayout llSave;
    TextView tvCode;
    EditText etName;
    TextView tvClientName;
    EditText etMemoryCode;
    RelativeLayout rlSelectClient;
    TextView tvTransportType;
    EditText etLogist;
    RelativeLayout rlSelectBrand;
    EditText etSupplierContactName;
    EditText etSupplierContactMobile;
    EditText etSupplierSalerName;
    EditText etSupplierSalerMobile;
    EditText etSupplierShipperName;
    EditText etSupplierShipperMobile;
    EditText etSupplierAftersaleName;
    EditText etSupplierAftersaleMobile;
    EditText etSupplierReturnerName;
    EditText etSupplierReturnerMobile;
    EditText etSupplierReturnerAddress;
    EditText etSupplierOfficePhone1;
    EditText etSupplierOfficePhone2;
    EditText etSupplierFullName;
    EditText etSupplierLicense;
    EditText etAddress;
    EditText etRemark;
    RelativeLayout rlSearchClientName;
    RelativeLayout rlZhaiyao;
    EditText etZhaiyao;
    RelativeLayout rlSelectLogist;
    RelativeLayout rlSearchBrand;
    RelativeLayout rlSearchLogist;
    RelativeLayout rlSearchZhaiyao;
    EditText etBrand;
    RelativeLayout rl_search_gys;
    /**
     * One slot shared by the waiting dialog and the three list popups; each show method overwrites
     * it, so dismiss() closes only the most recently shown one.
     */
    private Dialog dialog;
    /**
     * Filled by http_getJxc_logist on each lookup; the adapter in show_logist_popup reads this
     * list directly.
     */
    private List<LogistBean.DataBean> data_logist;
    /**
     * Brand list, fetched only once in onCreate; later brand popups reuse it without a new
     * request.
     */
    private List<BrandBean.DataBean> data;
    private List<ZhaiyaoBean.DataBean> data_zhaiyao;
    /**
     * str_code, name and memoryCode are snapshots taken by isNull and read by http_save, so isNull
     * must run first.
     */
    private String str_code;
    private String name;
    private String memoryCode;
    /**
     * Selected ids, 0 meaning nothing chosen; http_save sends them as decimal strings, for example
     * 7 becomes "7".
     */
    private int brand_id;
    private int logist_id;
    private int abstract_id;
    private int brand;
    /**
     * Empty for a new supplier; onActivityResult replaces it with the picked supplier's id as a
     * string, and http_save sends it as-is.
     */
    private String supplier_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_supplier);
        // Binding must come before init, which reads etName and etBrand to attach key listeners.
        ButterKnife.bind(this);

        init();

        // The waiting dialog goes up before the brand request; both of that request's callbacks
        // call dismiss() to take it down.
        show_watting_popup();
        http_getBrand();
    }

    /**
     * Requests the supplier code into tvCode, wires focus handling between name and mnemonic
     * fields, and makes Enter in etName and etBrand act like the search buttons.
     */
    private void init() {
        //        获取供货商code
        CommonGetCode.http_getCode(this, "supplier/get_supplier_code", tvCode);

        //        监听焦点切换
        CommonFocusChange.focusChange(etName, etMemoryCode);
        // etName 监听键盘回车事件，弹出 搜索框
        etName.setOnKeyListener(new View.OnKeyListener() {
            // Only the key-up of Enter is acted on, so one press opens the search once; returning
            // true marks that event as handled.
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 如果是回车键事件
                if (keyCode == KeyEvent.KEYCODE_ENTER &&
                        event.getAction() == KeyEvent.ACTION_UP) {
                    // 跳转到搜索框界面
                    SkipToSearchGonghuoshangActivity(mActivity, etName.getText().toString().trim());
                    return true;
                } else {
                    return false;
                }
            }
        });
        //        etBrand 键盘回车
        etBrand.setOnKeyListener(new View.OnKeyListener() {
            // Enter in etBrand shows the cached brand list and makes no network request, matching
            // the rl_search_brand button.
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 如果是回车键事件
                if (keyCode == KeyEvent.KEYCODE_ENTER &&
                        event.getAction() == KeyEvent.ACTION_UP) {
                    // 显示搜索框，显示数据
                    if (data != null && data.size() > 0) {
                        show_brand_popup();
                    } else {
                        ToastUtils.showToast(mActivity, getString(R.string.textContent334));
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });


    }

    /**
     * 关闭弹窗
     */
    private void dismiss() {
        // Guards the early case where no dialog has been created yet.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    //    品牌
    private void http_getBrand() {
        // Sends whatever etBrand holds at call time as the search filter; called only from
        // onCreate, so it uses the field's initial text.
        OkHttpUtils
                .post()
                .url("http://oa.erp-host.example/api_jxc/brand/get_brand_list")
                .addParams("search", etBrand.getText().toString().trim())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        dismiss();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        try {
                            Gson gson = new Gson();
                            BrandBean bean = gson.fromJson(response, BrandBean.class);
                            int status = bean.getStatus();
                            String msg = bean.getMsg();
                            // Dismissing before the status check closes the waiting dialog whether
                            // the server accepted the request or not.
                            dismiss();
                            if (status == 1) {
                                // Only caches the list; the popup opens later from a tap or Enter.
                                data = bean.getData();
                            } else {
                                ToastUtils.showToast(mActivity, msg);
                            }
                        } catch (Exception e) {
                            // A malformed body, or a null bean from Gson that fails on getStatus,
                            // ends here with the same toast.
                            dismiss();
                            ToastUtils.showCenterToast(mActivity, getResources()
                                    .getString(R.string.data_syntax_exception));
                        }

                    }
                });
    }

    //    摘要
    private void http_getZhaiyao() {
        // Fetched again on every tap, filtered by the current etZhaiyao text, so the popup
        // reflects the latest search.
        OkHttpUtils.post().url("http://oa.erp-host.example/api_jxc/brand/get_abstract_list")
                .addParams("search", etZhaiyao.getText().toString().trim())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        dismiss();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        try {
                            Gson gson = new Gson();
                            ZhaiyaoBean bean = gson.fromJson(response, ZhaiyaoBean.class);
                            int status = bean.getStatus();
                            String msg = bean.getMsg();
                            dismiss();
                            if (status == 1) {
                                data_zhaiyao = bean.getData();
                                // An empty or missing list gives a toast instead of an empty
                                // popup.
                                if (data_zhaiyao != null && data_zhaiyao.size() > 0) {
                                    show_zhaiyao_popup();
                                } else {
                                    ToastUtils.showToast(mActivity, getString(R.string.textContent334));
                                }
                            } else {
                                ToastUtils.showToast(mActivity, msg);
                            }

                        } catch (Exception e) {
                            dismiss();
                            ToastUtils.showCenterToast(mActivity, getResources()
                                    .getString(R.string.data_syntax_exception));
                        }

                    }
                });
    }

    /**
     * Same flow as the summary lookup, filtered by etLogist, but the waiting dialog is closed
     * before parsing rather than after.
     */
    @Override
    public void http_getJxc_logist() {
        OkHttpUtils
                .post()
                .url("http://oa.erp-host.example/api_jxc/Logist/get_logist_list")
                .addParams("search", etLogist.getText().toString().trim())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        dismiss();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("物流信息" + response);
//                        关闭弹窗
                        dismiss();
                        try {
                            Gson gson = new Gson();
                            LogistBean bean = gson.fromJson(response, LogistBean.class);
                            int status = bean.getStatus();
                            // Any status other than 1 leaves the screen unchanged with no message.
                            if (status == 1) {
                                data_logist = bean.getData();
                                if (data_logist != null && data_logist.size() > 0) {
                                    show_logist_popup();
                                } else {
                                    ToastUtils.showCenterToast(mActivity, "暂无数据");
                                }
                            }
                        } catch (Exception e) {
                            dismiss();
                            ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.textContent860));
                        }
                    }
                });
    }

    /**
     * Builds a single-choice list dialog over the cached brand list and stores it in dialog,
     * replacing the previous reference.
     */
    private void show_brand_popup() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_jxc_add_popup, null);

        ListView listView = view.findViewById(R.id.lv_popup);
        Button btn_add = view.findViewById(R.id.btn_add);
        // The add button closes this popup and opens the brand creation screen; data is refreshed
        // only by the onCreate request.
        intentToActivity(btn_add, getString(R.string.str7), AddBrandActivity.class);

        // Clearing the brand text drops the earlier choice: a brand_id of 5 becomes 0, so no row
        // is checked and 0 is sent on save.
        if ("".equals(etBrand.getText().toString().trim())) {
            brand_id = 0;
        }
        CommonAdaper<BrandBean.DataBean> adaper = new CommonAdaper<BrandBean.DataBean>(this, data, R.layout.item_dialog_kaoqin_type) {
            @Override
            public void convert(ViewHolder holder, BrandBean.DataBean bean, int position) {
                holder.setText(R.id.type_name, bean.getBrand_name());
//                选项选中
                if (brand_id == bean.getBrand_id()) {
                    bean.setIsChecked(1);
                } else {
                    bean.setIsChecked(0);
                }
                if (bean.getIsChecked() == 1) {
                    holder.setImageResource(R.id.iv_icon, R.mipmap.wifi_selected);
                } else {
                    holder.setImageResource(R.id.iv_icon, R.mipmap.wifi_no_select);

                }
            }
        };
        listView.setAdapter(adaper);

        // Created after the adapter is set so the list is ready when shown; by now the waiting
        // dialog is no longer referenced.
        dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(view);
        dialog.show();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (dialog != null) {
                    dialog.dismiss();
                    // Items come from the adapter, so the position maps straight into the brand
                    // list that backs it.
                    BrandBean.DataBean dataBean = (BrandBean.DataBean) parent.getAdapter().getItem(position);
                    brand_id = dataBean.getBrand_id();
                    String brand_name = dataBean.getBrand_name();
                    // This flag is recomputed from brand_id the next time the row is bound, so
                    // brand_id is the real source of the selection.
                    dataBean.setIsChecked(1);

                    etBrand.setText(brand_name);
                    // Switches to the normal text color once a value has come from the list.
                    etBrand.setTextColor(getResources().getColor(R.color.textColor1));

                }
            }
        });
    }

    /**
     * Same structure as show_brand_popup, over data_logist and logist_id.
     */
    private void show_logist_popup() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_jxc_add_popup, null);

        ListView listView = view.findViewById(R.id.lv_popup);
        Button btn_add = view.findViewById(R.id.btn_add);
        intentToActivity(btn_add, getString(R.string.str5), AddLogisticsActivity.class);

        // An emptied field resets logist_id to 0 before rows are bound, so no old choice appears
        // checked.
        if ("".equals(etLogist.getText().toString().trim())) {
            logist_id = 0;
        }
        CommonAdaper<LogistBean.DataBean> adaper = new CommonAdaper<LogistBean.DataBean>(this,
                data_logist, R.layout.item_dialog_kaoqin_type) {
            @Override
            public void convert(ViewHolder holder, LogistBean.DataBean bean, int position) {
                holder.setText(R.id.type_name, bean.getLogist_name());
//                选项选中
                if (logist_id == bean.getLogist_id()) {
                    bean.setIsChecked(1);
                } else {
                    bean.setIsChecked(0);

                }
                if (bean.getIsChecked() == 1) {
                    holder.setImageResource(R.id.iv_icon, R.mipmap.wifi_selected);
                } else {
                    holder.setImageResource(R.id.iv_icon, R.mipmap.wifi_no_select);
                }

            }
        };
        listView.setAdapter(adaper);

        // Opened right after the response callback dismissed the waiting dialog, so replacing the
        // reference loses nothing still visible.
        dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(view);
        dialog.show();
        //        listview 元素点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (dialog != null) {
                    dialog.dismiss();
                    LogistBean.DataBean dataBean = (LogistBean.DataBean) parent.getAdapter().getItem(position);
                    // The chosen id is stored here and read later by http_save.
                    logist_id = dataBean.getLogist_id();
                    String logist_name = dataBean.getLogist_name();
                    dataBean.setIsChecked(1);

                    etLogist.setText(logist_name);
                    etLogist.setTextColor(getResources().getColor(R.color.textColor1));

                }
            }
        });

    }

    /**
     * Same structure as the other popups, over data_zhaiyao and abstract_id.
     */
    private void show_zhaiyao_popup() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_jxc_add_popup, null);

        ListView listView = view.findViewById(R.id.lv_popup);
        Button btn_add = view.findViewById(R.id.btn_add);
        intentToActivity(btn_add, getString(R.string.str156), AddZhaiyaoActivity.class);
        // An emptied field resets abstract_id to 0 before binding rows.
        if ("".equals(etZhaiyao.getText().toString().trim())) {
            abstract_id = 0;
        }
        CommonAdaper<ZhaiyaoBean.DataBean> adaper = new CommonAdaper<ZhaiyaoBean.DataBean>(this, data_zhaiyao, R.layout.item_dialog_kaoqin_type) {
            @Override
            public void convert(ViewHolder holder, ZhaiyaoBean.DataBean bean, int position) {
                holder.setText(R.id.type_name, bean.getAbstract_name());
//                选项选中
                if (abstract_id == bean.getAbstract_id()) {
                    bean.setIsChecked(1);
                } else {
                    bean.setIsChecked(0);
                }
                if (bean.getIsChecked() == 1) {
                    holder.setImageResource(R.id.iv_icon, R.mipmap.wifi_selected);
                } else {
                    holder.setImageResource(R.id.iv_icon, R.mipmap.wifi_no_select);
                }
            }
        };
        listView.setAdapter(adaper);

        dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(view);
        dialog.show();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (dialog != null) {
                    dialog.dismiss();
                    ZhaiyaoBean.DataBean dataBean = (ZhaiyaoBean.DataBean) parent.getAdapter().getItem(position);
                    abstract_id = dataBean.getAbstract_id();
                    String abstract_name = dataBean.getAbstract_name();
                    dataBean.setIsChecked(1);
                    etZhaiyao.setText(abstract_name);
                    etZhaiyao.setTextColor(getResources().getColor(R.color.textColor1));


                }
            }
        });


    }

    /**
     * Overwrites dialog, so a request's dismiss() call closes this spinner; the transparent
     * background leaves only the layout's content visible.
     */
    private void show_watting_popup() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_waitting, null);

        dialog = new Dialog(this, R.style.WattingDialog);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);

        dialog.show();
    }

    /**
     * Labels the popup's add button and makes it close the current dialog before opening cls, so
     * the popup is not left behind the new screen.
     */
    private void intentToActivity(Button btn_add, String string, final Class cls) {
        btn_add.setText(string);
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                IntentUtil.intent(mActivity, cls);
            }
        });
    }

    /**
     * Checks code, name and mnemonic code in that order and stops at the first empty one with its
     * own toast; for example, a code and name with a blank mnemonic code toast once and send
     * nothing, and only when all three are present does http_save run.
     */
    private void isNull() {
        // The code is read untrimmed from tvCode, while name and mnemonic code are trimmed, so a
        // name of only spaces counts as empty.
        str_code = tvCode.getText().toString();
        name = etName.getText().toString().trim();
        memoryCode = etMemoryCode.getText().toString().trim();

        if (TextUtils.isEmpty(str_code)) {
            ToastUtils.showToast(this, getString(R.string.str143));
            return;
        }


        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(this, getString(R.string.str11));
            return;
        }


        if (TextUtils.isEmpty(memoryCode)) {
            ToastUtils.showToast(this, getString(R.string.str116));
            return;
        }


        http_save();
    }

    /**
     * Shows a commit dialog, then posts every field; optional fields are sent untrimmed and may be
     * empty strings, and the three ids are sent even when 0.
     */
    private void http_save() {
        CommitDialgUtil.showCommitDialog(this);
        OkHttpUtils
                .post()
                .url("http://oa.erp-host.example/api_jxc/supplier/save_supplier")
                .addParams("supplier_id", supplier_id)
                .addParams("supplier_name", name)
                .addParams("supplier_code", str_code)
                .addParams("mnemonic_code", memoryCode)
                .addParams("brand_id", brand_id + "")
                .addParams("supplier_contact_name", etSupplierContactName.getText().toString())
                .addParams("supplier_contact_mobile", etSupplierContactMobile.getText().toString())
                .addParams("supplier_saler_name", etSupplierSalerName.getText().toString())
                .addParams("supplier_saler_mobile", etSupplierSalerMobile.getText().toString())
                .addParams("supplier_shipper_name", etSupplierShipperName.getText().toString())
                .addParams("supplier_shipper_mobile", etSupplierShipperMobile.getText().toString())
                .addParams("supplier_aftersale_name", etSupplierAftersaleName.getText().toString())
                .addParams("supplier_aftersale_mobile", etSupplierAftersaleMobile.getText().toString())
                .addParams("supplier_returner_name", etSupplierReturnerName.getText().toString())
                .addParams("supplier_returner_mobile", etSupplierReturnerMobile.getText().toString())
                .addParams("supplier_returner_address", etSupplierReturnerAddress.getText().toString())
                .addParams("supplier_office_phone1", etSupplierOfficePhone1.getText().toString())
                .addParams("supplier_office_phone2", etSupplierOfficePhone2.getText().toString())
                .addParams("logist_id", logist_id + "")
                .addParams("abstract_id", abstract_id + "")
                .addParams("supplier_full_name", etSupplierFullName.getText().toString())
                .addParams("supplier_license", etSupplierLicense.getText().toString())
                .addParams("address", etAddress.getText().toString())
                .addParams("supplier_marks", etRemark.getText().toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        CommitDialgUtil.closeCommitDialog();

                    }

                    // The commit dialog is closed before parsing so it disappears on every
                    // outcome.
                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        CommitDialgUtil.closeCommitDialog();
                        try {
                            Gson gson = new Gson();
                            CommitSuccessBean successBean = gson.fromJson(response, CommitSuccessBean.class);
                            int status = successBean.getStatus();
                            String msg = successBean.getMsg();
                            // The server's message is shown on every parsed reply; only status 1
                            // closes the screen.
                            ToastUtils.showToast(mActivity, msg);
                            if (status == 1) {
                                finish();
                            }
                        } catch (Exception e) {
                            ToastUtils.showCenterToast(mActivity, getResources()
                                    .getString(R.string.data_syntax_exception));
                        }
                    }
                });
    }

    /**
     * Called by the binder's listeners for six views and dispatched on view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_save:
                isNull();
                break;
            //            品牌查询
            case R.id.rl_search_brand:
                // Uses the brand list cached at startup; if that request failed or returned
                // nothing, only a toast appears.
                if (data != null && data.size() > 0) {
                    show_brand_popup();
                } else {
                    ToastUtils.showToast(mActivity, getString(R.string.textContent334));
                }
                break;
//          物流查询
            case R.id.rl_search_logist:
                // The waiting dialog must be shown before the request, since its callbacks are
                // what dismiss it.
                show_watting_popup();
                http_getJxc_logist();
                break;
//            摘要查询
            case R.id.rl_search_zhaiyao:
                show_watting_popup();
                http_getZhaiyao();
                break;
//          供货商查询
            case R.id.rl_search_gys:
                // Opens supplier search with the current trimmed name, the same as pressing Enter
                // in etName.
                SkipToSearchGonghuoshangActivity(mActivity, etName.getText().toString().trim());
                break;
        }
    }


    /**
     * 接收搜索到的供货商信息
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode = 66 是选择供货商
        // resultCode = 222 表示已选中供货商
        if (requestCode == 66 && resultCode == 222) {
            String supplierName = data.getStringExtra("supplier_name");
            int supplierId = data.getIntExtra("supplier_id", 0);
            // Stored as a string because http_save sends it directly as a request parameter.
            supplier_id = supplierId + "";
            etName.setText(supplierName);
            etName.setSelection(supplierName.length());
            // Anything thrown while reading or applying the bean is only logged; the name and
            // supplier_id set above stay in place.
            try {
                SelectGonghuoshangBean.DataBean dataBean = (SelectGonghuoshangBean.DataBean) data.getSerializableExtra("supplier_bean");
                if (dataBean != null) {
                    etSupplierContactName.setText(dataBean.getSupplier_contact_name());//联系人
                    etSupplierContactMobile.setText(dataBean.getSupplier_contact_mobile());//联系人电话
                    etSupplierSalerName.setText(dataBean.getSupplier_saler_name());//业务员
                    etSupplierSalerMobile.setText(dataBean.getSupplier_saler_mobile());//业务员电话
                    etSupplierShipperName.setText(dataBean.getSupplier_shipper_name());//发货人
                    etSupplierShipperMobile.setText(dataBean.getSupplier_shipper_mobile());//发货人电话
                    etSupplierAftersaleName.setText(dataBean.getSupplier_aftersale_name());//售后人
                    etSupplierAftersaleMobile.setText(dataBean.getSupplier_aftersale_mobile());//售后电话
                    etSupplierReturnerName.setText(dataBean.getSupplier_returner_name());//返厂人
                    etSupplierReturnerMobile.setText(dataBean.getSupplier_returner_mobile());//返厂人电话
                    etSupplierReturnerAddress.setText(dataBean.getSupplier_returner_address());//返厂地址
                    etSupplierOfficePhone1.setText(dataBean.getSupplier_office_phone1());//办公电话1
                    etSupplierOfficePhone2.setText(dataBean.getSupplier_office_phone2());//办公电话2
                    etSupplierFullName.setText(dataBean.getSupplier_full_name());//全称
                    etSupplierLicense.setText(dataBean.getSupplier_license());//营业执照
                    etAddress.setText(dataBean.getAddress());//地址
                    etRemark.setText(dataBean.getSupplier_marks());//备注
                    tvCode.setText(dataBean.getSupplier_code());//编码
                    etMemoryCode.setText(dataBean.getMnemonic_code());//助记码
                    // Copying the ids makes the popups show those rows as checked and makes save
                    // send them.
                    brand_id = dataBean.getBrand_id();//品牌
                    logist_id = dataBean.getLogist_id();//物流
                    abstract_id = dataBean.getAbstract_id();//摘要
                    // A null logistics name becomes an empty string so the field shows no text.
                    etLogist.setText(dataBean.getLogist_name() == null ? "" : dataBean.getLogist_name());//物流
                    String brandName = "";
                    // The brand name is looked up in the cached brand list by id: with brand_id 4
                    // and a list holding a row with id 4, that row's name is used; with no list or
                    // no match, etBrand is set to empty while brand_id keeps 4.
                    if (dataBean.getBrand_id() != 0) {
                        if (this.data != null && this.data.size() > 0) {
                            // The loop does not stop at a match, so if two rows share an id the
                            // last one's name wins.
                            for (BrandBean.DataBean bean : this.data) {
                                if (bean.getBrand_id() == dataBean.getBrand_id()) {
                                    brandName = bean.getBrand_name();
                                }
                            }
                        }
                    }
                    etBrand.setText(brandName);//品牌

                }
            } catch (Exception e) {
                LogUtil.e("ActivityResult: " + e.getMessage());
            }


        }


    }
}
