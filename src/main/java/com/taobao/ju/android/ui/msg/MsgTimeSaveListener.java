/*
 * Click handler that reads two TimePickers and, only when the end time is strictly later than the
 * start on the same day, converts the pair with TimeUtil, stores both values in the activity's
 * fields, saves them through MessageManager and refreshes the activity's time text; any other pair
 * gets a long toast and nothing is saved.
 */
package com.taobao.ju.android.ui.msg;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TimePicker;
import android.widget.Toast;

import com.taobao.ju.android.common.MessageManager;
import com.taobao.ju.android.utils.TimeUtil;

class MsgTimeSaveListener implements OnClickListener {
	final MsgSettingActivity activity;
	final TimePicker startPicker;
	final TimePicker endPicker;

	MsgTimeSaveListener(MsgSettingActivity activity, TimePicker startPicker,
			TimePicker endPicker) {
		this.activity = activity;
		this.startPicker = startPicker;
		this.endPicker = endPicker;
	}

	@Override
	public void onClick(View v) {
		final int start_hour = startPicker.getCurrentHour();
		final int start_minute = startPicker.getCurrentMinute();
		final int end_hour = endPicker.getCurrentHour();
		final int end_minute = endPicker.getCurrentMinute();

		// Equal hours need a larger end minute: 9:30 to 9:45 passes, while 9:30 to 9:30 and 23:00
		// to 01:00 both fail.
		if (end_hour >= start_hour
				&& (end_hour != start_hour || end_minute > start_minute)) {
			int[] time = TimeUtil.formatTimeH2S(start_hour, start_minute,
					end_hour, end_minute);
			this.activity.mStart = time[0];
			this.activity.mEnd = time[1];
			MessageManager.saveMsgSwitchTime(
					activity.getApplicationContext(), time);
			this.activity.setTimeText();
		} else {
			Toast.makeText(activity.getApplicationContext(), "设置不成功:结束时间必须大于开始时间",
					Toast.LENGTH_LONG).show();
		}
	}
}
