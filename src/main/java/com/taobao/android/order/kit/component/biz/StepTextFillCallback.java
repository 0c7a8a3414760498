/*
 * Fills a text view for a step payment holder. It colors the text order_a_orange when the holder's
 * mIsCurrentStep flag is set and order_b_e otherwise, then sets the text.
 */
package com.taobao.android.order.kit.component.biz;

import android.view.View;
import android.widget.TextView;

import com.taobao.android.order.kit.R;
import com.taobao.android.order.kit.utils.Tools;

class StepTextFillCallback implements Tools.FillViewCallback {
    final StepPayInfoHolder payInfoHolder;

    StepTextFillCallback(StepPayInfoHolder payInfoHolder) {
        this.payInfoHolder = payInfoHolder;
    }

    @Override
    public void fillView(View v, CharSequence text) {
        // The view is cast without a check, so callers must pass a TextView.
        fillText((TextView) v, text);
    }


    public void fillText(TextView textView, CharSequence text) {
        if (payInfoHolder.mIsCurrentStep) {
            textView.setTextColor(payInfoHolder.getContext().getResources().getColor(R.color.order_a_orange));
        } else {
            textView.setTextColor(payInfoHolder.getContext().getResources().getColor(R.color.order_b_e));
        }
        textView.setText(text);
    }
}
