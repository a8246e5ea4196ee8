/*
 * Lets the user search employees within one department, tick results, and keep the ticked names in
 * shared preferences alongside names saved under other keys. The department id comes from the
 * launching Intent in init. Each search posts the keyword with the team id and that department id,
 * and each response replaces the list data and adapter. Ticking a row toggles its isChecked flag;
 * setNames then writes the checked beans and their joined names to preferences, and initPersons
 * rebuilds the names label from four saved strings. onResume also calls initPersons, so the label
 * picks up values saved while this screen was in the background.
 */
package com.project.shangdao360.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.adapter.SearchResultDepartmentEmployeeAdapter;
import com.project.shangdao360.home.bean.SearchResultDepartmentEmployeeBean;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.NoScrollListview;
import com.project.shangdao360.working.bean.ZuzhiJiaGouBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SearchDepartmentEmployeeActivity extends BaseActivity {
    LinearLayout ivBack;
    EditText etSearch;
    TextView personType;
    NoScrollListview lvBumen;
    TextView names;
    private SearchResultDepartmentEmployeeAdapter adapter;
    /**
     * Rows of the latest successful search. It is null until one returns and is replaced wholesale
     * by each new result, so earlier ticks are not carried over.
     */
    private List<SearchResultDepartmentEmployeeBean.DataBean> data;
    /**
     * Rebuilt from scratch by setNames on every tick change, it holds the currently checked beans
     * in list order.
     */
    List<SearchResultDepartmentEmployeeBean.DataBean> list_idSelect = new ArrayList<>();
    /**
     * Set once in init from the Intent and sent with every search request.
     */
    private int department_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_department_employee);
        ButterKnife.bind(this);
        initPageView();
        init();
    }

    private void init(){
        Intent intent = getIntent();
        //获取部门对象
        ZuzhiJiaGouBean.DataBean.DepartmentsBean departmentsBean = (ZuzhiJiaGouBean.DataBean.DepartmentsBean) intent.getSerializableExtra("departmentsBean");
        // The Intent must carry a serialized department under departmentsBean, and its id scopes
        // all later searches.
        department_id = departmentsBean.getDepartment_id();

        personType.setText(SPUtils.getString(this,"personType",""));

        //键盘的点击监听事件
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //是否是回车键
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    submit();//搜索
                }
                return false;
            }
        });

        lvBumen.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SearchResultDepartmentEmployeeBean.DataBean bean = (SearchResultDepartmentEmployeeBean.DataBean) parent.getAdapter().getItem(position);
                // isChecked 1 means ticked and any other value means unticked. The toggle writes 0
                // or 1, the adapter is redrawn, and setNames re-saves the selection.
                if (bean.getIsChecked() == 1) {
                    bean.setIsChecked(0);
                } else {
                    bean.setIsChecked(1);
                }
                adapter.notifyDataSetChanged();
                setNames();
            }
        });
    }

    /**
     * Joins the saved name strings with 、 in a fixed order (AddressBookPersons,
     * AddressBookSearchResultPersons, DepartmentPersons, DepartmentSearchResultPersons), skipping
     * empty ones. The eight blocks below cover each empty/non-empty combination of the last three
     * exactly once, and within each block persons is prepended only when non-empty.
     */
    private void initPersons() {
        String persons = SPUtils.getString(this,"AddressBookPersons","");
        String addressBookSearchResultPersons = SPUtils.getString(this,"AddressBookSearchResultPersons","");

        String departmentPersons = SPUtils.getString(this,"DepartmentPersons","");
        String departmentSearchResultPersons = SPUtils.getString(this,"DepartmentSearchResultPersons","");
        // For example, persons "a", address-book result "", department "b" and department result
        // "c" match only the block where just the address-book result is empty, giving a、b、c. All
        // four empty gives an empty label.
        if (!"".equals(addressBookSearchResultPersons) &&
                !"".equals(departmentPersons) &&
                !"".equals(departmentSearchResultPersons)) {
            if (!"".equals(persons)) {
                names.setText(persons + "、" + addressBookSearchResultPersons + "、" + departmentPersons + "、" + departmentSearchResultPersons);
            } else {
                names.setText(addressBookSearchResultPersons + "、" + departmentPersons + "、" + departmentSearchResultPersons);
            }
        }

        if ("".equals(addressBookSearchResultPersons) &&
                "".equals(departmentPersons) &&
                "".equals(departmentSearchResultPersons)) {
            if (!"".equals(persons)) {
                names.setText(persons);
            } else {
                names.setText("");
            }
        }

        if (!"".equals(addressBookSearchResultPersons) &&
                !"".equals(departmentPersons) &&
                "".equals(departmentSearchResultPersons)) {
            if (!"".equals(persons)) {
                names.setText(persons + "、" + addressBookSearchResultPersons + "、" + departmentPersons);
            } else {
                names.setText(addressBookSearchResultPersons + "、" + departmentPersons);
            }
        }

        if (!"".equals(addressBookSearchResultPersons) &&
                "".equals(departmentPersons) &&
                !"".equals(departmentSearchResultPersons)) {
            if (!"".equals(persons)) {
                names.setText(persons + "、" + addressBookSearchResultPersons + "、" + departmentSearchResultPersons);
            } else {
                names.setText(addressBookSearchResultPersons + "、" + departmentSearchResultPersons);
            }
        }

        if (!"".equals(addressBookSearchResultPersons) &&
                "".equals(departmentPersons) &&
                "".equals(departmentSearchResultPersons)) {
            if (!"".equals(persons)) {
                names.setText(persons + "、" + addressBookSearchResultPersons);
            } else {
                names.setText(addressBookSearchResultPersons);
            }
        }

        if ("".equals(addressBookSearchResultPersons) &&
                !"".equals(departmentPersons) &&
                "".equals(departmentSearchResultPersons)) {
            if (!"".equals(persons)) {
                names.setText(persons + "、" + departmentPersons);
            } else {
                names.setText(departmentPersons);
            }
        }

        if ("".equals(addressBookSearchResultPersons) &&
                "".equals(departmentPersons) &&
                !"".equals(departmentSearchResultPersons)) {
            if (!"".equals(persons)) {
                names.setText(persons + "、" + departmentSearchResultPersons);
            } else {
                names.setText(departmentSearchResultPersons);
            }
        }

        if ("".equals(addressBookSearchResultPersons) &&
                !"".equals(departmentPersons) &&
                !"".equals(departmentSearchResultPersons)) {
            if (!"".equals(persons)) {
                names.setText(persons + "、" + departmentPersons + "、" + departmentSearchResultPersons);
            } else {
                names.setText(departmentPersons + "、" + departmentSearchResultPersons);
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-reads preferences each time the screen returns to the foreground, because the saved
        // names may have changed elsewhere.
        initPersons();
    }

    /**
     * Recomputes the selection from data: each checked bean is added to list_idSelect and its
     * user_name is appended after a 、. Nothing happens when data is null or empty.
     */
    private void setNames() {
        StringBuffer buffer = new StringBuffer();
        // Cleared first so the saved list reflects only what is checked now, not what earlier
        // calls found.
        list_idSelect.clear();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getIsChecked() == 1) {
                    list_idSelect.add(data.get(i));
                    // The JSON is rewritten after each added bean, so the last write in the loop
                    // holds every checked bean.
                    SPUtils.putString(SearchDepartmentEmployeeActivity.this,"SearchDepartmentEmployeeList_idSelect",new Gson().toJson(list_idSelect));
                    buffer.append("、" + data.get(i).getUser_name());
                }else {
                    initPersons();
                }
            }
            if (buffer.length() > 0) {
                //去除顿号
                SPUtils.putString(SearchDepartmentEmployeeActivity.this,"DepartmentSearchResultPersons",buffer.substring(1).toString());
                initPersons();
            } else {
                // With nothing checked, an empty JSON list and an empty name string are saved, so
                // initPersons leaves this source out of the label.
                SPUtils.putString(SearchDepartmentEmployeeActivity.this,"SearchDepartmentEmployeeList_idSelect",new Gson().toJson(list_idSelect));
                SPUtils.putString(SearchDepartmentEmployeeActivity.this,"DepartmentSearchResultPersons","");
                initPersons();
            }
        }
    }

    /**
     * 提交
     */
    private void submit(){
        //首先验证信息的填写，然后再将信息发送给服务器
        if (TextUtils.isEmpty(etSearch.getText().toString().trim())){
            // A blank or whitespace-only keyword is refused before any request is made.
            Toast.makeText(SearchDepartmentEmployeeActivity.this, "搜索内容不能为空", Toast.LENGTH_SHORT).show();
        } else {
            http_getData();
        }
    }

    private void http_getData(){
        // Shows the base class loading state, and each callback below replaces it with the normal,
        // empty or error view.
        setLoadLoadingView();
        //搜索
        String keywords = etSearch.getText().toString().trim();
        // team_id defaults to 0 when nothing was saved, and all parameters are sent as strings.
        int team_id = SPUtils.getInt(this,"team_id",0);
        OkHttpUtils.post()
                .url("https://oa.example/api/team_structure/searchuser")
                .addParams("team_id", team_id + "")
                .addParams("fields", keywords)
                .addParams("department_id", department_id + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Falls back to the textContent570 string resource when the exception has
                        // no message, and shows that same text to the user.
                        LogUtil.e(e.getMessage()==null?getResources().getString(R.string.textContent570):e.getMessage());
                        ToastUtils.showToast(SearchDepartmentEmployeeActivity.this, getResources().getString(R.string.textContent570));
                        setLoadErrorView();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        Gson gson = new Gson();
                        SearchResultDepartmentEmployeeBean searchResultDepartmentEmployeeBean = gson.fromJson(response, SearchResultDepartmentEmployeeBean.class);
                        int status = searchResultDepartmentEmployeeBean.getStatus();
                        String msg = searchResultDepartmentEmployeeBean.getMsg();
                        // status 1 means success. Any other status shows the server's msg and
                        // the error view.
                        if (status == 1) {
                            data = searchResultDepartmentEmployeeBean.getData();
                            if (data != null && data.size() > 0) {
                                setNormalView();
                                // A new adapter is built for each result instead of updating the
                                // old one, which also drops any ticks on the previous rows.
                                adapter = new SearchResultDepartmentEmployeeAdapter(data, SearchDepartmentEmployeeActivity.this);
                                lvBumen.setAdapter(adapter);
                            } else {
                                // A success status with a null or empty list shows the empty view
                                // instead of the list.
                                setLoadEmptyView();
                            }
                        } else {
                            ToastUtils.showToast(SearchDepartmentEmployeeActivity.this, msg);
                            setLoadErrorView();
                        }
                    }
                });
    }

    @Override
    public void reLoadingData() {
        // Repeats the search with the current field text; unlike submit, it does not check for an
        // empty keyword.
        http_getData();
    }

    public void onClick(View v){
        // Reached through the debounced listener bound to iv_back; clicks on other ids are
        // ignored.
        if (v.getId() == R.id.iv_back){
            finish();
        }
    }
}
