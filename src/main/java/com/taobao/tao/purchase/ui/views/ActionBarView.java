/*
 * Inflates the top action bar layout into the parent container and wires its back button so that a
 * tap is handed to the hosting activity's back handler.
 */
package com.taobao.tao.purchase.ui.views;

import android.content.Context;
import android.view.View;

import com.taobao.tao.purchase.resources.R;

/**
 * 顶部操作栏
 */
public class ActionBarView extends BaseContentView {

    public ActionBarView(Context context) {
        super(context);
    }

    @Override
    public View inflateContentView() {
        // With a non-null container, View.inflate attaches the layout and returns the container
        // itself, so makeView skips adding it a second time.
        View parent = View.inflate(context, R.layout.purchase_action_bar, this.parent);
        final View back = parent.findViewById(R.id.btn_back);
        back.setOnClickListener(new BackClickListener(this));
        return parent;
    }

}
