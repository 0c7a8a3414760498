package com.taobao.weapp.view;

import android.content.Context;
import android.widget.LinearLayout;

/** Stand-in for the WeApp SDK's IcsLinearLayout (not in the first commit): the row of a tab header. */
public class IcsLinearLayout extends LinearLayout {
    public IcsLinearLayout(Context context) {
        super(context);
    }
}
