/*
 * Forwards back-button clicks to the action bar's activity, reading that field at click time.
 */
package com.taobao.ju.android.jutrade.bar;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final ActionBar actionBar;

    BackClickListener(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    @Override
    public void onClick(View view) {
        actionBar.activity.onBackClicked(view);
    }
}
