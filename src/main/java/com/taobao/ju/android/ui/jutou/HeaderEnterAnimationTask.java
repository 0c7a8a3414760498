/*
 * Runnable that plays a header's enter animation: it shows the logo and starts the animation
 * passed in, then shows the slogan with its own slide-in; either view is skipped when its field is
 * null.
 */
package com.taobao.ju.android.ui.jutou;

import com.taobao.ju.android.jutou.ScrollHideHeader;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class HeaderEnterAnimationTask implements Runnable{

	final ScrollHideHeader header;
    final TranslateAnimation animation;

    public HeaderEnterAnimationTask(ScrollHideHeader header, TranslateAnimation animation) {
        this.header = header;
        this.animation = animation;
    }

    @Override
    public void run() {
		if (header.mHeaderLogo != null) {
			header.loge(ScrollHideHeader.TAG, "startEnterAnimation");
			header.mHeaderLogo.setVisibility(View.VISIBLE);
			header.mHeaderLogo.startAnimation(animation);
		}
		// Translate Slogan
		if (header.mHeaderSlogan != null) {
			header.loge(ScrollHideHeader.TAG, "startEnterAnimation mHeaderSlogan");
			// Slides the slogan from one parent width to the right (from X 1.0 relative to parent)
			// to its laid-out position over 400 ms, speeding up as it goes; Y stays fixed.
			TranslateAnimation taS = new TranslateAnimation(
					Animation.RELATIVE_TO_PARENT, 1.0f, 
					Animation.RELATIVE_TO_PARENT, 0.0f, 
					Animation.RELATIVE_TO_PARENT, 0.0f,
					Animation.RELATIVE_TO_PARENT, 0.0f);
			taS.setDuration(400);
			taS.setInterpolator(new AccelerateInterpolator());
			header.mHeaderSlogan.setVisibility(View.VISIBLE);
			header.mHeaderSlogan.startAnimation(taS);
		}
	}
}
