/*
 * Lets the user create or edit a customer record and post it to a save endpoint. onCreate binds
 * the views, and init fills the form from a visit record when one is passed, requests a customer
 * code, and wires the Enter key in the name, area, logistics and summary fields to lookups. Each
 * lookup shows a waiting dialog and posts the search text; on success it replaces the shared
 * dialog with a pick list, and the choice sets area_id, logist_id or abstract_id. Worker and
 * customer choices come back through onActivityResult. Saving reads the text fields, checks the
 * code, name and mnemonic code, and sends them with the stored ids; the page finishes only on
 * status 1.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.CommitDialgUtil;
import com.project.shangdao360.home.util.CommonAdaper;
import com.project.shangdao360.home.util.IntentUtil;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PinYinUtil;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.util.Util;
import com.project.shangdao360.home.util.ViewHolder;
import com.project.shangdao360.working.bean.AreaBean;
import com.project.shangdao360.working.bean.BaiFangRecordBean;
import com.project.shangdao360.working.bean.CommitSuccessBean;
import com.project.shangdao360.working.bean.LogistBean;
import com.project.shangdao360.working.bean.SelectBaoXiaoPersonBean;
import com.project.shangdao360.working.bean.ZhaiyaoBean;
import com.project.shangdao360.working.newOrder.bean.CustomerSelect2Model;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 新建客户界面
 */
public class AddNewClientActivity extends BaseActivity {

