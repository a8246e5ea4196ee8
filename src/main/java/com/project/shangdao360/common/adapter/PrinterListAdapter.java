/*
 * Binds a list of printers to rows that show the name and device id, with the 默认 label only on the
 * printer whose is_default is 1. Rows are recycled through a ViewHolder kept in the view's tag.
 */
package com.project.shangdao360.common.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.common.model.PrinterModel;

import java.util.List;

/**
 * 打印机列表：名称、设备ID，默认打印机标"默认"。持有调用者的列表本身。
 */
public class PrinterListAdapter extends BaseAdapter {

    /**
     * Changes the caller makes to this list show after notifyDataSetChanged, because getCount and
     * getView read it on every call.
     */
    List<PrinterModel> list;
    Activity activity;

    public PrinterListAdapter(List<PrinterModel> list, Activity activity) {
        this.list = list;
        this.activity = activity;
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
        // The position serves as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh row looks up its views; a recycled row reuses the holder stored in its tag.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(activity).inflate(R.layout.item_printer_list, parent, false);
            holder.tv_printer_name = (TextView) view.findViewById(R.id.tv_printer_name);
            holder.tv_device_id = (TextView) view.findViewById(R.id.tv_device_id);
            holder.tv_default = (TextView) view.findViewById(R.id.tv_default);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        PrinterModel printer = list.get(position);
        holder.tv_printer_name.setText(printer.getPrinter_name());
        holder.tv_device_id.setText(printer.getDevice_id());
        // Any value but 1 hides the label with GONE, so it takes no space. The label is set both
        // ways because a recycled row may have shown it before.
        holder.tv_default.setVisibility(printer.getIs_default() == 1 ? View.VISIBLE : View.GONE);
        return view;
    }

    static class ViewHolder {
        TextView tv_printer_name;
        TextView tv_device_id;
        TextView tv_default;
    }
}
