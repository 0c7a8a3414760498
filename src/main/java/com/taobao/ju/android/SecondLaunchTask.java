package com.taobao.ju.android;

import com.taobao.android.task.Coordinator;

class SecondLaunchTask extends Coordinator.TaggedRunnable {

	final JuInitManager owner;

	SecondLaunchTask(JuInitManager owner, String tag) {
		super(tag);
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.initDelayed();
	}
}
