/*
 * Lets the user pick people from the team structure: a paged server response fills a department
 * list and a user list with check toggles. A preferred-storage key set is chosen by the caller's
 * intent code (101 to 107). Each tap on a user writes the chosen users as JSON, and their names as
 * a joined string, under that code's keys. The names line above the lists joins up to four stored
 * name strings. Pull-down reloads page 1, and pull-up appends the next page. Tapping a department
 * opens a department screen for a result, and that screen's selectAll flag marks the tapped
 * department checked or unchecked.
 */
package com.project.shangdao360.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.project.shangdao360.home.adapter.DepartmentsAdapter;
import com.project.shangdao360.home.adapter.LeaderAdapter;
import com.project.shangdao360.home.util.ActivitySkipUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.NoScrollListview;
import com.project.shangdao360.working.bean.EditZhiChengBean;
import com.project.shangdao360.working.bean.ZuzhiJiaGouBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

/**
 * Implements DepartmentsAdapter.Callback so the department adapter can ask this screen to redraw
 * through refreshUI.
 */
public class EditPositionAddressBookActivity extends BaseActivity implements DepartmentsAdapter.Callback{
   /**
    * These view fields are filled by the generated binder during ButterKnife.bind and reset to
    * null by its unbinder, which sets them directly, so they cannot be private.
    */
   LinearLayout ivBack;
   NoScrollListview lv;
    NoScrollListview lv2;
    RelativeLayout rlSearch;
    TextView personType;
    TextView names;
    PullToRefreshScrollView pullRefresh;
    /**
     * idSelect holds the JSON of saved selected users read in initSelected; sub_buffer_names holds
     * the joined names of the last non-empty selection.
     */
    private String idSelect,sub_buffer_names;
    private List<ZuzhiJiaGouBean.DataBean.UsersBean> list_users;
    /**
     * Collects users across pages: a page-1 response empties it first, and later pages append to
     * it. LeaderAdapter is built over this same list, so changes to its items appear after
     * notifyDataSetChanged.
     */
    private List<ZuzhiJiaGouBean.DataBean.UsersBean> AllList=new ArrayList<>();
    EditPositionAddressBookActivity mActivity=this;
    private List<ZuzhiJiaGouBean.DataBean.DepartmentsBean> list_departments;
    private DepartmentsAdapter adapter;
    private ZuzhiJiaGouBean.DataBean.DepartmentsBean departmentsBean;
    /**
     * onActivityResult only reacts to results carrying this request code.
     */
    private int REQUEST_CODE=100;
    /**
     * The last page requested: pull-down resets it to 1, pull-up increments it, and a failed later
     * page steps it back.
     */
    private int page=1;
    private String  user_name;
    private int department_id;
    private LeaderAdapter adapter2;
    private boolean isFromGoodsGrantActivity;
    private String addressBookPersons,departmentPersons;
    /**
     * The caller's code, refreshed from the intent in initPersons; it is passed on to the
     * department screen.
     */
    private int code;

