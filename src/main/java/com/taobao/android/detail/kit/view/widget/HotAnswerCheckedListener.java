/*
 * Forwards a click to compoundButtonChecked on the object reached through hotAnswerView.this$0,
 * casting the view to CompoundButton. Any other view type throws ClassCastException.
 */
package com.taobao.android.detail.kit.view.widget;

import android.view.View;
import android.widget.CompoundButton;

class HotAnswerCheckedListener implements View.OnClickListener {
    final HotAnswerView$1 hotAnswerView;

    HotAnswerCheckedListener(HotAnswerView$1 hotAnswerView) {
        this.hotAnswerView = hotAnswerView;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.hotAnswerView.this$0.compoundButtonChecked((CompoundButton) view);
    }
}
