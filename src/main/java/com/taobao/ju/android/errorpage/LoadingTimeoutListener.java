/*
 * Default click handler for the loading-timeout button. It keeps a reference to the page fragment,
 * and its onClick takes no action.
 */
package com.taobao.ju.android.errorpage;

import android.view.View;

class LoadingTimeoutListener implements View.OnClickListener {

    final JuPageErrorOrLoadingFragment fragment;

    LoadingTimeoutListener(JuPageErrorOrLoadingFragment prompt) {
        this.fragment = prompt;
    }

	@Override
	public void onClick(View v) {
	}

}
