package com.taobao.ju.android.ui.jutou;

import android.view.View;

/**
 * The action bar's back arrow of JutouActivity: closes the screen.
 */
class BackClickListener implements View.OnClickListener {
    final JutouActivity activity;

    BackClickListener(JutouActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
