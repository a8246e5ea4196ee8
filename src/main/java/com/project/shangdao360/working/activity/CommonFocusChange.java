/*
 * A single static helper attaches a focus listener to the name field and keeps no state; calling
 * it again on the same field replaces the earlier listener.
 */
package com.project.shangdao360.working.activity;

import android.view.View;
import android.widget.EditText;

import com.project.shangdao360.home.util.PinYinUtil;

/**
 * Fills a mnemonic-code field (助记码) from a name field of the master-data forms.
 */
public class CommonFocusChange {
    /**
     * When etName loses focus, etMemoryCode gets the first pinyin letter of each character of its
     * text (as PinYinUtil spells them). An empty name leaves the code as it is.
     */
    public static void focusChange(final EditText etName, final EditText etMemoryCode) {
        etName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String name = etName.getText().toString().trim();
                if (!hasFocus && name.length() > 0) {
                    // Each time the name field loses focus with text in it, this overwrites any
                    // code typed by hand.
                    etMemoryCode.setText(PinYinUtil.converterToFirstSpell(name));
                }
            }
        });
    }
}
