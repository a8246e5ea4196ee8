/*
 * Shows an editable list of reimbursement detail rows, each with money, type and cost-detail
 * fields. Typed text flows back into the row's bean through Watcher, which reads the bean the
 * row's ViewHolder currently points at. Tapping a row's delete button removes that item from the
 * shared list and then calls Callback.refreshUI, which the owner must supply through setCallback
 * before any delete.
 */
package com.project.shangdao360.working.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.home.util.EditTextHintTextSize;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.working.bean.BaoXiaoApprovedDetailBean;

import java.util.List;

public class BaoXiaoApprovedDetailAdapter extends BaseAdapter {

    /**
     * The constructor keeps the caller's list object itself, so typed text and deletions change
     * the same list the caller holds.
     */
    List<BaoXiaoApprovedDetailBean> list;
    Context context;
    /**
     * Called straight from the delete click with no null check, so it has to be set before a row
     * can be deleted.
     */
    Callback callback;

    public BaoXiaoApprovedDetailAdapter(List list, Context context) {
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
        ViewHolder vh = null;
        if (convertView == null) {
            vh = new ViewHolder();
            // Watchers are added only here, once per inflated view. A recycled row keeps its three
            // watchers, and they follow whatever bean the holder points at after each bind.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_add_baoxiao, null);
            vh.tv_detailNumber = (TextView) convertView.findViewById(R.id.tv_detailNumber);
            vh.tv_del = (TextView) convertView.findViewById(R.id.tv_del);
            vh.et_money = (EditText) convertView.findViewById(R.id.et_money);
            vh.et_type = (EditText) convertView.findViewById(R.id.et_type);
            vh.et_costDetail = (EditText) convertView.findViewById(R.id.et_costDetail);
            vh.et_money.addTextChangedListener(new Watcher(vh, 0));
            vh.et_type.addTextChangedListener(new Watcher(vh, 1));
            vh.et_costDetail.addTextChangedListener(new Watcher(vh, 2));
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // The first row never shows a delete button. INVISIBLE rather than GONE keeps its space in
        // the layout, so the first row lines up with the others.
        if (position == 0) {
            vh.tv_del.setVisibility(View.INVISIBLE);
        } else {
            vh.tv_del.setVisibility(View.VISIBLE);
        }
        // All three fields are set on every bind, because a recycled row still holds the previous
        // row's text. The row's bean is set after them, so only what is typed is written back.
        vh.bean = null;
        vh.et_money.setText(list.get(position).getEt_money());
        vh.et_type.setText(list.get(position).getEt_type());
        vh.et_costDetail.setText(list.get(position).getEt_costDetail());
        vh.bean = list.get(position);

        EditTextHintTextSize.setHintTextSize(vh.et_money, "请输入金额", 15);
        EditTextHintTextSize.setHintTextSize(vh.et_type, "如出差经费、采购经费等", 15);
        EditTextHintTextSize.setHintTextSize(vh.et_costDetail, "请输入费用明细", 15);

        // Rows are numbered from one, so position 0 shows 明细1. After a delete the numbers change
        // only when the rows are bound again.
        vh.tv_detailNumber.setText("明细" + (position + 1));
        // Each bind sets a new listener, so the captured position is the one this row was last
        // bound to. Removing item 1 of 4 leaves 3 items, and the later ones shift down by one.
        vh.tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.e(position + "====");
                list.remove(position);
                callback.refreshUI();
            }
        });
        return convertView;
    }

    public interface Callback{
        void refreshUI();
    }

    public void setCallback(Callback callback){
        this.callback=callback;
    }

    /**
     * Copies one field (0 money, 1 type, 2 detail) of the row into its bean as it is typed.
     */
    private static class Watcher implements TextWatcher {
        private final ViewHolder vh;
        private final int field;

        Watcher(ViewHolder vh, int field) {
            this.vh = vh;
            this.field = field;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (vh.bean == null) {
                return;
            }
            if (field == 0) {
                vh.bean.setEt_money(s.toString());
            } else if (field == 1) {
                vh.bean.setEt_type(s.toString());
            } else {
                vh.bean.setEt_costDetail(s.toString());
            }
        }
    }

    /**
     * Stored as the row view's tag. Its bean is null while the fields are being reset and
     * otherwise is the item the row shows, which is the object Watcher writes into.
     */
    class ViewHolder {
        public TextView tv_detailNumber;
        public TextView tv_del;
        public EditText et_money;
        public EditText et_type;
        public EditText et_costDetail;
        public BaoXiaoApprovedDetailBean bean;
    }
}
