// Stand-in for the sign-in SDK's input box com.ali.user.mobile.ui.widget.AUInputBox: a row holding its text field.
package com.ali.user.mobile.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

public class AUInputBox extends LinearLayout {

    private final EditText mEtContent;

    public AUInputBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        mEtContent = new EditText(context);
        addView(mEtContent, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public EditText getEtContent() {
        return mEtContent;
    }
}
