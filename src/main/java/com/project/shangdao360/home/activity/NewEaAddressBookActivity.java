/*
 * Lets the user pick people from an organisation list, labelled by role (approver, certifier,
 * leaver, worker or receiver), with departments in one list and users in another, loaded page by
 * page from a server. Picks are kept through SPUtils rather than in fields: users as a JSON array
 * under "isChecked_all_List_json", departments under "isChecked_departments" and their joined
 * names under "isChecked_departments_persons". setNames_setSelected reads those keys back to
 * rebuild the names line and the user check marks, so it runs on resume, after each toggle and
 * after each load. Tapping a department opens NewEaDepartmentActivity with the same role flags. On
 * destroy the picked users are broadcast as GridViewSelectManagerBean objects, and a "com.finish"
 * broadcast closes the screen.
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
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.project.shangdao360.R;
import com.project.shangdao360.home.adapter.AcceptDepartmentsAdapter;
import com.project.shangdao360.home.adapter.LeaderAdapter;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.NoScrollListview;
import com.project.shangdao360.working.bean.GridViewSelectManagerBean;
import com.project.shangdao360.working.bean.ZuzhiJiaGouBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

/**
 * 审批人通讯录：按部门和人员选择
 */
public class NewEaAddressBookActivity extends BaseActivity implements AcceptDepartmentsAdapter.Callback{

    /**
     * These view fields are filled by ButterKnife.bind in onCreate, so they are null before it
     * runs.
     */
    LinearLayout ivBack;
    NoScrollListview lv;
    NoScrollListview lv2;
    RelativeLayout rlSearch;
    TextView personType;
    TextView names;
    PullToRefreshScrollView pullRefresh;
    TextView tvSure;

