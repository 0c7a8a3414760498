package com.taobao.ju.android;

import com.taobao.onlinemonitor.OnLineMonitor;

class InitBootListener implements OnLineMonitor.OnAccurateBootListener {

	final JuInitManager owner;

	InitBootListener(JuInitManager owner) {
		this.owner = owner;
	}

	@Override
	public void OnAccurateBootFinished(OnLineMonitor.OnLineStat stat, int status) {
		if (status == 1) {
			owner.initAfterHomeCreated();
		} else if (status == 0) {
			owner.initAfterLaunch();
		}
	}
}
