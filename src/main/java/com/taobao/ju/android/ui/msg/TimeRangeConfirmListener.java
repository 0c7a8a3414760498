/*
 * Checks a start and end time chosen on four wheels and, when the end is later than the start,
 * converts the times, stores them on the activity, saves them through MessageManager and refreshes
 * the activity's time text.
 */
package com.taobao.ju.android.ui.msg;

import android.view.View;
import android.widget.Toast;

import com.taobao.ju.android.common.MessageManager;
import com.taobao.ju.android.common.widget.wheelview.WheelView;
import com.taobao.ju.android.utils.TimeUtil;

/**
 * 时间范围选择回调
 *
 */
class TimeRangeConfirmListener implements View.OnClickListener {
	final MsgSettingActivity activity;
	final WheelView startHourWheel;
	final WheelView startMinuteWheel;
	final WheelView endHourWheel;
	final WheelView endMinuteWheel;
	
	TimeRangeConfirmListener(MsgSettingActivity act, WheelView startHour, WheelView startMinute, 
		    WheelView endHour, WheelView endMinute) {
        activity = act;
        startHourWheel = startHour;
        startMinuteWheel = startMinute;
        endHourWheel = endHour;
        endMinuteWheel = endMinute;
    }

    @Override
    public void onClick(View view) {
	   //校验逻辑大小时间是否正常
	   int startHour = startHourWheel.getCurrentItem();
	   int startMinute = startMinuteWheel.getCurrentItem();
	   int endHour = endHourWheel.getCurrentItem();
	   int endMinute = endMinuteWheel.getCurrentItem();
	   // Each wheel's current item index is used directly as the hour or minute. For example,
	   // start 9:30 and end 9:30 is rejected because equal minutes do not count as later, while
	   // start 9:30 and end 10:00 passes.
	   if(endHour <startHour || ((endHour == startHour) && (endMinute <= startMinute))){
		   Toast.makeText(activity.getApplicationContext(), "设置不成功:结束时间必须大于开始时间", Toast.LENGTH_LONG).show();
	   }else{
		   // The first two entries of the converted array become mStart and mEnd, and the same
		   // array is then saved.
		   int [] times = TimeUtil.formatTimeH2S(startHour, startMinute, endHour, endMinute);
		   activity.mStart = times[0];
		   activity.mEnd = times[1];
		   //保存开始，结束时间
		   MessageManager.saveMsgSwitchTime(
				   activity.getApplicationContext(),  times);
		   // This runs after mStart and mEnd are assigned, so the text shows the newly accepted
		   // range.
		   activity.setTimeText();
	   }
    }

}
