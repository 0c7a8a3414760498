package com.taobao.ju.android;

import com.taobao.android.task.Coordinator;

class FirstLaunchTask extends Coordinator.TaggedRunnable {

	final JuInitManager owner;

	FirstLaunchTask(JuInitManager owner, String tag) {
		super(tag);
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			owner.initCoreServices();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
}
