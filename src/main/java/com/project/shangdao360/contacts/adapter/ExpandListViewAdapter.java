/*
 * Keeps the older class name usable. It adds nothing and passes the groups and context straight to
 * NewExpandlistViewAdapter, so all behaviour lives there.
 */
package com.project.shangdao360.contacts.adapter;

import android.content.Context;

import com.project.shangdao360.contacts.bean.ContactsGroup;

import java.util.List;

/**
 * The address book list under its earlier name; it is the same list as NewExpandlistViewAdapter.
 */
public class ExpandListViewAdapter extends NewExpandlistViewAdapter {

    public ExpandListViewAdapter(List<ContactsGroup> list_info, Context context) {
        super(list_info, context);
    }
}
