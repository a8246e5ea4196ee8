/*
 * Shows one department's users and sub-departments, loaded from a server, and lets the user tick
 * users for an approval form, with the role label set from intent extras. Ticked users persist in
 * SharedPreferences as a JSON array of id and name under one key, so nested instances opened from
 * sub-departments share and add to the same selection. setNames_setSelected reads that array on
 * create, on resume and after every change to rebuild the names line and the isChecked flags in
 * AllList. Confirm broadcasts "com.finish", which each open instance receives and finishes on.
 * Back reports whether every listed user is ticked.
 */
package com.project.shangdao360.home.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.project.shangdao360.R;
import com.project.shangdao360.home.adapter.DepartmentAdapter;
import com.project.shangdao360.home.util.LogUtil;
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

public class DimissionPersonDepartmentActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.lv_bumen)
    NoScrollListview lvBumen;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.person_type)
    TextView personType;
    @BindView(R.id.names)
    TextView names;
    @BindView(R.id.pull_refresh)
    PullToRefreshScrollView pullRefresh;

    /**
     * Users from the latest response only; AllList collects them across pages and backs the user
     * list adapter.
     */
    private List<BumenBean2.DataBean.UsersBean> list_users;
    private DepartmentAdapter adapter_users;
    private List<BumenBean2.DataBean.UsersBean> AllList =new ArrayList<>();

    private ZuzhiJiaGouBean.DataBean.UsersBean bean;
    /**
     * Working copy of the stored selection, rebuilt from SharedPreferences during select-all and
     * clear-all.
     */
    private List<ZuzhiJiaGouBean.DataBean.UsersBean> isCheckedList1;
    /**
     * Read from the intent, sent as a request parameter and passed on to child instances so the
     * whole chain queries the same form type.
     */
    private int ea_type_code;
    private String certifierPerson;
    private String dimissonPerson;

    /**
     * Sent to the server to choose which department to load, taken from departmentsBean or, for
     * child instances, from plain extras.
     */
    private int department_id;
    private String department_name;
    private int department_isChecked;
    private ZuzhiJiaGouBean.DataBean.DepartmentsBean departmentsBean;

    @BindView(R.id.tv_selectAll)
    TextView tvSelectAll;
    @BindView(R.id.ll_selectAll)
    LinearLayout llSelectAll;
    @BindView(R.id.lv_department)
    NoScrollListview lvDepartment;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    private int page = 1;
    List<BumenBean2.DataBean.UsersBean> list_idSelect = new ArrayList<>();
    /**
     * True means the next select-all tap ticks everyone; changeTextContent keeps it in step with
     * the button text.
     */
    private boolean isSeletAll = true;
    /**
     * Collects the isChecked value of each ticked user so its size can be compared with AllList's
     * size.
     */
    List<Integer> select_list = new ArrayList<>();

    DimissionPersonDepartmentActivity mActivity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deparment);
        ButterKnife.bind(this);

        initPageView();
        initView();
        // Registers the receiver that closes this screen when confirm is pressed in any instance;
        // onDestroy unregisters it.
        init();
        http_getData(page);
    }

    private void init() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.finish");
        registerReceiver(mReceiver,intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
    }

    /**
     * Any "com.finish" broadcast, including one sent from this same instance, finishes the
     * activity, so one confirm closes the whole stack of department screens.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    public void reLoadingData() {

        http_getData(page);

    }

    private void initView() {
        setLoadLoadingView();
        // Runs before any data arrives, so it only fills the names line from storage; AllList is
        // still empty.
        setNames_setSelected();
        personType.setText("审批人:");
        // 0 is sent to the server when the extra is absent.
        ea_type_code = getIntent().getIntExtra("ea_type_code", 0);
        certifierPerson = getIntent().getStringExtra("certifierPerson");
        dimissonPerson = getIntent().getStringExtra("dimissonPerson");
        // The extras carry their own name as a marker, so passing "certifierPerson" under that key
        // switches the label; the later dimission check wins if both are set.
        if ("certifierPerson".equals(certifierPerson)) {
            personType.setText("证明人:");
        }
        if ("dimissonPerson".equals(dimissonPerson)) {
            personType.setText("离职人:");
        }


        // Pull-to-refresh is disabled, so the list loads once per screen, up to 500 users.
        pullRefresh.setMode(PullToRefreshBase.Mode.DISABLED);

        departmentsBean = (ZuzhiJiaGouBean.DataBean.DepartmentsBean) getIntent().getSerializableExtra("departmentsBean");
        if (departmentsBean != null) {
            department_id = departmentsBean.getDepartment_id();
            department_isChecked = departmentsBean.getDepartment_isChecked();
            department_name = departmentsBean.getDepartment_name();
        }

        // A child instance opened from a sub-department sets this flag, and its plain department
        // extras override any values taken from departmentsBean.
        boolean FromMySelf = getIntent().getBooleanExtra("isFromMySelf", false);
        if (FromMySelf) {
            department_id = getIntent().getIntExtra("department_id",0);
            department_name = getIntent().getStringExtra("department_name");

        }
        title.setText(department_name);



        // Tapping a sub-department opens another instance of this screen for it and forwards the
        // role extras and form type, so a chain of screens builds up over the shared stored
        // selection.
        lvDepartment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ZuzhiJiaGouTwoSonBumenBean.DataBean.DepartmentsBean departmentsBean = (ZuzhiJiaGouTwoSonBumenBean.DataBean.DepartmentsBean) parent.getAdapter().getItem(position);
                int department_id = departmentsBean.getDepartment_id();
                String department_name = departmentsBean.getDepartment_name();

                Intent intent = new Intent(mActivity, DimissionPersonDepartmentActivity.class);
                intent.putExtra("isFromMySelf", true);
                intent.putExtra("department_id", department_id);
                intent.putExtra("department_name", department_name);
                intent.putExtra("certifierPerson", certifierPerson);
                intent.putExtra("dimissonPerson", dimissonPerson);
                intent.putExtra("ea_type_code", ea_type_code);
                startActivity(intent);


            }


        });


        // Toggles one user and mirrors the change into the stored JSON array before refreshing the
        // list, the select-all text and the names line.
        lvBumen.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BumenBean2.DataBean.UsersBean usersBean = (BumenBean2.DataBean.UsersBean) parent.getAdapter().getItem(position);
                // A ticked user is being unticked: its entry is removed from the stored array by
                // user_id, and nothing is written if the array is absent.
                if (usersBean.getIsChecked() == 1) {
                    usersBean.setIsChecked(0);
                    //获取原有的集合
                    String isChecked_all_List_dimissionPerson_json = SPUtils.getString(mActivity, "isChecked_all_List_dimissionPerson_json", "");
                    if (!TextUtils.isEmpty(isChecked_all_List_dimissionPerson_json)) {
                        ZuzhiJiaGouBean.DataBean.UsersBean[] kong_allList_beans = new Gson().fromJson(isChecked_all_List_dimissionPerson_json, ZuzhiJiaGouBean.DataBean.UsersBean[].class);
                        List<ZuzhiJiaGouBean.DataBean.UsersBean> user_beans_list_remove = Arrays.asList(kong_allList_beans);
                        //禁止报错
                        List<ZuzhiJiaGouBean.DataBean.UsersBean> isCheckedList = new ArrayList<>(user_beans_list_remove);
                        for (int i = 0; i < isCheckedList.size(); i++) {
                            if (isCheckedList.get(i).getUser_id() == usersBean.getUser_id()) {
                                isCheckedList.remove(i);
                            }
                        }
                        String reStringList_remove = new Gson().toJson(isCheckedList);
                        SPUtils.putString(mActivity, "isChecked_all_List_dimissionPerson_json", reStringList_remove);
                    }
                } else {
                    // Ticking appends a new entry holding only id and name; the stored array keeps
                    // only those two fields.
                    usersBean.setIsChecked(1);
                    String isChecked_all_List_dimissionPerson_json = SPUtils.getString(mActivity, "isChecked_all_List_dimissionPerson_json", "");
                    if (!TextUtils.isEmpty(isChecked_all_List_dimissionPerson_json)) {
                        ZuzhiJiaGouBean.DataBean.UsersBean[] kong_allList_beans = new Gson().fromJson(isChecked_all_List_dimissionPerson_json, ZuzhiJiaGouBean.DataBean.UsersBean[].class);
                        List<ZuzhiJiaGouBean.DataBean.UsersBean> user_beans_list = Arrays.asList(kong_allList_beans);
                        //禁止报错
                        List<ZuzhiJiaGouBean.DataBean.UsersBean> isCheckedList = new ArrayList<>(user_beans_list);
                        ZuzhiJiaGouBean.DataBean.UsersBean bean = new ZuzhiJiaGouBean.DataBean.UsersBean();
                        bean.setUser_id(usersBean.getUser_id());
                        bean.setUser_name(usersBean.getUser_name());
                        isCheckedList.add(bean);
                        String reStringList = new Gson().toJson(isCheckedList);
                        SPUtils.putString(mActivity, "isChecked_all_List_dimissionPerson_json", reStringList);

                    } else {
                        // When nothing is stored yet, a one-element array starts the selection.
                        List<ZuzhiJiaGouBean.DataBean.UsersBean> kong_allList = new ArrayList<>();
                        ZuzhiJiaGouBean.DataBean.UsersBean bean = new ZuzhiJiaGouBean.DataBean.UsersBean();
                        bean.setUser_id(usersBean.getUser_id());
                        bean.setUser_name(usersBean.getUser_name());
                        kong_allList.add(bean);
                        String string = new Gson().toJson(kong_allList);
                        SPUtils.putString(mActivity, "isChecked_all_List_dimissionPerson_json", string);

                    }

                }
                // The adapter shows the isChecked flag that was just flipped on the bean, so it is
                // redrawn before the select-all state and names are recomputed.
                adapter_users.notifyDataSetChanged();
                changeTextContent();
                setNames_setSelected();

            }
        });


    }

    /**
     * Rereads storage on return so a selection changed in a child instance or the search screen
     * shows up here.
     */
    @Override
    protected void onResume() {
        super.onResume();

        setNames_setSelected();

    }

    //设置姓名
    private void setNames_setSelected() {
        // The second key is only read in this class and is used as a prefix to the names line.
        String isChecked_all_List_dimissionPerson_json = SPUtils.getString(mActivity, "isChecked_all_List_dimissionPerson_json", "");
        String isChecked_departments_dimission_persons = SPUtils.getString(this, "isChecked_departments_dimission_persons", "");
        // An empty string or "[]" means no stored users; for example a prefix "X" with stored
        // users A and B shows "X、A、B", and with no stored users only "X" is shown.
        if (!TextUtils.isEmpty(isChecked_all_List_dimissionPerson_json)&&!"[]".equals(isChecked_all_List_dimissionPerson_json)) {
            StringBuffer stringBuffer = new StringBuffer();
            ZuzhiJiaGouBean.DataBean.UsersBean[] usersBeans = new Gson().fromJson(isChecked_all_List_dimissionPerson_json, ZuzhiJiaGouBean.DataBean.UsersBean[].class);
            for (int i = 0; i < usersBeans.length; i++) {
                if (i == 0) {
                    stringBuffer.append(usersBeans[i].getUser_name());
                } else {
                    stringBuffer.append("、" + usersBeans[i].getUser_name());
                }
            }
            if (!TextUtils.isEmpty(isChecked_departments_dimission_persons)){
                names.setText(isChecked_departments_dimission_persons+"、"+stringBuffer.toString());
            }else {
                names.setText(stringBuffer.toString());
            }

        }else {
            names.setText(isChecked_departments_dimission_persons);
        }

        // The flags are cleared first and then set for each AllList user whose id is in the stored
        // array, so the flags always match storage and never keep older ticks.
        if (!TextUtils.isEmpty(isChecked_all_List_dimissionPerson_json)) {
            ZuzhiJiaGouBean.DataBean.UsersBean[] usersBeans = new Gson().fromJson(isChecked_all_List_dimissionPerson_json, ZuzhiJiaGouBean.DataBean.UsersBean[].class);
            for (int j = 0; j < AllList.size(); j++) {
                AllList.get(j).setIsChecked(0);
            }
            for (int i = 0; i < usersBeans.length; i++) {
                for (int j = 0; j < AllList.size(); j++) {
                    if (usersBeans[i].getUser_id() == AllList.get(j).getUser_id()) {
                        AllList.get(j).setIsChecked(1);
                    }
                }
            }
            // The adapter is still null before the first response, and the flags are then used
            // once it is created.
            if (adapter_users != null) {
                adapter_users.notifyDataSetChanged();
            }
            changeTextContent();
        }
    }

    /**
     * 选不选全
     */
    private void changeTextContent() {
        // Cleared each call so the count reflects only the current flags; when AllList is empty
        // both sizes are 0, so the button shows "取消".
        select_list.clear();
        for (int i = 0; i < AllList.size(); i++) {
            if (AllList.get(i).getIsChecked() == 1) {
                select_list.add(AllList.get(i).getIsChecked());
            }
        }
        // The button text and isSeletAll are derived together so the next select-all tap does the
        // opposite of what is shown.
        if (select_list.size() == AllList.size()) {
            tvSelectAll.setText("取消");
            isSeletAll = false;
        } else {
            tvSelectAll.setText("全选");
            isSeletAll = true;
        }
    }

    /**
     * Posts the form type, department id, page and a fixed limit of 500, then fills the
     * sub-department list and appends users to AllList.
     */
    private void http_getData(final int page) {
        int team_id = SPUtils.getInt(this, "team_id", 0);

        OkHttpUtils.post().url("https://oa.company.example/api/user_ea/getUserEaList")
                .addParams("ea_type_code",""+ea_type_code)
                .addParams("department_id",""+department_id)
                .addParams("page",""+page)
                .addParams("limit","500")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) { ToastUtils.showToast(mActivity, "");
                setLoadErrorView();
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e("部门" + response);
                // The response is parsed as BumenBean2 for status, message and users.
                BumenBean2 bumenBean = new Gson().fromJson(response, BumenBean2.class);
                // The same JSON is parsed twice: once for users and status, once for
                // sub-departments. getData() is null when a failure status comes without data.
                ZuzhiJiaGouTwoSonBumenBean sonBumenBean = new Gson().fromJson(response, ZuzhiJiaGouTwoSonBumenBean.class);
                List<ZuzhiJiaGouTwoSonBumenBean.DataBean.DepartmentsBean> departmentsBeans = sonBumenBean.getData() != null ? sonBumenBean.getData().getDepartments() : null;


                int status = bumenBean.getStatus();
                String msg = bumenBean.getMsg();

                // The normal view is shown before the status check, and a failure status then
                // replaces it with the empty view.
                setNormalView();

                if (status == 1) {
                    if (null!=departmentsBeans&&departmentsBeans.size()>=0){
                        ZuZhiJiaGouTwoListOneAdapter sonBumenAdapter = new ZuZhiJiaGouTwoListOneAdapter(departmentsBeans, mActivity);
                        lvDepartment.setAdapter(sonBumenAdapter);
                    }

                    // A status of 1 is treated as having a data object holding the user list.
                    list_users = bumenBean.getData().getUsers();
                    if (list_users != null && list_users.size() > 0){
                        // Page 1 replaces earlier results while later pages are appended, and
                        // reLoadingData reuses the current page.
                        if (page==1){
                            AllList.clear();
                        }

                        AllList.addAll(list_users);
                        if (adapter_users == null) {
                            // Called before the adapter exists so AllList's flags already match
                            // storage when the adapter first draws; with no adapter yet, the
                            // method skips the redraw.
                            setNames_setSelected();
                            adapter_users = new DepartmentAdapter(AllList, mActivity);
                            lvBumen.setAdapter(adapter_users);
                        } else {
                            adapter_users.notifyDataSetChanged();
                        }

                    }

                }else {
                    setLoadEmptyView();
                    ToastUtils.showToast(mActivity, msg);
                }


            }
        });
    }

    /**
     * The four ids match the click listeners attached by the generated binder.
     */
    @OnClick({R.id.iv_back, R.id.rl_search, R.id.ll_selectAll, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The result is set before finishing so the caller receives the selectAll extra.
                isCheckAll();
                finish();
                break;
            case R.id.ll_selectAll:
                // Does nothing until users are loaded, which also keeps adapter_users non-null at
                // the redraw below.
                if (AllList != null && AllList.size() > 0) {
                    if (isSeletAll) {
                        //全选
                        String isChecked_all_List_dimissionPerson_json = SPUtils.getString(mActivity, "isChecked_all_List_dimissionPerson_json", "");
                        // With nothing stored, every listed user is written as the new selection.
                        if (TextUtils.isEmpty(isChecked_all_List_dimissionPerson_json)) {
                            List<ZuzhiJiaGouBean.DataBean.UsersBean> isCheckedList = new ArrayList<>();
                            for (int i = 0; i < AllList.size(); i++) {
                                bean = new ZuzhiJiaGouBean.DataBean.UsersBean();
                                bean.setUser_id(AllList.get(i).getUser_id());
                                bean.setUser_name(AllList.get(i).getUser_name());
                                isCheckedList.add(bean);
                            }
                            String string = new Gson().toJson(isCheckedList);
                            SPUtils.putString(mActivity, "isChecked_all_List_dimissionPerson_json", string);
                            setNames_setSelected();
                        } else {
                            // With an existing selection, only users not yet ticked are appended,
                            // so users picked in other departments stay; for example stored ids
                            // [1,5] with listed users 1,2,3 ticked only for 1 become [1,5,2,3].
                            ZuzhiJiaGouBean.DataBean.UsersBean[] kong_allList_beans = new Gson().fromJson(isChecked_all_List_dimissionPerson_json, ZuzhiJiaGouBean.DataBean.UsersBean[].class);
                            List<ZuzhiJiaGouBean.DataBean.UsersBean> user_beans_list = Arrays.asList(kong_allList_beans);
                            //禁止报错
                            isCheckedList1 = new ArrayList<>(user_beans_list);
                            for (int i = 0; i < AllList.size(); i++) {
                                if (AllList.get(i).getIsChecked() == 0) {
                                    bean = new ZuzhiJiaGouBean.DataBean.UsersBean();
                                    bean.setUser_id(AllList.get(i).getUser_id());
                                    bean.setUser_name(AllList.get(i).getUser_name());
                                    isCheckedList1.add(bean);
                                }
                            }
                            String reStringList = new Gson().toJson(isCheckedList1);
                            SPUtils.putString(mActivity, "isChecked_all_List_dimissionPerson_json", reStringList);
                            setNames_setSelected();
                        }

                        // The flags are set directly after storage is written, so the list shows
                        // all users ticked.
                        isSeletAll = false;
                        tvSelectAll.setText("取消");
                        for (int i = 0; i < AllList.size(); i++) {
                            AllList.get(i).setIsChecked(1);
                        }
                    } else {
                        // Clear-all removes from the stored array every entry whose id matches a
                        // listed user and keeps selections from other departments.
                        String isChecked_all_List_dimissionPerson_json = SPUtils.getString(mActivity, "isChecked_all_List_dimissionPerson_json", "");
                        if (!TextUtils.isEmpty(isChecked_all_List_dimissionPerson_json)) {
                            ZuzhiJiaGouBean.DataBean.UsersBean[] kong_allList_beans = new Gson().fromJson(isChecked_all_List_dimissionPerson_json, ZuzhiJiaGouBean.DataBean.UsersBean[].class);
                            List<ZuzhiJiaGouBean.DataBean.UsersBean> user_beans_list = Arrays.asList(kong_allList_beans);
                            //禁止报错
                            isCheckedList1 = new ArrayList<>(user_beans_list);
                            for (int i = 0; i < AllList.size(); i++) {
                                for (int j = 0; j < isCheckedList1.size(); j++) {
                                    if (AllList.get(i).getUser_id() == isCheckedList1.get(j).getUser_id()) {
                                        isCheckedList1.remove(j);
                                    }
                                }

                            }
                            String reStringList = new Gson().toJson(isCheckedList1);
                            SPUtils.putString(mActivity, "isChecked_all_List_dimissionPerson_json", reStringList);
                            setNames_setSelected();
                        }

                        //取消全选
                        isSeletAll = true;
                        tvSelectAll.setText("全选");
                        for (int i = 0; i < AllList.size(); i++) {
                            AllList.get(i).setIsChecked(0);
                        }

                    }

                    // One redraw covers both branches after the flags are rewritten.
                    adapter_users.notifyDataSetChanged();
                }
                break;
            case R.id.rl_search:
                // Passes the department so the search screen can look up its employees, and the
                // stored selection is reread in onResume on return.
                Intent intent=new Intent(this,SearchDepartmentEmployeeActivity.class);
                intent.putExtra("departmentsBean",departmentsBean);
                startActivity(intent);
                break;
            case R.id.tv_sure:
                // Sends the broadcast that every registered instance, this one included, answers
                // by finishing.
                Intent intent1=new Intent("com.finish");
                sendBroadcast(intent1);
                break;
        }
    }

    /**
     * Sets a result whose selectAll extra is true when no listed user is unticked; it is also true
     * when AllList is empty.
     */
    private void isCheckAll(){
        boolean isAll=true;
        if (AllList!=null&&AllList.size()>0){
            for (int i=0;i<AllList.size();i++){
                if (AllList.get(i).getIsChecked()==0){
                    isAll=false;
                    break;
                }
            }
        }
        Intent intentResult=new Intent();
        intentResult.putExtra("selectAll",isAll);
        setResult(RESULT_OK,intentResult);
    }


    /**
     * Gives the hardware back key the same result-then-finish path as the back button.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按返回键操作
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN ) {
            // Returning true consumes the key, so the default back handling does not run as well.
            isCheckAll();
            finish();
            return true;
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }

}
