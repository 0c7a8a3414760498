package com.taobao.ju.android.detail.widget.coupon;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A toast of three centred rows: an icon, a title and a subtitle.
 */
public class TMThreeRowToast {

    public static Toast makeText(Context context, String icon, String title, String subtitle, int duration) {
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        rows.setGravity(Gravity.CENTER_HORIZONTAL);
        rows.setBackgroundColor(0xCC000000);
        for (String text : new String[]{icon, title, subtitle}) {
            TextView row = new TextView(context);
            row.setTextColor(0xFFFFFFFF);
            row.setText(text);
            rows.addView(row);
        }
        Toast toast = new Toast(context);
        toast.setView(rows);
        toast.setDuration(duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        return toast;
    }
}
