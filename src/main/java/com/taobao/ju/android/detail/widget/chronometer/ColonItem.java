/*
 * A timer item that draws one colon separator between digit groups, painting the glyph in the
 * background color rather than the text color. Its width and height are recomputed from the
 * current padding and font metrics whenever the text size or padding changes.
 */
package com.taobao.ju.android.detail.widget.chronometer;

import android.content.Context;

import com.taobao.ju.android.sdk.util.DisplayUtils;

/**
 * Colon item class.
 */
public class ColonItem extends TimerTextItem<ColonItem> {
	
	public ColonItem(Context context) {
		super(context);
	}

	@Override
	protected void init(Context context) {
		paint.setColor(bgColor);
        // use the corresponding single character to display the colon
		text = ":";
		// This runs from the base constructor after the base fields are set, so this narrower 2 dp
		// horizontal padding replaces the default before the first size calculation.
		paddingX = (int) (2 * DisplayUtils.getDensity(context));
		updateSize();
	}

	@Override
	public ColonItem setContent(String content) {
		this.text = content;
		return this;
	}

	@Override
	public void setColor(int textColor, int bgColor) {
		super.setColor(textColor, bgColor);
		if (paint != null) {
			// use the background color to show colon
			paint.setColor(bgColor);
		}
	}

	@Override
	public void setTextSize(int textSize) {
		super.setTextSize(textSize);
		updateSize();
	}

	@Override
	public void setTextPadding(int x2Pixel, int y2Pixel) {
		super.setTextPadding(x2Pixel, y2Pixel);
		updateSize();
	}
	
	private void updateSize() {
		itemWidth = 2 * paddingX + paint.measureText(":");
		itemHeight = 2 * paddingY +  (fontMetrics.bottom - fontMetrics.top);
	}
	
	
}
