/*
 * Lists mass-send records filtered by reply type "news". The base class does the rest.
 */
package com.project.shangdao360.working.fragment;

/**
 * 群发记录：图文。
 */
public class ImgAndTextFragment extends MassedRecordBaseFragment {

    @Override
    protected String getReplyType() {
        return "news";
    }
}
