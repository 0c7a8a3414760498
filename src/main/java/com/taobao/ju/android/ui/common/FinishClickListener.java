/*
 * Click handler that closes the SimpleItemListActivity passed in at construction, calling finish
 * on it whenever the attached view is clicked.
 */
package com.taobao.ju.android.ui.common;

import android.view.View;

import com.taobao.verify.Verifier;

/**
 * 结束页面监听
 */
class FinishClickListener implements View.OnClickListener {
    final SimpleItemListActivity activity;

    FinishClickListener(SimpleItemListActivity activity) {
        this.activity = activity;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
