package com.taobao.ju.android.jutou;

import android.view.View;

/**
 * The action bar's back arrow of JutouActivity: leaves the screen as the back key does.
 */
class BackClickListener implements View.OnClickListener {
    final JutouActivity activity;

    BackClickListener(JutouActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
