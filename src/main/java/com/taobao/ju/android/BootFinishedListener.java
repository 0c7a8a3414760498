/*
 * Picks a startup delay for the owning manager from the device and running scores reported when
 * boot finishes, then marks boot as finished.
 */
package com.taobao.ju.android;

import com.taobao.onlinemonitor.OnLineMonitor;

class BootFinishedListener implements OnLineMonitor.OnBootFinished {

	final JuInitManager owner;

	BootFinishedListener(JuInitManager owner) {
		this.owner = owner;
	}

	@Override
	public void onBootFinished(OnLineMonitor.OnLineStat stat) {
		// Tiers go from best to worst and the first match wins; e.g. device 70 with running 65
		// fails the first three tiers and gets 2500.
		if (stat.performanceInfo.deviceScore >= 85 && stat.performanceInfo.systemRunningScore >= 70)
			owner.initDelay = 1000;
		else if (stat.performanceInfo.deviceScore >= 85 && stat.performanceInfo.systemRunningScore >= 60)
			owner.initDelay = 1500;
		else if (stat.performanceInfo.deviceScore >= 60 && stat.performanceInfo.systemRunningScore >= 70)
			owner.initDelay = 2000;
		else if (stat.performanceInfo.deviceScore >= 60 && stat.performanceInfo.systemRunningScore >= 60)
			owner.initDelay = 2500;
		else if (stat.performanceInfo.systemRunningScore >= 60)
			owner.initDelay = 3000;
		else
			owner.initDelay = 4000;
		// Clears the owner's listener reference and then sets the flag, so the flag is set only
		// after initDelay has been chosen.
		owner.bootListener = null;
		owner.bootFinished = true;
	}

}
