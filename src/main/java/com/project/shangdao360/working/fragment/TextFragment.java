/*
 * Lists the mass-send records whose reply type is text, showing each record's description in place
 * of a title.
 */
package com.project.shangdao360.working.fragment;

/**
 * 群发记录：文本。
 */
public class TextFragment extends MassedRecordBaseFragment {

    @Override
    protected String getReplyType() {
        return "text";
    }
}
