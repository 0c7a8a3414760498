/*
 * Click handler that clears experiments through the AntFacade singleton and then shows a short
 * confirmation toast once clearExperiments returns, without checking any result.
 */
package com.tmall.wireless.ant.mock;

import android.view.View;
import android.widget.Toast;

import com.tmall.wireless.ant.lifecycle.AntFacade;

class ClearClickListener implements View.OnClickListener {
    final TMAntMockActivity activity;

    ClearClickListener(TMAntMockActivity TMAntMockActivity) {
        this.activity = TMAntMockActivity;
    }

    public void onClick(View v) {
        AntFacade.getInstance().clearExperiments();
        Toast.makeText(activity.getApplicationContext(), "清理成功", Toast.LENGTH_SHORT).show();
    }
}
