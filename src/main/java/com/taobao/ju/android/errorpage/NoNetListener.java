/*
 * Default click handler for the no-network button. It keeps a reference to the page fragment, and
 * its onClick takes no action.
 */
package com.taobao.ju.android.errorpage;

import android.view.View;

class NoNetListener implements View.OnClickListener {

    final JuPageErrorOrLoadingFragment fragment;

    NoNetListener(JuPageErrorOrLoadingFragment prompt) {
        this.fragment = prompt;
    }

	@Override
	public void onClick(View v) {
	}

}
