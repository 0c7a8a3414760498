/*
 * Shows a share popup with three controls: cancel, a Selrovel share and an other-share choice. The
 * three-argument constructor stores the context, message and intent in package-private fields that
 * each click listener reads back through its dialog reference. The one-argument constructor leaves
 * those fields null, so both share controls then only record the tap.
 */
package com.taobao.jusdk.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.selrovel.openapi.message.IILWMessage;
import com.taobao.jusdk.R;

public class ShareDialog extends Dialog {
    IILWMessage message;
    Context     context;
    Intent      intent;

    public ShareDialog(Context context) {
        super(context);
    }

    public ShareDialog(Context context, IILWMessage msg, Intent intent) {
        super(context, R.style.ShareDialog);
        this.context = context;
        this.message = msg;
        this.intent = intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_popup_layout_sdk);
        getWindow().setWindowAnimations(R.style.AnimationFade);

        // Listeners are bound after setContentView, since findViewById needs the inflated layout
        // to find the controls.
        bindClickListeners();
    }

    private void bindClickListeners() {
        ((TextView) findViewById(R.id.cancel))
                .setOnClickListener(new CancelClickListener(this));
        findViewById(R.id.share_container_selrovel).setOnClickListener(
                new SelrovelShareClickListener(this));
        findViewById(R.id.share_container_more).setOnClickListener(
                new OtherShareClickListener(this));
    }
}
