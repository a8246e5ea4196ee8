/*
 * Lets the user search team members by keyword and pick one person, whose details are handed back
 * by broadcast. The keyword comes from the EditText through the Enter key or the search button.
 * submit() checks it, shows a loading overlay and calls http_search_result(), which posts team_id
 * and the keyword and fills lv2 with the parsed results. Tapping a result packs that person's
 * photo, name and id into a GridViewSelectManagerBean, broadcasts it with the action
 * "com.select.manager" and closes the screen, so the receiving screen must be registered for that
 * action.
 */
package com.project.shangdao360.working.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.working.adapter.ApprovePersonSearchListTwoAdapter;
import com.project.shangdao360.working.bean.ApprovePersonSearchListTwoBean;
import com.project.shangdao360.working.bean.GridViewSelectManagerBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class ApprovePersonSearchActivity extends BaseActivity implements View.OnClickListener{

    private LinearLayout iv_back;
    private LinearLayout iv_search;
    private EditText et_search;
    /**
     * Only lv2 gets results and a click listener in this code; lv is just looked up.
     */
    private ListView lv,lv2;
    /**
     * Holds the trimmed keyword; submit() sets it just before the request, and
     * http_search_result() reads it as the "fields" parameter.
     */
    private String search_fields;

    private View layout_now_loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approve_person_search);
        initView();
    }

    private void initView(){
        iv_back= (LinearLayout) findViewById(R.id.iv_back);
        iv_search= (LinearLayout) findViewById(R.id.iv_search);
        et_search= (EditText) findViewById(R.id.et_search);
        iv_back.setOnClickListener(this);
        iv_search.setOnClickListener(this);
        lv= (ListView) findViewById(R.id.lv);
        lv2= (ListView) findViewById(R.id.lv2);
        layout_now_loading=findViewById(R.id.now_loading);

        // The item comes from the list's current adapter, so the position always matches the
        // latest search results.
        lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ApprovePersonSearchListTwoBean.DataBean bean_item= (ApprovePersonSearchListTwoBean.DataBean) parent.getAdapter().getItem(position);
                String manager_photo=bean_item.getUser_photo();
                String manager_name=bean_item.getUser_name();
                int manager_id = bean_item.getUser_id();
                GridViewSelectManagerBean bean=new GridViewSelectManagerBean();
                bean.setManager_photo(manager_photo);
                bean.setManager_name(manager_name);
                bean.setUser_id(manager_id);

                // The choice goes back as a broadcast rather than an activity result, and the
                // screen finishes right after sending it.
                Intent intent=new Intent("com.select.manager");
                intent.putExtra("bean",bean);
                sendBroadcast(intent);
                finish();
            }
        });

        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Other keys return false so the EditText still handles them as normal typing.
                if (keyCode!= KeyEvent.KEYCODE_ENTER){
                    return false;
                }
                // One Enter press sends both a down and an up event; acting only on ACTION_UP runs
                // one search per press.
                if (event.getAction()== KeyEvent.ACTION_UP){

                    String  content=  et_search.getText().toString().trim();
                    if (TextUtils.isEmpty(content)){
                        ToastUtils.showToast(ApprovePersonSearchActivity.this,"内容不能为空");
                    }else {
                        submit();
                    }
                }
                // Returning false even after a search lets the EditText also process the Enter
                // key.
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search://点击进行搜索
                // Hides the soft keyboard before searching; the Enter-key path leaves it open.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(iv_search.getWindowToken(), 0);
                submit();
                break;
        }
    }

    private void submit() {
        // Trimmed, so input made only of spaces counts as empty and is rejected with a toast.
        search_fields = et_search.getText().toString().trim();
        if (TextUtils.isEmpty(search_fields)) {
            Toast.makeText(this, "搜索内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // The loading overlay is shown before the request and hidden when it ends.
        layout_now_loading.setVisibility(View.VISIBLE);
        http_search_result();
    }

    private void http_search_result(){
        // Team id is read from SharedPreferences and defaults to 0 when it was never stored.
        int team_id= SPUtils.getInt(ApprovePersonSearchActivity.this,"team_id",0);
        OkHttpUtils
                .post()
                .url("https://oa.example/api/team_structure/searchuser")
                .addParams("team_id",team_id+"")
                .addParams("fields",search_fields)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        layout_now_loading.setVisibility(View.GONE);
                        ToastUtils.showToast(ApprovePersonSearchActivity.this, "连接异常");
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        //解析数据
                        LogUtil.e(response);
                        Gson gson=new Gson();
                        // Gson maps the JSON body onto the bean that supplies status, msg and the
                        // data list.
                        ApprovePersonSearchListTwoBean searchListTwoBean = gson.fromJson(response, ApprovePersonSearchListTwoBean.class);
                        int status = searchListTwoBean.getStatus();
                        String message = searchListTwoBean.getMsg();
                        List<ApprovePersonSearchListTwoBean.DataBean> data =  searchListTwoBean.getData();
                        // Any status other than 1 leaves the list unchanged and shows the message.
                        if (status ==1){
                            if (data.size()>0){//有搜索结果
                                // Walks the results and removes in place any entry whose user_id
                                // equals the stored "user_id" (default 0), which takes the
                                // signed-in user's own entry out of the list.
                                for (int i=0;i<data.size();i++){
                                    if (data.get(i).getUser_id()==SPUtils.getInt(ApprovePersonSearchActivity.this,"user_id",0)){
                                        data.remove(i);
                                    }
                                }
                                lv2.setVisibility(View.VISIBLE);
                                // A new adapter is built on each search, so earlier results are
                                // replaced, not appended.
                                ApprovePersonSearchListTwoAdapter adapter=new ApprovePersonSearchListTwoAdapter(data,ApprovePersonSearchActivity.this);
                                lv2.setAdapter(adapter);
                            }else {//没有搜索结果
                                lv2.setVisibility(View.GONE);
                                ToastUtils.showToast(ApprovePersonSearchActivity.this,"暂无搜索结果");
                            }
                        } else {
                            ToastUtils.showToast(ApprovePersonSearchActivity.this, message);
                        }
                        // The overlay is hidden here after either status branch; onError hides it
                        // on its own path.
                        layout_now_loading.setVisibility(View.GONE);
                    }
                });
    }
}
