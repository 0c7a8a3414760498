/*
 * Eases out along (t-1)^5+1: t=0 gives 0, t=0.5 gives 0.96875, t=1 gives 1.
 */
package com.taobao.ju.android.common.jui.page;

import android.view.animation.Interpolator;

final class EaseOutInterpolator implements Interpolator {
	@Override
	public float getInterpolation(float t) {
		t -= 1.0f;
		return t * t * t * t * t + 1.0f;
	}
}
