/*
 * Normalises an amount while the user types, one fix per afterTextChanged call, in this order: a
 * leading dot, then a leading zero before a digit, then decimals beyond digits.
 */
package com.project.shangdao360.home.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an amount field a plain decimal number: at most two decimals (setDigits changes that), a
 * leading "." becomes "0.", and no leading zeros such as "05".
 */
public class MoneyTextWatcher implements TextWatcher {
    private final EditText editText;
    private int digits = 2;

    public MoneyTextWatcher(EditText editText) {
        this.editText = editText;
    }

    public void setDigits(int digits) {
        this.digits = digits;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Each fix edits s, which calls this method again for the next fix.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        int dot = text.indexOf('.');
        if (dot == 0) {
            s.insert(0, "0");
        } else if (text.length() > 1 && text.charAt(0) == '0' && text.charAt(1) != '.') {
            s.delete(0, 1);
        } else if (dot > 0 && text.length() - dot - 1 > digits) {
            // With digits 2, "3.14159" has its dot at 1 and five decimals, so everything from
            // index 4 is deleted, leaving "3.14".
            s.delete(dot + digits + 1, text.length());
        }
        // A deletion can leave the selection end beyond the shortened text, so the cursor is moved
        // to the end.
        if (editText.getSelectionEnd() > s.length()) {
            editText.setSelection(s.length());
        }
    }
}
