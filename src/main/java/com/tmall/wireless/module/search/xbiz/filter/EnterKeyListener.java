/*
 * Fires trigger event 4, with no payload, when Enter is released on the watched view and a trigger
 * is set.
 */
package com.tmall.wireless.module.search.xbiz.filter;

import android.view.KeyEvent;
import android.view.View;

class EnterKeyListener implements View.OnKeyListener {

    final FilterListAdapter adapter;

    EnterKeyListener(FilterListAdapter filterListAdapter) {
        this.adapter = filterListAdapter;
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        // 66 is KEYCODE_ENTER, 1 is ACTION_UP
        if (i == 66 && keyEvent.getAction() == 1 && this.adapter.trigger != null) {
            this.adapter.trigger.onTrigger(4, null);
        }
        // Returning false leaves the key event unconsumed, so the view's own key handling still
        // runs.
        return false;
    }
}
