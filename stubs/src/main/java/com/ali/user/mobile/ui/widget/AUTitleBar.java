// Stand-in for the sign-in SDK's title bar com.ali.user.mobile.ui.widget.AUTitleBar: a back button, the title, a
// right button and a close ("generic") button that shows once it gets a listener; it has no switch container.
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
    private final Button mGenericButton;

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
        mGenericButton = new Button(context);
        mGenericButton.setText("关闭");
        mGenericButton.setVisibility(GONE);
        addView(mGenericButton);
    }

    public void setBackButtonText(String text) {
        mBackButton.setText(text);
    }

    public void setGenericButtonListener(View.OnClickListener listener) {
        mGenericButton.setOnClickListener(listener);
        mGenericButton.setVisibility(VISIBLE);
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
        mGenericButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setSwitchContainerVisiable(boolean visible) {
    }
}
