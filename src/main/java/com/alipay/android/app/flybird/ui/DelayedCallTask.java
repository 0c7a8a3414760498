/*
 * Runnable that refreshes the owning window's view and then raises a result alert with the type,
 * parameters and payload captured at construction.
 */
package com.alipay.android.app.flybird.ui;

class DelayedCallTask implements Runnable {
	
	final FlybirdWindow owner;
	final int type;
	final int param1;
	final Object payload;
	final int param2;
	
	DelayedCallTask(FlybirdWindow owner, int type, int param1, Object payload,
			int param2) {
		this.owner = owner;
		this.type = type;
		this.param1 = param1;
		this.payload = payload;
		this.param2 = param2;
	}

	@Override
	public void run() {
		this.owner.updateView();
		
		// Runs only after updateView has returned.
		this.owner.alertForResult(type, param1, payload, param2);
	}
}
