/*
 * ViewFlipper whose touch dispatch can be switched off, in which case every touch event is
 * reported as consumed. Exceptions from normal dispatch are swallowed, and the event also counts
 * as consumed.
 */
package android.taobao.page;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ViewFlipper;

public class TBViewFlipper extends ViewFlipper {
	private boolean bdispathkey = true;

	public TBViewFlipper(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TBViewFlipper(Context context) {
		super(context);
	}

	@Override
	protected void onDetachedFromWindow() {

		// An IllegalArgumentException during detach stops automatic flipping instead of
		// propagating.
		try {
			super.onDetachedFromWindow();
		} catch (java.lang.IllegalArgumentException e) {
			stopFlipping();
		}
	}

	public void setDispathEnable(boolean bflag) {
		bdispathkey = bflag;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean bRet = true;// consume
		if (bdispathkey) {
			try {
				bRet = super.dispatchTouchEvent(ev);
			} catch (Exception e) {
				// ignore the exception and consume the event
				bRet = true;
			}
		}
		return bRet;
	}
}
