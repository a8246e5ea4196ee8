/*
 * Screen for entering an area record or loading an existing one. On start it fills the code field
 * from the server and links each name field to its mnemonic-code field. The user can then search
 * existing areas, pick one to load its values and area_id, and save. A search shows a waiting
 * dialog and posts the area text; a non-empty result replaces that dialog with a selectable list.
 * Save checks three fields in order, posts every input with area_id, and closes the screen only on
 * status 1. The shared dialog field holds whichever popup was created last.
 */
package com.project.shangdao360.working.activity;

import android.app.Dialog;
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
import com.project.shangdao360.working.bean.AreaBean;
import com.project.shangdao360.working.bean.CommitSuccessBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class AddAreaActivity extends BaseActivity {
    LinearLayout llBack;
    LinearLayout llSave;
    TextView tvCode;
    EditText etArea;
    EditText etAreaMemoryCode;
    EditText etAdress;
    EditText etAdressMemoryCode;
    EditText etRemark;
    RelativeLayout rl_search_area;

    /**
     * Snapshot of the three checked inputs, taken by isNull and read by http_save; they are
     * current only right after a check that passed.
     */
    private String str_code;
    private String area;
    private String areaMemoryCode;
    /**
     * Holds either the waiting dialog or the area list dialog, whichever was created last; the
     * search callbacks and list clicks dismiss through this field.
     */
    private Dialog dialog;
    /**
     * Last non-empty search result, used as the list adapter's data.
     */
    private List<AreaBean.DataBean> data_area;
    /**
     * Id of the area picked from the list; it stays 0 until an item is chosen. It is posted with
     * every save and decides which list row shows the selected icon.
     */
    private int area_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_area);
        // Binding must come before init, because init reads tvCode, etArea and the other bound
        // fields.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        //设置自动生成的编码
        CommonGetCode.http_getCode(this, "brand/get_area_code", tvCode);
        //设置输入框焦点改变监听事件
        CommonFocusChange.focusChange(etArea, etAreaMemoryCode);
        CommonFocusChange.focusChange(etAdress, etAdressMemoryCode);
        // Pressing Enter in the area field runs the same search as tapping the search row.
        etArea.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only the key-up action starts a search, so one press sends one request;
                // returning true consumes that event, while other keys fall through to normal
                // editing.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    show_watting_popup();
                    http_search_area();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 验证输入是否为空
     */
    private void isNull() {
        // Checks run in the order code, area, mnemonic code; only the first empty one is reported,
        // and nothing is sent. Area and mnemonic code are trimmed first, so input made only of
        // spaces counts as empty.
        str_code = tvCode.getText().toString();
        area = etArea.getText().toString().trim();
        areaMemoryCode = etAreaMemoryCode.getText().toString().trim();

        if (TextUtils.isEmpty(str_code)) {
            ToastUtils.showToast(this, getString(R.string.str143));
        } else if (TextUtils.isEmpty(area)) {
            ToastUtils.showToast(this, getString(R.string.str109));
        } else if (TextUtils.isEmpty(areaMemoryCode)) {
            ToastUtils.showToast(this, getString(R.string.str111));
        } else {
            http_save();
        }
    }

    /**
     * 提交保存请求
     */
    private void http_save() {
        // The commit dialog is closed in both callbacks, on error and on response, before any
        // result is shown.
        CommitDialgUtil.showCommitDialog(this);
        // area_id goes out as text, for example "0" when no area was picked or "12" after picking
        // area 12. It is sent with the trimmed area name and mnemonic code, but the address,
        // address code and remarks are sent untrimmed.
        OkHttpUtils.post().url("http://oa.sample-trade.example/api_jxc/brand/save_area")
                .addParams("area_id", area_id + "")
                .addParams("area_code", str_code)
                .addParams("area_attach", area)
                .addParams("mnemonic_code", areaMemoryCode)
                .addParams("receiving_address", etAdress.getText().toString())
                .addParams("address_code", etAdressMemoryCode.getText().toString())
                .addParams("area_marks", etRemark.getText().toString())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e,mActivity);
                CommitDialgUtil.closeCommitDialog();
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e(response);
                CommitDialgUtil.closeCommitDialog();
                try {
                    // A body that fails to parse, or one that parses to a null bean, ends in the
                    // catch, which shows the data-syntax toast instead of the server message.
                    CommitSuccessBean   bean = new Gson().fromJson(response, CommitSuccessBean.class);
                    int status = bean.getStatus();
                    String msg = bean.getMsg();
                    ToastUtils.showToast(AddAreaActivity.this.mActivity,msg);
                    // The server message is shown in every case; only status 1 closes the screen,
                    // and otherwise the user stays on the form with the inputs kept.
                    if (status==1) {
                        AddAreaActivity.this.finish();
                    }
                } catch (Exception e) {
                    ToastUtils.showCenterToast(mActivity,AddAreaActivity.this.getResources().getString(R.string.data_syntax_exception));
                }
            }
        });
    }

    public void onClick(View view) {
        // Single handler for the three views wired by the binder; any other id is ignored.
        switch (view.getId()) {
            //返回按钮
            case R.id.ll_back:
                finish();
                break;
            //保存按钮
            case R.id.ll_save:
                isNull();
                break;
            case R.id.rl_search_area:
                // The waiting dialog is shown before the request, so the callbacks have a dialog
                // to dismiss.
                show_watting_popup();
                http_search_area();
                break;
        }
    }


    private void http_search_area() {
        // Sends the current area text as the search term, even when it is empty; the reply decides
        // whether the list popup opens.
        OkHttpUtils.post()
                .url("http://oa.sample-trade.example/api_jxc/brand/get_area_list")
                .addParams("search", etArea.getText().toString())
                .build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e, mActivity);
                // The waiting dialog is dismissed on failure as well as on success, so it is never
                // left on screen.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e(response);
                try {
                    AreaBean  bean = new Gson().fromJson(response, AreaBean.class);
                    int status = bean.getStatus();
                    String msg = bean.getMsg();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // Status 1 with at least one item opens the list. Status 1 with no items shows
                    // the textContent334 message, and any other status shows the server's own
                    // message.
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
                    // On a parse failure the base class's error view is shown in addition to the
                    // toast.
                    setLoadErrorView();
                    ToastUtils.showCenterToast(mActivity,getResources().getString(R.string.data_syntax_exception));
                }
            }
        });
    }

    /**
     * Creates a new waiting dialog on a transparent background and stores it in dialog, replacing
     * the reference it held before.
     */
    private void show_watting_popup() {
        View watting = LayoutInflater.from(this).inflate(R.layout.dialog_waitting, null);
        dialog = new Dialog(this, R.style.WattingDialog);
        dialog.setContentView(watting);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.show();
    }

    /**
     * Turns the popup's button into a shortcut that closes the current dialog and opens cls; here
     * it is given AddAreaActivity itself.
     */
    private void intentToActivity(Button btn_add, String str, final Class cls) {
        btn_add.setText(str);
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

    private void show_area_popup() {
        View area_pop = LayoutInflater.from(this).inflate(R.layout.dialog_jxc_add_popup, null);
        ListView lv_popup = (ListView) area_pop.findViewById(R.id.lv_popup);
        Button btn_add = (Button) area_pop.findViewById(R.id.btn_add);
        intentToActivity(btn_add,getString(R.string.str6), AddAreaActivity.class);
        // convert recomputes the checked flag from area_id every time a row is drawn, so only rows
        // whose id equals area_id show the selected icon. With area_id 0 and no item of id 0, no
        // row is marked.
        lv_popup.setAdapter(new CommonAdaper<AreaBean.DataBean>(this, data_area,  R.layout.item_dialog_kaoqin_type) {
            @Override
            public void convert(ViewHolder holder, AreaBean.DataBean s, int p) {
                holder.setText(R.id.type_name, s.getArea_attach());
                if (area_id == s.getArea_id()) {
                    s.setChecked(1);
                } else {
                    s.setChecked(0);
                }
                if (s.isChecked() == 1) {
                    holder.setImageResource(R.id.iv_icon, R.mipmap.wifi_selected);
                } else {
                    holder.setImageResource(R.id.iv_icon, R.mipmap.wifi_no_select);
                }
            }
        });
        // The list dialog goes into dialog after onResponse has dismissed the waiting one, so an
        // item click dismisses the list itself.
        dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(area_pop);
        dialog.show();
        lv_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (dialog != null) {
                    dialog.dismiss();
                    // Picking an item copies all of its stored values into the form, including its
                    // code and area_id. A later save therefore posts that record's id together
                    // with whatever the user has edited since.
                    AreaBean.DataBean area=(AreaBean.DataBean) adapterView.getAdapter().getItem(position);
                    area_id = area.getArea_id();
                    String area_name=area.getArea_attach();
                    area.setChecked(1);
                    etArea.setText(area_name);
                    etArea.setTextColor(getResources().getColor(R.color.textColor1));
                    etAdress.setText(area.getReceiving_address());
                    etAdressMemoryCode.setText(area.getAddress_code());
                    etRemark.setText(area.getArea_marks());
                    tvCode.setText(area.getArea_code());
                    etAreaMemoryCode.setText(area.getMnemonic_code());
                }
            }
        });
    }


}
