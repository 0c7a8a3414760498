/*
 * Click handler that opens the experiment list screen from the mock activity with a type extra of
 * running, while SyncListClickListener opens the same screen with sync.
 */
package com.tmall.wireless.ant.mock;

import android.content.Intent;
import android.view.View;

class RunningListClickListener implements View.OnClickListener {
    final TMAntMockActivity activity;

    RunningListClickListener(TMAntMockActivity TMAntMockActivity) {
        this.activity = TMAntMockActivity;
    }

    public void onClick(View v) {
        Intent intent =
            new Intent(activity.getApplicationContext(), TMAntExptListActivity.class);
        intent.putExtra("type", "running");
        activity.startActivity(intent);
    }
}
