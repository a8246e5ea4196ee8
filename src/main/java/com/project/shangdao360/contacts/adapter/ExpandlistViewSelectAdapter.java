/*
 * Draws contacts as a two-level expandable list: each ContactsGroup is a header, group 0 labeled
 * as customers and every later group with the team name and logo, and each entry under it is a
 * nested expandable list holding exactly one person. That person's row expands into a single
 * action row. Tapping a person's row stores the name, phone and id in preferences, sends the
 * com.select.custom broadcast and calls Callback.noticeFinish so the host can close. Header labels
 * follow each group's isExpand flag, which the host sets; setTeam_info must run before any group
 * past 0 is drawn, and setCallback must run before any tap.
 */
package com.project.shangdao360.contacts.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.contacts.bean.ContactsBean;
import com.project.shangdao360.contacts.bean.ContactsGroup;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.view.CustomExpandableListView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ExpandlistViewSelectAdapter extends BaseExpandableListAdapter {
    List<ContactsGroup> list_info;
    Context context;
    private ExpandableListView lv;
    /**
     * Read for every header after group 0, so it must be set before the list is shown.
     */
    private ContactsBean.DataBean.TeamInfoBean team_info;
    private SecondAdapter secondAdapter;
    /**
     * Scratch values written on each tap just before they are saved to preferences.
     */
    private String name;
    private String mobile;
    private int id;
    Callback callback;
    /**
     * When true, the rl_content visibility rule in getGroupView is inverted.
     */
    boolean isFromSign;

    public interface Callback {
        public void noticeFinish();
    }
    public ExpandlistViewSelectAdapter(List<ContactsGroup> list_info, Context context) {
        this.list_info = list_info;
        this.context = context;
    }

    public void setTeam_info(ContactsBean.DataBean.TeamInfoBean team_info) {
        this.team_info = team_info;
    }

    public void setIsFromSign(boolean isFromSign){
        this.isFromSign = isFromSign;
    }

    @Override
    public int getGroupCount() {
        return list_info.size();
    }

    @Override
    public int getChildrenCount(int i) {
        return list_info.get(i).getGroups().size();
    }

    @Override
    public Object getGroup(int i) {
        return list_info.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        return list_info.get(i).getGroups().get(i1);
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int i, boolean b, View view, ViewGroup viewGroup) {
        FirstHolder holder;
        if(view == null){
            holder = new FirstHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_expand_lv_first, viewGroup, false);
            holder.iv_type_icon = view.findViewById(R.id.iv_type_icon);
            holder.tv_nameType = view.findViewById(R.id.tv_nameType);
            holder.tv_more = view.findViewById(R.id.tv_more);
            holder.line = view.findViewById(R.id.line);
            holder.rl_content = view.findViewById(R.id.rl_content);
            view.setTag(holder);
        }else {
            holder = (FirstHolder) view.getTag();
        }
        // isExpand 0 shows the expand label and any other value shows the collapse label, matching
        // the flags the host's listeners set.
        if(list_info.get(i).getIsExpand() == 0){
            holder.tv_more.setText("更多");
        }else {
            holder.tv_more.setText("收起");
        }
        // Without the sign flag only later groups show rl_content; with it only group 0 does.
        if(i == 0){
            if(isFromSign){
                holder.rl_content.setVisibility(View.VISIBLE);
            }else {
                holder.rl_content.setVisibility(View.GONE);
            }

            holder.tv_nameType.setText("客户");
            Picasso.with(context).load(R.mipmap.person_roll).placeholder(R.mipmap.person_roll).into(holder.iv_type_icon);
        }else {
            if(isFromSign){
                holder.rl_content.setVisibility(View.GONE);
            }else {
                holder.rl_content.setVisibility(View.VISIBLE);
            }

            holder.tv_nameType.setText(team_info.getTeam_name());
            // The logo is loaded from a fixed image base path plus team_logo, with the default
            // person image shown while loading and on failure.
            Picasso.with(context).load("http://files.app.example/php-oa/images/" + team_info.getTeam_logo()).placeholder(R.mipmap.person_roll).error(R.mipmap.person_roll).into(holder.iv_type_icon);
        }
        return view;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean b, View view, ViewGroup viewGroup) {
        // A recycled child view is reused as the nested list; a new CustomExpandableListView is
        // made only when none is passed in.
        lv = (ExpandableListView) view;
        if(view == null){
            lv = new CustomExpandableListView(context);
        }
        // Each call wraps the single person in a one-element list and a new SecondAdapter, so the
        // nested list always holds exactly one person row.
        List<ContactsBean.DataBean.InfoBean> infoList = new ArrayList<>();
        infoList.add(list_info.get(groupPosition).getGroups().get(childPosition));
        // childPosition is passed so the first person in a group can draw its top line.
        secondAdapter = new SecondAdapter(infoList, context, childPosition);
        lv.setAdapter(secondAdapter);

        //设置分割线
        lv.setDivider(null);
        lv.setDividerHeight(0);

        // Tapping a person's name row selects that person. Entries with a non-empty user_name use
        // the user fields; all others use the customer fields.
        lv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                if(!(list_info.get(groupPosition).getGroups().get(childPosition).getUser_name() ==  null) && !(list_info.get(groupPosition).getGroups().get(childPosition).getUser_name().equals(""))){
                    name = list_info.get(groupPosition).getGroups().get(childPosition).getUser_name();
                    id = list_info.get(groupPosition).getGroups().get(childPosition).getUser_id();
                    mobile = list_info.get(groupPosition).getGroups().get(childPosition).getMobile();
                }else {
                    name = list_info.get(groupPosition).getGroups().get(childPosition).getCustomer_name();
                    id = list_info.get(groupPosition).getGroups().get(childPosition).getCustomer_id();
                    mobile = list_info.get(groupPosition).getGroups().get(childPosition).getCustomer_mobile();
                }
                // These are the same keys the host's phone-book pick writes; USER_ID is written
                // only on this path.
                SPUtils.putString(ExpandlistViewSelectAdapter.this.context, "USER_NAME", name);
                SPUtils.putString(ExpandlistViewSelectAdapter.this.context, "USER_PHONE", mobile);
                SPUtils.putInt(ExpandlistViewSelectAdapter.this.context, "USER_ID", id);
                // Receivers of com.select.custom learn that a selection was saved; the callback
                // then lets the host finish.
                Intent intent = new Intent("com.select.custom");
                ExpandlistViewSelectAdapter.this.context.sendBroadcast(intent);
                callback.noticeFinish();
                // Returning true consumes the click, so tapping the person never expands its
                // action row.
                return true;
            }
        });
        return lv;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Children report themselves as not selectable, so child click handling is left to the
        // nested list.
        return false;
    }

    public void setCallback(Callback in_callback){
        this.callback = in_callback;
    }

    class FirstHolder{
        ImageView iv_type_icon;
        TextView tv_nameType;
        TextView tv_more;
        View line;
        RelativeLayout rl_content;
    }

    class SecondHolder{
        ImageView iv_name_icon;
        TextView tv_name;
        View line;
        View top_line;
    }

    class ThirdHolder{
        LinearLayout ll_callPhone;
        LinearLayout ll_sendMessage;
    }

    /**
     * Inner adapter for one nested list: each person is a header row with exactly one child, the
     * action row.
     */
    class SecondAdapter extends BaseExpandableListAdapter{
        List<ContactsBean.DataBean.InfoBean> personBean;
        Context context;
        private int childPosition;

        public SecondAdapter(List<ContactsBean.DataBean.InfoBean> personBean, Context context, int childPosition) {
            this.personBean = personBean;
            this.context = context;
            this.childPosition = childPosition;
        }

        @Override
        public int getGroupCount() {
            LogUtil.e(personBean.size() + "++++");
            return personBean.size();
        }

        @Override
        public int getChildrenCount(int i) {
            // Every person has exactly one child, the row with the call and message layouts.
            return 1;
        }

        @Override
        public Object getGroup(int i) {
            return personBean.get(i);
        }

        @Override
        public Object getChild(int i, int i1) {
            // The child maps back to the same person as its header.
            return personBean.get(i);
        }

        @Override
        public long getGroupId(int i) {
            return i;
        }

        @Override
        public long getChildId(int i, int i1) {
            return i1;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
            SecondHolder holder;
            if(view == null){
                holder = new SecondHolder();
                view = LayoutInflater.from(context).inflate(R.layout.item_expand_lv_second, viewGroup, false);
                holder.iv_name_icon = view.findViewById(R.id.iv_name_icon);
                holder.tv_name = view.findViewById(R.id.tv_name);
                holder.line = view.findViewById(R.id.line);
                holder.top_line = view.findViewById(R.id.top_line);
                view.setTag(holder);
            }else{
                holder = (SecondHolder) view.getTag();
            }

            // Entries with a non-empty user_name show that name and the user photo; all others
            // show customer_name and keep whatever image the layout already holds.
            if(!(personBean.get(i).getUser_name() == null) && !(personBean.get(i).getUser_name().equals(""))){
                holder.tv_name.setText(personBean.get(i).getUser_name());
                Picasso.with(context).load("http://files.app.example/php-oa/images/" + personBean.get(i).getUser_photo()).placeholder(R.mipmap.person).error(R.mipmap.person).into(holder.iv_name_icon);
            }else{
                holder.tv_name.setText(personBean.get(i).getCustomer_name());
            }
            // The first person in an outer group hides its bottom line and shows its top line.
            if(childPosition ==0){
                holder.line.setVisibility(View.GONE);
                holder.top_line.setVisibility(View.VISIBLE);
            }
            LogUtil.e(i + "groupPosition");
            return view;
        }

        @Override
        public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
            // The action row is inflated once and its holder is reused from the tag; nothing in it
            // depends on the person.
            ThirdHolder thirdHolder;
            if(view == null){
                thirdHolder = new ThirdHolder();
                view = LayoutInflater.from(context).inflate(R.layout.item_expand_lv_third, viewGroup, false);
                thirdHolder.ll_callPhone = view.findViewById(R.id.ll_callPhone);
                thirdHolder.ll_sendMessage = view.findViewById(R.id.ll_sendMessage);
                view.setTag(thirdHolder);
            }else{
                thirdHolder = (ThirdHolder) view.getTag();
            }
            return view;
        }

        @Override
        public boolean isChildSelectable(int i, int i1) {
            return false;
        }
    }
}
