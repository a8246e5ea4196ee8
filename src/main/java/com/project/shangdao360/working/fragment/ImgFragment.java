/*
 * Lists mass-send records filtered by reply type "image". The base class does the rest.
 */
package com.project.shangdao360.working.fragment;

/**
 * 群发记录：图片。
 */
public class ImgFragment extends MassedRecordBaseFragment {

    @Override
    protected String getReplyType() {
        return "image";
    }
}
