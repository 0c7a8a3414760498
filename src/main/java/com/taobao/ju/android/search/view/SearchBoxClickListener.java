/*
 * Returns the search page to editing mode when the search box is tapped.
 */
package com.taobao.ju.android.search.view;

import android.text.TextUtils;
import android.view.View;

/**
 * 聚焦输入框
 */
class SearchBoxClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchBoxClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Shows the cursor, opens the keyboard, then resets the layout and replaces the fragment,
        // both with argument 0.
        activity.mKeywordEdit.setCursorVisible(true);
        String editString = activity.mKeywordEdit.getText().toString();
        // An empty box leaves the clear button's visibility as it was.
        if (!TextUtils.isEmpty(editString)){
            activity.mClearButton.setVisibility(View.VISIBLE);
        }
        activity.toggleSoftInput(true);
        activity.resetLayout(0);
        activity.replaceFragment(0);
    }
}
