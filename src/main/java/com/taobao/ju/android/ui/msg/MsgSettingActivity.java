/*
 * Lets the user turn message push on or off and pick the daily time window for it. onCreate reads
 * the saved switch state and window from MessageManager. Toggling the switch saves the state,
 * enables or disables the time row, and registers or unregisters the Agoo service. Tapping the
 * time row opens a dialog with two 24-hour pickers, and confirming saves the window only when the
 * end is later than the start. mStart and mEnd keep the window in stored form, which TimeUtil
 * converts to and from hours and minutes for the pickers and the label.
 */
package com.taobao.ju.android.ui.msg;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.MessageManager;
import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.common.facade.AgooFacade;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.jui.dialog.JuDialog;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.R;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.ui.setting.JuSwitchButton;
import com.taobao.ju.android.utils.TimeUtil;
import com.taobao.ju.track.builder.TrackBuilder2;

public class MsgSettingActivity extends JuActivity {
	private static String TAG = MsgSettingActivity.class.getSimpleName();
	
	FrameLayout fl_msg_on;
	private TextView 	tv_msg_on_time;
	JuSwitchButton cb_msg;
	
	/**
	 * mStart and mEnd are the stored window bounds; they change only when a valid window is
	 * confirmed in the dialog.
	 */
	int mStart;
	int mEnd;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jhs_ac_setting_msg);
		
		renderActionBar();
		
		fl_msg_on = (FrameLayout) findViewById(R.id.jhs_fl_msg_on);
		tv_msg_on_time = (TextView) findViewById(R.id.jhs_tv_msg_on_time);
		cb_msg = (JuSwitchButton) findViewById(R.id.jhs_cb_msg);
		
		boolean isOn = MessageManager.isMsgSwitchOn(getApplicationContext());
		cb_msg.setChecked(isOn);
		cb_msg.setClickable(false);
		// The time row is clickable only while push is on, and the switch listener keeps this in
		// step.
		fl_msg_on.setEnabled(cb_msg.isChecked());
		
		int[] time = MessageManager.getMsgSwitchTime(getApplicationContext());
		mStart = time[0];
		mEnd = time[1];
		//setText
		setTimeText();
		
		cb_msg.setOnClickListener(new JuSwitchButton.onClickListener() {
			
			@Override
			public void onClick() {
				// The new switch state is saved before the Agoo service is registered or
				// unregistered.
				fl_msg_on.setEnabled(cb_msg.isChecked());
				MessageManager.saveMsgSwitch(getApplicationContext(), cb_msg.isChecked());
				
				if(cb_msg.isChecked()){
		    		//注册消息
		    		AgooFacade.registAgooService(getApplicationContext());
		    		
		    		JuUserTrack.click(cb_msg, TrackBuilder2.make(UTCtrlParam.PUSHSETUP_SWITCH).add(ParamType.PARAM_ACTION.getName(), "on"), true);
		    		
		        }else{
		        	//注销消息
		        	AgooFacade.unregistAgooService();
		        	
		        	JuUserTrack.click(cb_msg, TrackBuilder2.make(UTCtrlParam.PUSHSETUP_SWITCH).add(ParamType.PARAM_ACTION.getName(), "off"), true);
		        }
				
			}
		});
		
		fl_msg_on.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showSetTimeDialog(v);
				
				JuUserTrack.click(v, TrackBuilder2.make(UTCtrlParam.PUSHSETUP_TIME), true);
			}
		});
	}
	
	private void renderActionBar() {
		ActionBarHelper actionBar = getJuActionBar();
		actionBar.getLeft().showBack(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
				JuUserTrack.click(v, TrackBuilder2.make(UTCtrlParam.PUSHSETUP_BACK), false);
			}
		});
		actionBar.getCenter().setText(getString(R.string.jhs_msg_setting));
		actionBar.getCenter().setTextColor(0xff333333);
	}
	
	void showSetTimeDialog(final View view){
        try {
            // Returns start hour, start minute, end hour and end minute, in that order, as the
            // pickers below use them.
            int[] time = TimeUtil.formatTimeS2H(mStart, mEnd);
            View layout = View.inflate(this, R.layout.jhs_dialog_msg_set,
                    null);
            final TimePicker tpStart = ((TimePicker) layout.findViewById(R.id.jhs_start_time));
            tpStart.setCurrentHour(time[0]);
            tpStart.setCurrentMinute(time[1]);
            tpStart.setIs24HourView(true);
            final TimePicker tpEnd = ((TimePicker) layout.findViewById(R.id.jhs_end_time));
            tpEnd.setCurrentHour(time[2]);
            tpEnd.setCurrentMinute(time[3]);
            tpEnd.setIs24HourView(true);

            JuDialog dialog = new JuDialog(this);

            dialog.show();
            dialog.setTitle("选择时间段");
            dialog.setCustomView(layout);
            dialog.setCancelButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            dialog.setPositiveButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int h1 = tpStart.getCurrentHour();
                    int m1 = tpStart.getCurrentMinute();
                    int h2 = tpEnd.getCurrentHour();
                    int m2 = tpEnd.getCurrentMinute();

                    // The end must be strictly later on the same day: 08:30-09:00 is accepted,
                    // 08:30-08:30 is rejected, and 22:00-07:00 is rejected because h2 < h1, so a
                    // window cannot cross midnight.
                    if (h2 >= h1 && !(h2 == h1 && m2 <= m1)) {
                        int[] result = TimeUtil.formatTimeH2S(h1, m1, h2, m2);
                        mStart = result[0];
                        mEnd = result[1];
                        // The converted window is both kept in the fields and saved before the
                        // label is refreshed.
                        MessageManager.saveMsgSwitchTime(getApplicationContext(), result);
                        
                        setTimeText();

                    } else {
                        Toast toast = Toast.makeText(getApplicationContext(),
                                "设置不成功:结束时间必须大于开始时间", Toast.LENGTH_LONG);
                        toast.show();
                    }
                }
            });
        } catch (Exception e) {
            // Any exception while building the dialog is logged and swallowed.
            Logger.e(TAG, e);
        }
    }
	
	/**
	 * Pads each part to two digits (9 becomes "09", 0 becomes "00") to build text such as
	 * "08:00-22:30". The four parts are read by index, and the returned text is ignored by both
	 * callers.
	 */
	String setTimeText(){
		int[] time = TimeUtil.formatTimeS2H(mStart, mEnd);
		String[] show = new String[time.length];
		for (int i = 0; i < time.length; i++) {
			show[i] = time[i] > 9 ? time[i] + "" : "0" + time[i];
		}

		String txt = show[0] + ":" + show[1] + "-" + show[2] + ":" + show[3];
		tv_msg_on_time.setText(txt);
		return txt;
	}

}
