/*
 * Base activity that counts down the remaining order time in a TextView. The text reads "hint +
 * HH:MM:SS", is refreshed every second, and the activity finishes with a timeout toast when the
 * count reaches zero. Each startTimer overload sets the view and the remaining time, then rebuilds
 * the CountDownTimer. mlRemainTime follows the latest tick and mDeadLineTime holds the deadline
 * value. onDestroy cancels the timer so it cannot fire after the activity is gone.
 */
package com.taobao.ju.android.ui.common;

import android.os.CountDownTimer;
import android.os.Handler;
import android.widget.TextView;
import android.widget.Toast;

import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.utils.time.TimeCounter;

public class RemainTimerActivity extends JuActivity
{
	private static final int INIT_DEADLINE_MINUT = 30;
	private static final int DEFAULT_INTERVAL = 1000;
	private static final String REMAIN_TIME_HINT = "剩余下单时间\n";
	String mHint = REMAIN_TIME_HINT;
	private Handler mRemainTimeHandler = new Handler();
	private TextView mRemainTime;
	private Long mDeadLineTime; // 截止时间
	Long mlRemainTime; // 剩余时间
	private CountDownTimer cdTimer;
	private TimeCounter timeCounter;
	private boolean isTimerStarted;

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		stopTimer();
	}

	public void startTimer(int layoutResId)
	{
		TextView textView = (TextView) findViewById(layoutResId);
		startTimer(textView);
	}

	public void startTimer(TextView textView)
	{
		// Defaults to 0 h 30 min 0 s, which is 1,800,000 ms.
		startTimer(0, INIT_DEADLINE_MINUT, 0, DEFAULT_INTERVAL, textView);
	}

	public void startTimer(long remainTime, int layoutId)
	{
		mRemainTime = (TextView) findViewById(layoutId);
		// This overload stores the given value unchanged in both the deadline and the remaining
		// fields.
		mDeadLineTime = remainTime;
		mlRemainTime = remainTime;
		startTimer();
	}

	public void startTimer(int hour, int miniute, int second, int interval, TextView textView)
	{
		setRemainTimeTextView(textView);
		setRemainDeadLineTime(hour, miniute, second); // 此处初始化的剩余时间
		startTimer();
	}

	private void startTimer()
	{
		// Any running timer is cancelled and a new one is built from the current remaining time.
		// isTimerStarted is never set true.
		stopTimer();
		if (null == cdTimer)
		{
			// mlRemainTime must be set before this point, because unboxing a null Long throws
			// NullPointerException. The timer counts down from the latest remaining time, so a
			// restart continues where the last tick left off.
			cdTimer = new CountDownTimer(mlRemainTime, DEFAULT_INTERVAL)
			{
				@Override
				public void onTick(long millisUntilFinished)
				{
					// Keeps the remaining time current so that getRemainTime and any later restart
					// use the last ticked value.
					mlRemainTime = millisUntilFinished;
					getRemainTimeTextView().setText(mHint + formatRemain(millisUntilFinished));
				}

				@Override
				public void onFinish()
				{
					Toast.makeText(RemainTimerActivity.this, "购买超时了，请重试吧", Toast.LENGTH_LONG).show();
					finish();
				}
			};
			isTimerStarted = false;
		}

		if (!isTimerStarted)
		{
			cdTimer.start();
		}
	}

	private void stopTimer()
	{
		if (null != cdTimer)
		{
			cdTimer.cancel();
			cdTimer = null;
		}
	}

	public long getDeadLineTime()
	{
		// Unboxes the Long, so it throws NullPointerException if no startTimer overload has run
		// yet.
		return mDeadLineTime;
	}

	public long getRemainTime()
	{
		return mlRemainTime;
	}

	public void setRemainTimeHint(String remainHint)
	{
		// A null hint becomes an empty prefix, so the text never starts with "null".
		mHint = null == remainHint ? "" : remainHint;
	}

	public void setRemainTimeTextView(TextView textView)
	{
		mRemainTime = textView;
	}

	TextView getRemainTimeTextView()
	{
		return mRemainTime;
	}

	private void setRemainDeadLineTime(int hour, int miniute, int second)
	{
		long now = System.currentTimeMillis();
		// Example: (0, 30, 0) gives ((0*60+30)*60+0)*1000 = 1,800,000 ms. The product is computed
		// in int before being widened to long.
		long remain = ((hour * 60 + miniute) * 60 + second) * 1000;
		if (null != mRemainTime)
		{
			mRemainTime.setText(mHint + formatRemain(remain));
		}
		mDeadLineTime = now + remain;
		mlRemainTime = remain;
	}

	/**
	 * 格式化显示为 时:分:秒
	 */
	String formatRemain(long millis)
	{
		// Example: 3,725,000 ms gives 3725 s, 62 min and 1 h, which is shown as "01:02:05". Hours
		// are not wrapped at 24.
		long seconds = millis / 1000;
		long minutes = seconds / 60;
		long hours = minutes / 60;

		seconds = seconds % 60;
		minutes = minutes % 60;
		return String.format("%02d:%02d:%02d", hours, minutes, seconds);
	}

	protected void setTextView(int resId, CharSequence text)
	{
		// A missing view is ignored silently.
		TextView txt = (TextView) findViewById(resId);
		if (null != txt)
		{
			txt.setText(text);
		}
	}
}
