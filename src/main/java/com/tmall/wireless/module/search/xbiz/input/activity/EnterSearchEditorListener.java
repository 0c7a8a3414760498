/*
 * Starts a search when the keyboard's search action fires. It returns false for any other action
 * so the text view's default handling still runs.
 */
package com.tmall.wireless.module.search.xbiz.input.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class EnterSearchEditorListener implements TextView.OnEditorActionListener {
    final TMSearchHintBaseActivity hostActivity;

    EnterSearchEditorListener(TMSearchHintBaseActivity activity) {
        hostActivity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only IME_ACTION_SEARCH is consumed. Done, next and similar actions fall through.
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            this.hostActivity.enterSearch();
            return true;
        }
        return false;
    }
}
