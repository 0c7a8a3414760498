// Stand-in for the sign-in SDK's UI kit index bar com.ali.user.mobile.ui.widget.AUBladeView: a column of index letters.
package com.ali.user.mobile.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AUBladeView extends LinearLayout {

    public AUBladeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
