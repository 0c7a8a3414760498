/*
 * Fill callback for the sub-service quantity view. It puts "x" in front of the text, so "3" shows
 * as "x3", the same format as the goods quantity.
 */
package com.taobao.android.order.kit.component.biz;

import android.view.View;
import android.widget.TextView;

import com.taobao.android.order.kit.utils.Tools;

class SubServiceQuantityCallback implements Tools.FillViewCallback {
        final SubServiceHolder holder;

        SubServiceQuantityCallback(SubServiceHolder holder) {
            this.holder = holder;
        }

        @Override
        public void fillView(View view, CharSequence character) {
            setCountText((TextView)view, character);
        }

    public void setCountText(TextView textView, CharSequence text) {
        textView.setText("x" + text);
    }

}
