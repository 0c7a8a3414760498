/*
 * Finishes the host activity on a back-button click, but ignores clicks within 1500 ms of the
 * fragment's last resume.
 */
package com.taobao.scan;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final LuaScanFragment fragment;
	BackClickListener(LuaScanFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// onResume后1.5秒内不响应返回点击
		if (System.currentTimeMillis() - fragment.mResumeTime > 1500) {
			fragment.getActivity().finish();
		}
	}
}
