package com.evmetro.znj.common;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.Arrays;
import java.util.List;

/**
 * Watches a group of edit texts and tells the watcher, on every change, whether all of them hold
 * text.
 */
public class ZNJEditTextListener implements TextWatcher {
    private final ZNJWatcher mWatcher;
    private final List<EditText> mEditTexts;

    public interface ZNJWatcher {
        /** isEditEmpty is true when every edit text holds text. */
        void onTextChanged(List<EditText> editTexts, boolean isEditEmpty);

        void onEditTextInput(List<EditText> list);
    }

    public ZNJEditTextListener(ZNJWatcher watcher, EditText... editTexts) {
        mWatcher = watcher;
        mEditTexts = Arrays.asList(editTexts);
        for (EditText editText : editTexts) {
            editText.addTextChangedListener(this);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean allFilled = true;
        for (EditText editText : mEditTexts) {
            allFilled &= editText.getText().length() > 0;
        }
        mWatcher.onTextChanged(mEditTexts, allFilled);
        mWatcher.onEditTextInput(mEditTexts);
    }
}
