/*
 * Shows a team's organization structure: a list of departments and a paged list of employees, both
 * loaded from one server endpoint, with pull-to-refresh on a scroll view. onCreate builds the
 * views and requests page 1; onResume requests page 1 again, so the data reloads each time the
 * screen returns to the front. Each successful response replaces the department adapter and
 * appends that page's users to AllList, which the employee adapter shows directly. The team name
 * reaches the title view through a Handler message. Row taps and header buttons open other
 * screens, passing fields taken from the loaded lists.
 */
package com.project.shangdao360.working.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.project.shangdao360.R;
import com.project.shangdao360.contacts.activity.AddEmployeeActivity;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.view.NoScrollListview;
import com.project.shangdao360.working.adapter.ZuZhiJiaGouListOneAdapter;
import com.project.shangdao360.working.adapter.ZuZhiJiaGouListTwoAdapter;
import com.project.shangdao360.working.bean.ZuzhiJiaGouBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ZuZhiJiaGouActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout iv_back;
    private NoScrollListview lv;
    private NoScrollListview lv2;
    /**
     * Replaced by each successful response, so it always matches the rows currently shown in the
     * department list.
     */
    private List<ZuzhiJiaGouBean.DataBean.DepartmentsBean> list_departments;
    /**
     * Holds only the users of the most recent page, while AllList holds every page loaded so far.
     */
    private List<ZuzhiJiaGouBean.DataBean.UsersBean> list_users;
    private ImageView iv_search;
    private ImageView iv_person;
    private RelativeLayout rl_addEmployee;
    private RelativeLayout rl_addDepartment;
    private TextView tv_teamName;
    private String team_name;
    /**
     * adapter2 is built on this same list object, so it must be changed in place with clear and
     * addAll; assigning a new list would leave the adapter showing the old one.
     */
    private List<ZuzhiJiaGouBean.DataBean.UsersBean>  AllList = new ArrayList<>();
    private ZuZhiJiaGouListTwoAdapter adapter2;
    /**
     * Page most recently requested: reset to 1 by pull-down and onResume, raised by pull-up, and
     * lowered again in onError when that request fails.
     */
    private int page = 1;
    private View layout_noData;
    private View layout_now_loading;
    private PullToRefreshScrollView pull_refresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zu_zhi_jia_gou);
        initView();
        http_getData(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        http_getData(1);
    }

    /**
     * The parameter shadows the page field, and the callbacks compare the two to tell which
     * request finished.
     */
    private void http_getData(final int page) {
        // The team id comes from shared preferences and is sent as 0 when none is stored.
        int team_id = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils.post().url("https://oa.example/api/team_structure/index")
                .addParams("team_id",team_id+"")
                .addParams("page",page+"")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Rolls the field back only if no newer request has changed it, so the
                        // next pull-up asks for the same page again; e.g. field 3, request 3
                        // fails, field becomes 2, next pull-up requests 3. A failed page 1 keeps
                        // 1.
                        if (page > 1 && ZuZhiJiaGouActivity.this.page == page) {
                            ZuZhiJiaGouActivity.this.page = page - 1;
                        }
                        layout_now_loading.setVisibility(View.GONE);
                        pull_refresh.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        ZuzhiJiaGouBean bean = new Gson().fromJson(response, ZuzhiJiaGouBean.class);
                        // Only status 1 updates the views; a response with any other status leaves
                        // the lists, the loading view and the refresh state unchanged.
                        if(bean.getStatus()==1){
                            layout_now_loading.setVisibility(View.GONE);
                            team_name = bean.getData().getTeam_name();
                            // Message 0 is the one the handler turns into the title text.
                            handler.sendEmptyMessage(0);

                            list_departments = bean.getData().getDepartments();
                            list_users = bean.getData().getUsers();
                            // The department adapter is rebuilt on every load when the list is
                            // non-empty. An empty response clears the previous adapter.
                            if(list_departments.size()>0){
                                ZuZhiJiaGouListOneAdapter adapter = new ZuZhiJiaGouListOneAdapter(list_departments, ZuZhiJiaGouActivity.this);
                                lv.setAdapter(adapter);
                            }else{
                                lv.setAdapter(null);
                            }
                            // An empty page adds nothing, so AllList keeps the rows it already
                            // has.
                            if(list_users.size()>0){
                                // The parameter decides the clear: page 1 replaces the list, later
                                // pages append; e.g. 10 users on page 1 and then 5 on page 2 leave
                                // 15 rows.
                                if(page==1){
                                    AllList.clear();
                                }
                                AllList.addAll(list_users);
                                // The adapter is created once; later loads only notify it, since
                                // it already reads AllList.
                                if(adapter2 == null){
                                    adapter2 = new ZuZhiJiaGouListTwoAdapter(AllList, ZuZhiJiaGouActivity.this);
                                    lv2.setAdapter(adapter2);
                                }else{
                                    adapter2.notifyDataSetChanged();
                                }
                            }
                            pull_refresh.onRefreshComplete();
                        }

                    }
                });
    }

    /**
     * Created with the default constructor while the activity is being constructed, so messages
     * are handled on the main thread's looper.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==0){
                tv_teamName.setText(team_name);
            }
        }
    };

    private void initView() {
        iv_back = (LinearLayout) findViewById(R.id.iv_back);
        iv_search = (ImageView) findViewById(R.id.iv_search);
        iv_person = (ImageView) findViewById(R.id.iv_person);
        lv = (NoScrollListview) findViewById(R.id.lv);
        lv2 = (NoScrollListview) findViewById(R.id.lv2);
        rl_addEmployee = (RelativeLayout) findViewById(R.id.rl_addEmployee);
        rl_addDepartment = (RelativeLayout) findViewById(R.id.rl_addDepartment);
        iv_back.setOnClickListener(this);
        iv_search.setOnClickListener(this);
        iv_person.setOnClickListener(this);
        rl_addEmployee.setOnClickListener(this);
        rl_addDepartment.setOnClickListener(this);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes list_departments, the same list the current department
                // adapter was built from.
                int department_id = list_departments.get(position).getDepartment_id();
                String department_name = list_departments.get(position).getDepartment_name();
                int counts = list_departments.get(position).getCounts();
                Intent intent = new Intent(ZuZhiJiaGouActivity.this, ZuZhiJiaGouTwoActivity.class);
                intent.putExtra("department_id", department_id);
                intent.putExtra("department_name", department_name);
                intent.putExtra("counts", counts);
                intent.putExtra("team_name", team_name);
                // Marks the next screen as opened from a department row; it also receives the
                // department id, name, count and team name.
                intent.putExtra("isFromBumen", true);
                startActivity(intent);
            }
        });
        lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes AllList, the list adapter2 displays, so it covers rows from
                // every loaded page.
                Intent intent = new Intent(ZuZhiJiaGouActivity.this, EditEmployeeActivity.class);
                intent.putExtra("user_name", AllList.get(position).getUser_name());
                intent.putExtra("mobile", AllList.get(position).getMobile());
                intent.putExtra("user_position", AllList.get(position).getUser_position());
                intent.putExtra("department_name", AllList.get(position).getDepartment_name());
                intent.putExtra("department_id", AllList.get(position).getDepartment_id());
                intent.putExtra("user_id", AllList.get(position).getUser_id());
                startActivity(intent);
            }
        });
        layout_noData = findViewById(R.id.noData);
        layout_now_loading = findViewById(R.id.now_loading);
        // The loading view stays visible until a successful response or an error hides it.
        layout_now_loading.setVisibility(View.VISIBLE);
        tv_teamName = (TextView) findViewById(R.id.tv_teamName);

        /**下拉刷新*/
        pull_refresh = (PullToRefreshScrollView) findViewById(R.id.pull_refresh);
        PullToRefreshUtil.initIndicator_scrollview(pull_refresh);
        // OnRefreshListener2 gives separate callbacks for pulling down (refresh) and pulling up
        // (next page).
        pull_refresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Setting the field to 1 before requesting makes the response clear AllList
                // instead of appending to it.
                page = 1;
                http_getData(page);
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The field is raised before the request is sent; onError lowers it again if this
                // page fails.
                page += 1;
                http_getData(page);
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Routes every registered header button and row to its action by view id.
        switch (v.getId()) {
            case R.id.iv_back:
                //返回
                finish();
                break;
            case R.id.iv_search:
                //搜索
                startActivity(new Intent(ZuZhiJiaGouActivity.this,SearchEmployeeActivity.class));
                break;
            case R.id.iv_person:
                //选择管理员
                startActivity(new Intent(ZuZhiJiaGouActivity.this,SelectManagerActivity.class));
                break;
            case R.id.rl_addEmployee:
                startActivity(new Intent(ZuZhiJiaGouActivity.this, AddEmployeeActivity.class));
                break;
            case R.id.rl_addDepartment:
                Intent intent = new Intent(ZuZhiJiaGouActivity.this, AddBumenActivity.class);
                // team_name stays null until the first successful response has set it.
                intent.putExtra("team_name", team_name);
                startActivity(intent);
                break;
        }
    }
}
