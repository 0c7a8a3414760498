// Stand-in for the sign-in SDK's com.ali.user.mobile.ui.widget.validator.EditTextHasNullChecker: its buttons are
// enabled only while none of its fields is empty.
package com.ali.user.mobile.ui.widget.validator;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

public class EditTextHasNullChecker implements TextWatcher {

    private final List<Button> mButtons = new ArrayList<Button>();
    private final List<EditText> mEditTexts = new ArrayList<EditText>();

    public void addNeedEnabledButton(Button button) {
        mButtons.add(button);
        check();
    }

    public void addNeedCheckView(EditText editText) {
        mEditTexts.add(editText);
        check();
    }

    private void check() {
        boolean filled = true;
        for (EditText editText : mEditTexts) {
            filled &= !TextUtils.isEmpty(editText.getText());
        }
        for (Button button : mButtons) {
            button.setEnabled(filled);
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
        check();
    }
}
