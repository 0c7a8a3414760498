// Stand-in for the cart kit's network error dialog (com.taobao.android.trade.cart.utils.view.ConnectErrorDialog): a
// message and a retry button that calls the listener.
package com.taobao.android.trade.cart.utils.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ConnectErrorDialog extends Dialog {

    public ConnectErrorDialog(Context context, final ConnectErrorListener listener) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(context);
        text.setText("\u7f51\u7edc\u4e0d\u7ed9\u529b");
        Button retry = new Button(context);
        retry.setText("\u91cd\u8bd5");
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.refresh();
                }
            }
        });
        root.addView(text);
        root.addView(retry);
        setContentView(root);
    }
}
