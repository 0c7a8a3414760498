/*
 * Turns vertical touch drags and flings into integer deltas for a ScrollListener. For both drags
 * and flings, a positive delta means downward finger motion. Drags are reported straight from
 * onTouchEvent, while flings and startScroll run on a Scroller that the handler steps once per
 * message, reposting itself until the motion ends. The end arrives in two steps: first onFlingEnd,
 * then onScrollEnd on a later message. The Handler binds to the looper of the thread that
 * constructs it.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class FlingScroller {
	private final int msgScroll = 0;
	private final int msgFling = 1;
	private Context context;
	private GestureDetector gestureDetector;
	public Scroller scroller;
	public ScrollListener listener;
	private boolean scrolling;
	private float lastTouchY;
	public int lastScrollY;

	public FlingScroller(Context context, ScrollListener listener) {
		gestureDetector = new GestureDetector(context, gestureListener);
		gestureDetector.setIsLongpressEnabled(false);
		scroller = new Scroller(context);
		this.listener = listener;
		this.context = context;
	}

	public void setInterpolator(Interpolator interpolator) {
		scroller.forceFinished(true);
		scroller = new Scroller(context, interpolator);
	}

	/**
	 * The Scroller runs from 0 to distance, and each step reports lastScrollY minus curY, so
	 * startScroll(100) delivers deltas that sum to -100. A duration of 0 falls back to 400 ms.
	 */
	public void startScroll(int distance, int duration) {
		scroller.forceFinished(true);
		lastScrollY = 0;
		scroller.startScroll(0, 0, 0, distance,
				duration != 0 ? duration : 400);
		sendMessage(msgScroll);
		notifyScrollStart();
	}

	public void stop() {
		scroller.forceFinished(true);
	}

	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastTouchY = event.getY();
				scroller.forceFinished(true);
				cancelMessages();
				break;

			case MotionEvent.ACTION_MOVE:
				int distance = (int) (event.getY() - lastTouchY);
				if (distance != 0) {
					notifyScrollStart();
					listener.onScroll3(distance);
					lastTouchY = event.getY();
				}
				break;
		}
		// When the detector does not consume ACTION_UP, no fling has started, so the end sequence
		// runs at once.
		if (!gestureDetector.onTouchEvent(event)) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				finishFling();
			}
		}
		return true;
	}

	/**
	 * Clearing both message kinds first keeps only one stepping loop running.
	 */
	public void sendMessage(int msg) {
		cancelMessages();
		handler.sendEmptyMessage(msg);
	}

	private void cancelMessages() {
		handler.removeMessages(msgScroll);
		handler.removeMessages(msgFling);
	}

	private GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			return true;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			lastScrollY = 0;
			// The velocity is negated so that a downward fling moves the Scroller toward negative
			// Y; delta = last - cur then comes out positive, matching the sign of a drag.
			scroller.fling(0, lastScrollY, 0, (int) -velocityY, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
			sendMessage(msgScroll);
			return true;
		}
	};

	public void finishFling() {
		listener.onFlingEnd();
		sendMessage(msgFling);
	}

	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			scroller.computeScrollOffset();
			int curY = scroller.getCurrY();
			int delta = lastScrollY - curY;
			lastScrollY = curY;
			if (delta != 0) {
				listener.onScroll3(delta);
			}

			// Both values are ints, so this finishes the Scroller as soon as its position equals
			// the final Y, even if time remains.
			if (Math.abs(curY - scroller.getFinalY()) < 1) {
				scroller.getFinalY();
				scroller.forceFinished(true);
			}
			if (!scroller.isFinished()) {
				handler.sendEmptyMessage(msg.what);
			} else {
				if (msg.what == msgScroll) {
					finishFling();
				} else {
					notifyScrollEnd();
				}
			}
		}
	};

	/**
	 * The scrolling flag ensures onScrollStart fires once per session until notifyScrollEnd clears
	 * it.
	 */
	private void notifyScrollStart() {
		if (!scrolling) {
			scrolling = true;
			listener.onScrollStart();
		}
	}

	void notifyScrollEnd() {
		if (scrolling) {
			listener.onScrollEnd();
			scrolling = false;
		}
	}

	public interface ScrollListener {
		void onScrollStart();

		void onScroll3(int distance);

		void onScrollEnd();

		void onFlingEnd();
	}
}
