/*
 * Starts a search when Enter is pressed on the view, consuming that key and leaving all other keys
 * to default handling.
 */
package com.tmall.wireless.module.search.xbiz.input.activity;

import android.view.KeyEvent;
import android.view.View;

final class SearchEnterKeyListener implements View.OnKeyListener {

    final TMSearchHintBaseActivity hostActivity;

    SearchEnterKeyListener(TMSearchHintBaseActivity activity) {
        hostActivity = activity;
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Checking ACTION_DOWN keeps one press from firing twice, since Enter also delivers
        // ACTION_UP.
        if (KeyEvent.KEYCODE_ENTER == i && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            this.hostActivity.enterSearch();
            return true;
        }

        return false;
    }
}
