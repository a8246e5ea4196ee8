/*
 * Builds a two-level contact list in which each outer group is a section and each child row is
 * itself a nested ExpandableListView holding exactly one person. Position 0 is the customer
 * section; every other position takes its heading from the single team_info. The inner
 * SecondAdapter draws that person's header (masked name, avatar, department, chat button) and one
 * action row with call, message and edit buttons. Call and message check runtime permissions, then
 * either open the dialer or messaging app for a single number or show a popup listing several
 * numbers, reporting to the host through Callback. The current user's chat credentials are stored
 * in fields during rendering and read later on click.
 */
package com.project.shangdao360.contacts.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.project.shangdao360.R;
import com.project.shangdao360.contacts.bean.ContactsBean;
import com.project.shangdao360.contacts.bean.ContactsGroup;
import com.project.shangdao360.contacts.fragment.ContactsFragment;
import com.project.shangdao360.home.util.IntentUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.MPermissionUtils;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.view.CircleImageView;
import com.project.shangdao360.home.view.CustomExpandableListView;
import com.project.shangdao360.home.view.NoScrollListview;
import com.project.shangdao360.working.activity.ConversationActivity;
import com.project.shangdao360.working.activity.UpdatePeopleInformationActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewExpandlistViewAdapter extends BaseExpandableListAdapter {
  /**
   * Set to 1 when a staff row (non-empty user_name) is bound and 2 for a customer row;
   * getChildView computes its own local value instead of reading this one.
   */
  int tag;
    /**
     * background() is called right after a number-choice popup opens. closePop() is called when
     * that popup is cancelled, when a number is picked, and again from its dismiss listener, so
     * one close can deliver it twice.
     */
    public interface Callback {
        void closePop();
        void background();
    }
    /**
     * Supplies the heading name and logo for every group after position 0, so it must be set
     * before such a group is drawn.
     */
    private ContactsBean.DataBean.TeamInfoBean team_info;

   /**
    * Holds only the nested adapter created by the latest getChildView call; each new child binding
    * replaces it.
    */
   private SecondAdapter secondAdapter;
    /**
     * Numbers split from the tapped contact's comma-separated mobile field. It is assigned just
     * before a popup is built, because both popup builders read it for their list adapter.
     */
    private List<String> list_phones;
    private PopupWindow mPopWindow_callPhones;
    private ExpandableListView lv;
    private PopupWindow mPopWindow_sendMessage;
    /**
     * my_ju_mobile, my_pwd and my_ju_count are filled only when the logged-in user's own row is
     * bound. Every chat launch sends them, so they are empty until that row has been drawn at
     * least once.
     */
    private String my_ju_mobile;
    private String my_pwd;
    private int my_ju_count;
    /**
     * Last six characters of the tapped contact's ju_mobile; if that contact has none, the value
     * from an earlier tap is sent unchanged.
     */
    private String ju_pwd;
    private String substring_mobile;
    private String[] split;
    /**
     * user_id and department_id are written by the edit button just before being sent as extras.
     */
    private int user_id;
    /**
     * The call and message buttons act only while this is non-null; until it is set, tapping them
     * does nothing.
     */
    private ContactsFragment mContactsFragment;
    private int department_id;

    public void setmContactsFragment(ContactsFragment mContactsFragment) {
        this.mContactsFragment = mContactsFragment;
    }

    /**
     * list_info must be non-null. Each group's getGroups() must hold
     * ContactsBean.DataBean.InfoBean objects, because getChildView casts each entry to that type.
     */
    public NewExpandlistViewAdapter(List<ContactsGroup> list_info, Context context) {
        this.list_info=list_info;
        this.context=context;
    }

   List<ContactsGroup> list_info;
   Context context;
    public void setTeam_info(ContactsBean.DataBean.TeamInfoBean team_info) {
        this.team_info=team_info;
    }

    @Override
    public int getGroupCount() {
        return list_info.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each person in a section is one child, and each child is drawn as a separate nested
        // list.
        LogUtil.e(list_info.get(groupPosition).getGroups().size()+"======");
        return list_info.get(groupPosition).getGroups().size();
    }

    /**
     * Ids are plain positions and hasStableIds is false, so the list matches rows by index after a
     * data change.
     */
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    public boolean hasStableIds() {
        return false;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list_info.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list_info.get(groupPosition).getGroups().get(childPosition);
    }

    @Override
    public View getGroupView(final int groupPosition, boolean b, View view, ViewGroup viewGroup) {
            FirstHolder  holder=null;
        if (view == null) {
            holder=new FirstHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_expand_lv_first,viewGroup,false);
            holder.iv_type_icon = (CircleImageView) view.findViewById(R.id.iv_type_icon);
            holder.tv_nameType = (TextView) view.findViewById(R.id.tv_nameType);
            holder.tv_more = (TextView) view.findViewById(R.id.tv_more);
            holder.line = view.findViewById(R.id.line);
            view.setTag(holder);
        }else {
            holder= (FirstHolder) view.getTag();
        }
        // Recycled header views keep the old text, so the label is reset on every bind: one text
        // when isExpand is 0 and the other for any other value.
        if (list_info.get(groupPosition).getIsExpand()==0){
            holder.tv_more.setText("更多");
        }else {
            holder.tv_more.setText("收起");
        }

        // Position 0 always gets the customer heading and a local icon. Every later position reads
        // the same team_info, so all team groups share one name and logo. Picasso shows
        // person_roll while the remote logo loads or if it fails.
        if (groupPosition==0){
            holder.tv_nameType.setText("客户");
            Picasso.with(context).load(R.mipmap.person_roll).into(holder.iv_type_icon);
         }else {
            holder.tv_nameType.setText(team_info.getTeam_name());
            Picasso.with(context).load("http://file.example/php-oa/images/"+team_info.getTeam_logo()).placeholder(R.mipmap.person_roll).error(R.mipmap.person_roll).into(holder.iv_type_icon);
       }
        return view;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean b, View convertView, final ViewGroup viewGroup) {

        // A recycled child view is a nested list that this method returned earlier, so it is
        // reused and gets a new adapter. With no view to reuse, a fresh CustomExpandableListView
        // is created.
        lv = (ExpandableListView) convertView;
        if (convertView == null) {
               lv = new CustomExpandableListView(context);
          }


         // Wrapping the single person in a one-element list gives the nested adapter exactly one
         // group.
         List<ContactsBean.DataBean.InfoBean> list = new ArrayList<>();

        list.add((ContactsBean.DataBean.InfoBean) list_info.get(groupPosition).getGroups().get(childPosition));

        // childPosition is passed along so the nested header can draw the top separator only for
        // the first person in a section.
        final SecondAdapter mySecondAdapter = new SecondAdapter(list,context,childPosition);
         secondAdapter=mySecondAdapter;
        lv.setAdapter(mySecondAdapter);
        lv.setDivider(null);
        lv.setDividerHeight(0);

        // Uses SPUtils with a default of 0. For non-managers, customer rows return false so a tap
        // opens the action row normally. Team rows return true, which consumes the tap so their
        // action row never opens. Managers get no listener, so default expansion applies.
        int is_manager = SPUtils.getInt(context, "is_manager", 0);
        if (is_manager!=1){
            if (groupPosition == 0) {
                lv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                    @Override
                    public boolean onGroupClick(ExpandableListView parent, View contactsFragment, int groupPosition, long id) {
                        return false;
                    }
                });
            } else {
           
                lv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                    @Override
                    public boolean onGroupClick(ExpandableListView parent, View contactsFragment, int groupPosition, long id) {
                        return true;//禁用掉分组点击事件
                    }
                });
            }
        }


        return lv;
    }


    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Rows cannot be selected; taps are handled only by the listeners on the buttons inside
        // each row.
        return false;
    }

    /**
     * View holder for the section headers, stored in the view's tag so recycled headers skip
     * findViewById.
     */
    class FirstHolder{
        View line;
        CircleImageView iv_type_icon;
        TextView tv_nameType;
        TextView tv_more;
    }

        /**
         * View holder for a person's header row inside the nested list.
         */
        class SecondHolder{
          CircleImageView iv_name_icon;
          TextView tv_name;
          View line;
          View top_line;
          TextView position;
          ImageView iv_chat;
    }
    /**
     * View holder for a person's single action row with the call, message and edit buttons.
     */
    class ThirdHolder {
        LinearLayout ll_callPhone;
        LinearLayout ll_sendMessage;
        LinearLayout ll_update_information;
    }
     /**
      * Adapter for the nested list. In use it always has one group (the person) with exactly one
      * child (the action row). getChild and getGroup return the same person.
      */
     class SecondAdapter extends BaseExpandableListAdapter {
        List<ContactsBean.DataBean.InfoBean> personBean;
        Context context;
        private int childPosition;
        public SecondAdapter(List<ContactsBean.DataBean.InfoBean> personBean, Context context,int childPosition) {
            this.personBean = personBean;
            this.context=context;
            this.childPosition = childPosition;
        }

        @Override
        public int getGroupCount() {
            LogUtil.e(personBean.size()+"++++");
            return personBean.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Every person has exactly one action row.
            return 1;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return personBean.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return personBean.get(groupPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }
        @Override
        public View getGroupView(final int groupPosition, boolean b, View convertView, ViewGroup viewGroup) {
            // The shared buffer is reset here so getStartCount starts from empty for this row's
            // mask.
            buffer = new StringBuffer();
            SecondHolder holder=null;
            if (convertView == null) {
                holder=new SecondHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_expand_lv_second,viewGroup,false);
                holder.iv_name_icon = (CircleImageView) convertView.findViewById(R.id.iv_name_icon);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.line = convertView.findViewById(R.id.line);
                holder.top_line = convertView.findViewById(R.id.top_line);
                holder.position = (TextView) convertView.findViewById(R.id.position);
                holder.position = (TextView) convertView.findViewById(R.id.position);
                holder.iv_chat = (ImageView) convertView.findViewById(R.id.iv_chat);
                convertView.setTag(holder);
             }else {
                holder= (SecondHolder) convertView.getTag();
            }
          // A null or empty user_name marks a customer entry: it shows customer_name unmasked and
          // hides the chat button, since customers cannot be chatted with.
          if (personBean.get(groupPosition).getUser_name() == null ||personBean.get(groupPosition).getUser_name().equals("")) {
              holder.tv_name.setText( personBean.get(groupPosition).getCustomer_name());
              tag=2;
              holder.iv_chat.setVisibility(View.GONE);
          }else {
              String user_name = personBean.get(groupPosition).getUser_name();
            if (!"".equals(user_name)) {
                // Staff names keep the first character and replace the rest with one star each;
                // for example "abc" becomes "a" plus "**". A one-character name is shown as is.
                String substring = user_name.substring(0, 1);
                String substring1 = user_name.substring(1);
                if (!"".equals(substring1)) {
                  String startCount = getStartCount(substring1.length());
                    holder.tv_name.setText(substring+startCount);
                } else {
                    holder.tv_name.setText(substring);
                }
            }
              // The avatar is loaded from the fixed image base plus user_photo; the local person
              // image shows while loading and on failure.
              Picasso.with(context).load("http://file.example/php-oa/images/"+personBean.get(groupPosition).getUser_photo()).placeholder(R.mipmap.person).error(R.mipmap.person).into(holder.iv_name_icon);
              tag=1;
              // Hides the chat button on the logged-in user's own row, matching the stored user_id
              // against the row's id.
              int user_id = SPUtils.getInt(context, "user_id", 0);
              if (user_id==personBean.get(groupPosition).getUser_id()){
                  holder.iv_chat.setVisibility(View.GONE);
              } else {
                  holder.iv_chat.setVisibility(View.VISIBLE);
              }
          }
          // Only the first person in a section shows the top separator and hides the bottom one;
          // no other branch changes those views.
          if (childPosition==0){
              holder.line.setVisibility(View.GONE);
              holder.top_line.setVisibility(View.VISIBLE);
           }
            LogUtil.e(groupPosition+"groupPosition");
           // An empty department name hides the label. Any other value, including null, takes the
           // visible branch.
           String department_name = personBean.get(groupPosition).getDepartment_name();
              if (!"".equals(department_name)) {
                  holder.position.setVisibility(View.VISIBLE);
                  holder.position.setText(department_name);
              } else {
                  holder.position.setVisibility(View.GONE);
              }

            // On the logged-in user's own row, their chat mobile and count are saved for later
            // chat launches. my_pwd is the last six characters, for example "abcdefgh" gives
            // "cdefgh", so a non-empty ju_mobile must be at least six characters long.
            int user_id = SPUtils.getInt(context, "user_id", 0);
            if (user_id==personBean.get(groupPosition).getUser_id()){
                 my_ju_mobile = personBean.get(groupPosition).getJu_mobile();
                my_ju_count = personBean.get(groupPosition).getJu_count();
               if (!TextUtils.isEmpty(my_ju_mobile)) {
                   my_pwd = my_ju_mobile.substring(my_ju_mobile.length() - 6, my_ju_mobile.length());
               }
            }
              // Bundles the tapped contact's chat identity together with the logged-in user's
              // stored credentials and opens ConversationActivity through IntentUtil.
              holder.iv_chat.setOnClickListener(new View.OnClickListener() {
               @Override
                public void onClick(View v) {
                   String ju_mobile = personBean.get(groupPosition).getJu_mobile();
                   if (!TextUtils.isEmpty(ju_mobile)) {
                   ju_pwd = ju_mobile.substring(ju_mobile.length() - 6, ju_mobile.length());
                   }

                   Bundle bundle=new Bundle();
                   bundle.putString("j_user_name",personBean.get(groupPosition).getUser_name());
                   bundle.putInt("ju_count",personBean.get(groupPosition).getJu_count());
                   bundle.putInt("user_id",personBean.get(groupPosition).getUser_id());
                   bundle.putString("ju_mobile",personBean.get(groupPosition).getJu_mobile());
                   bundle.putString("ju_pwd",ju_pwd);
                   bundle.putString("my_ju_mobile",my_ju_mobile);
                   bundle.putString("my_pwd",my_pwd);
                   bundle.putInt("my_ju_count",my_ju_count);
                    IntentUtil.intent(context,ConversationActivity.class,bundle);
                }
            });
            return convertView;
        }

        @Override
        public View getChildView(final int groupPosition, int childPosition, boolean b, View convertView, ViewGroup viewGroup) {

             ThirdHolder  holder=null;
            if (convertView == null) {
                holder=new ThirdHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_expand_lv_third,viewGroup,false);
                holder.ll_callPhone = (LinearLayout) convertView.findViewById(R.id.ll_callPhone);
                holder.ll_sendMessage = (LinearLayout) convertView.findViewById(R.id.ll_sendMessage);
                holder.ll_update_information = (LinearLayout) convertView.findViewById(R.id.ll_update_information);
                convertView.setTag(holder);
            }else {
                holder= (ThirdHolder) convertView.getTag();
            }
            // Staff rows use mobile and customers fall back to customer_mobile. One of the two
            // must be non-null, because split is called on the result.
            String mobile = personBean.get(groupPosition).getMobile();
            if (mobile==null){
                mobile=personBean.get(groupPosition).getCustomer_mobile();
            }
           // Numbers are separated by commas. For example, "a,b" gives two entries and leads to
           // the selection popup, while a value with no comma gives one entry and goes straight to
           // the dialer or messaging app.
           final String[] split = mobile.split(",");
            // Recomputed locally from user_name. Staff rows show the edit button. Customer rows
            // make it INVISIBLE, so the layout keeps its space.
            int tag = TextUtils.isEmpty(personBean.get(groupPosition).getUser_name()) ? 2 : 1;

            if (tag==1){
                holder.ll_update_information.setVisibility(View.VISIBLE);
            }
            if (tag==2){
                holder.ll_update_information.setVisibility(View.INVISIBLE);
            }

             // The first number, used when the contact has only one.
             final String substring_mobile = split[0];

            holder.ll_callPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                     // If CALL_PHONE is not yet granted, it is requested with code 1001 and the
                     // action runs in onPermissionGranted. Otherwise the same branch runs at once.
                     // The cast means context must be an Activity.
                     if (mContactsFragment!=null) {
                        String[] permissions={Manifest.permission.CALL_PHONE};
                        if (!MPermissionUtils.checkPermissions(context, permissions)) {
                            MPermissionUtils.requestPermissionsResult((Activity) context, 1001, permissions, new MPermissionUtils.OnPermissionListener() {
                                @Override
                                public void onPermissionGranted() {
                                    // ACTION_DIAL opens the dialer with the number filled in but
                                    // does not place the call. resolveActivity avoids starting an
                                    // intent that no app can handle.
                                    if (split.length == 1) {
                                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                                        callIntent.setData(Uri.parse("tel:" + substring_mobile));
                                        if (callIntent.resolveActivity(context.getPackageManager()) != null) {
                                            context.startActivity(callIntent);
                                           }
                                     } else {
                                        // list_phones must be set before the popup is built,
                                        // because its adapter reads it. background() then lets the
                                        // host react to the open popup.
                                        list_phones= Arrays.asList(split);
                                        showPopopwindow_callPhones();
                                          callback.background();
                                    }
                                }
                                @Override
                                public void onPermissionDenied() {
                                    Toast.makeText(context, "请到授权管理打开权限", Toast.LENGTH_SHORT).show();
                                }
                            });
                        } else {
                            // Same single-or-many branch as the granted callback, used when
                            // permission was already held.
                            if (split.length == 1) {
                                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                                callIntent.setData(Uri.parse("tel:" + substring_mobile));
                                if (callIntent.resolveActivity(context.getPackageManager()) != null) {
                                    context.startActivity(callIntent);
                                 }
                            } else {
                                list_phones=Arrays.asList(split);
                                showPopopwindow_callPhones();
                                callback.background();
                            }

                        }

                    }

                 }
            });
            holder.ll_sendMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                     if (mContactsFragment!=null) {
                        String[] permissions={Manifest.permission.SEND_SMS};
                        if (!MPermissionUtils.checkPermissions(context, permissions)) {
                            MPermissionUtils.requestPermissionsResult((Activity) context, 1001, permissions, new MPermissionUtils.OnPermissionListener() {
                                @Override
                                public void onPermissionGranted() {
                                    // A single number opens the messaging app addressed through an
                                    // smsto URI. Several numbers open the selection popup instead.
                                    if (split.length == 1) {
                                        Intent smsIntent = new Intent(Intent.ACTION_VIEW);
                                        smsIntent.setType("vnd.android-dir/mms-sms");
                                        smsIntent.setData(Uri.parse("smsto:" + substring_mobile));
                                        context.startActivity(smsIntent);

                                    } else {
                                        // As with calling, the number list is stored first, then
                                        // the popup is shown and the host is notified.
                                        list_phones=Arrays.asList(split);
                                        showPopopwindow_sendMessage();
                                        callback.background();
                                    }

                                }


                                @Override
                                public void onPermissionDenied() {
                                    Toast.makeText(context, "请到授权管理打开权限", Toast.LENGTH_SHORT).show();

                                }
                            });
                        } else {
                            // Same messaging branch as the granted callback, used when SEND_SMS
                            // was already held.
                            if (split.length == 1) {
                                Intent smsIntent = new Intent(Intent.ACTION_VIEW);
                                smsIntent.setType("vnd.android-dir/mms-sms");
                                smsIntent.setData(Uri.parse("smsto:" + substring_mobile));
                                context.startActivity(smsIntent);

                            } else {
                                list_phones=Arrays.asList(split);
                                 showPopopwindow_sendMessage();
                                callback.background();
                            }

                        }
                    }
                }
            });
            holder.ll_update_information.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转更新联系人信息
                        Intent intent = new Intent(context, UpdatePeopleInformationActivity.class);
                       // The tapped person's ids go into the outer fields and are sent with a
                       // flag, so UpdatePeopleInformationActivity can tell that the request came
                       // from this list.
                       user_id = personBean.get(groupPosition).getUser_id();
                       department_id = personBean.get(groupPosition).getDepartment_id();
                       intent.putExtra("user_id",user_id);
                       intent.putExtra("department_id",department_id);
                       intent.putExtra("isFromNewExpandlistViewAdapter",true);
                       context.startActivity(intent);
                 }
            });
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return false;
        }
    }
    /**
     * Builds a centered, focusable popup that lists list_phones. Picking a number opens the dialer
     * with it and closes the popup; cancel just closes it. Each close also reaches closePop
     * through the dismiss listener.
     */
    private void showPopopwindow_callPhones() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_callphone, null);
        mPopWindow_callPhones = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow_callPhones.setContentView(contentView);
        NoScrollListview lv_phones =    (NoScrollListview) contentView.findViewById(R.id.lv_phones);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
         tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow_callPhones.dismiss();
                callback.closePop();
            }
        });
        lv_phones.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is cast to String, so PhonesAdapter must return the number strings it
                // was given.
                String mobile = (String) parent.getAdapter().getItem(position);
                //利用隐士Intent开启Activity
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse ("tel:"+mobile));
                if (callIntent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(callIntent);
                   }
                mPopWindow_callPhones.dismiss();
                callback.closePop();
            }
        });
        // Uses the list_phones value stored just before this method was called.
        lv_phones.setAdapter(new PhonesAdapter(list_phones,context));
        mPopWindow_callPhones.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                callback.closePop();
             }
        });
           mPopWindow_callPhones.showAtLocation(contentView, Gravity.CENTER,0,0);

    }
    /**
     * Same pattern as the call popup, but picking a number opens the messaging app for it instead
     * of the dialer.
     */
    private void showPopopwindow_sendMessage() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_sendmessage,
                null);
        mPopWindow_sendMessage = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow_sendMessage.setContentView(contentView);

        NoScrollListview lv_sendMessage =   (NoScrollListview) contentView.findViewById(R.id.lv_sendMessage);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow_sendMessage.dismiss();
                callback.closePop();
            }
        });

        lv_sendMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The picked entry is one of the strings from list_phones.
                String mobile = (String) parent.getAdapter().getItem(position);
                Intent smsIntent = new Intent(Intent.ACTION_VIEW);

                smsIntent.setType("vnd.android-dir/mms-sms");

                smsIntent.setData(Uri.parse("smsto:" + mobile));
                context.startActivity(smsIntent);
                mPopWindow_sendMessage.dismiss();
                callback.closePop();
            }
        });
        // Like the call popup, it reads list_phones, so the caller sets that field first.
        lv_sendMessage.setAdapter(new PhonesAdapter(list_phones, context));
           mPopWindow_sendMessage.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                callback.closePop();
             }
        });
        mPopWindow_sendMessage.showAtLocation(contentView, Gravity.CENTER, 0, 0);

    }
    /**
     * Shared between rows and reset at the start of each header bind; getStartCount appends to it.
     */
    private StringBuffer buffer ;
    /**
     * Appends count stars and returns the whole buffer. The result is correct only because
     * getGroupView empties the buffer before each use; for example, count 3 after a reset gives
     * "***".
     */
    private String getStartCount(int count){
        for (int i = 0; i < count; i++) {
            buffer.append("*");
        }
        return buffer.toString();
    }
    /**
     * Called with no null check from the popup flows, so it must be set before any call or message
     * button shows a popup.
     */
    Callback callback;
    public void setCallback(Callback callback) {
        this.callback=callback;
    }
}
