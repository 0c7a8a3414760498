package com.taobao.ju.android.jutou;

import android.view.View;

/**
 * The dimmed mask under the open list of ExtendedTabIndicator: a tap closes the list, the same
 * way as the arrow.
 */
class MaskClickListener implements View.OnClickListener {
    final ExtendedTabIndicator indicator;

    MaskClickListener(ExtendedTabIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onClick(View v) {
        indicator.mSelect.performClick();
    }
}
