/*
 * Keeps the mask views in step with the indicator's drawing by resizing the underline mask and the
 * text and cover masks to the reported sizes.
 */
package com.taobao.ju.android.category.widget.indicator;

import android.widget.RelativeLayout;

/**
 * 重绘时, 随着下划线Mask, 蒙板宽度, 位置的变化
 */
class MaskDrawChangedListener implements CategoryTabPageIndicator.OnDrawChangedListener{

	final MaskIndicatorManager manager;

	MaskDrawChangedListener(MaskIndicatorManager manager) {
		this.manager = manager;
	}

	@Override
	public void onDrawChanged(int textWidth, int lineLeft, int lineRight) {
		RelativeLayout.LayoutParams lineParams = (RelativeLayout.LayoutParams) manager.lineMask.getLayoutParams();
		// Width is the span between the two edges. For example, lineLeft 40 and lineRight 120 give
		// an 80-pixel mask placed 40 pixels in.
		lineParams.width = lineRight - lineLeft;
		lineParams.leftMargin = lineLeft;
		manager.lineMask.setLayoutParams(lineParams);
		manager.textMask.setWidth(textWidth);
		manager.coverMask.setWidth(textWidth);
	}
}
