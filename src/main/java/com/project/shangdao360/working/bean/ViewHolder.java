/*
 * Bundles one CircleImageView and nine TextView references as public fields, with no methods.
 * Whoever creates it fills the fields; any field left unset stays null.
 */
package com.project.shangdao360.working.bean;

import android.widget.TextView;

import com.project.shangdao360.home.view.CircleImageView;

public class ViewHolder {
    public CircleImageView iv_icon;
    public TextView name;
    public TextView tv_date;
    public TextView tv_look;
    public TextView tv_startTime;
    public TextView tv_startWeek;
    public TextView tv_endTime;
    public TextView tv_endWeek;
    public TextView tv_coordinateContent;
    public TextView tv_readStatus;
}
