package com.taobao.ju.android.jutou;

import android.view.View;

/**
 * The arrow beside the tab strip of ExtendedTabIndicator: opens the list of all titles when it is
 * hidden, closes it when it shows.
 */
class SelectClickListener implements View.OnClickListener {
    final ExtendedTabIndicator indicator;

    SelectClickListener(ExtendedTabIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onClick(View v) {
        indicator.doAnimation(indicator.mListItem.getVisibility() != View.VISIBLE);
    }
}
