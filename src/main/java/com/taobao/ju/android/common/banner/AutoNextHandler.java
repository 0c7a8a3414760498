/*
 * Advances the banner pager on a timer. Each message moves one page forward and wraps to the first
 * page, then posts the next message 4000 ms later, so one message keeps the loop running.
 */
package com.taobao.ju.android.common.banner;

import android.os.Handler;
import android.os.Message;

import com.taobao.verify.Verifier;

class AutoNextHandler extends Handler {
	final BannerFrame frame;

	AutoNextHandler(BannerFrame f) {
		super();
		frame = f;
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	public void handleMessage(Message msg) {
		if (!frame.mDelayAutoNext && !frame.mViewPager.isBeingTouched()) {
			// With a wrapper count of 3, index 2 becomes (2 + 1) % 3 = 0, which returns to the
			// first page.
			frame.mCurrentIndex = (frame.mCurrentIndex + 1)
					% frame.mViewPager.getAdapterWrapper().getCount();
			frame.mViewPager.setCurrentItem(frame.mCurrentIndex, true);
		}
		// The next step is scheduled even when this one was skipped for the delay flag or a touch,
		// so advancing resumes once those clear.
		frame.autoNextHandler.sendEmptyMessageDelayed(0, 4000L);
	}
}
