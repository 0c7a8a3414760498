package com.taobao.ju.android.common.jui.toast;

import android.content.Context;
import android.widget.Toast;

public class JuToast extends Toast {

    public JuToast(Context context) {
        super(context);
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }

    public static Toast makeText(Context context, int resId, int duration) {
        return Toast.makeText(context, resId, duration);
    }
}
