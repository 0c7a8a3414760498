/*
 * Runnable that either shows a toast on the container view or dismisses the container's loading
 * indicator.
 */
package com.alipay.android.app.flybird.ui;

import android.text.TextUtils;

import com.alipay.android.app.flybird.ui.data.RequestContext;

class ToastOrDismissTask implements Runnable {
	
	final FlybirdWindow owner;
	
	final String toastText;
	final String toastTitle;
	final RequestContext data;
	
	ToastOrDismissTask(FlybirdWindow owner,
			String toastText, String toastTitle, RequestContext data) {
		this.owner = owner;
		this.toastText = toastText;
		this.toastTitle = toastTitle;
		this.data = data;
	}

	@Override
	public void run() {
		// A non-empty text shows the toast even for ajax requests, and the title is passed as
		// given. An empty text with a non-ajax request dismisses loading instead; an empty text
		// with an ajax request does nothing.
		if (!TextUtils.isEmpty(toastText) && owner.containerView != null) {
			owner.containerView.showToast(toastText,
					toastTitle);
		} else if (!data.isAjax() && owner.containerView != null) {
			owner.containerView.dismissLoading();
		}
	}
}
