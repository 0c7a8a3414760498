// Stand-in for the trade UI kit's ServicePresenterView (com.taobao.android.trade.ui.widget.ServicePresenterView): a row of
// service labels (text on its background colour, framed in its border colour).
package com.taobao.android.trade.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class ServicePresenterView extends LinearLayout {

    public static class ServiceInfo {
        public String text;
        public String bgColor;
        public String borderColor;
    }

    public ServicePresenterView(Context context) {
        super(context);
    }

    public ServicePresenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setServices(List<ServiceInfo> services) {
        removeAllViews();
        for (ServiceInfo service : services) {
            TextView label = new TextView(getContext());
            label.setText(service.text);
            GradientDrawable background = new GradientDrawable();
            background.setColor(parse(service.bgColor, Color.WHITE));
            background.setStroke(1, parse(service.borderColor, Color.GRAY));
            label.setBackground(background);
            label.setPadding(4, 0, 4, 0);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.rightMargin = 8;
            addView(label, params);
        }
    }

    private static int parse(String color, int fallback) {
        try {
            return color == null ? fallback : Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }
}
