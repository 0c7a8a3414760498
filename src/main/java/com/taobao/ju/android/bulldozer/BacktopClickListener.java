/*
 * Jumps the list back to its first item, without smooth scrolling, and hides the back-to-top view.
 */
package com.taobao.ju.android.bulldozer;

import android.view.View;

class BacktopClickListener implements View.OnClickListener {
    final BulldozerList list;

    BacktopClickListener(BulldozerList list) {
        this.list = list;
    }

    @Override
    public void onClick(View v) {
        list.list.scrollToPosition(0);
        list.backtop.setVisibility(View.GONE);
    }
}
