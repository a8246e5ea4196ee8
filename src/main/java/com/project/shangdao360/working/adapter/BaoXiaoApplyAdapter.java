/*
 * Lets the user edit a list of expense lines whose beans are held by reference and shared with the
 * host. Each inflated row gets three TextWatchers tied to its view holder, and whichever bean the
 * holder points at receives the trimmed text, so the host reads the edited values straight from
 * its list. Deleting a line removes its bean from that list and calls Callback.refreshUI; the host
 * must call setCallback for the row to disappear on screen.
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
import com.project.shangdao360.working.bean.BaoXiaoApplyBean;

import java.util.List;

/**
 * Editable expense lines of the reimbursement form. What is typed goes straight into the row's
 * BaoXiaoApplyBean (the form totals and sends those beans); deleting a row asks the host to redraw.
 */
public class BaoXiaoApplyAdapter extends BaseAdapter {

    List<BaoXiaoApplyBean> list;
    Context context;
    Callback callback;

    public BaoXiaoApplyAdapter(List<BaoXiaoApplyBean> list, Context context) {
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
        final ViewHolder vh;
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_add_baoxiao, null);
            vh.tv_detailNumber = (TextView) convertView.findViewById(R.id.tv_detailNumber);
            vh.tv_del = (TextView) convertView.findViewById(R.id.tv_del);
            vh.et_money = (EditText) convertView.findViewById(R.id.et_money);
            vh.et_type = (EditText) convertView.findViewById(R.id.et_type);
            vh.et_costDetail = (EditText) convertView.findViewById(R.id.et_costDetail);
            // Watchers are added once per inflated view and refer to the holder, not to a bean, so
            // a recycled row keeps the same three watchers and they follow the holder's current
            // bean.
            vh.et_money.addTextChangedListener(new Watcher(vh, 0));
            vh.et_type.addTextChangedListener(new Watcher(vh, 1));
            vh.et_costDetail.addTextChangedListener(new Watcher(vh, 2));
            EditTextHintTextSize.setHintTextSize(vh.et_money, "请输入金额", 15);
            EditTextHintTextSize.setHintTextSize(vh.et_type, "如出差经费、采购经费等", 15);
            EditTextHintTextSize.setHintTextSize(vh.et_costDetail, "请输入费用明细", 15);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // The row's bean is set before the texts, so the watchers write into the right bean.
        vh.bean = null;
        BaoXiaoApplyBean bean = list.get(position);
        vh.et_money.setText(bean.getMoney());
        vh.et_type.setText(bean.getReim_type());
        vh.et_costDetail.setText(bean.getDetail());
        vh.bean = bean;
        vh.tv_detailNumber.setText("明细" + (position + 1));
        // The first line has no delete button, so it can never be removed here; INVISIBLE keeps
        // its space so the row layout does not shift.
        vh.tv_del.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        vh.tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured when this row was last bound; after refreshUI
                // redraws, every row gets a listener with its new position. Example: deleting 明细2
                // of three lines makes the old 明细3 show as 明细2.
                list.remove(position);
                if (callback != null) {
                    callback.refreshUI();
                }
            }
        });
        return convertView;
    }

    /**
     * Implemented by the host to redraw after a line is removed.
     */
    public interface Callback {
        void refreshUI();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Copies one field (0 money, 1 type, 2 detail) of the row into its bean.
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
            // Null while getView is rebinding the row, so those programmatic setText calls write
            // nothing.
            if (vh.bean == null) {
                return;
            }
            String text = s.toString().trim();
            if (field == 0) {
                vh.bean.setMoney(text);
            } else if (field == 1) {
                vh.bean.setReim_type(text);
            } else {
                vh.bean.setDetail(text);
            }
        }
    }

    static class ViewHolder {
        TextView tv_detailNumber;
        TextView tv_del;
        EditText et_money;
        EditText et_type;
        EditText et_costDetail;
        BaoXiaoApplyBean bean;
    }
}
