/*
 * Shows the given message in the host adapter's shared Toast when run on the handler it is posted
 * to.
 */
package com.taobao.sdk.seckill;

class ShowErrorRunnable implements Runnable {
	final SeckillHostAdapter owner;
	final String msg;

	ShowErrorRunnable(SeckillHostAdapter _owner, String msg) {
		owner = _owner;
		this.msg = msg;
	}

	@Override
	public void run() {
		owner.getToast().setText(msg);
		owner.getToast().show();
	}
}
