/*
 * Lets the user pick people from one department while setting up an approval. It posts
 * ea_type_code, department_id and a page number, shows the returned sub-departments in
 * lvDepartment, and collects the returned users in AllList for lvBumen. Tapping a user flips its
 * isChecked flag; setNames then saves the checked users through SPUtils, as JSON and as a name
 * string, under keys chosen by the intent extra code (101 to 107), and initPersons reads those
 * strings back to build the names line. Tapping a sub-department opens another instance of this
 * screen with the same code, so nested screens read and write the same stored selection. Leaving
 * by the back button or the back key returns RESULT_OK with a selectAll flag.
 */
package com.project.shangdao360.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.project.shangdao360.R;
import com.project.shangdao360.home.adapter.DepartmentAdapter;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.NoScrollListview;
import com.project.shangdao360.working.adapter.ZuZhiJiaGouTwoListOneAdapter;
import com.project.shangdao360.working.bean.BumenBean2;
import com.project.shangdao360.working.bean.ZuzhiJiaGouBean;
import com.project.shangdao360.working.bean.ZuzhiJiaGouTwoSonBumenBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

/**
 * @des 发起审批时选择部门人员时用
 *
 */
public class EaDepartmentActivity extends BaseActivity {


    /**
     * Assigned by ButterKnife.bind in onCreate through the view binder and set back to null by its
     * unbinder, which is why they are package-visible and not final.
     */
    LinearLayout ivBack;
    NoScrollListview lvBumen;
    TextView title;
    RelativeLayout rlSearch;
    TextView personType;
    TextView names;
    PullToRefreshScrollView pullRefresh;
    TextView tvSelectAll;
    LinearLayout llSelectAll;
    NoScrollListview lvDepartment;


    /**
     * Used inside the anonymous listeners and the HTTP callback, where this would refer to the
     * inner object.
     */
    EaDepartmentActivity mActivity = this;

