/*
 * Runs a people search within the current team: pressing Enter in the search box posts the text
 * and the team id, the results are listed with a check state per row, and tapping a row toggles
 * that state. Checked names and rows are written to shared preferences. The names label is rebuilt
 * from four stored name strings each time the selection changes and each time the screen resumes.
 * The base class's loading, empty and error overlays track the request, and the error view's
 * reload button repeats the same query.
 */
package com.project.shangdao360.home.activity;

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
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AddressBookSearchActivity extends BaseActivity {

    LinearLayout ivBack;
    TextView personType;
    EditText etSearch;
    NoScrollListview lv2;
    TextView names;

    /**
     * Results of the latest successful search. They are replaced on each search, and setNames
     * reads them to find the checked rows.
     */
    private List<SearchResultDepartmentEmployeeBean.DataBean> data;
    private SearchResultDepartmentEmployeeAdapter adapter;
    /**
     * Checked rows from the latest setNames pass, saved as JSON under
     * AddressBookSearchList_idSelect.
     */
    List<SearchResultDepartmentEmployeeBean.DataBean> list_idSelect = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_book_search);
        // Must run after setContentView so the ids can be found, and before init, which uses the
        // bound views.
        ButterKnife.bind(this);
        // Prepares the overlay views that http_getData switches between.
        initPageView();

        init();
    }

    private void init() {
        // Falls back to an empty label when nothing is stored under personType.
        personType.setText(SPUtils.getString(this, "personType", ""));
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_UP sends one search per Enter press, instead of one for
                // the down event and one for the up event.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {//判断Enter键值
                    submit();
                }
                // Returning false leaves the key event unconsumed, so default handling still sees
                // it.
                return false;
            }
        });

        lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SearchResultDepartmentEmployeeBean.DataBean dataBean = (SearchResultDepartmentEmployeeBean.DataBean) parent.getAdapter().getItem(position);
                // A flag of 1 means checked; any other value counts as unchecked and is set to 1.
                if (dataBean.getIsChecked() == 1) {
                    dataBean.setIsChecked(0);
                } else {
                    dataBean.setIsChecked(1);
                }
                // Redraws the rows with the new flag; setNames then saves the selection and
                // refreshes the label.
                adapter.notifyDataSetChanged();
                setNames();
            }
        });
    }

    /**
     * 获取所有选中的人员
     */
    private void initPersons() {
        String AddressBookPersons = SPUtils.getString(this, "AddressBookPersons", "");
        String AddressBookSearchResultPersons = SPUtils.getString(this, "AddressBookSearchResultPersons", "");
        String DepartmentPersons = SPUtils.getString(this, "DepartmentPersons", "");
        String DepartmentSearchResultPersons = SPUtils.getString(this, "DepartmentSearchResultPersons", "");


        // The eight blocks below cover every combination of the last three strings being empty or
        // not, so exactly one of them sets the label, and a non-empty AddressBookPersons always
        // comes first. Example: with AddressBookPersons "A", DepartmentPersons "B" and the other
        // two empty, only the block where DepartmentPersons alone is non-empty matches, and it
        // shows "A、B".
        if ("".equals(AddressBookSearchResultPersons)
                && "".equals(DepartmentPersons)
                && "".equals(DepartmentSearchResultPersons)) {
            // With all three empty, the label is AddressBookPersons alone, or empty.
            if (!"".equals(AddressBookPersons)) {
                names.setText(AddressBookPersons);
            } else {
                names.setText("");
            }
        }

        if (!"".equals(AddressBookSearchResultPersons)
                && !"".equals(DepartmentPersons)
                && !"".equals(DepartmentSearchResultPersons)) {
            if (!"".equals(AddressBookPersons)) {
                // Names are joined with the "、" separator in a fixed order: address book,
                // address-book search, department, department search.
                names.setText(AddressBookPersons + "、" + AddressBookSearchResultPersons + "、" + DepartmentPersons + "、" + DepartmentSearchResultPersons);
            } else {
                names.setText(AddressBookSearchResultPersons + "、" + DepartmentPersons + "、" + DepartmentSearchResultPersons);
            }
        }

        if (!"".equals(AddressBookSearchResultPersons)
                && !"".equals(DepartmentPersons)
                && "".equals(DepartmentSearchResultPersons)) {
            if (!"".equals(AddressBookPersons)) {
                names.setText(AddressBookPersons + "、" + AddressBookSearchResultPersons + "、" + DepartmentPersons);
            } else {
                names.setText(AddressBookSearchResultPersons + "、" + DepartmentPersons);
            }
        }

        if (!"".equals(AddressBookSearchResultPersons)
                && "".equals(DepartmentPersons)
                && !"".equals(DepartmentSearchResultPersons)) {
            if (!"".equals(AddressBookPersons)) {
                names.setText(AddressBookPersons + "、" + AddressBookSearchResultPersons + "、" + DepartmentSearchResultPersons);
            } else {
                names.setText(AddressBookSearchResultPersons + "、" + DepartmentSearchResultPersons);
            }
        }

        if (!"".equals(AddressBookSearchResultPersons)
                && "".equals(DepartmentPersons)
                && "".equals(DepartmentSearchResultPersons)) {
            if (!"".equals(AddressBookPersons)) {
                names.setText(AddressBookPersons + "、" + AddressBookSearchResultPersons);
            } else {
                names.setText(AddressBookSearchResultPersons);
            }
        }

        if ("".equals(AddressBookSearchResultPersons)
                && !"".equals(DepartmentPersons)
                && "".equals(DepartmentSearchResultPersons)) {
            if (!"".equals(AddressBookPersons)) {
                names.setText(AddressBookPersons + "、" + DepartmentPersons);
            } else {
                names.setText(DepartmentPersons);
            }
        }

        if ("".equals(AddressBookSearchResultPersons)
                && "".equals(DepartmentPersons)
                && !"".equals(DepartmentSearchResultPersons)) {
            if (!"".equals(AddressBookPersons)) {
                names.setText(AddressBookPersons + "、" + DepartmentSearchResultPersons);
            } else {
                names.setText(DepartmentSearchResultPersons);
            }
        }

        if ("".equals(AddressBookSearchResultPersons)
                && !"".equals(DepartmentPersons)
                && !"".equals(DepartmentSearchResultPersons)) {
            if (!"".equals(AddressBookPersons)) {
                names.setText(AddressBookPersons + "、" + DepartmentPersons + "、" + DepartmentSearchResultPersons);
            } else {
                names.setText(DepartmentPersons + "、" + DepartmentSearchResultPersons);
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the stored names each time the screen returns to the front, so the label shows
        // whatever the four keys hold at that moment.
        initPersons();
    }

    /**
     * Rebuilds list_idSelect from the current results on each call, which is why it is cleared
     * first. Each checked name is prefixed with "、" and the first one is cut off: ticking A and B
     * gives "、A、B", stored as "A、B". When nothing is checked, both stored keys are emptied.
     */
    private void setNames() {
        StringBuffer buffer = new StringBuffer();
        list_idSelect.clear();
        // With no results yet, nothing is read or stored.
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getIsChecked() == 1) {
                    list_idSelect.add(data.get(i));
                    SPUtils.putString(this, "AddressBookSearchList_idSelect", new Gson().toJson(list_idSelect));
                    buffer.append("、" + data.get(i).getUser_name());
                }else {
                    initPersons();
                }
            }
            if (buffer.length() > 0) {
                SPUtils.putString(this, "AddressBookSearchResultPersons", buffer.substring(1).toString());
                initPersons();
            } else {
                SPUtils.putString(this, "AddressBookSearchResultPersons", "");
                SPUtils.putString(this, "AddressBookSearchList_idSelect", new Gson().toJson(list_idSelect));
                initPersons();
            }
        }
    }


    private void submit() {
        // Whitespace-only text counts as empty: a toast is shown and no request is sent.
        if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            Toast.makeText(this, "搜索内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        http_getData();
    }

    private void http_getData() {
        // Shows the loading overlay first; each callback below replaces it with the normal, empty
        // or error view.
        setLoadLoadingView();
        String fields = etSearch.getText().toString().trim();
        // team_id defaults to 0 when none is stored; both parameters are sent as strings.
        int team_id = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils.post().url("https://oa.example/api/team_structure/searchuser")
                .addParams("team_id", "" + team_id)
                .addParams("fields", fields)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // getMessage can return null, so the resource text is logged in that case.
                LogUtil.e(e.getMessage() == null ? getResources().getString(R.string.textContent570) : e.getMessage());
                ToastUtils.showToast(AddressBookSearchActivity.this, getResources().getString(R.string.textContent570));
                setLoadErrorView();
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e(response);
                SearchResultDepartmentEmployeeBean bean = new Gson().fromJson(response, SearchResultDepartmentEmployeeBean.class);
                int status = bean.getStatus();
                String msg = bean.getMsg();
                // Status 1 means success. Any other status shows the server's message and the
                // error view.
                if (status == 1) {//成功
                    // Replacing data here means later row toggles and setNames use only this
                    // search's rows.
                    data = bean.getData();
                    if (data != null && data.size() > 0) {
                        setNormalView();
                        // A new adapter is built for each search instead of the old one being
                        // updated.
                        adapter = new SearchResultDepartmentEmployeeAdapter(data, AddressBookSearchActivity.this);
                        lv2.setAdapter(adapter);
                    } else {
                        // An empty or missing list shows the empty overlay and leaves the list's
                        // previous adapter in place.
                        setLoadEmptyView();
                    }
                } else {
                    ToastUtils.showToast(AddressBookSearchActivity.this, msg);
                    setLoadErrorView();
                }
            }
        });
    }

    @Override
    public void reLoadingData() {
        // Called by the base class's reload button on the error view. It repeats the search with
        // the current text and skips the empty-text check in submit.
        http_getData();
    }

    public void onClick(View v) {
        // Only the back view is bound to this handler, so other ids are ignored.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
