// Stand-in for AliWeex's page error view (com.alibaba.aliweex.bundle): a message with a retry button, laid over the
// page's root when that is a view group, hidden until shown.
package com.alibaba.aliweex.bundle;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

class ErrorView {
    private final LinearLayout layout;
    private final TextView message;
    private final Button retry;

    ErrorView(Context context, View root) {
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        message = new TextView(context);
        retry = new Button(context);
        retry.setText("Retry");
        layout.addView(message);
        layout.addView(retry);
        if (root instanceof ViewGroup) {
            ((ViewGroup) root).addView(layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    void setRetryListener(View.OnClickListener listener) {
        retry.setOnClickListener(listener);
    }

    void show(String extraErrMsg) {
        message.setText(extraErrMsg == null ? "" : extraErrMsg);
        layout.setVisibility(View.VISIBLE);
    }

    void hide() {
        layout.setVisibility(View.GONE);
    }

    void destroy() {
        if (layout.getParent() instanceof ViewGroup) {
            ((ViewGroup) layout.getParent()).removeView(layout);
        }
    }
}
