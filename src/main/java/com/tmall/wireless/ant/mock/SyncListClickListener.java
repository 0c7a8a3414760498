/*
 * Click handler that opens the same experiment list screen as the running-list listener but sets
 * the type extra to sync, so one screen class is reused and told apart only by that extra.
 */
package com.tmall.wireless.ant.mock;

import android.content.Intent;
import android.view.View;

class SyncListClickListener implements View.OnClickListener {
    final TMAntMockActivity activity;

    SyncListClickListener(TMAntMockActivity TMAntMockActivity) {
        this.activity = TMAntMockActivity;
    }

    public void onClick(View v) {
        Intent intent =
            new Intent(activity.getApplicationContext(), TMAntExptListActivity.class);
        intent.putExtra("type", "sync");
        activity.startActivity(intent);
    }
}