    /**
     * list_users holds only the users of the latest response; AllList collects users across pages,
     * backs adapter_users and is the list every selection method walks. A page-1 response clears
     * AllList before adding to it.
     */
    private List<BumenBean2.DataBean.UsersBean> list_users;
    private List<BumenBean2.DataBean.UsersBean> AllList = new ArrayList<>();
    private DepartmentAdapter adapter_users;
    private String addressBookPersons;//通讯录的名字
    private String departmentPersons;//部门的名字
    /**
     * Filled by initSelected from the same per-code selection key that setNames writes, so it
     * holds JSON of department users; an empty string means no selection is stored.
     */
    private String addressBookList_idSelect;
    private String json_departmentList_idSelect;
    /**
     * Present only when the caller passed a departmentsBean extra; it supplies id, name and the
     * preselect flag and is passed on to the search screen, so it can be null there.
     */
    private ZuzhiJiaGouBean.DataBean.DepartmentsBean departmentsBean;
    private int department_id;
    /**
     * When 1, every user of the first loaded page is checked and saved; the sub-department launch
     * in initView passes no departmentsBean, so it stays 0 on those screens.
     */
    private int department_isChecked;
    private String department_name;
    private boolean isFromAddZhiChengActivity;
    private int ea_type_code;
    /**
     * 1-based; reset to 1 by pull-down and incremented by pull-up before the request, so a retry
     * through reLoadingData repeats the last requested page.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // bind must run before initView because initView uses the bound fields, and initView must
        // run before http_getData because it sets ea_type_code and department_id, which go into
        // the request.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deparment);
        ButterKnife.bind(this);
        initPageView();
        initView();
        http_getData(page);
    }

    @Override
    public void reLoadingData() {
        // Repeats the request for the current page value; AllList is only cleared when that value
        // is 1.
        http_getData(page);
    }

    /**
     * Rebuilt by each setNames call from the checked users of AllList; its JSON is what gets
     * stored for the current code.
     */
    List<BumenBean2.DataBean.UsersBean> list_idSelect = new ArrayList<>();
    private void initView() {
        // Shows the loading view until the response or error callback replaces it.
        setLoadLoadingView();
        ea_type_code = getIntent().getIntExtra("ea_type_code",0);
        pullRefresh.setMode(PullToRefreshBase.Mode.DISABLED);
        isFromAddZhiChengActivity = getIntent().getBooleanExtra("isFromAddZhiChengActivity",false);
        personType.setText(SPUtils.getString(this,"personType",""));
        if (isFromAddZhiChengActivity){
            personType.setText("审批人:");
        }
        departmentsBean = (ZuzhiJiaGouBean.DataBean.DepartmentsBean) getIntent().getSerializableExtra("departmentsBean");
        // The departmentsBean values are applied first; an isFromMySelf launch then overrides id
        // and name with plain extras, with the id defaulting to 0.
        if (departmentsBean!=null){
            department_id = departmentsBean.getDepartment_id();
            department_isChecked = departmentsBean.getDepartment_isChecked();
            department_name = departmentsBean.getDepartment_name();
        }
        if (getIntent().getBooleanExtra("isFromMySelf",false)){
            department_id = getIntent().getIntExtra("department_id",0);
            department_name = getIntent().getStringExtra("department_name");
        }
        title.setText(department_name);

        personType.setText("审批人:");

        // Drills into a sub-department by starting a new instance of this activity. code and
        // ea_type_code are forwarded so the child uses the same storage keys and asks for the same
        // approval type, and isFromMySelf makes it take department_id and department_name from the
        // extras. The item is cast to the sub-department bean because lvDepartment's adapter is
        // built from that list in http_getData.
        lvDepartment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ZuzhiJiaGouTwoSonBumenBean.DataBean.DepartmentsBean bean = (ZuzhiJiaGouTwoSonBumenBean.DataBean.DepartmentsBean) parent.getAdapter().getItem(position);
                int department_id = bean.getDepartment_id();
                String department_name = bean.getDepartment_name();

                Intent intent = new Intent(mActivity, EaDepartmentActivity.class);
                intent.putExtra("isFromMySelf", true);
                intent.putExtra("isFromAddZhiChengActivity",isFromAddZhiChengActivity);
                intent.putExtra("department_id", department_id);
                intent.putExtra("department_name", department_name);
                intent.putExtra("code",code);
                intent.putExtra("ea_type_code",ea_type_code);
                startActivity(intent);
            }
        });

        // Toggles one user: 1 becomes 0 and any other value becomes 1. The list is redrawn,
        // setNames saves the new selection, and changeTextContent updates the select-all label.
        lvBumen.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BumenBean2.DataBean.UsersBean bean = (BumenBean2.DataBean.UsersBean) parent.getAdapter().getItem(position);
                int isChecked = bean.getIsChecked();
                if (isChecked==1){
                    bean.setIsChecked(0);
                }else {
                    bean.setIsChecked(1);
                }
                adapter_users.notifyDataSetChanged();
                setNames();
                changeTextContent();
            }
        });
        PullToRefreshUtil.initIndicator_scrollview(pullRefresh);
        pullRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-down restarts at page 1, so the response clears AllList; the stored name
                // string is emptied under the DepartmentPersons key whatever the code, and
                // initPersons redraws the names line before the request.
                page = 1;
                /**************手动刷新时清空部门人员姓名*******************/
                SPUtils.putString(mActivity, "DepartmentPersons", "");
                initPersons();
                http_getData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-up asks for the next page; its users are appended to AllList, and an empty
                // page leaves everything as it was.
                page++;
                http_getData(page);

            }
        });

    }
    /**
     * Receives the isChecked value of each checked user; only its size is read.
     */
    List<Integer> select_list = new ArrayList<>();

    /**
     * Sets the select-all label and the meaning of the next select-all tap from the current
     * checks. Example: 3 users with 2 checked gives 2 != 3, so the label is 全选 and isSeletAll is
     * true; with all 3 checked it becomes 取消 and false. An empty AllList counts as all checked
     * because 0 == 0.
     */
    private void changeTextContent() {
        select_list.clear();
        for (int i = 0; i < AllList.size(); i++) {
            if (AllList.get(i).getIsChecked()==1){
                select_list.add(AllList.get(i).getIsChecked());
            }
        }
        if (select_list.size()==AllList.size()){
            tvSelectAll.setText("取消");
            isSeletAll = false;
        }else {
            tvSelectAll.setText("全选");
            isSeletAll = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and again on return from the child or search screens, so the names
        // line is rebuilt from storage each time; setNames then rewrites storage from AllList, and
        // does nothing while AllList is still empty before the first response.
        initPersons();
        setNames();
    }

    /**
     * Reads code from the intent on every call and picks the two storage keys for that code; the
     * two search-result keys are the same for every code. The eight if-blocks cover every empty or
     * non-empty mix of the address-book search, department and department-search strings, so
     * exactly one sets the text. It joins the non-empty parts with 、 in the order address book,
     * address-book search, department, department search.
     */
    private void initPersons() {
        code = getIntent().getIntExtra("code", 0);
        // A code outside 101 to 107 matches no case and leaves both fields with their previous
        // values, which are null before the first match.
        switch (code) {
            case 101:
                addressBookPersons = SPUtils.getString(this, "AddressBookPersons", "");
                departmentPersons = SPUtils.getString(this, "DepartmentPersons", "");
                break;
            case 102:
                addressBookPersons = SPUtils.getString(this, "evectionPersons", "");
                departmentPersons = SPUtils.getString(this, "Department_evectionPersons", "");
                break;
            case 103:
                addressBookPersons = SPUtils.getString(this, "baoxiaoPersons", "");
                departmentPersons = SPUtils.getString(this, "Department_baoxiaoPersons", "");
                break;
            case 104:
                addressBookPersons = SPUtils.getString(this, "signPersons", "");
                departmentPersons = SPUtils.getString(this, "Department_signPersons", "");
                break;
            case 105:
                addressBookPersons = SPUtils.getString(this, "dimissionPersons", "");
                departmentPersons = SPUtils.getString(this, "Department_dimissionPersons", "");
                break;
            case 106:
                addressBookPersons = SPUtils.getString(this, "workreportPersons", "");
                departmentPersons = SPUtils.getString(this, "Department_workreportPersons", "");
                break;
            case 107:
                addressBookPersons = SPUtils.getString(this, "cardUnusualPersons", "");
                departmentPersons = SPUtils.getString(this, "Department_cardUnusualPersons", "");
                break;
        }

        String addressBookSearchPersons = SPUtils.getString(this, "AddressBookSearchResultPersons", "");
        String departmentSearchPersons = SPUtils.getString(this, "DepartmentSearchResultPersons", "");


        if (!"".equals(addressBookSearchPersons) && !"".equals(departmentPersons) && !"".equals(departmentSearchPersons)) {
            if (!"".equals(addressBookPersons)) {
                names.setText(addressBookPersons + "、" + addressBookSearchPersons + "、" + departmentPersons + "、" + departmentSearchPersons);
            } else {
                names.setText(addressBookSearchPersons + "、" + departmentPersons + "、" + departmentSearchPersons);
            }

        }
        if ("".equals(addressBookSearchPersons) && "".equals(departmentPersons) && "".equals(departmentSearchPersons)) {
            if (!"".equals(addressBookPersons)) {
                names.setText(addressBookPersons);
            } else {
                names.setText("");
            }
        }
        if (!"".equals(addressBookSearchPersons) && !"".equals(departmentPersons) && "".equals(departmentSearchPersons)) {
            if (!"".equals(addressBookPersons)) {
                names.setText(addressBookPersons + "、" + addressBookSearchPersons + "、" + departmentPersons);
            } else {
                names.setText(addressBookSearchPersons + "、" + departmentPersons);
            }
        }
        if (!"".equals(addressBookSearchPersons) && "".equals(departmentPersons) && !"".equals(departmentSearchPersons)) {
            if (!"".equals(addressBookPersons)) {
                names.setText(addressBookPersons + "、" + addressBookSearchPersons + "、" + departmentSearchPersons);
            } else {
                names.setText(addressBookSearchPersons + "、" + departmentSearchPersons);
            }
        }
        if (!"".equals(addressBookSearchPersons) && "".equals(departmentPersons) && "".equals(departmentSearchPersons)) {
            if (!"".equals(addressBookPersons)) {
                names.setText(addressBookPersons + "、" + addressBookSearchPersons);
            } else {
                names.setText(addressBookSearchPersons);
            }
        }
        // Example: addressBookPersons A, departmentPersons B、C and both search strings empty give
        // A、B、C.
        if ("".equals(addressBookSearchPersons) && !"".equals(departmentPersons) && "".equals(departmentSearchPersons)) {
            if (!"".equals(addressBookPersons)) {
                names.setText(addressBookPersons + "、" + departmentPersons);
            } else {
                names.setText(departmentPersons);
            }
        }
        if ("".equals(addressBookSearchPersons) && "".equals(departmentPersons) && !"".equals(departmentSearchPersons)) {
            if (!"".equals(addressBookPersons)) {
                names.setText(addressBookPersons + "、" + departmentSearchPersons);
            } else {
                names.setText(departmentSearchPersons);
            }
        }
        if ("".equals(addressBookSearchPersons) && !"".equals(departmentPersons) && !"".equals(departmentSearchPersons)) {
            if (!"".equals(addressBookPersons)) {
                names.setText(addressBookPersons + "、" + departmentPersons + "、" + departmentSearchPersons);
            } else {
                names.setText(departmentPersons + "、" + departmentSearchPersons);
            }
        }
    }

    /**
     * Copied from the intent by initPersons and forwarded to sub-department screens; the other
     * methods read the intent extra directly.
     */
    private int code;

    /**
     * 设置“全部”按钮下的姓名文本
     */
    private void setNames() {
        // Saves the current checks for this code and refreshes the names line. Example: A checked,
        // B unchecked, C checked gives list_idSelect [A, C] stored as JSON and a buffer of 、A、C,
        // saved as A、C. Nothing runs for an empty AllList, so stored values are kept until users
        // have loaded.
        StringBuffer stringBuffer = new StringBuffer();
        list_idSelect.clear();
        if (AllList != null && AllList.size() > 0) {
            for (int i = 0; i < AllList.size(); i++) {
                // The stored JSON is rewritten after each checked user, so the last write holds
                // every checked user. When nothing is checked this key is cleared after the loop.
                if (AllList.get(i).getIsChecked() == 1) {
                    // list_idSelect is cleared at the start of every call, so the stored list only
                    // reflects this pass.
                    list_idSelect.add(AllList.get(i));
                    switch (getIntent().getIntExtra("code", 0)) {
                        case 101:
                            SPUtils.putString(this, "DepartmentList_idSelect", new Gson().toJson(list_idSelect));
                            break;
                        case 102:
                            SPUtils.putString(this, "evectionDepartmentList_idSelect", new Gson().toJson(list_idSelect));
                            break;
                        case 103:
                            SPUtils.putString(this, "baoxiaoDepartmentList_idSelect", new Gson().toJson(list_idSelect));
                            break;
                        case 104:
                            SPUtils.putString(this, "signDepartmentList_idSelect", new Gson().toJson(list_idSelect));
                            break;
                        case 105:
                            SPUtils.putString(this, "dimissionDepartmentList_idSelect", new Gson().toJson(list_idSelect));
                            break;
                        case 106:
                            SPUtils.putString(this, "workreportDepartmentList_idSelect", new Gson().toJson(list_idSelect));
                            break;
                        case 107:
                            SPUtils.putString(this, "cardUnusualDepartmentList_idSelect", new Gson().toJson(list_idSelect));
                            break;
                    }
                    stringBuffer.append("、" + AllList.get(i).getUser_name());
                } else {
                    // An unchecked user empties the stored name string; if any user is checked, it
                    // is written again after the loop.
                    switch (getIntent().getIntExtra("code", 0)) {
                        case 101:
                            SPUtils.putString(this, "DepartmentPersons", "");
                            break;
                        case 102:
                            SPUtils.putString(this, "Department_evectionPersons", "");
                            break;
                        case 103:
                            SPUtils.putString(this, "Department_baoxiaoPersons", "");
                            break;
                        case 104:
                            SPUtils.putString(this, "Department_signPersons", "");
                            break;
                        case 105:
                            SPUtils.putString(this, "Department_dimissionPersons", "");
                            break;
                        case 106:
                            SPUtils.putString(this, "Department_workreportPersons", "");
                            break;
                        case 107:
                            SPUtils.putString(this, "Department_cardUnusualPersons", "");
                            break;
                    }
                    // Redraws the names line from storage after each clearing.
                    initPersons();

                }
            }
            // With this key empty, initSelected on a later first load unchecks every user.
            if (list_idSelect.size() == 0) {
                switch (getIntent().getIntExtra("code", 0)) {
                    case 101:
                        SPUtils.putString(this, "DepartmentList_idSelect", "");
                        break;
                    case 102:
                        SPUtils.putString(this, "evectionDepartmentList_idSelect", "");
                        break;
                    case 103:
                        SPUtils.putString(this, "baoxiaoDepartmentList_idSelect", "");
                        break;
                    case 104:
                        SPUtils.putString(this, "signDepartmentList_idSelect", "");
                        break;
                    case 105:
                        SPUtils.putString(this, "dimissionDepartmentList_idSelect", "");
                        break;
                    case 106:
                        SPUtils.putString(this, "workreportDepartmentList_idSelect", "");
                        break;
                    case 107:
                        SPUtils.putString(this, "cardUnusualDepartmentList_idSelect", "");
                        break;
                }
            }
            if (stringBuffer.length() > 0) {
                // substring(1) drops the leading 、 that each append adds.
                String substring = stringBuffer.substring(1);
                switch (getIntent().getIntExtra("code", 0)) {
                    case 101:
                        SPUtils.putString(this, "DepartmentPersons", substring.toString());
                        break;
                    case 102:
                        SPUtils.putString(this, "Department_evectionPersons", substring.toString());
                        break;
                    case 103:
                        SPUtils.putString(this, "Department_baoxiaoPersons", substring.toString());
                        break;
                    case 104:
                        SPUtils.putString(this, "Department_signPersons", substring.toString());
                        break;
                    case 105:
                        SPUtils.putString(this, "Department_dimissionPersons", substring.toString());
                        break;
                    case 106:
                        SPUtils.putString(this, "Department_workreportPersons", substring.toString());
                        break;
                    case 107:
                        SPUtils.putString(this, "Department_cardUnusualPersons", substring.toString());
                        break;
                }
                // Shows the newly stored name string in the names line.
                initPersons();
            }

        }

    }

    /**
     * The page argument shadows the field, so the callback sees the page this request was made for
     * even if the field changes meanwhile. Up to 500 users are asked for per page, and all values
     * are sent as strings.
     */
    private void http_getData(final int page) {
        OkHttpUtils.post()
                .url("https://oa.example/api/user_ea/getUserEaList")
                .addParams("ea_type_code",ea_type_code+"")
                .addParams("department_id",department_id+"")
                .addParams("page",page + "")
                .addParams("limit","500")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // A failed request logs the exception and shows the error view.
                LogErrorUtil.error(e, mActivity);
                setLoadErrorView();
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e("部门" + response);
                // The same response text is parsed twice: BumenBean2 gives status, message and
                // users, and ZuzhiJiaGouTwoSonBumenBean gives the sub-departments; the null check
                // on getData covers a response without a data object in the second parse.
                BumenBean2 bumenBean = new Gson().fromJson(response, BumenBean2.class);
                ZuzhiJiaGouTwoSonBumenBean zuzhiJiaGouTwoSonBumenBean = new Gson().fromJson(response,ZuzhiJiaGouTwoSonBumenBean.class);
                List<ZuzhiJiaGouTwoSonBumenBean.DataBean.DepartmentsBean> zhijiao = zuzhiJiaGouTwoSonBumenBean.getData() == null ? null : zuzhiJiaGouTwoSonBumenBean.getData().getDepartments();
                int status = bumenBean.getStatus();
                String msg = bumenBean.getMsg();
                // The normal view is shown before status is checked; a status other than 1 then
                // switches to the empty view and shows the server message as a toast.
                setNormalView();
                if (status == 1) {
                    // Each response that carries a sub-department list replaces lvDepartment's
                    // adapter, on later pages too.
                    if (zhijiao!=null&&zhijiao.size()>=0){
                        ZuZhiJiaGouTwoListOneAdapter adapter = new ZuZhiJiaGouTwoListOneAdapter(zhijiao,mActivity);
                        lvDepartment.setAdapter(adapter);
                    }

                    list_users = bumenBean.getData().getUsers();
                    // An empty or missing user list leaves AllList and adapter_users untouched, so
                    // pulling up past the last page changes nothing.
                    if (list_users != null && list_users.size() > 0) {
                        if (page==1){
                            AllList.clear();
                        }
                        AllList.addAll(list_users);
                        // Called before the checks below are applied, so on the first load the
                        // label reflects the users' check values as received.
                        changeTextContent();
                        // adapter_users is created once, on the first response with users; check
                        // state is restored only then, and later pages only redraw.
                        if (adapter_users == null) {
                            // A preselected department checks everyone and saves through setNames,
                            // which also writes the JSON key read just below, so the restore step
                            // finds all of them.
                            if (department_isChecked==1){
                                if (AllList != null && AllList.size() > 0) {
                                    for (int i = 0; i < AllList.size(); i++) {
                                        AllList.get(i).setIsChecked(1);
                                    }
                                    setNames();
                                }
                                tvSelectAll.setText("取消");
                            }

                            // Reads the stored selection for this code; a saved JSON array marks
                            // matching users as checked by user_id, so picks are kept when the
                            // screen is left and opened again.
                            switch (getIntent().getIntExtra("code", 0)) {
                                case 101:
                                    json_departmentList_idSelect = SPUtils.getString(mActivity,"DepartmentList_idSelect","");
                                    break;
                                case 102:
                                    json_departmentList_idSelect = SPUtils.getString(mActivity,"evectionDepartmentList_idSelect","");
                                    break;
                                case 103:
                                    json_departmentList_idSelect = SPUtils.getString(mActivity,"baoxiaoDepartmentList_idSelect","");
                                    break;
                                case 104:
                                    json_departmentList_idSelect = SPUtils.getString(mActivity,"signDepartmentList_idSelect","");
                                    break;
                                case 105:
                                    json_departmentList_idSelect = SPUtils.getString(mActivity,"dimissionDepartmentList_idSelect","");
                                    break;
                                case 106:
                                    json_departmentList_idSelect = SPUtils.getString(mActivity,"workreportDepartmentList_idSelect","");
                                    break;
                                case 107:
                                    json_departmentList_idSelect = SPUtils.getString(mActivity,"cardUnusualDepartmentList_idSelect","");
                                    break;
                            }
                            if (!"".equals(json_departmentList_idSelect)){
                                BumenBean2.DataBean.UsersBean[] array = new Gson().fromJson(json_departmentList_idSelect, BumenBean2.DataBean.UsersBean[].class);
                                List<BumenBean2.DataBean.UsersBean> list_array = Arrays.asList(array);
                                for (int i = 0; i < AllList.size(); i++) {
                                    for (int j = 0; j < list_array.size(); j++) {
                                        if(AllList.get(i).getUser_id() == list_array.get(j).getUser_id()){
                                            AllList.get(i).setIsChecked(1);
                                        }
                                    }
                                }
                            }
                            // initSelected reads the same key again; if it is empty it unchecks
                            // every user, so with nothing stored the first page starts with no
                            // checks.
                            initSelected();
                            // The adapter is given AllList itself, so later addAll calls and check
                            // changes appear after notifyDataSetChanged.
                            adapter_users = new DepartmentAdapter(AllList, mActivity);
                            lvBumen.setAdapter(adapter_users);

                        } else {
                            adapter_users.notifyDataSetChanged();
                        }
                    }
                } else {
                    setLoadEmptyView();
                    ToastUtils.showToast(mActivity, msg);
                }
                // Ends any running refresh animation, both after success and after a status other
                // than 1.
                pullRefresh.onRefreshComplete();
            }
        });
    }

    /**
     * Uses the same per-code key as the restore in http_getData. Stored users are matched to
     * AllList by user_id and checked; when the key is empty every user in AllList is unchecked.
     * adapter_users is still null on the first load, so the redraw happens when the adapter is
     * created right after.
     */
    private void initSelected() {
        switch (getIntent().getIntExtra("code", 0)) {
            case 101:
                addressBookList_idSelect = SPUtils.getString(mActivity,"DepartmentList_idSelect","");
                break;
            case 102:
                addressBookList_idSelect = SPUtils.getString(mActivity,"evectionDepartmentList_idSelect","");
                break;
            case 103:
                addressBookList_idSelect = SPUtils.getString(mActivity,"baoxiaoDepartmentList_idSelect","");
                break;
            case 104:
                addressBookList_idSelect = SPUtils.getString(mActivity,"signDepartmentList_idSelect","");
                break;
            case 105:
                addressBookList_idSelect = SPUtils.getString(mActivity,"dimissionDepartmentList_idSelect","");
                break;
            case 106:
                addressBookList_idSelect = SPUtils.getString(mActivity,"workreportDepartmentList_idSelect","");
                break;
            case 107:
                addressBookList_idSelect = SPUtils.getString(mActivity,"cardUnusualDepartmentList_idSelect","");
                break;
        }

        if (!"".equals(addressBookList_idSelect)) {
            ZuzhiJiaGouBean.DataBean.UsersBean[] array = new Gson().fromJson(addressBookList_idSelect, ZuzhiJiaGouBean.DataBean.UsersBean[].class);
            for (int i = 0; i < array.length; i++) {
                for (int j = 0; j < AllList.size(); j++) {
                    if (array[i].getUser_id() == AllList.get(j).getUser_id()) {
                        AllList.get(j).setIsChecked(1);
                    }
                }
            }
            if (adapter_users != null) {
                adapter_users.notifyDataSetChanged();
            }
        } else {
            if (AllList != null && AllList.size() > 0) {
                for (int k = 0; k < AllList.size(); k++) {
                    AllList.get(k).setIsChecked(0);
                }
            }
        }
    }


    /**
     * Click handler installed by the view binder for the select-all row, the back button and the
     * search row.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_selectAll:
                // AllList is non-empty only after a response that also created adapter_users, so
                // the notify below always has an adapter.
                if (AllList != null && AllList.size() > 0) {
                    // isSeletAll true means this tap checks everyone and the label turns to 取消;
                    // false unchecks everyone and shows 全选. setNames then saves the result.
                    if (isSeletAll){
                        isSeletAll = false;
                        tvSelectAll.setText("取消");
                        for (int i = 0; i < AllList.size(); i++) {
                            AllList.get(i).setIsChecked(1);
                        }
                    }else {
                        isSeletAll = true;
                        tvSelectAll.setText("全选");
                        for (int i = 0; i < AllList.size(); i++) {
                            AllList.get(i).setIsChecked(0);
                        }
                    }
                    adapter_users.notifyDataSetChanged();
                    setNames();

                }
                break;
            case R.id.iv_back:
                // The result must be set before finish so the caller receives the selectAll flag.
                isCheckAll();
                finish();
                break;
            case R.id.rl_search:
                // Opens the search screen with the departmentsBean extra, which is null when this
                // screen was opened for a sub-department.
                Intent intent = new Intent(this, SearchDepartmentEmployeeActivity.class);
                intent.putExtra("departmentsBean",departmentsBean);
                startActivity(intent);
                break;

        }
    }
    /**
     * True means the next select-all tap checks everyone; changeTextContent and onClick keep it in
     * step with the label.
     */
    private boolean isSeletAll = true;
    /**
     * 判断部门人员是否全部勾选，并将结果回传
     */
    private void isCheckAll(){
        boolean isSelectAll = true;
        if (AllList!=null&&AllList.size()>0){
            for (int i = 0; i < AllList.size(); i++) {
                if (AllList.get(i).getIsChecked()==0&&isSelectAll){
                    isSelectAll = false;
                }
            }
        }
        Intent intent = new Intent();
        intent.putExtra("selectAll",isSelectAll);
        this.setResult(RESULT_OK, intent);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {// 如果back键被按下
            isCheckAll();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);// 其他按键的处理往下分发
    }
}
