/*
 * Forwards each counter tick to the shared ItemAlarmScheduler, once created, so due alarms fire;
 * timeouts do nothing.
 */
package com.taobao.ju.android.compat.util.time;

class AlarmTickListener implements TimeCounterListener {

	@Override
	public void onTimeTick(long time) {
		if(ItemAlarmScheduler.instance != null){
			ItemAlarmScheduler.instance.fireAlarmsAt(time);
		}
	}

	@Override
	public void onTimeOut() {
	}

}
