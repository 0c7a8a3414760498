package com.taobao.ju.android;

import com.taobao.android.task.Coordinator;

class HomeCreatedTask extends Coordinator.TaggedRunnable {

	final JuInitManager owner;

	HomeCreatedTask(JuInitManager owner, String tag) {
		super(tag);
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.handleChannelContext();
		owner.registerEvents();
		owner.createShortcut();
	}
}
