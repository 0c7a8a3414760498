/*
 * Fill callback for the goods quantity view. It puts "x" in front of the text, so a quantity of 2
 * shows as "x2".
 */
package com.taobao.android.order.kit.component.biz;

import android.view.View;
import android.widget.TextView;

import com.taobao.android.order.kit.utils.Tools;

class QuantityFillCallback implements Tools.FillViewCallback {
    final GoodsCellHolder owner;

    QuantityFillCallback(GoodsCellHolder owner) {
        this.owner = owner;
    }

    @Override
    public void fillView(View view, CharSequence text) {
        setCountText((TextView)view, text);
    }

    public void setCountText(TextView textView, CharSequence text) {
        textView.setText("x" + text);
    }
}
