/*
 * Lists receiving groups as editable rows. Each row shows a numbered title, the chosen receiver
 * name and count, an entry for the per-person amount and, from the second row on, a delete
 * control. Typing an amount writes it into the row's AddNewReceivePersonBean and, when both counts
 * are present, stores their product as the total. Picking a receiver clears earlier selections in
 * SPUtils and opens GoodsGrantAddressBookActivity, while deleting removes the bean. Both actions
 * then report the row position through callBack, which setCallBack must supply before any row is
 * clicked.
 */
package com.project.shangdao360.working.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.GoodsGrantAddressBookActivity;
import com.project.shangdao360.home.util.EditTextHintTextSize;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.working.bean.AddNewReceivePersonBean;

import java.util.List;

public class AddNewReceivePersonAdapter extends BaseAdapter {
    /*
    * 新增接收人
    * */
    List<AddNewReceivePersonBean> list;
    Context context;
    callBack callBack;

    /**
     * The raw List is stored without copying, so its elements must be AddNewReceivePersonBean
     * instances, because getView reads them as that type.
     */
    public AddNewReceivePersonAdapter(List list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_addnew_receive_person, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        EditTextHintTextSize.setHintTextSize(viewHolder.etNumber,context.getResources().getString(R.string.textContent599),15);
        viewHolder.rlReceivePerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selections left in SPUtils by an earlier pick are emptied before the address
                // book starts.
                SPUtils.putString(context,"AddressBookList_idSelect","");
                SPUtils.putString(context,"AddressBookSearchList_idSelect","");
                SPUtils.putString(context,"DepartmentList_idSelect","");
                SPUtils.putString(context,"SearchDepartmentEmployeeList_idSelect","");
                SPUtils.putString(context,"personType", context.getResources().getString(R.string.textContent596));
                Intent intent = new Intent(context, GoodsGrantAddressBookActivity.class);
                intent.putExtra("isFromGoodsGrantActivity",true);
                context.startActivity(intent);
                // startActivity only queues the new screen, so the position is reported while this
                // screen is still showing.
                callBack.transmit(position);
            }
        });
        viewHolder.tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removing by position shifts later beans down one place. The adapter calls no
                // notify method itself.
                list.remove(position);
                callBack.transmit(position);
            }
        });
        // The first group has no delete control, so at least one group stays in the list.
        if (position == 0) {
            viewHolder.tvDel.setVisibility(View.GONE);
        } else {
            viewHolder.tvDel.setVisibility(View.VISIBLE);
        }
        // The name is drawn in textColor3 when it is empty or equals the textContent597 string,
        // and in textColor1 otherwise.
        if ("".equals(list.get(position).getName())||context.getResources().getString(R.string.textContent597).equals(list.get(position).getName())) {
            viewHolder.receivePerson.setTextColor(context.getResources().getColor(R.color.textColor3));
        } else {
            viewHolder.receivePerson.setTextColor(context.getResources().getColor(R.color.textColor1));
        }
        final ViewHolder holder = viewHolder;
        AddNewReceivePersonBean addNewReceivePersonBean = list.get(position);
        // The bean travels on the EditText's tag, so the watcher writes to whichever bean the row
        // shows now, even after the row is recycled for another position.
        viewHolder.etNumber.setTag(addNewReceivePersonBean);
        viewHolder.etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                AddNewReceivePersonBean addNewReceivePersonBean = (AddNewReceivePersonBean) holder.etNumber.getTag();
                addNewReceivePersonBean.setUser_grant_num(charSequence + "");
                // Both counts must be non-empty and parse as integers. For example,
                // receive_user_nums "5" and an entry of "3" give a total of "15". If either is
                // empty, the earlier total is kept.
                if (!TextUtils.isEmpty(addNewReceivePersonBean.getReceive_user_nums()) && !TextUtils.isEmpty(addNewReceivePersonBean.getUser_grant_num())) {
                    String receive_user_nums = addNewReceivePersonBean.getReceive_user_nums();
                    String user_grant_num = addNewReceivePersonBean.getUser_grant_num();

                    addNewReceivePersonBean.setTotalNumber(Integer.parseInt(receive_user_nums) * Integer.parseInt(user_grant_num) + "");
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Setting the text fires the watcher attached above, which writes the same value back and
        // recomputes the total. A recycled row is emptied so it does not show another group's
        // amount.
        if (!TextUtils.isEmpty(addNewReceivePersonBean.getUser_grant_num())) {
            viewHolder.etNumber.setText(addNewReceivePersonBean.getUser_grant_num());
        } else {
            viewHolder.etNumber.setText("");
        }
        // Titles count from one: position 2 shows "接收组3".
        viewHolder.titleNumber.setText("接收组" + (position + 1));
        viewHolder.receivePerson.setText(list.get(position).getName());
        viewHolder.receiveNumber.setText(list.get(position).getReceive_user_nums());
        return convertView;
    }

    public void setCallBack(callBack callBack) {
        this.callBack = callBack;
    }

    public interface callBack {
        void transmit(int value);
    }

    static class ViewHolder {
        TextView titleNumber;
        TextView tvDel;
        TextView receiveNumber;
        RelativeLayout rlStart;
        TextView receivePerson;
        RelativeLayout rlReceivePerson;
        EditText etNumber;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
