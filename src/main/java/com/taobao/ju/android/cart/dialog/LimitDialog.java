package com.taobao.ju.android.cart.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.ju.android.cart.R;

/**
 * The cart's "too many users" dialog for a locked API: a message and a refresh button that asks the listener to load
 * again.
 */
public class LimitDialog extends Dialog {

    public interface OnLimitRefreshListener {
        void onLimitRefresh();
    }

    private OnLimitRefreshListener listener;
    private final TextView messageView;

    public LimitDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        messageView = new TextView(context);
        root.addView(messageView);
        Button refresh = new Button(context);
        refresh.setText(R.string.jhs_cart_limit_refresh);
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onLimitRefresh();
                }
            }
        });
        root.addView(refresh);
        setContentView(root);
    }

    public void setOnRefreshListener(OnLimitRefreshListener listener) {
        this.listener = listener;
    }

    /** Shows the message of the given kind (1: the cart's query is limited). */
    public void show(int type) {
        messageView.setText(R.string.jhs_cart_limit_message);
        show();
    }
}
