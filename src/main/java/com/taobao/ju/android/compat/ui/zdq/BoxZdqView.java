/*
 * Shows a box with a countdown text, a current and a next label, and a horizontal strip of items.
 * updateOptions picks the labels' options from the first Option's children by comparing each
 * child's value with the server time. It sets the current label's text and colour, then calls
 * startCountDown, which stores the remaining time and starts a ZdqCountDownTimer ticking every 100
 * ms. Clicks on either label open a fixed web page and send a tracking event, and touches feed a
 * gesture detector whose scroll direction decides whether the parent may intercept. release
 * cancels the timer and drops the listeners.
 */
package com.taobao.ju.android.compat.ui.zdq;

import android.content.Context;
import android.content.res.Resources;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import api.mtop.ju.model.option.get.Option;

import com.taobao.ju.android.image.loader.ImageLoader;
import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.ju.android.compat.util.dimen.DimenUtil;
import com.taobao.ju.android.compat.util.intent.IntentUtil;
import com.taobao.jusdk.model.JuItemSummary;
import com.taobao.jusdk.usertrack.UTParams;
import com.taobao.jusdk.usertrack.UTUtil;
import com.taobao.jusdk.usertrack.enumtype.UTCtrlParam;
import com.taobao.jusdk.util.TimeUtil;

import java.util.List;

/**
 * Box中限定桥
 * 
 */
public class BoxZdqView extends RelativeLayout implements View.OnClickListener {

	public static final String TAG = BoxZdqView.class.getSimpleName();

	TextView tvTime;
	private TextView currentView;
	private TextView nextView;

	/**
	 * Each instance owns its own timer, so restarting or releasing one view leaves the countdown
	 * of other views running.
	 */
	private CountDownTimer countDownTimer = null;
	@SuppressWarnings("rawtypes")
	private ImageLoader imageLoader;

	Resources res;
	private ZdqHorizonScrollView hsViewPager;
	
	private List<Option> zdqOptions;
	private Option preZdq,nextZdq;
	private GestureDetector detector;
	
	private final String remainTimeKey = "ZDQ_REMAIN_TIME";

