/*
 * Lets the user mark people in a team department as managers. Department users are fetched page by
 * page into AllList, and a tap toggles is_manager on that row's bean in place and recounts the
 * flagged rows. On completion, when launched with isFromBumen 2, the flagged users are returned to
 * the caller as Managers; otherwise their ids are posted to the server behind a modal popup with
 * the window dimmed. team_id comes from SPUtils storage, department_id from the intent.
 */
package com.project.shangdao360.working.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.CustomPopWindow;
import com.project.shangdao360.working.adapter.SelectManagerAdapter;
import com.project.shangdao360.working.bean.Managers;
import com.project.shangdao360.working.bean.SelectManagerBean;
import com.project.shangdao360.working.bean.SetManagerSuccessBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SelectManagerActivity extends BaseActivity implements View.OnClickListener {

    private PullToRefreshListView pull_refresh;
    private SelectManagerAdapter adapter;
    private View layout_noData;
    private View layout_now_loading;
    private LinearLayout iv_back;
    private TextView tv_compelete;
    /**
     * Filled on completion for isFromBumen 2 and passed back as a Serializable extra.
     */
    List<Managers> list_selectedMagager=new ArrayList<>();
    private TextView tv_number;
    private String user_name;
    private LinearLayout ll_compelete;
    List<SelectManagerBean>  list=new ArrayList<SelectManagerBean>();
    private int number=0;
    private CustomPopWindow mPopWindow_commit;
    private int department_id;
    /**
     * Only the value 2 changes what completion does.
     */
    private int isFromBumen;
    /**
     * Rows of the most recent non-empty page.
     */
    private List<SelectManagerBean.DataBean> data;
    /**
     * Result code callers must check to read the returned managers.
     */
    private int RESULTCODE=200;
    private int page=1;
    /**
     * All loaded rows; the manager flags are edited here in place, so a page-1 reload replaces
     * them with fresh server beans.
     */
    private List<SelectManagerBean.DataBean> AllList=new ArrayList<SelectManagerBean.DataBean>();
    /**
     * Ids of flagged rows after the last load; the handler shows its size.
     */
    List<Integer> list_ids=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_manager);

        initView();

        // Page 1 matches the field's starting value.
        http_getData(1);
    }

    private void initView() {
        layout_noData = findViewById(R.id.noData);
        layout_now_loading = findViewById(R.id.now_loading);
        // Stays visible until the first response or failure.
        layout_now_loading.setVisibility(View.VISIBLE);
         isFromBumen = getIntent().getIntExtra("isFromBumen", 0);
        //1代表从部门详情界面来的
        //2代表添加部门界面来的，用来回调数据
        if (isFromBumen==1||isFromBumen==2){
            // Any other origin sends department id 0.
            department_id = getIntent().getIntExtra("department_id", 0);
        }else {
            department_id=0;
        }

        iv_back = (LinearLayout) findViewById(R.id.iv_back);
        tv_compelete = (TextView) findViewById(R.id.tv_compelete);
        tv_number = (TextView) findViewById(R.id.tv_number);

        ll_compelete = (LinearLayout) findViewById(R.id.ll_compelete);
        // Both clickable views route to this activity's onClick.
        ll_compelete.setOnClickListener(this);
        pull_refresh = (PullToRefreshListView) findViewById(R.id.pull_refresh);

        iv_back.setOnClickListener(this);

             pull_refresh.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                 @Override
                 public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                     // Flag 1 becomes 0, and any other value becomes 1.
                     SelectManagerBean.DataBean dataBean = (SelectManagerBean.DataBean) parent.getAdapter().getItem(position);
                     int is_manager = dataBean.getIs_manager();
                     if (is_manager==1){
                         dataBean.setIs_manager(0);
                     }else {
                         dataBean.setIs_manager(1);
                     }
                     adapter.notifyDataSetChanged();

                     // Counts across every loaded page, not just the visible one; with 3 flagged,
                     // tapping an unflagged row shows 4.
                     int number=0;
                     if (AllList!=null){
                         for (int i = 0; i < AllList.size(); i++) {
                             if (AllList.get(i).getIs_manager() == 1) {
                                 number++;
                             }
                         }
                     }
                     tv_number.setText(""+number);

                 }
             });

         PullToRefreshUtil.initIndicator(pull_refresh);
         pull_refresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
             @Override
             public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                 page = 1;
                 http_getData(page);
             }

             @Override
             public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                 page = page + 1;
                 http_getData(page);
             }

         });
     }

    /**
     * Posts team_id, department_id and page, then merges the returned users into AllList and
     * refreshes the count.
     */
    private void http_getData(final int page) {
        // Defaults to 0 when no team id is stored.
        int team_id = SPUtils.getInt(this, "team_id", 0);
        //先获取员工信息
        String url="https://oa.trade-office.example/api/team_structure/departmentusers";
        OkHttpUtils.post()
                .url(url)
                .addParams("team_id",team_id+"")
                .addParams("department_id",department_id+"")
                .addParams("page",page+"")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Rolls back a failed later page only if no newer request moved the field;
                        // a failed page 3 resets it to 2, so the next pull-up asks for 3 again.
                        if (page > 1 && SelectManagerActivity.this.page == page) {
                            SelectManagerActivity.this.page = page - 1;
                        }
                        layout_now_loading.setVisibility(View.GONE);
                        pull_refresh.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        // A status other than 1 skips straight to hiding the loading view.
                        SelectManagerBean selectManager = new Gson().fromJson(response, SelectManagerBean.class);
                        int status = selectManager.getStatus();
                        String msg = selectManager.getMsg();
                        if (status==1){
                            data = selectManager.getData();
                            if (data.size()>0){
                                ll_compelete.setClickable(true);
                                pull_refresh.setVisibility(View.VISIBLE);
                                layout_now_loading.setVisibility(View.GONE);

                                // Page 1 replaces the loaded rows; later pages append.
                                if (page==1){
                                    AllList.clear();
                                }
                                AllList.addAll(data);

                                if (adapter==null){
                                    adapter = new SelectManagerAdapter(AllList, SelectManagerActivity.this);
                                    pull_refresh.setAdapter(adapter);

                                }else {
                                    adapter.notifyDataSetChanged();
                                }
                               // Rebuilt from every row so the count reflects server flags plus
                               // taps kept on rows loaded earlier.
                               list_ids.clear();
                              for (int i=0;i<AllList.size();i++){
                                  if (AllList.get(i).getIs_manager()==1){
                                          int user_id = AllList.get(i).getUser_id();
                                          list_ids.add(user_id);
                                  }
                                  // Message 0 asks the handler to show the count on the activity's
                                  // thread.
                                  handler.sendEmptyMessage(0);
                              }

                            }else {
                                // An empty first page disables completion and shows the no-data
                                // view; an empty later page keeps the list.
                                if (page==1){
                                    ll_compelete.setClickable(false);
                                    layout_noData.setVisibility(View.VISIBLE);
                                    pull_refresh.setVisibility(View.GONE);
                                }

                            }

                        }
                        // Runs for every parsed response, whatever its status.
                        layout_now_loading.setVisibility(View.GONE);
                        pull_refresh.onRefreshComplete();

                    }
                });


    }

    /**
     * Created on the thread that builds the activity, so its messages are handled there.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==0){
                // Uses list_ids from the last load; taps update tv_number directly instead.
                tv_number.setText(""+list_ids.size());
            }
        }
    };


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                this.finish();
                break;

            case R.id.ll_compelete:
                // From the add-department screen the choice is returned to the caller instead of
                // saved.
                if (isFromBumen==2){
                    for (int i=0;i<AllList.size();i++){
                        if (AllList.get(i).getIs_manager()==1){
                            String user_name = AllList.get(i).getUser_name();
                            int user_id = AllList.get(i).getUser_id();

                            Managers manager = new Managers();
                            manager.setName(user_name);
                            manager.setId(user_id);
                            list_selectedMagager.add(manager);
                        }
                    }
                    // The caller reads the list under the key "list_selectedMagager" with result
                    // code 200.
                    Intent intent = new Intent();
                    intent.putExtra("list_selectedMagager", (Serializable) list_selectedMagager);
                    setResult(RESULTCODE,intent);

                    finish();


                }else {
                    // The popup and dimming stay until the request's callback dismisses them.
                    showPopopwindow_commit();
                    backgroundAlpha(0.5f);

                    http_setManager();
                }
                break;
        }
    }

    /**
     * Sends the ids of all flagged rows as a JSON array; flagged users 5 and 9 give "[5,9]".
     */
    private void http_setManager() {
        // Local list, separate from the list_ids field.
        List<Integer>  list_ids=new ArrayList<>();
        for (int i=0;i<AllList.size();i++){
            if (AllList.get(i).getIs_manager()==1){
                list_ids.add(AllList.get(i).getUser_id());
            }
        }

        String ids = new Gson().toJson(list_ids);
        int team_id = SPUtils.getInt(this, "team_id", 0);
        String url="https://oa.trade-office.example/api/team_structure/setmanager";
        OkHttpUtils.post()
                .url(url)
                .addParams("team_id",team_id+"")
                .addParams("user_ids",ids)
                .addParams("department_id",department_id+"")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.e(e.getMessage());
                        // On network failure the popup closes and the screen stays open.
                        mPopWindow_commit.dissmiss();
                        backgroundAlpha(1.0f);
                        ToastUtils.showToast(SelectManagerActivity.this, "连接异常");
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        SetManagerSuccessBean setManagerSuccess = new Gson().fromJson(response, SetManagerSuccessBean.class);
                       int status = setManagerSuccess.getStatus();
                        String msg = setManagerSuccess.getMsg();
                        // Either status leads to closing the screen; only the toast differs.
                        if (status==1){
                            ToastUtils.showToast(SelectManagerActivity.this,"设置成功");
                        }else {
                            ToastUtils.showToast(SelectManagerActivity.this,"设置失败");
                        }

                        mPopWindow_commit.dissmiss();
                        backgroundAlpha(1.0f);
                        // Finishes without calling setResult.
                        finish();

                    }
                });


    }

    private void showPopopwindow_commit() {
        View contentView = LayoutInflater.from(SelectManagerActivity.this).inflate(R.layout.layout_now_commit, null);
        mPopWindow_commit = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableOutsideTouchableDissmiss(false)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Any dismissal restores full window opacity.
                        backgroundAlpha(1.0f);
                    }
                })
                .create();
        mPopWindow_commit.showAtLocation(contentView, Gravity.CENTER,0,0);


    }

    /**
     * Sets the window's alpha: 0.5 dims the screen behind the popup and 1.0 restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);


    }

}
