/*
 * Player container that ignores touch input unless the full-screen flag inherited from its parent
 * class is set.
 */
package com.taobao.ju.android.detail.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.taobao.avplayer.view.DWContainer;

public class DetailDWContainer extends DWContainer{
	public DetailDWContainer(Context context) {
		super(context);
	}

	public DetailDWContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning false leaves the event unhandled, so views behind the container receive it.
		if(!mIsFullScreen)
			return false;
		return super.onTouchEvent(event);
	}
}
