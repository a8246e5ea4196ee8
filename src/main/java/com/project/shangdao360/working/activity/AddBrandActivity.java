/*
 * Screen for entering a brand's code, name, memory code and remark and posting them to the server,
 * with a search that lets the user pick an existing brand to fill the form. ButterKnife binds the
 * views in onCreate, and init then requests a code into tvCode. Enter in the name field or a tap
 * on the search row shows a waiting dialog and posts the trimmed name to the brand list endpoint.
 * A non-empty result opens a pick list, and picking a row sets brand_id and fills the fields. Save
 * runs the isNull checks, then http_save posts brand_id with the fields and finishes on status 1.
 */
package com.project.shangdao360.working.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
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
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.util.ViewHolder;
import com.project.shangdao360.working.bean.BrandBean;
import com.project.shangdao360.working.bean.CommitSuccessBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class AddBrandActivity extends BaseActivity{


    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_memory_code)
    EditText etMemoryCode;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.rl_search_brand)
    RelativeLayout rl_search_brand;
    /**
     * Snapshot of the form that isNull takes and http_save reads; it is refreshed on every save
     * tap.
     */
    private String str_code;
    private String name;
    private String memoryCode;

    /**
     * Holds whichever dialog was shown last, the waiting dialog or the pick list; dismiss() and
     * the pick handlers close that one.
     */
    private Dialog dialog;
    /**
     * Last brand list returned with status 1; the pick list adapter reads it.
     */
    private List<BrandBean.DataBean> data;
    /**
     * Sent as brand_id on save. It is 0 until a brand is picked, set back to 0 when the list opens
     * while the name field is empty, and used to mark the picked row.
     */
    private int brand_id=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_brand);
        // Binding must come before init, which uses tvCode, etName and etMemoryCode.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Hands the code endpoint path and tvCode to CommonGetCode; isNull later reads tvCode's
        // text as the brand code and refuses to save while it is empty.
        CommonGetCode.http_getCode(this, "brand/get_brand_code", tvCode);
        CommonFocusChange.focusChange(etName, etMemoryCode);
        // Releasing Enter in the name field searches the brand list
        etName.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    // Only ACTION_UP triggers the search, so one key press runs it once. Returning
                    // true consumes that event, while Enter's ACTION_DOWN returns false and
                    // reaches the EditText.
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        show_watting_popup();
                        http_getBrand();
                        return true;
                    }
                }
                return false;
            }
        });
    }


    /**
     * Clicks on these three views arrive here through the listeners attached in the binder.
     */
    @OnClick({R.id.ll_back, R.id.ll_save, R.id.rl_search_brand})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_save:
                // Validation comes first; isNull is the only caller of http_save.
                isNull();
                break;
            case R.id.rl_search_brand:
                show_watting_popup();
                http_getBrand();
                break;
            default:
                break;
        }
    }

    /**
     * Checks code, then name, then memory code, and stops at the first empty one with its own
     * toast. The code is not trimmed but name and memory code are, so a name of only spaces counts
     * as empty. The remark is optional and is read directly in http_save.
     */
    private void isNull() {
        str_code = tvCode.getText().toString();
        name = etName.getText().toString().trim();
        memoryCode = etMemoryCode.getText().toString().trim();
        if (TextUtils.isEmpty(str_code)) {
            ToastUtils.showToast(this, getString(R.string.str143));
            return;
        }

        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(this, getString(R.string.str121));
            return;
        }
        if (TextUtils.isEmpty(memoryCode)) {
            ToastUtils.showToast(this, getString(R.string.str116));
            return;
        }
        http_save();
    }

    private void http_save() {
        // Both callbacks close this commit dialog.
        CommitDialgUtil.showCommitDialog(this);
        OkHttpUtils.post()
                .url("https://server.example/api_jxc/brand/save_brand")
                .addParams("brand_id",brand_id+"")
                .addParams("brand_name", name)
                .addParams("brand_code", str_code)
                .addParams("mnemonic_code", memoryCode)
                .addParams("brand_marks", etRemark.getText().toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e,mActivity);
                        CommitDialgUtil.closeCommitDialog();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        CommitDialgUtil.closeCommitDialog();
                        // A parse failure or a null bean lands in the catch and shows the syntax
                        // toast. Otherwise the server message is shown for any status, and only
                        // status 1 closes the screen.
                        try {
                            CommitSuccessBean bean = new Gson().fromJson(response, CommitSuccessBean.class);
                            int status = bean.getStatus();
                            String msg = bean.getMsg();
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
     * Creates a new waiting dialog on each call and stores it in dialog, replacing any earlier
     * reference; the transparent window background leaves only the inflated layout visible.
     */
    private void show_watting_popup() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_waitting, null);
        dialog = new Dialog(this, R.style.WattingDialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        dialog.show();
    }


    /**
     * Labels the button, then makes it close the current dialog and pass targetClass to
     * IntentUtil.intent; show_brand_popup passes AddBrandActivity here.
     */
    private void intentToActivity(Button btn_add, String btn_name, final Class targetClass) {
        btn_add.setText(btn_name);
        btn_add.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(dialog!=null){
                    dialog.dismiss();
                }
                IntentUtil.intent(mActivity, targetClass);
            }
        });
    }

    /**
     * The null check covers a call made before any dialog was created.
     */
    private void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }


    private void http_getBrand() {
        // Searches with the trimmed name text, which may be empty.
        OkHttpUtils.post().url("https://server.example/api_jxc/brand/get_brand_list")
                .addParams("search", etName.getText().toString().trim())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e,mActivity);
                        dismiss();
                    }
                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        try {
                            BrandBean bean=new Gson().fromJson(response,BrandBean.class);
                            int status = bean.getStatus();
                            String msg = bean.getMsg();
                            // The waiting dialog is dismissed before show_brand_popup replaces the
                            // dialog reference with the pick list, so the reference being closed
                            // is still the waiting one.
                            dismiss();
                            if(status==1){
                                data = bean.getData();
                                // Status 1 with a null or empty list shows a no-result toast
                                // instead of the pick list; any other status shows the server
                                // message.
                                if(data!=null && data.size()>0){
                                    show_brand_popup();
                                }else{
                                    ToastUtils.showToast(mActivity, getString(R.string.textContent334));
                                }

                            }else{
                                ToastUtils.showToast(mActivity, msg);
                            }

                        }catch (Exception e){
                            dismiss();
                            ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                        }
                    }
                });
    }




    /**
     * Builds the pick list dialog from data. For each row, convert sets the item's check flag from
     * brand_id before choosing the icon, so only the row whose id equals brand_id shows as
     * selected. For example, with brand_id 7 and items with ids 3 and 7, only the second row is
     * marked.
     */
    private void show_brand_popup() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_jxc_add_popup, null);
        ListView lv_popup = (ListView) view.findViewById(R.id.lv_popup);
        Button btn_add = (Button) view.findViewById(R.id.btn_add);
        intentToActivity(btn_add, getString(R.string.str7), AddBrandActivity.class);
        // With an empty name, brand_id goes back to 0, so no row is marked and a later save sends
        // 0.
        if("".equals(etName.getText().toString().trim())){
            brand_id=0;
        }
        lv_popup.setAdapter(new CommonAdaper<BrandBean.DataBean>(this, data, R.layout.item_dialog_kaoqin_type) {
            @Override
            public void convert(ViewHolder holder, BrandBean.DataBean item, int position) {
                holder.setText(R.id.type_name, item.getBrand_name());
                if(brand_id==item.getBrand_id()){
                    item.setIsChecked(1);
                }else{
                    item.setIsChecked(0);
                }
                if(item.getIsChecked()==1){
                    holder.setImageResource(R.id.iv_icon, R.mipmap.wifi_selected);
                }else{
                    holder.setImageResource(R.id.iv_icon, R.mipmap.wifi_no_select);
                }

            }
        });
        // Assigned to dialog so the item click and the add button can dismiss it.
        dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(view);
        dialog.show();
        lv_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(dialog!=null){
                    dialog.dismiss();
                    // Copies the picked brand's id, code, name and remark into the form, so the
                    // next save sends that brand's id and code.
                    BrandBean.DataBean item = (BrandBean.DataBean) parent.getAdapter().getItem(position);
                      brand_id = item.getBrand_id();
                    String brand_name = item.getBrand_name();
                    // This only changes the item object; the mark shown next time comes from
                    // brand_id in convert.
                    item.setIsChecked(1);
                    etName.setText(brand_name);
                    etName.setTextColor(getResources().getColor(R.color.textColor1));
                    etRemark.setText(item.getBrand_marks());
                    tvCode.setText(item.getBrand_code());
                }
            }
        });

    }

}
