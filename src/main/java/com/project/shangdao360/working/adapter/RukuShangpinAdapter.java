/*
 * Backs the list of goods on a stock-in form, one RukuShangpinBean per row, with a numbered title,
 * three text fields from the bean, a location label and an editable count. getView reuses rows
 * through the ViewHolder and tags the count field with the bean it currently shows, so the shared
 * text watcher writes edits into that bean. Deleting a row removes it from the list and asks the
 * CallBack to refresh; tapping the location area hands the position to the CallBack. setCallback
 * has to be called before either tap, because callback is otherwise null.
 */
package com.project.shangdao360.working.adapter;

import android.content.Context;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.project.shangdao360.R;
import com.project.shangdao360.home.util.EditTextHintTextSize;
import com.project.shangdao360.home.util.MoneyTextWatcher;
import com.project.shangdao360.working.bean.RukuShangpinBean;

import java.util.List;

//入库表单点击商品详情适配器
public class RukuShangpinAdapter extends BaseAdapter {
    Context context;
    List<RukuShangpinBean> list;
    int store_id;
    /**
     * Receives the row-removal and location-tap events; it is null until setCallback runs.
     */
    RukuShangpinAdapter.CallBack callback;

    /**
     * The list is stored as given, so removals in getView change the caller's list as well.
     */
    public RukuShangpinAdapter(List list, Context context) {
        this.list = list;
        this.context = context;

    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift when a row is removed.
        return i;
    }
    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        final RukuShangpinAdapter.ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_ruku_shangpin, null);
            holder = new RukuShangpinAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
            // The watchers are added once, when the row is made; a recycled row keeps them.
            holder.etNumber.addTextChangedListener(new MoneyTextWatcher(holder.etNumber));
            holder.etNumber.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The bean comes from the tag instead of being captured, because this watcher
                    // stays with the view while recycling gives it other beans.
                    RukuShangpinBean bean= (RukuShangpinBean) holder.etNumber.getTag();
                    bean.setGoods_count(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } else {
            holder = (RukuShangpinAdapter.ViewHolder) convertView.getTag();
        }
        EditTextHintTextSize.setHintTextSize(holder.etNumber,context.getResources().getString(R.string.textContent430),15);
        // Titles count from one: position 0 shows 商品1, position 2 shows 商品3.
        holder.tvTitle.setText("商品"+(i+1));
        final RukuShangpinBean bean = list.get(i);

        // The tag is switched before setText below, because setText fires the count watcher; with
        // the new bean already tagged, the old bean is not overwritten with this row's count.
        holder.etNumber.setTag(bean);
        holder.tvName.setText(list.get(i).getName());
        holder.tvXinghao.setText(list.get(i).getXinghao());
        holder.tvGuige.setText(list.get(i).getGuige());
        // A site_id of 0 shows the textContent759 string in textColor3; any other value shows the
        // bean's site number in textColor1.
        if(list.get(i).getSite_id()!=0){
            holder.GoodsSite.setText(list.get(i).getSite_number());
            holder.GoodsSite.setTextColor(context.getResources().getColor(R.color.textColor1));
        }else{
            holder.GoodsSite.setText(context.getResources().getString(R.string.textContent759));
            holder.GoodsSite.setTextColor(context.getResources().getColor(R.color.textColor3));
        }
        if(!TextUtils.isEmpty(bean.getGoods_count())) {
            holder.etNumber.setText(bean.getGoods_count());
        }else{
            // Clearing the field here removes a count left from the bean a recycled row showed
            // earlier.
            holder.etNumber.setText("");
        }
        holder.tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the position captured at bind time; later rows shift down, so the
                // refresh is what rebinds them with their new positions and titles.
                list.remove(i);
                callback.refreshUI();
            }
        });
        holder.rlGoodsSite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position is passed; the receiver looks up the bean itself.
                callback.transmitPosition(i);
            }
        });

        return convertView;
    }

    public void setCallback(CallBack callback) {
        this.callback = callback;
    }

    /**
     * Implemented by the screen that hosts the list, to redraw after a removal and to handle a
     * location pick.
     */
    public interface CallBack{
        void refreshUI();
        void transmitPosition(int i);
    }

    /**
     * Fields are filled by ButterKnife from the row view in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_del)
        TextView tvDel;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_xinghao)
        TextView tvXinghao;
        @BindView(R.id.tv_guige)
        TextView tvGuige;
        @BindView(R.id.et_number)
        EditText etNumber;
        @BindView(R.id.goods_site)
        TextView GoodsSite;
        @BindView(R.id.rl_goods_site)
        RelativeLayout rlGoodsSite;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
