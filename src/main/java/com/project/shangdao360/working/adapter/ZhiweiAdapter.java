/*
 * Shows each member of a department as a row with name, position and either a check mark or an
 * edit link. The host creates the adapter with the member list, then passes in the department
 * list, department name, department id, the redraw callback and the delete-mode flag. None of
 * these setters redraw anything, so the host must refresh the list after changing them. A tap on
 * the check mark changes the bean inside the host's own list, because the list is kept and not
 * copied, and then asks the host through refreshUI to redraw.
 */
package com.project.shangdao360.working.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.UpdatePeopleInformationActivity;
import com.project.shangdao360.working.bean.EditZhiChengBean;
import com.project.shangdao360.working.bean.NewZuZhiJiaGouBean;

import java.io.Serializable;
import java.util.List;

/**
 * Members of the department being edited. "编辑" opens the member in UpdatePeopleInformationActivity
 * with the department list to choose from; in delete mode (showCheck(true)) a tap on the check
 * mark flips the member's isCheck and asks the screen to redraw.
 */
public class ZhiweiAdapter extends BaseAdapter {
    List<EditZhiChengBean.DataBean.UsersBean> list;
    Context context;
    private Callback callBack;
    private List<NewZuZhiJiaGouBean.DataBean.DepartmentsBean> list_departments;
    private String zhiwei;
    private int department_id;
    /**
     * Read again on every getView, so flipping it takes effect only on the next redraw.
     */
    private boolean showCheck;

    public ZhiweiAdapter(List<EditZhiChengBean.DataBean.UsersBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setCallBack(Callback callBack) {
        this.callBack = callBack;
    }

    /**
     * The departments a member can be moved to.
     */
    public void setList(List<NewZuZhiJiaGouBean.DataBean.DepartmentsBean> list_departments) {
        this.list_departments = list_departments;
    }

    /**
     * Name of the department being edited.
     */
    public void setZhiwei(String zhiwei) {
        this.zhiwei = zhiwei;
    }

    public void setDepartment_id(int department_id) {
        this.department_id = department_id;
    }

    public void showCheck(boolean showCheck) {
        this.showCheck = showCheck;
    }

    @Override
    public int getCount() {
        // The screen also sets an adapter when the department has no members (a null list).
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Reads the list directly and fails if the list is null. Because getCount returns 0 in
        // that case, a ListView never asks for an item or row.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its old text, image and listeners, so every one of them is set
        // again below for the current position.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_zhiwei_member, parent, false);
        }
        final EditZhiChengBean.DataBean.UsersBean bean = list.get(position);
        ImageView iv_check = convertView.findViewById(R.id.iv_check);
        TextView tv_name = convertView.findViewById(R.id.tv_name);
        TextView tv_position = convertView.findViewById(R.id.tv_position);
        TextView tv_edit = convertView.findViewById(R.id.tv_edit);
        tv_name.setText(bean.getUser_name());
        tv_position.setText(bean.getUser_position());
        // Only isCheck == 1 shows the selected image. The value 0, or any other value, shows the
        // unselected one.
        iv_check.setImageResource(bean.getIsCheck() == 1 ? R.mipmap.wifi_selected : R.mipmap.wifi_no_select);
        iv_check.setVisibility(showCheck ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps the space the edit link takes up, so the row's other
        // views stay where they are in both modes.
        tv_edit.setVisibility(showCheck ? View.INVISIBLE : View.VISIBLE);
        iv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any value other than 1 becomes 1, so 0 turns into 1 and 1 turns into 0. The host
                // reads these flags back from its own list.
                bean.setIsCheck(bean.getIsCheck() == 1 ? 0 : 1);
                // Without a callback the flag still changes, but the image stays stale until some
                // other redraw.
                if (callBack != null) {
                    callBack.refreshUI();
                }
            }
        });
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, UpdatePeopleInformationActivity.class);
                intent.putExtra("bean", bean);
                // The cast needs the department list to be Serializable at run time. A null list
                // passes the cast and is sent as a null extra.
                intent.putExtra("data", (Serializable) list_departments);
                intent.putExtra("department_id", department_id);
                intent.putExtra("zhiwei", zhiwei);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    public interface Callback {
        void refreshUI();
    }
}