    private AcceptDepartmentsAdapter adapter;
    private LeaderAdapter adapter2;
    private List<ZuzhiJiaGouBean.DataBean.DepartmentsBean> list_departments;
    private List<ZuzhiJiaGouBean.DataBean.UsersBean> list_users;
    /**
     * Holds users from every page loaded so far and is the list shown by adapter2, so changing it
     * and notifying adapter2 redraws lv2.
     */
    private List<ZuzhiJiaGouBean.DataBean.UsersBean> AllList = new ArrayList();
    private List<ZuzhiJiaGouBean.DataBean.DepartmentsBean> selected_departments = new ArrayList<>();
    /**
     * Holds the picked user names joined with "、". It stays null until setNames_setSelected finds
     * at least one stored user, and refreshUI appends it after the department names.
     */
    private StringBuffer buffer;
    private StringBuffer buffer_department_name;
    /**
     * Page number sent to the server: pull-down resets it to 1 and pull-up advances it.
     */
    private int page = 1;
    List<ZuzhiJiaGouBean.DataBean.UsersBean> list_idSelect = new ArrayList<>();
    /**
     * Gives anonymous listeners and callbacks a way to reach the activity, where this would mean
     * the inner object.
     */
    NewEaAddressBookActivity mActivity = this;
    private boolean isFromAddProcedureActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_book);
        // Binding must come before initView, which sets text and listeners on bound views.
        // http_getData runs last because it sends ea_type_code, which initView reads.
        ButterKnife.bind(this);
        initView();
        init();
        http_getData(page);

    }
    private void init(){
        IntentFilter filter = new IntentFilter();
        // The receiver registered here is unregistered in onDestroy; any sender of "com.finish"
        // closes this screen.
        filter.addAction("com.finish");
        registerReceiver(mReceiver, filter);
    }
    private int ea_type_code;
    private String[] split;
    private String certifierPerson;
    private String dimissonPerson;
    private boolean isFromDimissionPerson;
    private boolean isFromWorkIssueActivity;
    private void initView() {
        // typeCode is not used on this screen; it is only forwarded to the department page.
        typeCode = getIntent().getIntExtra("typeCode", 0);

        ea_type_code = getIntent().getIntExtra("ea_type_code", 0);
        String user_ids = getIntent().getStringExtra("user_ids");
        if(!TextUtils.isEmpty(user_ids)){
            split = user_ids.split(",");
        }

        // Starts from the approver label, and each later matching extra overwrites it, so the last
        // match wins. For example, with dimissonPerson set and isFromWorkIssueActivity true, the
        // label ends as "接收人:".
        personType.setText("审批人:");
        certifierPerson = getIntent().getStringExtra("certifierPerson");
        if("certifierPerson".equals(certifierPerson)){
            personType.setText("证明人:");
        }

        dimissonPerson = getIntent().getStringExtra("dimissonPerson");
        if("dimissonPerson".equals(dimissonPerson)){
            personType.setText("离职人:");
        }

        isFromAddProcedureActivity = getIntent().getBooleanExtra("isFromAddProcedureActivity", false);
        if(isFromAddProcedureActivity){
            personType.setText("工作人:");
        }
        isFromWorkIssueActivity = getIntent().getBooleanExtra("isFromWorkIssueActivity", false);
        if(isFromWorkIssueActivity){
            personType.setText("接收人:");
        }
        // This flag only chooses the broadcast action sent in onDestroy.
        isFromDimissionPerson = getIntent().getBooleanExtra("isFromDimissionPerson", false);
        //关闭上下拉刷新
        pullRefresh.setMode(PullToRefreshBase.Mode.DISABLED);
        //设置指示器
        PullToRefreshUtil.initIndicator_scrollview(pullRefresh);
        //上下拉的监听
        pullRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                page = 1;
                http_getData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                page++;
                http_getData(page);
            }
        });

        //点击部门列表后携带部门信息跳转到部门页面
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                 // Kept in a field and sent with the role extras, so the department page can apply
                 // the same labels and selection rules.
                 departmentsBean = (ZuzhiJiaGouBean.DataBean.DepartmentsBean) adapterView.getAdapter().getItem(i);
                Intent intent = new Intent(mActivity, NewEaDepartmentActivity.class);
                intent.putExtra("departmentsBean", departmentsBean);
                intent.putExtra("certifierPerson", certifierPerson);
                intent.putExtra("isFromAddProcedureActivity", isFromAddProcedureActivity);
                intent.putExtra("dimissonPerson", dimissonPerson);
                intent.putExtra("isFromWorkIssueActivity",isFromWorkIssueActivity);
                intent.putExtra("typeCode", typeCode);
                intent.putExtra("ea_type_code", ea_type_code);
                startActivity(intent);
            }
        });
        lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ZuzhiJiaGouBean.DataBean.UsersBean usersBean = (ZuzhiJiaGouBean.DataBean.UsersBean) adapterView.getAdapter().getItem(i);
				// Tapping a user flips its check. The stored JSON list is changed to match: on
				// uncheck, entries with the same user_id are removed; on check, the bean is
				// appended, or a one-element list is started when nothing is stored yet.
				if (usersBean.getIsChecked() == 1) {
					usersBean.setIsChecked(0);
					// When no list is stored, unchecking changes only the bean in memory and
					// leaves the store untouched.
					isChecked_all_list_json = (String) SPUtils.getString(mActivity, "isChecked_all_List_json", "");
					if(!TextUtils.isEmpty(isChecked_all_list_json)){
						List<ZuzhiJiaGouBean.DataBean.UsersBean> list = Arrays.asList(new Gson().fromJson(isChecked_all_list_json, ZuzhiJiaGouBean.DataBean.UsersBean[].class));
						List<ZuzhiJiaGouBean.DataBean.UsersBean> isChecked_all_list = new ArrayList<>(list);
						for(int a = 0;a<isChecked_all_list.size();a++){
							if(isChecked_all_list.get(a).getUser_id() == usersBean.getUser_id()){
								isChecked_all_list.remove(a);
							}
						}
						SPUtils.putString(mActivity, "isChecked_all_List_json",new Gson().toJson(isChecked_all_list));
					}
				} else {
					usersBean.setIsChecked(1);
					 String string = (String) SPUtils.getString(mActivity, "isChecked_all_List_json", "");
					if(!TextUtils.isEmpty(string)){
						List<ZuzhiJiaGouBean.DataBean.UsersBean> list = Arrays.asList(new Gson().fromJson(string, ZuzhiJiaGouBean.DataBean.UsersBean[].class));
						List<ZuzhiJiaGouBean.DataBean.UsersBean> isChecked_all_list = new ArrayList<>(list);
						isChecked_all_list.add(usersBean);
						SPUtils.putString(mActivity, "isChecked_all_List_json",new Gson().toJson(isChecked_all_list));
					}else {
						List<ZuzhiJiaGouBean.DataBean.UsersBean> isChecked_all_list = new ArrayList<>();
						isChecked_all_list.add(usersBean);
						SPUtils.putString(mActivity, "isChecked_all_List_json",new Gson().toJson(isChecked_all_list));
					}
				}
                // The notify redraws the flipped check in lv2. setNames_setSelected then rebuilds
                // the names line from the updated store.
                adapter2.notifyDataSetChanged();
				setNames_setSelected();

            }
        });
    }

	@Override
	protected void onResume() {
		super.onResume();
		// Refreshes the names and checks when returning from the department page, since picks made
		// there change the same stored keys.
		setNames_setSelected();
	}

	/**
	 * Builds the names line from the stored department names followed by the stored users, joined
	 * with "、". For example, departments "D1、D2" and users A, B give "D1、D2、A、B". It then marks
	 * the matching users in AllList as checked.
	 */
	private void setNames_setSelected() {
		String string_user = (String) SPUtils.getString(mActivity, "isChecked_all_List_json", "");
		String departments_persons = (String) SPUtils.getString(this, "isChecked_departments_persons", "");

		//拼接已选人员名称
		if(!TextUtils.isEmpty(string_user) && !string_user.equals("[]")){
			buffer = new StringBuffer();
			ZuzhiJiaGouBean.DataBean.UsersBean[] usersBeans = new Gson().fromJson(string_user, ZuzhiJiaGouBean.DataBean.UsersBean[].class);

			for (int i = 0;i<usersBeans.length;i++) {
				String user_name = usersBeans[i].getUser_name();

				if (i == 0) {
					buffer.append(user_name);
				} else {
					buffer.append("、" + user_name);
				}
			}
			if(!TextUtils.isEmpty(departments_persons)){
				names.setText(departments_persons +"、"+ buffer.toString());
			}else {
				names.setText(buffer.toString());
			}
		}else {
			names.setText(departments_persons);
		}

		//如果已保存json，判断user_id 是否在AllList中，如果是显示选中
		if(!TextUtils.isEmpty(string_user)){

			ZuzhiJiaGouBean.DataBean.UsersBean[] usersBeans = new Gson().fromJson(string_user, ZuzhiJiaGouBean.DataBean.UsersBean[].class);
			for(int x = 0;x<usersBeans.length;x++){
				for(int y  = 0;y<AllList.size();y++){
					if(usersBeans[x].getUser_id() == AllList.get(y).getUser_id()){
						AllList.get(y).setIsChecked(1);
					}
				}
			}
			// adapter2 is null until the first load with users, so there is nothing to redraw yet.
			if(adapter2!=null){
				adapter2.notifyDataSetChanged();
			}
		}
	}

	private ZuzhiJiaGouBean.DataBean.DepartmentsBean departmentsBean;
    private int typeCode;
    private String isChecked_all_list_json;
    private Intent intent;

    /**
     * Posts ea_type_code, page and a limit of 50. A status of 1 replaces the department list and
     * its adapter, and appends the returned users to AllList. Any other status changes nothing and
     * does not call onRefreshComplete.
     */
    private void http_getData(final int page) {
        SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils
                .post()
                .url("https://oa.company.example/api/user_ea/getUserEaList")
                .addParams("ea_type_code", ""+ea_type_code)
                .addParams("page", page + "")
                .addParams("limit", "50")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Logs the exception message, or the error text resource when the message
                        // is null, and ends any refresh indicator.
                        LogUtil.e(e.getMessage() == null ? getResources().getString(R.string.textContent570) : e.getMessage());
                        ToastUtils.showToast(mActivity, getResources().getString(R.string.textContent570));
                        pullRefresh.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        ZuzhiJiaGouBean zuzhiJiaGouBean = new Gson().fromJson(response, ZuzhiJiaGouBean.class);
                        if (zuzhiJiaGouBean.getStatus() == 1) {

                            list_departments = zuzhiJiaGouBean.getData().getDepartments();
                            list_users = zuzhiJiaGouBean.getData().getUsers();

                            if (list_departments != null && list_departments.size() > 0) {
                                // The department adapter is rebuilt on every successful load. Its
                                // callback is this activity, so checking a department calls
                                // refreshUI.
                                adapter = new AcceptDepartmentsAdapter(list_departments, mActivity);
                                //这里是证明人
                                if("certifierPerson".equals(certifierPerson)){
                                    adapter.setShowRadioGroup(false);
                                }else {
                                    adapter.setShowRadioGroup(false);
                                }
                                adapter.setCallback(mActivity);
                                lv.setAdapter(adapter);
                            }
                            if (list_users != null && list_users.size() > 0) {
                                // Saved department checks are reapplied here by matching
                                // department_id, and only when this page also returned users.
                                String isChecked_departments = (String) SPUtils.getString(mActivity, "isChecked_departments", "");
								if(!TextUtils.isEmpty(isChecked_departments)
										 && !isChecked_departments.equals("[]")){

									ZuzhiJiaGouBean.DataBean.DepartmentsBean[] departmentsBean = new Gson().
											fromJson(isChecked_departments, ZuzhiJiaGouBean.DataBean.DepartmentsBean[].class);
									for(int i = 0;i<departmentsBean.length;i++){
										for(int x = 0;x<list_departments.size();x++){
											if(departmentsBean[i].getDepartment_id() == list_departments.get(x).getDepartment_id()){
												list_departments.get(x).setDepartment_isChecked(1);
											}
										}
									}

									if(adapter!=null){
										adapter.notifyDataSetChanged();
									}
                                }
                                // Page 1 clears the list so a reload does not duplicate users;
                                // later pages append, e.g. two pages of 50 give 100 users.
                                if(page==1) AllList.clear();
                                AllList.addAll(list_users);
                                // Runs before adapter2 exists on the first load, so the checks are
                                // already set on AllList when the new adapter first draws them.
                                setNames_setSelected();
								// adapter2 is created once over AllList; later loads only notify,
								// because they change that same list object.
								if(adapter2==null){
                                    adapter2 = new LeaderAdapter(AllList, mActivity);
                                    lv2.setAdapter(adapter2);
								}else {
									adapter2.notifyDataSetChanged();
								}

                            }
                            pullRefresh.onRefreshComplete();
                        }
                    }
                });

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back saves the department picks and returns RESULT_OK. Confirm only finishes,
                // since refreshUI already saves departments on each change and user picks are
                // saved on each tap.
                setResult(RESULT_OK);
                saveSelectedDepartmemts();
                finish();
                break;
            case R.id.rl_search:
                break;
            case R.id.tv_sure:
                finish();
                break;
        }
    }

    /**
     * Overwrites the stored department picks with the departments currently checked. If no
     * departments were loaded, the store is left as it was.
     */
    private void saveSelectedDepartmemts() {
        selected_departments.clear();
        if(list_departments!=null&&list_departments.size()>0){
            for(int i = 0;i<list_departments.size();i++){
                if(list_departments.get(i).getDepartment_isChecked() == 1){
                    selected_departments.add(list_departments.get(i));
                }
            }
            SPUtils.putString(this,"isChecked_departments",new Gson().toJson(selected_departments));
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed after saving and finishing, so the default back handling does
        // not run. Unlike the on-screen back view, it sets no result.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            saveSelectedDepartmemts();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void refreshUI(final int department_id) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        saveSelectedDepartmemts();
        String isChecked_departments = (String) SPUtils.getString(mActivity, "isChecked_departments", "");
        if(!TextUtils.isEmpty(isChecked_departments)
                && !isChecked_departments.equals("[]")){
            buffer_department_name = new StringBuffer();
            ZuzhiJiaGouBean.DataBean.DepartmentsBean[] departmentsBean = new Gson().
                    fromJson(isChecked_departments, ZuzhiJiaGouBean.DataBean.DepartmentsBean[].class);
            for(int i = 0;i<departmentsBean.length;i++){
                String department_name = departmentsBean[i].getDepartment_name();
                if (i == 0) {
                    buffer_department_name.append(department_name);
                } else {
                    buffer_department_name.append("、" + department_name);
                }
            }
            SPUtils.putString(this, "isChecked_departments_persons", buffer_department_name.toString());
            if(buffer!=null){
                names.setText(buffer_department_name.toString()+"、"+buffer.toString());
            }else {
                names.setText(buffer_department_name.toString());
            }
        }else {
            if(buffer!=null) {
                names.setText(buffer.toString());
            }else {
                names.setText("");
            }
            // With no departments picked, the joined-names key is emptied so setNames_setSelected
            // later shows users only.
            SPUtils.putString(this, "isChecked_departments_persons", "");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);

        // Converts every stored user to photo, name and id. With nothing picked, an empty list is
        // broadcast, and this runs on every exit path.
        List<GridViewSelectManagerBean> listSelectManage = new ArrayList<>();
        String string = (String) SPUtils.getString(mActivity, "isChecked_all_List_json", "");
        if(!TextUtils.isEmpty(string) && !string.equals("[]")){
            ZuzhiJiaGouBean.DataBean.UsersBean[] usersBeans = new Gson().fromJson(string, ZuzhiJiaGouBean.DataBean.UsersBean[].class);
            for(int i = 0;i<usersBeans.length;i++){
                GridViewSelectManagerBean gridViewSelectManagerBean = new GridViewSelectManagerBean();
                gridViewSelectManagerBean.setManager_photo(usersBeans[i].getUser_photo());
                gridViewSelectManagerBean.setManager_name(usersBeans[i].getUser_name());
                gridViewSelectManagerBean.setUser_id(usersBeans[i].getUser_id());
                listSelectManage.add(gridViewSelectManagerBean);
            }
        }

        if(isFromDimissionPerson){
            intent = new Intent("com.select.dimissionperson");
        }else {
            intent = new Intent("com.select.manager");
        }
        // The cast picks the Serializable overload of putExtra; ArrayList implements Serializable.
        intent.putExtra("listSelectManage", (Serializable) listSelectManage);
        sendBroadcast(intent);
    }

    /**
     * Closes this screen on "com.finish", which in turn sends the selection broadcast from
     * onDestroy.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

}
