/*
 * Click handler that opens the all-experiments list screen from the mock activity, building the
 * intent from the application context and starting it through the activity.
 */
package com.tmall.wireless.ant.mock;

import android.content.Intent;
import android.view.View;

class AllListClickListener implements View.OnClickListener {
    final TMAntMockActivity activity;

    AllListClickListener(TMAntMockActivity TMAntMockActivity) {
        this.activity = TMAntMockActivity;
    }

    public void onClick(View v) {
        Intent intent =
            new Intent(activity.getApplicationContext(), TMAntAllExptListActivity.class);
        activity.startActivity(intent);
    }
}
