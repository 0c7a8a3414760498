/*
 * Computes a view size for video content from the parent's measure specs, the video's pixel size
 * and an aspect-ratio mode. Callers set the video size and mode, call doMeasure with the specs,
 * and then read the measured width and height.
 */
package com.taobao.avplayer.util;

import android.view.View;

public final class VideoMeasurer {

	private int measuredWidth;
	private int measuredHeight;
	private int videoWidth;
	private int videoHeight;
	/**
	 * Mode 3 keeps the raw spec values. The other modes differ only when both specs are AT_MOST: 0
	 * fits the video inside the bounds, 1 fills the bounds, and any other value fits the video
	 * without scaling it above its own size.
	 */
	private int aspectRatioMode = 0;

	public void setVideoSize(int videoWidth, int videoHeight) {
		this.videoWidth = videoWidth;
		this.videoHeight = videoHeight;
	}

	public void doMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int defaultWidth = View.getDefaultSize(videoWidth, widthMeasureSpec);
		int defaultHeight = View.getDefaultSize(videoHeight, heightMeasureSpec);
		// mode 3 keeps the raw measure specs as the measured size
		int width = widthMeasureSpec;
		int height = heightMeasureSpec;
		if (aspectRatioMode != 3) {
			if (videoWidth > 0 && videoHeight > 0) {
				int widthSpecMode = View.MeasureSpec.getMode(widthMeasureSpec);
				width = View.MeasureSpec.getSize(widthMeasureSpec);
				int heightSpecMode = View.MeasureSpec.getMode(heightMeasureSpec);
				height = View.MeasureSpec.getSize(heightMeasureSpec);
				if (widthSpecMode == View.MeasureSpec.AT_MOST && heightSpecMode == View.MeasureSpec.AT_MOST) {
					float displayAspectRatio = (float) videoWidth / videoHeight;
					// Example: a 1920x1080 video (ratio about 1.78) in an AT_MOST 1000x1000 area
					// counts as wider. Mode 0 gives 1000x562, mode 1 gives 1777x1000, and the
					// default case gives min(1920,1000)=1000 wide by 562 high.
					boolean shouldBeWider = displayAspectRatio > (float) width / height;
					switch (aspectRatioMode) {
						case 0 :
							if (shouldBeWider) {
								height = (int) (width / displayAspectRatio);
							} else {
								width = (int) (height * displayAspectRatio);
							}
							break;
						case 1 :
							if (shouldBeWider) {
								width = (int) (height * displayAspectRatio);
							} else {
								height = (int) (width / displayAspectRatio);
							}
							break;
						case 3 :
							break;
						default : {
							if (shouldBeWider) {
								width = Math.min(videoWidth, width);
								height = (int) (width / displayAspectRatio);
							} else {
								height = Math.min(videoHeight, height);
								width = (int) (height * displayAspectRatio);
							}
						} break;
					}
				} else if (widthSpecMode != View.MeasureSpec.EXACTLY || heightSpecMode != View.MeasureSpec.EXACTLY) {
					// Reached when the specs are not both exact and not both AT_MOST. With an
					// exact height, the width follows the aspect ratio, but an AT_MOST width
					// accepts it only if it fits.
					if (heightSpecMode == View.MeasureSpec.EXACTLY) {
						int scaledWidth = videoWidth * height / videoHeight;
						if (widthSpecMode != View.MeasureSpec.AT_MOST || scaledWidth <= width) {
							width = scaledWidth;
						}
					} else if (widthSpecMode == View.MeasureSpec.EXACTLY) {
						int scaledHeight = videoHeight * width / videoWidth;
						if (heightSpecMode != View.MeasureSpec.AT_MOST || scaledHeight <= height) {
							height = scaledHeight;
						}
					} else {
						// Neither spec is exact, so the size starts from the video's own pixels.
						// It shrinks to an AT_MOST height limit if the video is too tall, then to
						// an AT_MOST width limit if still too wide.
						int scaledWidth = videoWidth;
						if (heightSpecMode == View.MeasureSpec.AT_MOST && videoHeight > height) {
							scaledWidth = videoWidth * height / videoHeight;
						} else {
							height = videoHeight;
						}
						if (widthSpecMode == View.MeasureSpec.AT_MOST && scaledWidth > width) {
							height = videoHeight * width / videoWidth;
						} else {
							width = scaledWidth;
						}
					}
				} else if (videoWidth * height < videoHeight * width) {
					// Both specs are exact and the video is narrower than the area, with the
					// ratios compared by cross-multiplying. The width shrinks, e.g. a 1080x1920
					// video in exact 1000x1000 gets width 1080*1000/1920 = 562.
					width = videoWidth * height / videoHeight;
				} else if (videoWidth * height > videoHeight * width) {
					// The video is wider than the area, so the height shrinks instead; equal
					// ratios keep both exact sizes.
					height = videoHeight * width / videoWidth;
				}
			} else {
				// no video size yet, fall back to the default sizes
				height = defaultHeight;
				width = defaultWidth;
			}
		}
		measuredWidth = width;
		measuredHeight = height;
	}

	public int getMeasuredWidth() {
		return measuredWidth;
	}

	public int getMeasuredHeight() {
		return measuredHeight;
	}

	public void setAspectRatio(int aspectRatioMode) {
		this.aspectRatioMode = aspectRatioMode;
	}

}
