/*
 * Base for paging containers that move a ViewPager forward every 4 seconds through a Handler
 * message loop tied to the activity lifecycle. addTimer registers for activity callbacks, hooks
 * pager touches and calls startPlay, which runs mRunnable on the UI thread to create the Handler
 * lazily and queue the first START_PALY. Each START_PALY advances one page, wrapping to the first,
 * and queues the next one. STOP_PLAY only sets stopPlay, but because every message first removes
 * pending START_PALY, the loop ends. RESUME_PLAY restarts it after a full delay.
 */
package com.taobao.weapp.component.defaults;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.taobao.weapp.ActivityStateListener;
import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.component.WeAppContainer;
import com.taobao.weapp.data.dataobject.WeAppComponentDO;

import java.util.Map;

public class WeAppAutoplayView extends WeAppContainer implements
		ActivityStateListener {

	private static final int START_PALY = 100;
	private static final int STOP_PLAY = 101;
	private static final int RESUME_PLAY = 102;
	private boolean stopPlay = false;
	private static final int DELAY_TIME = 4000;
	protected ViewPager mViewPager;
	private Handler mTimerHander;
	
	public WeAppAutoplayView(Activity context, WeAppComponentDO componentDO, View parentView, WeAppEngine engine, Map<String, Object> attrs) {
		super(context, componentDO, parentView, engine, attrs);
	}
	


	@Override
	public void onActivityCreate() {
	}

	@Override
	public void onActivityStart() {
		
	}

	@Override
	public void onActivityPause() {
		
		stopPlay();
	}

	@Override
	public void onActivityResume() {
		
		startPlay();
	}

	@Override
	public void onActivityStop() {
		// Dropping the handler makes the next startPlay build a new one; until then resumePlay and
		// stopPlay do nothing.
		mTimerHander = null;
		
	}

	@Override
	public void onActivityDestroy() {
		
	}

	@Override
	public boolean onActivityBack() {
		return false;
	}

	@Override
	public void destroy() {
		super.destroy();
		if(mTimerHander != null){
			mTimerHander.removeMessages(START_PALY);
			mTimerHander.removeMessages(STOP_PLAY);
			mTimerHander.removeMessages(RESUME_PLAY);
			mTimerHander.removeMessages(DELAY_TIME);
			mTimerHander = null;
		}
		
	}
	
	protected void addTimer(){
		// Autoplay is set up only when the component has data binding and auto scroll is enabled.
		if(configurableViewDO.dataBinding != null && mDataManager.isEnableAutoScroll()){
			getEngine().addActivityStateListener(this);

			mViewPager.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// A drag sends RESUME_PLAY, which cancels the queued advance and schedules a
					// new one 4 s later, so the pager does not jump right after a manual swipe.
					// Returning false leaves the touch to the pager.
					if (event.getAction() == MotionEvent.ACTION_MOVE) {
						resumePlay();
					}
					return false;
				}
			});
			startPlay();
		}
	}
	
	private void startPlay(){
		if(context != null){
			context.runOnUiThread(mRunnable);
		}
	}
	
	private Runnable mRunnable = new Runnable() {
		@Override
		public void run() {
			try {
				// When a handler already exists, this run schedules nothing, so a resume that
				// follows only a pause stays stopped until a RESUME_PLAY arrives.
				if (mTimerHander == null) {
					mTimerHander = new Handler() {
						@Override
						public void handleMessage(Message msg) {
							// Removing queued START_PALY before handling any message keeps at most
							// one advance pending.
							removeMessages(START_PALY);
							switch (msg.what) {
							case START_PALY:
								stopPlay = false;
								if (mViewPager != null) {
									// With 3 pages, item 0 goes to 1, 1 goes to 2, and 2 wraps to
									// 0.
									int index = mViewPager.getCurrentItem() < mViewPager.getAdapter().getCount() - 1 ? mViewPager.getCurrentItem() + 1
											: 0;
									mViewPager.setCurrentItem(index, true);
									this.sendEmptyMessageDelayed(START_PALY, DELAY_TIME);
								}
								break;
							case STOP_PLAY:
								stopPlay = true;
								break;
							case RESUME_PLAY:
								this.sendEmptyMessageDelayed(START_PALY, DELAY_TIME);
								break;
							}
						}
					};
					mTimerHander.sendEmptyMessageDelayed(START_PALY, DELAY_TIME);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	public void resumePlay(){
		if(mTimerHander!=null)
			mTimerHander.sendEmptyMessage(RESUME_PLAY);
	}
	private void stopPlay(){
		if(mTimerHander!=null)
			mTimerHander.sendEmptyMessage(STOP_PLAY);
	}
	
	public void invisibleStopPlay(){
		// This is skipped when the handler has already processed a STOP_PLAY, which avoids queuing
		// repeated stops.
		if(mTimerHander != null && !stopPlay){
			mTimerHander.sendEmptyMessage(STOP_PLAY);	
		}
	}
}