    /**
     * The users checked during the last setNames pass, written out as JSON under the code's
     * _idSelect key.
     */
    List<ZuzhiJiaGouBean.DataBean.UsersBean>  list_idSelect=new ArrayList<>();
    /**
     * Set from the EaUserIdsBean extra in initFirstSelected and handed on to the department
     * screen.
     */
    private EditZhiChengBean.DataBean.EaUserIdsBean eaUserIdsBean;
    private boolean isFromAddZhiChengActivity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_book);
        ButterKnife.bind(this);
        // The request is asynchronous, so its response is handled after initView has set up the
        // listeners and adapters' hosts.
        http_getData(page);
        initView();
    }

    private void initView() {
        // Both flags are false when the caller passes no extra.
        isFromGoodsGrantActivity=getIntent().getBooleanExtra("isFromGoodsGrantActivity",false);
        isFromAddZhiChengActivity=getIntent().getBooleanExtra("isFromAddZhiChengActivity",false);
        personType.setText(SPUtils.getString(this,"personType",""));
        personType.setText("审批人:");
        PullToRefreshUtil.initIndicator_scrollview(pullRefresh);
        pullRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                    // Pull-down clears the AddressBookPersons key, whatever the code is. It then
                    // redraws the names line and reloads from page 1, which empties AllList when
                    // the response arrives.
                    page=1;
                    SPUtils.putString(mActivity,"AddressBookPersons","");
                initPersons();
                    http_getData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-up asks for the next page. onResponse appends it to AllList, and onError
                // steps page back if the request fails.
                page++;
                    http_getData(page);
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               // Kept in a field so onActivityResult can update this same department object when
               // the department screen returns.
               departmentsBean =(ZuzhiJiaGouBean.DataBean.DepartmentsBean) parent.getAdapter().getItem(position);
                Intent intent=new Intent(mActivity,EditPositionDepartmentActivity.class);
                intent.putExtra("departmentsBean", departmentsBean);
                intent.putExtra("code",code);
                intent.putExtra("eaUserIdsBean",eaUserIdsBean);
                intent.putExtra("isFromAddZhiChengActivity",isFromAddZhiChengActivity);
                startActivityForResult(intent,REQUEST_CODE);
            }
        });
        lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ZuzhiJiaGouBean.DataBean.UsersBean item = (ZuzhiJiaGouBean.DataBean.UsersBean) parent.getAdapter().getItem(position);
                // Flips between 1 (checked) and 0. Any value other than 1 counts as unchecked and
                // becomes 1.
                if(item.getIsChecked()==1){
                    item.setIsChecked(0);
                }else{
                    item.setIsChecked(1);
                }
                adapter2.notifyDataSetChanged();
                // setNames rebuilds the selection from AllList and rewrites the stored keys, so
                // every tap is saved at once.
                setNames();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the names line from the stored values whenever the screen comes back to the
        // front.
        initPersons();
    }

    /**
     * Joins the non-empty values among four stored name strings with the separator 、, always in
     * this order: addressBookPersons, searchResultPersons, departmentPersons,
     * Department_searchResultPersons. The eight if blocks below cover each empty or non-empty
     * combination of the last three once. Each block prepends addressBookPersons when it is
     * non-empty. Example: search "A", department "B", department search "" and address book "C"
     * match block 3 and give "C、A、B".
     */
    private void initPersons() {
        // A missing or unlisted code matches no case, so addressBookPersons and departmentPersons
        // keep whatever they held before.
        code=getIntent().getIntExtra("code",0);
        switch (code){
            case 101:
                addressBookPersons=SPUtils.getString(this,"AddressBookPersons","");
                LogUtil.e("----------------"+addressBookPersons);
                departmentPersons=SPUtils.getString(this,"DepartmentPersons","");
                break;
            case 102:
                addressBookPersons=SPUtils.getString(this,"evectionPersons","");
                departmentPersons=SPUtils.getString(this,"Department_evectionPersons","");
                break;
            case 103:
                addressBookPersons=SPUtils.getString(this,"baoxiaoPersons","");
                departmentPersons=SPUtils.getString(this,"Department_baoxiaoPersons","");
                break;
            case 104:
                addressBookPersons=SPUtils.getString(this,"signPersons","");
                departmentPersons=SPUtils.getString(this,"Department_signPersons","");
                break;
            case 105:
                addressBookPersons=SPUtils.getString(this,"dimissionPersons","");
                departmentPersons=SPUtils.getString(this,"Department_dimissionPersons","");
                break;
            case 106:
                addressBookPersons=SPUtils.getString(this,"workreportPersons","");
                departmentPersons=SPUtils.getString(this,"Department_workreportPersons","");
                break;
            case 107:
                addressBookPersons=SPUtils.getString(this,"cardUnusualPersons","");
                departmentPersons=SPUtils.getString(this,"Department_cardUnusualPersons","");
                break;
        }
        // Unlike the two keys read above, these two keys are the same for every code.
        String searchResultPersons=SPUtils.getString(this,"AddressBookSearchResultPersons","");
        String Department_searchResultPersons=SPUtils.getString(this,"DepartmentSearchResultPersons","");
        /**
         * 1.三种情况都不为空
         */
        if(!"".equals(searchResultPersons)&&!"".equals(departmentPersons)&&!"".equals(Department_searchResultPersons)){
                if(!"".equals(addressBookPersons)){
                    names.setText(addressBookPersons+"、"+searchResultPersons+"、"+departmentPersons+"、"+Department_searchResultPersons);
                }else{
                    names.setText(searchResultPersons+"、"+departmentPersons+"、"+Department_searchResultPersons);
                }

        }
        /**
         * 2.searchResultPersons、departmentPersons、Department_searchResultPersons都为空
         */
        if("".equals(searchResultPersons)&&"".equals(departmentPersons)&&"".equals(Department_searchResultPersons)){
                if(!"".equals(addressBookPersons)){
                    names.setText(addressBookPersons);
                }else{
                    names.setText("");
                }
        }

        /**
         * 3.searchResultPersons、departmentPersons不为空,Department_searchResultPersons为空
         */
        if(!"".equals(searchResultPersons)&&!"".equals(departmentPersons)&&"".equals(Department_searchResultPersons)){
                if(!"".equals(addressBookPersons)){
                    names.setText(addressBookPersons+"、"+searchResultPersons+"、"+departmentPersons);
                }else{
                    names.setText(searchResultPersons+"、"+departmentPersons);
                }

        }
        /**
         * 4.searchResultPersons、Department_searchResultPersons不为空,departmentPersons为空
         */
        if(!"".equals(searchResultPersons)&&"".equals(departmentPersons)&&!"".equals(Department_searchResultPersons)){
                if(!"".equals(addressBookPersons)){
                    names.setText(addressBookPersons+"、"+searchResultPersons+"、"+Department_searchResultPersons);
                }else{
                    names.setText(searchResultPersons+"、"+Department_searchResultPersons);
                }

        }
        /**
         * 5.searchResultPersons不为空,departmentPersons、Department_searchResultPersons为空
         */
        if(!"".equals(searchResultPersons)&&"".equals(departmentPersons)&&"".equals(Department_searchResultPersons)){
                if(!"".equals(addressBookPersons)){
                    names.setText(addressBookPersons+"、"+searchResultPersons);
                }else{
                    names.setText(searchResultPersons);
                }

        }
        /**
         * 6.searchResultPersons 、Department_searchResultPersons为空,departmentPersons不为空
         */
        if("".equals(searchResultPersons)&&!"".equals(departmentPersons)&&"".equals(Department_searchResultPersons)){
                if(!"".equals(addressBookPersons)){
                    names.setText(addressBookPersons+"、"+departmentPersons);
                }else{
                    names.setText(departmentPersons);
                }
        }
        /**
         * 7.searchResultPersons、departmentPersons 为空,Department_searchResultPersons不为空
         */
        if("".equals(searchResultPersons)&&"".equals(departmentPersons)&&!"".equals(Department_searchResultPersons)){
                if(!"".equals(addressBookPersons)){
                    names.setText(addressBookPersons+"、"+Department_searchResultPersons);
                }else{
                    names.setText(Department_searchResultPersons);
                }
        }

        /**
         * 8.searchResultPersons为空、departmentPersons、Department_searchResultPersons 不为空
         */
        if("".equals(searchResultPersons)&&!"".equals(departmentPersons)&&!"".equals(Department_searchResultPersons)){
                if(!"".equals(addressBookPersons)){
                    names.setText(addressBookPersons+"、"+departmentPersons+"、"+Department_searchResultPersons);
                }else{
                    names.setText(departmentPersons+"、"+Department_searchResultPersons);
                }

        }
    }

    /**
     * Walks AllList in order, adding each checked user to list_idSelect and appending its name to
     * sb with a leading 、. Each unchecked user clears the code's stored name key and redraws the
     * names line. After the loop, a non-empty sb is stored without its first separator. For
     * example, checking X and Y builds "、X、Y", which is stored as "X、Y". When nothing is checked,
     * the code's _idSelect key is cleared instead. Nothing happens while AllList is empty.
     */
    private void setNames() {
        StringBuffer sb=new StringBuffer();
        list_idSelect.clear();
        if(AllList!=null&&AllList.size()>0){
            for (int i=0;i<AllList.size();i++){
                if(AllList.get(i).getIsChecked()==1){
                    list_idSelect.add(AllList.get(i));
                    switch (getIntent().getIntExtra("code",0)){
                        case 101:
                            // The JSON is rewritten after each checked user, so once the loop ends
                            // it holds every checked user.
                            SPUtils.putString(this,"AddressBookList_idSelect",new Gson().toJson(list_idSelect));
                            break;
                        case 102:
                            SPUtils.putString(this,"evection_idSelect",new Gson().toJson(list_idSelect));
                            break;
                        case 103:
                            SPUtils.putString(this,"baoxiao_idSelect",new Gson().toJson(list_idSelect));
                            break;
                        case 104:
                            SPUtils.putString(this,"sign_idSelect",new Gson().toJson(list_idSelect));
                            break;
                        case 105:
                            SPUtils.putString(this,"dimission_idSelect",new Gson().toJson(list_idSelect));
                            break;
                        case 106:
                            SPUtils.putString(this,"workreport_idSelect",new Gson().toJson(list_idSelect));
                            break;
                        case 107:
                            SPUtils.putString(this,"cardUnusual_idSelect",new Gson().toJson(list_idSelect));
                            break;
                    }
                    sb.append("、"+AllList.get(i).getUser_name());
                }else{
                    switch (getIntent().getIntExtra("code",0)){
                        case 101:
                            SPUtils.putString(this,"AddressBookPersons","");
                            break;
                        case 102:
                            SPUtils.putString(this,"evectionPersons","");
                            break;
                        case 103:
                            SPUtils.putString(this,"baoxiaoPersons","");
                            break;
                        case 104:
                            SPUtils.putString(this,"signPersons","");
                            break;
                        case 105:
                            SPUtils.putString(this,"dimissionPersons","");
                            break;
                        case 106:
                            SPUtils.putString(this,"workreportPersons","");
                            break;
                        case 107:
                            SPUtils.putString(this,"cardUnusualPersons","");
                            break;
                    }
                    initPersons();
                }
            }
             // sb is empty only when no user is checked, because each checked user adds at least
             // the separator.
             if(sb.length()>0){
                 sub_buffer_names = sb.substring(1).toString();
                 switch (getIntent().getIntExtra("code",0)){
                     case 101:
                         SPUtils.putString(this,"AddressBookPersons",sub_buffer_names);
                         break;
                     case 102:
                         SPUtils.putString(this,"evectionPersons",sub_buffer_names);
                         break;
                     case 103:
                         SPUtils.putString(this,"baoxiaoPersons",sub_buffer_names);
                         break;
                     case 104:
                         SPUtils.putString(this,"signPersons",sub_buffer_names);
                         break;
                     case 105:
                         SPUtils.putString(this,"dimissionPersons",sub_buffer_names);
                         break;
                     case 106:
                         SPUtils.putString(this,"workreportPersons",sub_buffer_names);
                         break;
                     case 107:
                         SPUtils.putString(this,"cardUnusualPersons",sub_buffer_names);
                         break;
                 }
                 // Redraws the names line now that the new joined names are stored.
                 initPersons();
             }else{
                 // With no user checked, the saved id list is cleared, so initSelected finds
                 // nothing to restore next time.
                 switch (getIntent().getIntExtra("code",0)){
                     case 101:
                         SPUtils.putString(this,"AddressBookList_idSelect","");
                         break;
                     case 102:
                         SPUtils.putString(this,"evection_idSelect","");
                         break;
                     case 103:
                         SPUtils.putString(this,"baoxiao_idSelect","");
                         break;
                     case 104:
                         SPUtils.putString(this,"sign_idSelect","");
                         break;
                     case 105:
                         SPUtils.putString(this,"dimission_idSelect","");
                         break;
                     case 106:
                         SPUtils.putString(this,"workreport_idSelect","");
                         break;
                     case 107:
                         SPUtils.putString(this,"cardUnusual_idSelect","");
                         break;
                 }
             }
        }
    }


    /**
     * Posts team_id from preferences (0 if unset) together with the page number. The page is
     * captured as a parameter so each callback can compare the page it asked for with the field,
     * which a later pull may have changed.
     */
    private void http_getData(final int page) {
      int team_id  = SPUtils.getInt(this, "team_id",0);
        OkHttpUtils.post()
                .url("https://oa.example/api/team_structure/index")
                .addParams("team_id",team_id+"")
                .addParams("page",page+"")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.e(e.getMessage()==null?getResources().getString(R.string.textContent570):e.getMessage());
                     ToastUtils.showToast(mActivity,getResources().getString(R.string.textContent570));
                        // Rolls back only when this failed request is still the latest one. A
                        // failed page 3 with the field still at 3 sets it to 2. Page 1 is never
                        // lowered.
                        if (page > 1 && EditPositionAddressBookActivity.this.page == page) {
                            EditPositionAddressBookActivity.this.page = page - 1;
                        }
                        // Stops the pull indicator; onResponse does the same on success.
                        pullRefresh.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        ZuzhiJiaGouBean zuzhiJiaGouBean = new Gson().fromJson(response, ZuzhiJiaGouBean.class);
                        // The lists are only touched when status is 1.
                        if(zuzhiJiaGouBean.getStatus()==1){
                            list_departments = zuzhiJiaGouBean.getData().getDepartments();
                            list_users = zuzhiJiaGouBean.getData().getUsers();
                            // Every successful response with departments replaces the department
                            // adapter with a new one, including responses for later pages.
                            if (list_departments!=null&& list_departments.size()>0){
                                adapter = new DepartmentsAdapter(list_departments,mActivity);
                                // The activity is passed as the callback, so the adapter can reach
                                // refreshUI.
                                adapter.setCallback(mActivity);
                                if(isFromGoodsGrantActivity){
                                    adapter.setShowRadioGroup(true);
                                }
                                lv.setAdapter(adapter);
                            }
                            if (list_users!=null&& list_users.size()>0){
                                // The page argument decides the reset, not the field, so a page-1
                                // response always replaces the list.
                                if(page==1){
                                    AllList.clear();
                                }
                                AllList.addAll(list_users);
                                // On the first load only, saved checks are restored and then the
                                // caller's preset ids are applied, before the adapter is created.
                                // Later pages just redraw, so users appended by them are not
                                // matched against those saved selections.
                                if(adapter2==null){
                                    initSelected();
                                    initFirstSelected();
                                    adapter2 = new LeaderAdapter(AllList,mActivity);
                                    lv2.setAdapter(adapter2);
                                }else{
                                    adapter2.notifyDataSetChanged();
                                }
                            }
                        }
                        pullRefresh.onRefreshComplete();
                    }
                });

    }

    /**
     * Needs both user_ids and user_names in the EaUserIdsBean extra to be non-empty. It splits
     * user_ids on commas and checks each AllList user whose id equals one of them; for example,
     * "3,7" checks users 3 and 7. It then calls setNames to save and show the result.
     * Integer.valueOf throws NumberFormatException on an id part that is not numeric. Nothing is
     * unchecked here, so checks restored by initSelected stay.
     */
    private void initFirstSelected() {
        Serializable eaUserIdsBean = getIntent().getSerializableExtra("EaUserIdsBean");
        String ea_user_ids="";
        String user_names="";
        // Stored even when the extra is missing, and then passed on as null to the department
        // screen.
        this.eaUserIdsBean= (EditZhiChengBean.DataBean.EaUserIdsBean) eaUserIdsBean;
        if (eaUserIdsBean != null) {
            ea_user_ids=((EditZhiChengBean.DataBean.EaUserIdsBean) eaUserIdsBean).getUser_ids();
            user_names=((EditZhiChengBean.DataBean.EaUserIdsBean) eaUserIdsBean).getUser_names();
            if(!TextUtils.isEmpty(ea_user_ids)&&!TextUtils.isEmpty(user_names)){
                String[] splitUserIds=ea_user_ids.split(",");
                if(splitUserIds!=null&&splitUserIds.length>0){
                    List<String> strings = Arrays.asList(splitUserIds);
                    if(AllList!=null&&AllList.size()>0){
                        for (int i=0;i<AllList.size();i++){
                            for (int j=0;j<strings.size();j++){
                              if(AllList.get(i).getUser_id()==Integer.valueOf(strings.get(j))){
                                  AllList.get(i).setIsChecked(1);
                              }
                            }
                        }
                        setNames();
                    }
                }
            }
        }
    }

    /**
     * Restores checks from the JSON array of users saved under the code's _idSelect key, matching
     * users by user id. An empty or never-set value unchecks every user instead. An unlisted code
     * leaves idSelect as it was.
     */
    private void initSelected() {
        switch (getIntent().getIntExtra("code",0)){
            case 101:
                idSelect=SPUtils.getString(mActivity,"AddressBookList_idSelect","");
                break;
            case 102:
                idSelect=SPUtils.getString(mActivity,"evection_idSelect","");
                break;
            case 103:
                idSelect=SPUtils.getString(mActivity,"baoxiao_idSelect","");
                break;
            case 104:
                idSelect=SPUtils.getString(mActivity,"sign_idSelect","");
                break;
            case 105:
                idSelect=SPUtils.getString(mActivity,"dimission_idSelect","");
                break;
            case 106:
                idSelect=SPUtils.getString(mActivity,"workreport_idSelect","");
                break;
            case 107:
                idSelect=SPUtils.getString(mActivity,"cardUnusual_idSelect","");
                break;
        }


        if(!"".equals(idSelect)&&idSelect!=null){
            ZuzhiJiaGouBean.DataBean.UsersBean[]  usersBeans=new Gson().fromJson(idSelect,ZuzhiJiaGouBean.DataBean.UsersBean[].class);
            for (int i=0;i<usersBeans.length;i++){
                for (int j=0;j<  AllList.size();j++){
                    if(usersBeans[i].getUser_id()==(AllList.get(j).getUser_id())){
                        AllList.get(j).setIsChecked(1);
                    }
                }
            }
        }else{
            if(AllList!=null&&AllList.size()>0){
                for (int i=0;i<AllList.size();i++){
                    AllList.get(i).setIsChecked(0);
                }
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result from the department screen is used. Its selectAll flag (false
        // when missing) checks or unchecks the department tapped last, and then the department
        // list is redrawn.
        if(requestCode==REQUEST_CODE&&resultCode==RESULT_OK){
            boolean checkAll = data.getBooleanExtra("selectAll", false);
            if(!checkAll){
                departmentsBean.setDepartment_isChecked(0);
            }else{
                departmentsBean.setDepartment_isChecked(1);
            }
            adapter.notifyDataSetChanged();

        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Returns RESULT_OK with no data; the selection itself stays in the preference
                // keys written by setNames.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.rl_search:
                // Opens the search screen. Its stored result keys are read back into the names
                // line by initPersons when this screen resumes.
                ActivitySkipUtil.skipAnotherActivity(this, AddressBookSearchActivity.class);
                break;
        }
    }

    @Override
    public void refreshUI(int department_id) {
        if(adapter!=null){
            adapter.notifyDataSetChanged();
        }
    }

}