	/**
	 * Built from XML, imageLoader stays null, so bindItems passes a null loader on to the item
	 * strip.
	 */
	public BoxZdqView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, null);
		
	}

	public BoxZdqView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, null);
		
	}

	@SuppressWarnings("rawtypes")
	public BoxZdqView(Context context, ImageLoader dataSource) {
		super(context);
		this.imageLoader = dataSource;
		init(context, null);
	}

	/**
	 * Inflation must come before bindClickListeners, which sets listeners on the inflated labels;
	 * every constructor passes null attrs, and the helpers do not read them.
	 */
	private void init(Context context, AttributeSet attrs) {
		detector=new GestureDetector(getContext(), new GestureListener());
		inflateViews(context, attrs);
		resolveResources(context, attrs);
		bindClickListeners(context, attrs);		
	}

	private void inflateViews(Context context, AttributeSet attrs) {
		// Inflating with this as root attaches the layout's views to this RelativeLayout and
		// returns this, so the lookups below search the whole box.
		View view = LayoutInflater.from(context).inflate(R.layout.jhs_box_zdq, this);
		tvTime = (TextView) view.findViewById(R.id.jhs_tv_time);
		currentView = (TextView) view.findViewById(R.id.jhs_tv_current);
		nextView = (TextView) view.findViewById(R.id.jhs_tv_next);
		hsViewPager = (ZdqHorizonScrollView) view.findViewById(R.id.jhs_zdq_horizon_scrollview);
	}

	private void resolveResources(Context context, AttributeSet attrs) {
		res = context.getResources();
	}

	private void bindClickListeners(Context context, AttributeSet attrs) {
		currentView.setOnClickListener(this);
		nextView.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.jhs_tv_current || id == R.id.jhs_tv_next) {
			// Both labels open the same fixed web page; trackClick then tells them apart by id.
			IntentUtil.openUrl(getContext(),"http://h5.mall.example/zdj.html");
			trackClick(view);
		}
	}

	private void trackClick(View view) {
		if (view == null) {
			return;
		}
		if (view.getId() == R.id.jhs_tv_current) {
			UTUtil.ctrlClicked(view,  UTParams.create(UTCtrlParam.JRT_CARD_ZDQ_CURRENT)
					.add(ParamType.PARAM_ACTION.getKey(), (Object) "current"));
		} else {
			UTUtil.ctrlClicked(view,UTParams.create(UTCtrlParam.JRT_CARD_ZDQ_NEXT)
					.add(ParamType.PARAM_ACTION.getKey(), (Object) "next"));
		}
	}

	private boolean allowParentIntercept = true;

	/**
	 * onScroll records which axis dominates the latest move, and dispatchTouchEvent reads the flag
	 * right after feeding each event in.
	 */
	class GestureListener extends GestureDetector.SimpleOnGestureListener{

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2,//滑动监听
				float distanceX, float distanceY) {
				// Ties count as horizontal; for distanceX 5 and distanceY 3 the flag becomes true
				// and the parent is kept from intercepting, while a mostly vertical move sets
				// false and lets the parent take the gesture.
				if(Math.abs(distanceX)>=Math.abs(distanceY)){
					allowParentIntercept=true;
				}else{
					allowParentIntercept=false;
				}

			return super.onScroll(e1, e2, distanceX, distanceY);
		}
		
	}
	@Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (detector != null) {
            detector.onTouchEvent(ev);
        }
        // A true flag asks the parent not to intercept; it starts true and is not reset between
        // gestures, so a new gesture begins with whatever the last scroll set. getParent must be
        // non-null here.
        getParent().requestDisallowInterceptTouchEvent(allowParentIntercept);
        return super.dispatchTouchEvent(ev);
		
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	/**
	 * Remaining time for the next timer; startCountDown sets it, and restartTimer on its own
	 * starts again from whatever this holds.
	 */
	long remainMillis;
	/**
	 * 开始倒计时
	 * 
	 * @param remainMills  剩余时间
	 */
	public void startCountDown(boolean isCurrent, boolean showMsg, long remainMills) {
		remainMillis = remainMills;
		restartTimer(isCurrent, showMsg);

	}

	/**
	 * cancelTimer always nulls countDownTimer, so the null check always passes and a fresh timer
	 * is built from the stored remainMillis, a 100 ms tick and the two flags.
	 */
	public void restartTimer(boolean isCurrent, boolean showMsg) {
		cancelTimer();

		if (countDownTimer == null) {
			countDownTimer = new ZdqCountDownTimer(this, remainMillis, 100, isCurrent, showMsg);
		}
		countDownTimer.start();
	}
	
	/**
	 * 格式化剩余时间
	 */
	private String formatRemainTime(long msecs) {
		long mseconds = msecs / 1000;
        long timeMSec = msecs - mseconds * 1000;
        timeMSec = timeMSec / 100;
        long timeSec = mseconds;
        long timeMin = timeSec / 60;
        long timeHour = timeMin / 60;
        timeSec = timeSec % 60;
        timeMin = timeMin % 60;
        return String.format("%02d:%02d:%02d.%d", timeHour, timeMin, timeSec, timeMSec);
	}

	/**
	 * cancel the countDownTimer
	 */
	private void cancelTimer(){
		// Nulling the field after cancel makes restartTimer build a new timer instead of
		// restarting the old one.
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
	}
	
	/**
	 * Example with child values 10, 20, 30: at server time 25 the current label shows 20, nextZdq
	 * is 30, isCurrent is false and the countdown is 5; at time 5 the label shows 10, nextZdq is
	 * 20, isCurrent is true and the countdown is 10 - 5 = 5.
	 */
	public void updateOptions(List<Option> zdqOptions) {
		this.zdqOptions = zdqOptions;

		// preZdq is cleared here so a value from an earlier call does not carry into this one.
		preZdq = null;
		boolean isCurrent = false, showStatus = false;
		long remainMillis = 0;
		// With a null or empty list, or a first Option without children, no label or timer
		// changes, so a running timer keeps going while preZdq stays null.
		if (this.zdqOptions != null && zdqOptions.size() > 0) {
			Option zdqOption = zdqOptions.get(0);
			if (zdqOption.children != null && zdqOption.children.size() > 0) {
				Long current = TimeUtil.getServerTime();
				nextZdq = zdqOption.children.get(0);// 取大于当前时间的第一个子ZDQ
				// The loop lags by one: on each pass where the time has reached nextZdq, that
				// child becomes preZdq and nextZdq moves to child i, so at i 0 both point at the
				// first child. It ends with preZdq on the last child at or before the time.
				for (int i = 0; i < zdqOption.children.size(); i++) {
					if (current >= Long.valueOf(nextZdq.value)) {
						preZdq = nextZdq;
						nextZdq = zdqOption.children.get(i);
						continue;
					}
					// Reached only when the first child is still in the future: it becomes preZdq
					// with isCurrent set. If it is the only child, nextZdq comes from the second
					// Option's first child when there is one, and showStatus is set. Once preZdq
					// is set, later passes change nothing.
					if (preZdq == null) {
						preZdq = nextZdq;
						if (i + 1 < zdqOption.children.size()) {
							nextZdq = zdqOption.children.get(i + 1);
							isCurrent = true;
							showStatus = false;
						} else {
							if (zdqOptions.size() > 1) {
								zdqOption = zdqOptions.get(1);
								if (zdqOption.children != null && zdqOption.children.size() > 0) {
									nextZdq = zdqOption.children.get(0);
								}
							}
							isCurrent = true;
							showStatus = true;
						}
						break;
					}
				}
				// Runs when the time has passed even the last child reached: that child becomes
				// preZdq, and nextZdq moves to the second Option's first child if any; otherwise
				// nextZdq stays behind the time and the countdown clamps to 0. The test is strict,
				// so a time equal to that child's value skips this.
				if (current > Long.valueOf(nextZdq.value)) {
					preZdq = nextZdq;
					if (zdqOptions.size() > 1) {
						zdqOption = zdqOptions.get(1);
						if (zdqOption.children != null && zdqOption.children.size() > 0) {
							nextZdq = zdqOption.children.get(0);
						}
					}
					showStatus = true;
				}//是否进入新Box

				// isCurrent counts down to preZdq's start, otherwise to nextZdq's; Math.max keeps
				// the result at 0 or more.
				if (isCurrent) {
					remainMillis = Math.max(
							Long.valueOf(preZdq.value) - current, 0);
				} else {
					remainMillis = Math.max(
							Long.valueOf(nextZdq.value) - current, 0);
				}

				// With a non-empty child list the loop always sets preZdq, so this branch runs;
				// extend must be non-null, and desc is appended after a space when present.
				if (preZdq != null) {
					if(preZdq.extend.desc != null){
						currentView.setText(preZdq.displayName + " " + preZdq.extend.desc);//有描述，则显示出来
					} else {
						currentView.setText(preZdq.displayName);
					}
					// isCurrent means the shown option has not started yet, which picks the first
					// colour resource; otherwise it has started and gets the other.
					if (isCurrent) {
						currentView.setTextColor(res.getColor(R.color.jhs_box_zdq_txt_status_soon));//即将开始
					} else {
						currentView.setTextColor(res.getColor(R.color.jhs_box_zdq_txt_new_price));//火热进行中
					}
				}

				// The local remainMillis shadows the field; startCountDown copies it into the
				// field before restarting the timer.
				startCountDown(isCurrent, showStatus, remainMillis);
			}
		}
	}
	
	@SuppressWarnings("rawtypes")
	public void bindItems(List<JuItemSummary> jus, String jhsUrl){
		// Skipped when the inflated layout holds no strip with that id.
		if (hsViewPager != null)
			hsViewPager.bind(jus, imageLoader, jhsUrl);
	}

	public Option getPreZdq() {
		return preZdq;
	}

	public Option getNextZdq() {
		return nextZdq;
	}

	/**
	 * margin goes through DimenUtil.dpToPx before use, and the cast requires the line view's
	 * layout params to be RelativeLayout params.
	 */
	public void setMarginTop(int margin) {
		View ivTopLine = findViewById(R.id.jhs_ivTmpTop);
		RelativeLayout.LayoutParams ll = (RelativeLayout.LayoutParams) ivTopLine.getLayoutParams();
		ll.topMargin = DimenUtil.dpToPx(margin);
		ivTopLine.setLayoutParams(ll);
	}

	public void setMarginBottom(int margin) {
		View ivTopLine = findViewById(R.id.jhs_ivTmpBottom);
		RelativeLayout.LayoutParams ll = (RelativeLayout.LayoutParams) ivTopLine.getLayoutParams();
		ll.bottomMargin = DimenUtil.dpToPx(margin);
		ivTopLine.setLayoutParams(ll);
	}

	/**
	 * The detector is cleared (dispatchTouchEvent checks for null), click listeners are removed,
	 * and this view's timer is cancelled.
	 */
	public void release() {
		// With the detector gone, allowParentIntercept keeps its last value for every later touch.
		detector = null;
		if (currentView != null) {
			currentView.setOnClickListener(null);
		}
		if (nextView != null) {
			nextView.setOnClickListener(null);
		}
		cancelTimer();
	}
}
