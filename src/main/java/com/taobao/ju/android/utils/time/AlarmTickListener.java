/*
 * Hands each timer tick to the shared ItemAlarmTimer, if one exists, so due alarms fire; timeouts
 * are ignored.
 */
package com.taobao.ju.android.utils.time;

class AlarmTickListener implements TimeCounterListener {

    @Override
    public void onTimeTick(long current) {
        if (ItemAlarmTimer.instance != null) {
            ItemAlarmTimer.instance.fireDueAlarms(current);
        }
    }

    @Override
    public void onTimeOut() {
    }
}
