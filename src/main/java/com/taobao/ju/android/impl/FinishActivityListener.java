/*
 * Click handler that calls finish() on the stored Activity for each click, whatever view fired it;
 * a null activity turns every click into a no-op.
 */
package com.taobao.ju.android.impl;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

class FinishActivityListener implements OnClickListener {
    final ActionBarProviderImpl owner;
    final Activity activity;

    FinishActivityListener(ActionBarProviderImpl owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity != null) activity.finish();
    }
}
