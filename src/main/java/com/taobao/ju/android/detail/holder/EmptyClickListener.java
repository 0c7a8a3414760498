/*
 * Click listener with an empty body, given to the cancel button of the holder's code-3 dialog.
 */
package com.taobao.ju.android.detail.holder;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final PintuanSquareHolder holder;

    EmptyClickListener(PintuanSquareHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
    }
}
