/*
 * Lets the user tick people from a JSON array passed in the intent under "json_next_user_infos".
 * Each item has an isChecked flag, where 1 means selected. init parses the list and builds the
 * adapter, then sets a toggle-on-click listener. It then re-ticks people whose user_id appears in
 * the selection saved in SPUtils under "isChecked_all_List_json". On complete, onClick collects
 * the ticked items, broadcasts them with action "com.select.manager", saves them back under the
 * same key, and finishes.
 */
package com.project.shangdao360.working.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.CommonAdaper;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ViewHolder;
import com.project.shangdao360.working.bean.GridViewSelectManagerBean;
import com.project.shangdao360.working.bean.ProcedureDetailBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 功能：推送绑定人
 */

public class SelectPushPersonActivity extends BaseActivity {


    LinearLayout ivBack;
    LinearLayout llCompelete;
    ListView lv;
    private CommonAdaper adapter;
    /**
     * This starts as an empty list and is replaced only when the intent carries JSON. Without it,
     * the restore loop and the completion loop both run over zero items.
     */
    private List<ProcedureDetailBean.DataBean.NextUserInfosBean> list_next_user_infos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_push_person);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        //接收传递的json
        String json_next_user_infos = getIntent().getStringExtra("json_next_user_infos");
        if (!TextUtils.isEmpty(json_next_user_infos)) {
            // Arrays.asList gives a fixed-size list. Items cannot be added or removed, but their
            // isChecked flags can be changed in place, which is all this screen does.
            list_next_user_infos = Arrays.asList(new Gson().fromJson(json_next_user_infos, ProcedureDetailBean.DataBean.NextUserInfosBean[].class));
            //初始化适配器
            adapter = new CommonAdaper<ProcedureDetailBean.DataBean.NextUserInfosBean>(this, list_next_user_infos, R.layout.item_list_select_manager) {
                @Override
                public void convert(ViewHolder holder, final ProcedureDetailBean.DataBean.NextUserInfosBean htBusCompanyManagerModel, final int position) {
                    //设置图标
                    holder.setImageByUrl(R.id.iv_icon, "http://file.trade-office.example/php-oa/images/" + htBusCompanyManagerModel.getUser_photo());
                    //用户姓名
                    holder.setText(R.id.tv_name, htBusCompanyManagerModel.getUser_name());
                    //设置是否被选中(checkbox)
                    if (htBusCompanyManagerModel.getIsChecked() == 1) {//选中
                        holder.setImageResource(R.id.checkBox, R.drawable.selected);
                    } else {//没选中
                        holder.setImageResource(R.id.checkBox, R.drawable.no_selected);
                    }
                }
            };
            lv.setAdapter(adapter);
        }

        //设置listView点击事件
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ProcedureDetailBean.DataBean.NextUserInfosBean htBusCompanyManagerModel
                        = (ProcedureDetailBean.DataBean.NextUserInfosBean) parent.getAdapter().getItem(position);
                //手动改变选中没选中状态
                if (htBusCompanyManagerModel.getIsChecked() == 0) {
                    htBusCompanyManagerModel.setIsChecked(1);
                } else {
                    htBusCompanyManagerModel.setIsChecked(0);
                }
                // The adapter is null when no JSON was passed, because it is only created in that
                // branch.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });

        //获取已选中的人员集合数据
        String isChecked_all_List_json = SPUtils.getString(mActivity, "isChecked_all_List_json", "");
        // Restoring can only tick people, never untick them. For example, with saved ids 5 and 7
        // and list ids 7 and 9, only user 7 is marked 1.
        if (!TextUtils.isEmpty(isChecked_all_List_json)) {
            GridViewSelectManagerBean[] select_all_List_array = new Gson().fromJson(isChecked_all_List_json, GridViewSelectManagerBean[].class);
            for (int i = 0; i < select_all_List_array.length; i++) {
                for (int j = 0; j < list_next_user_infos.size(); j++) {
                    if (select_all_List_array[i].getUser_id() == list_next_user_infos.get(j).getUser_id()) {
                        list_next_user_infos.get(j).setIsChecked(1);
                    }
                }
            }
            // The adapter already exists with the old flags, so it must be told that the items
            // changed.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.ll_compelete://完成选择
                //组装要发送的数据
                List<GridViewSelectManagerBean> listSelectManage = new ArrayList<>();
                // The broadcast is sent only when the list has items, even if none of them are
                // ticked, in which case an empty list is sent.
                if (list_next_user_infos != null && list_next_user_infos.size() > 0) {
                    for (int i = 0; i < list_next_user_infos.size(); i++) {
                        if (list_next_user_infos.get(i).getIsChecked() == 1) {
                            GridViewSelectManagerBean gridViewSelectManagerBean = new GridViewSelectManagerBean();
                            gridViewSelectManagerBean.setUser_id(list_next_user_infos.get(i).getUser_id());
                            gridViewSelectManagerBean.setManager_name(list_next_user_infos.get(i).getUser_name());
                            gridViewSelectManagerBean.setManager_photo(list_next_user_infos.get(i).getUser_photo());
                            listSelectManage.add(gridViewSelectManagerBean);
                        }
                    }
                    Intent intent = new Intent("com.select.manager");
                    intent.putExtra("listSelectManage", (Serializable) listSelectManage);
                    this.sendBroadcast(intent);
                }
                //存入sp
                SPUtils.putString(this, "isChecked_all_List_json", new Gson().toJson(listSelectManage));
                finish();
                break;
        }
    }
}
