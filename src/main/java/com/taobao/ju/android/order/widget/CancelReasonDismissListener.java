/*
 * Resets the cancel-reason dialog's selection when the dialog is cancelled rather than confirmed.
 */
package com.taobao.ju.android.order.widget;

import android.content.DialogInterface;

class CancelReasonDismissListener implements DialogInterface.OnCancelListener {
	final CancelReasonDialog owner;

	CancelReasonDismissListener(CancelReasonDialog owner) {
		this.owner = owner;
	}

	/**
	 * 处理取消的场景, 比如用户点击返回按钮返回
	 */
	@Override
	public void onCancel(DialogInterface dialog) {
		// -1 means no reason is chosen, since it matches no list position.
		owner.selectedIndex = -1;
	}
}
