/*
 * Lists goods search results, with every row showing name, spec and model. One flag shows or hides
 * a warehouse block, holding the store name and stock count, on all rows together. The flag is
 * read at bind time, so the caller sets it before the list draws or calls notifyDataSetChanged
 * after changing it.
 */
package com.project.shangdao360.working.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.common.uitls.DoubleUtil;
import com.project.shangdao360.working.bean.SelectShangpinBean;

import java.util.List;

/**
 * Rows of the goods search: name, spec and model, and, when asked for, the warehouse holding the
 * goods and its count there.
 */
public class SelectShangpinAdapter extends BaseAdapter {
    List<SelectShangpinBean.DataBean> list;
    Context context;
    /**
     * Defaults to false, so the warehouse block stays hidden until
     * isShowEntrepotNameAndNumber(true) is called.
     */
    boolean showEntrepot;

    public SelectShangpinAdapter(List<SelectShangpinBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * true shows the warehouse name and the count in it on every row.
     */
    public void isShowEntrepotNameAndNumber(boolean show) {
        // Only stores the flag; rows already on screen change only when they are bound again.
        this.showEntrepot = show;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_shangpin, parent, false);
        }
        // Spec and model share one text, joined by a single space, so spec 500ml and model A1 show
        // as 500ml A1.
        SelectShangpinBean.DataBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getGoods_name());
        ((TextView) convertView.findViewById(R.id.tv_spec)).setText(bean.getGoods_spec() + " " + bean.getGoods_model());
        View llEntrepot = convertView.findViewById(R.id.ll_entrepot);
        // GONE removes the block's space when it is hidden; visibility is set on every bind
        // because the row may be recycled from either state.
        llEntrepot.setVisibility(showEntrepot ? View.VISIBLE : View.GONE);
        // The warehouse texts are set only while the block is visible; while it is hidden they are
        // neither read nor changed.
        if (showEntrepot) {
            ((TextView) convertView.findViewById(R.id.tv_entrepot)).setText(bean.getStore_name());
            ((TextView) convertView.findViewById(R.id.tv_number)).setText(DoubleUtil.format(bean.getStore_g_count()));
        }
        return convertView;
    }
}
