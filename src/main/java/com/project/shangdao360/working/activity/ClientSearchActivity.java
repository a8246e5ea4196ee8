/*
 * Lets the user search the team's clients by free text, then open a result or dial one of its
 * phone numbers. Pressing Enter in the search box or tapping the search button calls submit, which
 * rejects blank input, shows the loading view and calls http_search. That request posts the text
 * with the stored team_id and, on status 1, fills the list with a ClientSearchResultAdapter or
 * shows the no-data view. Tapping a row opens PersonAfterRecordActivity with the client's id and
 * region. The adapter calls back into showPhoneDialog to list numbers that open the dialer.
 */
package com.project.shangdao360.working.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.contacts.adapter.PhonesAdapter;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.working.adapter.ClientSearchResultAdapter;
import com.project.shangdao360.working.bean.ClientSearchResultBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

//客户搜索页面
public class ClientSearchActivity extends BaseActivity implements View.OnClickListener, ClientSearchResultAdapter.Callback {
    private LinearLayout iv_back;
    private LinearLayout iv_search;
    private EditText et_search;
    private ListView lv;
    private View layout_noData;
    private View layout_now_loading;
    /**
     * Trimmed text of the last submit; http_search reads it, so submit must set it first.
     */
    private String search;
    /**
     * Phones of the latest dialog; it is replaced only when a non-empty string arrives, so it can
     * still hold an earlier call's list, or null.
     */
    private List<String> list_phones;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_search);
        initView();
    }

    private void initView() {
        layout_noData = findViewById(R.id.noData);
        layout_now_loading = findViewById(R.id.now_loading);

        iv_back = (LinearLayout) findViewById(R.id.iv_back);
        iv_search = (LinearLayout) findViewById(R.id.iv_search);
        et_search = (EditText) findViewById(R.id.et_search);
        lv = (ListView) findViewById(R.id.lv);
        iv_back.setOnClickListener(this);
        iv_search.setOnClickListener(this);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Rows are the DataBean objects held by the adapter set in http_search, which this
                // cast relies on.
                ClientSearchResultBean.DataBean bean = (ClientSearchResultBean.DataBean) parent.getAdapter().getItem(position);
                int customer_id =  bean.getCustomer_id();
                String pro = bean.getProvince();
                String city = bean.getCity();
                String area = bean.getDistrict();
                int is_valid = bean.getIs_valid();
                Intent intent = new Intent(ClientSearchActivity.this, PersonAfterRecordActivity.class);
                intent.putExtra("customer_id",customer_id);
                intent.putExtra("province",pro);
                intent.putExtra("city",city);
                intent.putExtra("district",area);
                // fromEffective is added only when is_valid is 1; for any other value the extra is
                // absent rather than false.
                if(is_valid == 1){
                    intent.putExtra("fromEffective",true);
                }
                startActivity(intent);
            }
        });
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter sends both a down and an up event; acting only on ACTION_UP submits once
                // per press. Returning false leaves the key unconsumed.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    submit();
                }
                return false;
            }
        });
    }

    private void submit() {
        // Because of the trim, input made only of spaces counts as empty and is stopped with a
        // toast before any request.
        search = et_search.getText().toString().trim();
        if (TextUtils.isEmpty(search)) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        layout_now_loading.setVisibility(View.VISIBLE);
        // Hiding no-data first keeps an earlier empty result from showing under the loading view.
        layout_noData.setVisibility(View.GONE);
        http_search();
    }

    private void http_search() {
        // Read through SPUtils, with 0 as the default when nothing is stored.
        int team_id = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils
                .post()
                .url("https://oa.crm-office.example/api/customer/search")
                .addParams("team_id", "" + team_id)
                .addParams("fields", search)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        layout_now_loading.setVisibility(View.GONE);
                        Toast.makeText(ClientSearchActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        Gson gson = new Gson();
                        ClientSearchResultBean clientSearchResultBean = gson.fromJson(response, ClientSearchResultBean.class);
                        int status = clientSearchResultBean.getStatus();
                        List<ClientSearchResultBean.DataBean> list = clientSearchResultBean.getData();

                        // Only status 1 changes the list or the no-data view; any other status
                        // just hides the loading view below.
                        if (status == 1) {
                            if (list.size() > 0) {
                                ClientSearchResultAdapter adapter = new ClientSearchResultAdapter(list,ClientSearchActivity.this);
                                // The adapter reports phone taps through showPhoneDialog on this
                                // activity.
                                adapter.setCallback(ClientSearchActivity.this);
                                lv.setAdapter(adapter);
                            } else {
                                layout_noData.setVisibility(View.VISIBLE);
                            }
                        }
                        // Runs for every parsed response, whichever branch was taken; onError
                        // hides the loading view separately.
                        layout_now_loading.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                submit();
                break;
        }
    }

    @Override
    public void showPhoneDialog(String phones) {
        if (!TextUtils.isEmpty(phones)) {
            // Numbers arrive comma-separated, so "111,222" becomes two entries; Arrays.asList
            // wraps the array as a fixed-size list.
            String[] phoneArray = phones.split(",");
            if (phoneArray != null && phoneArray.length > 0) {
                list_phones = Arrays.asList(phoneArray);
            }
        }

        View view = LayoutInflater.from(ClientSearchActivity.this).inflate(R.layout.dialog_phone_list, null);
        ListView lv_phones = (ListView) view.findViewById(R.id.lv);
        PhonesAdapter adapter = new PhonesAdapter(list_phones,ClientSearchActivity.this);
        lv_phones.setAdapter(adapter);
        // A new dialog is built on each call and kept in the dialog field so the row click below
        // can dismiss it.
        dialog = new Dialog(ClientSearchActivity.this,R.style.MyDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        lv_phones.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                String phone = (String) parent.getAdapter().getItem(position);
                // ACTION_DIAL only opens the dialer with the number filled in; nothing is dialled
                // until the user confirms.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                // Skips the launch when no app handles the dial intent, which would otherwise
                // throw ActivityNotFoundException; the dialog closes either way.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
                if (dialog!=null){
                    dialog.dismiss();
                }
            }
        });
    }

}