    /**
     * Filled by the ViewBinder in onCreate; these fields are null before bind, so no handler below
     * may run before onCreate has bound them.
     */
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_clientName)
    TextView tvClientName;
    @BindView(R.id.et_memory_code)
    EditText etMemoryCode;
    @BindView(R.id.rl_search_client_name)
    RelativeLayout rlSearchClientName;
    @BindView(R.id.rl_select_client)
    RelativeLayout rlSelectClient;
    @BindView(R.id.rl_select_logist)
    RelativeLayout rlSelectLogist;
    @BindView(R.id.et_mobile1)
    EditText etMobile1;
    @BindView(R.id.et_mobile2)
    EditText etMobile2;
    @BindView(R.id.et_telPhone)
    EditText etTelPhone;
    @BindView(R.id.et_customer_fax)
    EditText etCustomerFax;
    @BindView(R.id.tv_transport_type)
    TextView tvTransportType;
    @BindView(R.id.tv_worker)
    TextView tvWorker;
    @BindView(R.id.iv_transport_type)
    ImageView ivTransportType;
    @BindView(R.id.rl_selecte_worker)
    RelativeLayout rlSelecteWorker;
    @BindView(R.id.et_customer_recevier)
    EditText etCustomerRecevier;
    @BindView(R.id.et_recevier_mobile)
    EditText etRecevierMobile;
    @BindView(R.id.et_customer_recevier_address)
    EditText etCustomerRecevierAddress;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.et_area)
    EditText etArea;
    @BindView(R.id.rl_search_area)
    RelativeLayout rlSearchArea;
    @BindView(R.id.rl_area)
    RelativeLayout rlArea;
    @BindView(R.id.tv_sale_price)
    TextView tvSalePrice;
    @BindView(R.id.tv_preset_price)
    TextView tvPresetPrice;
    @BindView(R.id.rl_preset_price)
    RelativeLayout rlPresetPrice;
    @BindView(R.id.et_credit_limit)
    EditText etCreditLimit;
    @BindView(R.id.rl_zhaiyao)
    RelativeLayout rlZhaiyao;
    @BindView(R.id.et_id_number)
    EditText etIdNumber;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.et_logist)
    EditText etLogist;
    @BindView(R.id.et_zhaiyao)
    EditText etZhaiyao;
    @BindView(R.id.rl_search_logist)
    RelativeLayout rlSearchLogist;
    @BindView(R.id.rl_search_zhaiyao)
    RelativeLayout rlSearchZhaiyao;

    /**
     * Results of the last successful lookup of each kind; each pick list's adapter reads the
     * matching list, and the next search replaces it.
     */
    private List<AreaBean.DataBean> data_area;
    private List<LogistBean.DataBean> data_logist;
    private List<ZhaiyaoBean.DataBean> data_zhaiyao;

    /**
     * Set by isNull just before http_save, which sends name and memoryCode.
     */
    private String name;
    private String memoryCode;
    private String customerRecevier;
    /**
     * Three preset price labels from string resources; their positions map to preset_price values
     * 1, 2 and 3.
     */
    private List<String> list;
    @BindView(R.id.rl_search_name)
    RelativeLayout rl_search_name;

    /**
     * Request code for the worker picker; onActivityResult matches it only together with
     * RESULT_OK.
     */
    private static final int REQUEST_CODE_PERSON = 735;

    private int worker_id; //业务员id
    /**
     * Read from tvCode at save time; tvCode is filled by the code request in init or by an edited
     * customer's record.
     */
    private String str_code;
    /**
     * One slot shared by the waiting dialog and every pick list: each show_ method overwrites it,
     * and dismiss closes whichever dialog was stored last. A lookup's response therefore closes
     * the waiting dialog before its pick list takes the slot.
     */
    private Dialog dialog;
    /**
     * Selected ids start at 0, which http_save sends when nothing was picked; each pick list marks
     * the row whose id equals the stored one.
     */
    private int area_id;
    private int abstract_id;
    /**
     * Empty means a new customer; a visit record or a selected customer sets it, and http_save
     * sends it either way.
     */
    private String customer_id = "";
    private int logist_id;//物流
    /**
     * Sent to the server as-is; a choice in the preset price list sets it to 1, 2 or 3 by
     * position, and an edited customer's value replaces it.
     */
    private String preset_price = "0";//预设价格

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because the ViewBinder looks up every id in the
        // activity's content.
        setContentView(R.layout.activity_add_new_client);
        ButterKnife.bind(this);
        // init runs after binding because it reads and fills the bound fields right away.
        init();
    }

    /**
     * Optional extra from the starting Intent; when present, its fields seed the form.
     */
    BaiFangRecordBean.DataBean.CustomerInfoBean customer_info;

    private void init() {

        // getSerializableExtra returns null when the extra is absent, which is the plain
        // new-customer path.
        customer_info = (BaiFangRecordBean.DataBean.CustomerInfoBean) getIntent().getSerializableExtra("customer_info");
        //有客户信息数据，表示是从拜访记录页面点击新建客户判定的
        if (customer_info != null) {
            LogUtil.e("customer_info: " + new Gson().toJson(customer_info));
            initDataFromPersonAfterRecordActivity(customer_info);
        }

        // Built after any prefill and before the preset price dialog can open, since that dialog's
        // adapter reads this list.
        list = new ArrayList<>();
        list.add(getString(R.string.str144));
        list.add(getString(R.string.str145));
        list.add(getString(R.string.str146));

        // Passes tvCode to CommonGetCode.http_getCode with the customer code path; isNull refuses
        // to save while tvCode is empty.
        CommonGetCode.http_getCode(this, "customer/get_customer_code", tvCode);

        //焦点变化监听
        CommonFocusChange.focusChange(etName, etMemoryCode);
        //区域搜索
        etArea.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only Enter's key-up starts a search, so one press starts one request rather than
                // two; this listener returns false either way, so the key still reaches the
                // EditText.
                if (keyCode == event.KEYCODE_ENTER && event.getAction() == event.ACTION_UP) {
                    // The waiting dialog must be in the shared slot before the request, so that
                    // the response's dismiss can close it.
                    show_watting_popup();
                    http_search_area();
                    return false;
                }
                return false;
            }
        });

        //客户搜索
        etName.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //回车键事件
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {

                    //弹出客户选择框
                    toCustomer(mActivity, etName.getText().toString().trim());

                    // Returning true consumes Enter, so the name field does not also act on it.
                    return true;
                }
                return false;
            }
        });

        //物流搜索
        etLogist.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //回车键事件
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    show_watting_popup();
                    http_getJxc_logist();
                    return true;
                }

                return false;
            }
        });
        //摘要搜索
        etZhaiyao.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //回车键事件
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    show_watting_popup();

                    http_getZhaiyao();
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Prefills from a visit record; the numeric id is appended to an empty string, so an id of 12
     * becomes "12", the text http_save sends.
     */
    private void initDataFromPersonAfterRecordActivity(BaiFangRecordBean.DataBean.CustomerInfoBean bean) {
        String customer_name = bean.getCustomer_name(); //客户名称
        customer_id = bean.getCustomer_id() + ""; //客户id

        etName.setText(customer_name);
        etName.setSelection(customer_name.length());
        if (!TextUtils.isEmpty(customer_name)) {
            // The mnemonic code is set only for a non-empty name; isNull rejects the save while it
            // stays empty.
            etMemoryCode.setText(PinYinUtil.converterToFirstSpell(customer_name)); //助记数
        }

        // Mobiles arrive as one comma-separated string: "a,b" fills both fields, "a" fills only
        // the first, and anything after the second part is ignored; an empty string still gives
        // one element, so mobiles[0] exists.
        String[] mobiles = bean.getCustomer_mobile().split(",");
        etMobile1.setText(mobiles[0]);
        if (mobiles.length > 1) {
            etMobile2.setText(mobiles[1]);
        }

        etTelPhone.setText(bean.getCustomer_tel());
        etRemark.setText(bean.getCustomer_remark());
        etAddress.setText(bean.getAddress());
    }



    /**
     * 摘要属性搜索
     */
    private void http_getZhaiyao() {
        // Posts the trimmed summary text as search. Status 1 with rows keeps them in data_zhaiyao
        // and shows the list; status 1 with no rows shows a no-data toast; any other status shows
        // the server message.
        OkHttpUtils.post().url("http://server.example/api_jxc/brand/get_abstract_list")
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
                            ZhaiyaoBean bean = new Gson().fromJson(response, ZhaiyaoBean.class);
                            int status = bean.getStatus();
                            String msg = bean.getMsg();
                            // Closes the waiting dialog before show_zhaiyao_popup puts a new
                            // dialog in the slot; closing it afterwards would close the new list
                            // instead.
                            dismiss();

                            if (status == 1) {
                                data_zhaiyao = bean.getData();
                                if (data_zhaiyao != null && data_zhaiyao.size() > 0) {
                                    show_zhaiyao_popup();
                                } else {
                                    ToastUtils.showToast(mActivity, getString(R.string.textContent334));
                                }
                            } else {
                                ToastUtils.showToast(mActivity, msg);
                            }
                        } catch (Exception e) {
                            // A parse failure still closes the waiting dialog and then shows a
                            // data-format toast.
                            dismiss();
                            ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                        }
                    }
                });
    }

    /**
     * Closes whatever dialog currently sits in the shared slot, and does nothing when none was
     * ever created.
     */
    private void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 客户区域搜索
     */
    private void http_search_area() {
        // Same flow as the summary search, but the area text is sent untrimmed and the matched
        // rows go to data_area.
        OkHttpUtils.post().url("http://server.example/api_jxc/brand/get_area_list")
                .addParams("search", etArea.getText().toString())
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
                            AreaBean bean = new Gson().fromJson(response, AreaBean.class);
                            int status = bean.getStatus();
                            String msg = bean.getMsg();

                            if (dialog != null) {
                                dialog.dismiss();
                            }

                            if (status == 1) {
                                data_area = bean.getData();
                                if (data_area != null && data_area.size() > 0) {
                                    show_area_popup();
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

    /**
     * 物流查询
     */
    @Override
    public void http_getJxc_logist() {

        // Same flow for logistics; only status 1 leads to a list or to the no-data toast.
        OkHttpUtils.post().url("http://server.example/api_jxc/Logist/get_logist_list")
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
                        // Closed before parsing, so the waiting dialog goes away whatever the
                        // response holds.
                        dismiss();
                        try {
                            LogistBean bean = new Gson().fromJson(response, LogistBean.class);
                            if (bean.getStatus() == 1) {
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
     * 物流弹框
     */
    private void show_logist_popup() {
        //加载布局
        View view = LayoutInflater.from(AddNewClientActivity.this).inflate(R.layout.dialog_jxc_add_popup, null);

        //获取视图控件
        ListView listView = (ListView) view.findViewById(R.id.lv_popup);
        Button btn_add = (Button) view.findViewById(R.id.btn_add);
        // The add button closes the list and opens the page for creating a new logistics entry.
        intentToActivity(btn_add, getString(R.string.str5), AddLogisticsActivity.class);

        // Clearing the text also forgets the earlier choice, so an empty field saves logist_id 0
        // and no row shows as selected.
        if ("".equals(etLogist.getText().toString().trim())) {
            logist_id = 0;
        }

        //设置适配器
        listView.setAdapter(new CommonAdaper<LogistBean.DataBean>(AddNewClientActivity.this, data_logist, R.layout.item_dialog_kaoqin_type) {
            @Override
            public void convert(ViewHolder holder, LogistBean.DataBean item, int position) {
                holder.setText(R.id.type_name, item.getLogist_name());

                // The check state is recomputed from logist_id on every bind, so a recycled row
                // never keeps a stale mark.
                if (logist_id == item.getLogist_id()) {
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
        });

        //创建dialog
        dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(view);
        dialog.show();

        //ListView条目点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (dialog != null) {
                    dialog.dismiss();

                    LogistBean.DataBean item = (LogistBean.DataBean) parent.getAdapter().getItem(position);
                    // The chosen row's id becomes the value http_save sends, and its name replaces
                    // the search text.
                    logist_id = item.getLogist_id();
                    String logist_name = item.getLogist_name();
                    item.setIsChecked(1);

                    etLogist.setText(logist_name);
                    etLogist.setTextColor(getResources().getColor(R.color.textColor1));
                }
            }
        });
    }

    /**
     * 摘要属性弹框
     */
    private void show_zhaiyao_popup() {

        View view = LayoutInflater.from(AddNewClientActivity.this).inflate(R.layout.dialog_jxc_add_popup, null);

        ListView listView = (ListView) view.findViewById(R.id.lv_popup);
        Button btn_add = (Button) view.findViewById(R.id.btn_add);
        // The add button here opens the page for creating a new summary entry.
        intentToActivity(btn_add, getString(R.string.str156), AddZhaiyaoActivity.class);

        // An empty summary field resets abstract_id to 0, as the logistics list does for
        // logist_id.
        if ("".equals(etZhaiyao.getText().toString().trim())) {
            abstract_id = 0;
        }

        listView.setAdapter(new CommonAdaper<ZhaiyaoBean.DataBean>(AddNewClientActivity.this, data_zhaiyao, R.layout.item_dialog_kaoqin_type) {
            @Override
            public void convert(ViewHolder holder, ZhaiyaoBean.DataBean item, int position) {
                holder.setText(R.id.type_name, item.getAbstract_name());

                if (abstract_id == item.getAbstract_id()) {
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
        });

        dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(view);
        dialog.show();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (dialog != null) {
                    dialog.dismiss();
                    ZhaiyaoBean.DataBean item = (ZhaiyaoBean.DataBean) parent.getAdapter().getItem(position);
                    // Stores the chosen summary's id for http_save and shows its name in the
                    // field.
                    abstract_id = item.getAbstract_id();
                    String abstract_name = item.getAbstract_name();
                    item.setIsChecked(1);
                    etZhaiyao.setText(abstract_name);
                    etZhaiyao.setTextColor(getResources().getColor(R.color.textColor1));
                }
            }
        });
    }

    /**
     * 设置预设价格弹窗
     */
    private void show_preset_price_popup() {
        // Uses a fixed local list, so unlike the other pick lists no request or waiting dialog
        // comes first.
        View view = LayoutInflater.from(AddNewClientActivity.this).inflate(R.layout.preset_price_popup, null);
        ListView listView = (ListView) view.findViewById(R.id.lv_popup);

        listView.setAdapter(new CommonAdaper<String>(AddNewClientActivity.this, list, R.layout.item_preset_price) {
            @Override
            public void convert(ViewHolder holder, String item, int position) {
                holder.setText(R.id.name, item);
            }
        });
        dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(view);
        dialog.show();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (dialog != null) {
                    dialog.dismiss();
                    String item = (String) parent.getAdapter().getItem(position);

                    tvPresetPrice.setText(item);
                    tvPresetPrice.setTextColor(getResources().getColor(R.color.textColor1));

                    // Position maps to the code sent as preset_price: picking the second label
                    // sets "2", for example; a position outside 0 to 2 keeps the earlier value.
                    switch (position) {
                        case 0:
                            preset_price = "1";
                            break;
                        case 1:
                            preset_price = "2";
                            break;
                        case 2:
                            preset_price = "3";
                            break;
                    }
                }
            }
        });
    }

    /**
     * 客户的区域弹出框
     */
    private void show_area_popup() {
        //加载布局
        View view = LayoutInflater.from(AddNewClientActivity.this).inflate(R.layout.dialog_jxc_add_popup, null);

        //获取视图控件
        ListView listView = (ListView) view.findViewById(R.id.lv_popup);
        Button btn_add = (Button) view.findViewById(R.id.btn_add);
        // The add button here opens the page for creating a new area.
        intentToActivity(btn_add, getString(R.string.str6), AddAreaActivity.class);

        //设置适配器
        listView.setAdapter(new CommonAdaper<AreaBean.DataBean>(AddNewClientActivity.this, data_area, R.layout.item_dialog_kaoqin_type) {
            @Override
            public void convert(ViewHolder holder, AreaBean.DataBean item, int position) {
                holder.setText(R.id.type_name, item.getArea_attach());

                // Area rows use setChecked and isChecked instead of the IsChecked names, but the
                // rule is the same: only the row matching area_id is marked.
                if (area_id == item.getArea_id()) {
                    item.setChecked(1);
                } else {
                    item.setChecked(0);
                }

                if (item.isChecked() == 1) {
                    holder.setImageResource(R.id.iv_icon, R.mipmap.wifi_selected);
                } else {
                    holder.setImageResource(R.id.iv_icon, R.mipmap.wifi_no_select);
                }
            }
        });

        //创建dialog
        dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(view);
        dialog.show();

        //ListView条目点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (dialog != null) {
                    dialog.dismiss();
                    AreaBean.DataBean item = (AreaBean.DataBean) parent.getAdapter().getItem(position);
                    // Stores the chosen area's id, which http_save sends as customer_region.
                    area_id = item.getArea_id();
                    String area_attach = item.getArea_attach();
                    item.setChecked(1);

                    etArea.setText(area_attach);
                    etArea.setTextColor(getResources().getColor(R.color.textColor1));
                }
            }
        });
    }

    /**
     * 显示等待框
     */
    private void show_watting_popup() {
        // Every call creates a new dialog and puts it in the shared slot, which the next response
        // handler closes.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_waitting, null);
        dialog = new Dialog(this, R.style.WattingDialog);
        dialog.setContentView(view);
        // A transparent window background leaves only the layout's own content visible.
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);

        dialog.show();
    }

    /**
     * 跳转到其他页面
     */
    private void intentToActivity(Button btn_add, String string, final Class targetActivity) {
        // Shared by all three lookup lists: sets the button caption and, on click, closes the
        // current dialog before opening targetActivity.
        btn_add.setText(string);
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                IntentUtil.intent(mActivity, targetActivity);
            }
        });
    }

    /**
     * Handles two independent pickers; both checks run, but the request codes differ, so at most
     * one branch applies.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        /**
         * 派驻人员信息获取
         */
        if (requestCode == REQUEST_CODE_PERSON && resultCode == RESULT_OK) {
            SelectBaoXiaoPersonBean.DataBean selectBaoXiaoPersonBean = (SelectBaoXiaoPersonBean.DataBean) data.getSerializableExtra("selected_bean");
            worker_id = selectBaoXiaoPersonBean.getWorker_id();
            String worker_real_name = selectBaoXiaoPersonBean.getWorker_real_name();

            // A worker id of 0 leaves the label unchanged, although worker_id has already been set
            // to 0.
            if (worker_id != 0) {
                tvWorker.setText(worker_real_name);
                tvWorker.setTextColor(getResources().getColor(R.color.textColor1));
            }
        }

        //客户选择返回数据
        if (requestCode == 65 && resultCode == RESULT_OK) {
            String customer_name = data.getStringExtra("customer_name");
            // getIntExtra falls back to 0 when the id is absent, which gives "0".
            customer_id = data.getIntExtra("customer_id", 0) + "";
            etName.setText(customer_name);
            etName.setSelection(customer_name.length());
            initCumstomerData((CustomerSelect2Model) data.getSerializableExtra("customser"));
        }
    }

    /**
     * 判断是否为空
     */
    private void isNull() {
        // Stores the code, name, mnemonic code and contact into fields; http_save reads name and
        // memoryCode from these.
        str_code = tvCode.getText().toString();
        name = etName.getText().toString().trim();
        memoryCode = etMemoryCode.getText().toString().trim();
        customerRecevier = etCustomerRecevier.getText().toString().trim();

        // Checks the code, then the name, then the mnemonic code; only the first empty one is
        // reported, and the request starts only when all three are filled. The name and mnemonic
        // code are trimmed, so spaces alone count as empty.
        if (TextUtils.isEmpty(str_code)) {
            ToastUtils.showToast(this, getString(R.string.str143));
        } else if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(this, getString(R.string.str47));
        } else if (TextUtils.isEmpty(memoryCode)) {
            ToastUtils.showToast(this, getString(R.string.str116));
        } else {
            http_save();
        }
    }

    /**
     * 保存客户信息
     */
    private void http_save() {

        // The commit dialog opens before the request, and both callbacks close it.
        CommitDialgUtil.showCommitDialog(this);

        // Every id is sent as text: an unpicked id goes as "0", and customer_id goes as "" for a
        // new customer.
        OkHttpUtils.post().url("http://server.example/api_jxc/customer/save_customer") //保存客户信息
                .addParams("customer_id", customer_id) //客户ID
                .addParams("customer_code", str_code) //客户编码
                .addParams("customer_name", name) //客户名称
                .addParams("mnemonic_code", memoryCode) //助记码
                .addParams("logist_id", logist_id + "")//物流id
                .addParams("customer_unit_mobile", etMobile1.getText().toString())//客户手机号1
                .addParams("customer_unit_mobile1", etMobile2.getText().toString())//客户手机号2
                .addParams("customer_unit_tel", etTelPhone.getText().toString()) //客户联系电话
                .addParams("customer_fax", etCustomerFax.getText().toString())//客户传真
                .addParams("worker_id", worker_id + "") //派驻人员ID
                .addParams("abstract_id", abstract_id + "")//摘要属性
                .addParams("id_number", etIdNumber.getText().toString())//身份证号
                .addParams("customer_marks", etRemark.getText().toString())//备注
                .addParams("customer_recevier", etCustomerRecevier.getText().toString().trim()) //客户联系人
                .addParams("recevier_mobile", etRecevierMobile.getText().toString()) //联系人电话
                .addParams("customer_recevier_address", etCustomerRecevierAddress.getText().toString())//收货人地址
                .addParams("address", etAddress.getText().toString())//客户地址
                .addParams("customer_region", area_id + "") //客户区域
                .addParams("preset_price", preset_price) //预设价格
                .addParams("credit_limit", etCreditLimit.getText().toString()) //最大信用额度
                .build()
                .execute(new StringCallback() {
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
                            CommitSuccessBean bean = new Gson().fromJson(response, CommitSuccessBean.class);
                            int status = bean.getStatus();
                            String msg = bean.getMsg();
                            ToastUtils.showToast(mActivity, msg);
                            // The server message is shown either way; only status 1 closes the
                            // page.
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
     * Switches the form to editing an existing customer: the title changes and customer_id, the
     * code, the ids and the contact fields are replaced from the record, so the next save sends
     * that customer's id.
     */
    private void initCumstomerData(CustomerSelect2Model cumstomser) {
        title.setText("修改客户");
        customer_id = cumstomser.getCustomer_id() + "";
        etLogist.setText(cumstomser.getLogist_name());
        etMobile1.setText(cumstomser.getCustomer_unit_mobile());
        etMobile2.setText(cumstomser.getCustomer_unit_mobile1());
        etTelPhone.setText(cumstomser.getCustomer_unit_tel());
        etCustomerFax.setText(cumstomser.getCustomer_fax());
        worker_id = cumstomser.getWorker_id();
        tvCode.setText(cumstomser.getCustomer_code());
        etMemoryCode.setText(cumstomser.getMnemonic_code());
        logist_id = cumstomser.getLogist_id();
        abstract_id = cumstomser.getAbstract_id();
        area_id = cumstomser.getCustomer_region();
        // The record's preset price is stored as text, so 2 becomes "2".
        preset_price = cumstomser.getPreset_price() + "";
        etCreditLimit.setText(cumstomser.getCredit_limit());
        etIdNumber.setText(cumstomser.getId_number());
        etCustomerRecevier.setText(cumstomser.getCustomer_recevier());
        etRecevierMobile.setText(cumstomser.getRecevier_mobile());
        etCustomerRecevierAddress.setText(cumstomser.getCustomer_recevier_address());
        etRemark.setText(cumstomser.getCustomer_marks());
        etAddress.setText(cumstomser.getAddress());

    }

    /**
     * One handler for all eight clickable rows wired by the ViewBinder.
     */
    @OnClick({R.id.ll_back, R.id.ll_save,
            R.id.rl_selecte_worker, R.id.rl_search_area,
            R.id.rl_preset_price, R.id.rl_search_logist, R.id.rl_search_zhaiyao,
            R.id.rl_search_name
    })
    public void onClick(View view) {
        // When Util.isFastClick returns false, the click is dropped here.
        if (!Util.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_save:
                isNull();
                break;

            case R.id.rl_selecte_worker:
                //派驻人员栏
                Intent intent = new Intent(this, SelectBaoXiaoPersonActivity.class);
                intent.putExtra("isFromAddNewClientActivity", true);
                intent.putExtra("worker_id", worker_id);
                startActivityForResult(intent, REQUEST_CODE_PERSON);
                break;

            case R.id.rl_search_area:
                //客户的区域
                show_watting_popup();
                http_search_area();
                break;

            case R.id.rl_preset_price:
                // Shows the fixed three-item list; no request is made.
                show_preset_price_popup();
                break;

            case R.id.rl_search_logist:
                //物流搜索
                show_watting_popup();
                http_getJxc_logist();
                break;

            //摘要属性搜索
            case R.id.rl_search_zhaiyao:
                show_watting_popup();
                http_getZhaiyao();
                break;

            case R.id.rl_search_name:
                //弹出客户选择框
                toCustomer(mActivity, etName.getText().toString().trim());
                break;

            default:
                break;

        }
    }

}
