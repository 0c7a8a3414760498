// Stand-in for the cart kit's dialog (com.taobao.android.trade.cart.utils.view.CartDialog): a title, a message or a
// custom view, and OK/cancel buttons whose listeners the caller gives (the caller dismisses it).
package com.taobao.android.trade.cart.utils.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CartDialog extends Dialog {

    private final TextView title;
    private final TextView message;
    private final LinearLayout custom;
    private final Button positive;
    private final Button negative;

    public CartDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(context);
        message = new TextView(context);
        custom = new LinearLayout(context);
        LinearLayout buttons = new LinearLayout(context);
        negative = new Button(context);
        negative.setText(android.R.string.cancel);
        negative.setVisibility(View.GONE);
        positive = new Button(context);
        positive.setText(android.R.string.ok);
        buttons.addView(negative);
        buttons.addView(positive);
        root.addView(title);
        root.addView(message);
        root.addView(custom);
        root.addView(buttons);
        setContentView(root);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setMessage(String text) {
        message.setText(text);
    }

    public void setCustomView(View view, ViewGroup.LayoutParams params) {
        custom.removeAllViews();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        custom.addView(view, params);
    }

    public void setPositiveButtonText(String text) {
        positive.setText(text);
    }

    public void setPositiveButton(View.OnClickListener listener) {
        positive.setOnClickListener(listener);
    }

    public void setNegativeButton(View.OnClickListener listener) {
        negative.setOnClickListener(listener);
        negative.setVisibility(View.VISIBLE);
    }
}
