package com.taobao.weapp.view;

import android.content.Context;
import android.widget.Button;

/** Stand-in for the WeApp SDK's WeBasicButton (not in the first commit): a button in the typeface that its style names. */
public class WeBasicButton extends Button {
    private final String typeface;

    public WeBasicButton(Context context, String typeface) {
        super(context);
        this.typeface = typeface;
    }
}
