/*
 * Wraps the hint text in a span that fixes its size, then installs it as the EditText's hint.
 */
package com.project.shangdao360.home.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.EditText;

/**
 * Gives an EditText a hint in its own text size, so a long hint fits while typed text keeps the
 * field's size.
 */
public class EditTextHintTextSize {

    /**
     * @param size hint text size in sp
     */
    public static void setHintTextSize(EditText editText, String hintText, int size) {
        SpannableString ss = new SpannableString(hintText);
        // The span covers the hint from first to last character; the field's own text size is
        // untouched, so typed text keeps it.
        ss.setSpan(new AbsoluteSizeSpan(size, true), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(ss);
    }
}
