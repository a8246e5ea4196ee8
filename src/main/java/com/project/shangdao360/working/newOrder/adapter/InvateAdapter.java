/*
 * Shows a list of invitations in a ListView, one line of text per entry. getView reuses a recycled
 * row when one is passed in; otherwise it inflates item_invate and keeps a ViewHolder in the row's
 * tag. ButterKnife fills the holder's text view. Each line joins an entry's formatted creation
 * time, user name and position, and a Callback can be registered with setCallBack.
 */
package com.project.shangdao360.working.newOrder.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.project.shangdao360.R;
import com.project.shangdao360.working.newOrder.NewUtil;
import com.project.shangdao360.working.newOrder.bean.InviteModel;

import java.util.List;

public class InvateAdapter extends BaseAdapter{

    Context context;

    List<InviteModel.InviteBean> list;

    private Intent intent;

    private StringBuffer buffer;

    boolean bool;

    int teamId;

    String teamName;

    boolean isFromInviteJoinActivity ;

    Callback callBack;

    /**
     * The list is raw, so its elements must be InviteModel.InviteBean or getView fails with a
     * ClassCastException when it reads them. The list is kept by reference, so later changes to it
     * appear after notifyDataSetChanged.
     */
    public InvateAdapter(List ib,Context c){

        list = ib;

        context = c;
    }
    @Override
    public int getCount(){

        // A null list makes this throw, so the constructor must receive a list.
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
    public View getView(final int i, View convertview, ViewGroup viewGroup) {

        buffer = new StringBuffer();

        ViewHolder holder = null;

        if (convertview == null) {

            // Inflating with a null parent means the root layout params from the XML are not
            // applied to the row.
            convertview = LayoutInflater.from(context).inflate(R.layout.item_invate, null);

            holder =
                new ViewHolder(
                    convertview);

            convertview.setTag(holder);
        }else {

            // A recycled row already carries its holder in the tag, so no view lookup is repeated.
            holder = (ViewHolder) convertview.getTag();
        }
        final InviteModel.InviteBean ib = list.get(i);

        // The three parts are separated by four spaces each; for example a time formatted as T,
        // name N and position P give "T    N    P".
        String invate_info =
            NewUtil.DateToString(ib.getCreate_time())
                + "    "
                + ib.getUser_name()
                + "    "
                + ib.getUser_position();

        holder.invate_info.setText(invate_info);


        return convertview;
    }

    static class ViewHolder {

        TextView invate_info;

        ViewHolder(View view) {

            // ButterKnife.bind fills invate_info from the row view; without it setText in getView
            // would hit a null field.
            ButterKnife.bind(this, view);
        }
    }

    public void setCallBack(Callback back){

        callBack = back;
    }

    public interface Callback{

        void refreshUI();
    }

}
