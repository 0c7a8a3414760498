/*
 * Draws the colon between countdown blocks as plain text with no background. init fixes the
 * content to ":" and the horizontal padding to 2dp. The size is re-measured from ":" whenever the
 * text size or padding changes.
 */
package com.taobao.ju.android.detail.widget.chronometer;

import android.content.Context;

import com.taobao.ju.android.sdk.util.DisplayUtils;

/**
 * 倒计时时钟中,冒号的标识.
 */

public class ColonLabel extends BaseLabel<ColonLabel> {

	public ColonLabel(Context ctx) {
		super(ctx);
	}

	@Override
    protected void init(Context ctx) {
		textPaint.setColor(normalColor);
		content = ":";
		// On a density of 3.0 this gives 6px on each side.
		horizontalPadding = (int) (2.0f * DisplayUtils.getDensity(ctx));// 默认边距为2dp
		updateSize();
	}

	@Override
	public ColonLabel setContent(String content) {
		this.content = content;
		return this;
	}

	/**
	 * 修改颜色,没有考虑 press 状态
	 */
	@Override
    public void setColor(int state, int color) {
		super.setColor(state, color);
		// The colon has no background paint, so the new color goes straight to the text paint.
		if (textPaint != null) {
			textPaint.setColor(color);
		}
	}

	@Override
	public void setTextSize(int spSize) {
		super.setTextSize(spSize);
		updateSize();
	}

	@Override
	public void setTextPadding(int v, int h) {
		super.setTextPadding(v, h);
		updateSize();
	}
	
	private void updateSize() {
        width = textPaint.measureText(":") + 2 * horizontalPadding;// 宽度
        height = (fontMetrics.bottom - fontMetrics.top) + 2 * verticalPadding;// 高度，预估值，可能稍大一些
    }
}
