// Stand-in for the sign-in SDK's title bar com.ali.user.mobile.ui.widget.AUTitleBar: a back button, the title and a
// right button; it has no generic button or switch container to show or hide.
package com.ali.user.mobile.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AUTitleBar extends LinearLayout {

    private final Button mBackButton;
    private final TextView mTitleText;
    private final Button mRightButton;

    public AUTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBackButton = new Button(context);
        mBackButton.setText("返回");
        mTitleText = new TextView(context);
        mRightButton = new Button(context);
        mRightButton.setText("刷新");
        addView(mBackButton);
        addView(mTitleText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mRightButton);
    }

    public void setBackButtonListener(View.OnClickListener listener) {
        mBackButton.setOnClickListener(listener);
    }

    public void setRightButtonListener(View.OnClickListener listener) {
        mRightButton.setOnClickListener(listener);
    }

    public void setTitleText(String title) {
        mTitleText.setText(title);
    }

    public void setGenericButtonVisiable(boolean visible) {
    }

    public void setSwitchContainerVisiable(boolean visible) {
    }
}
