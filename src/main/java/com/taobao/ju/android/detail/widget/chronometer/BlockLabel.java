/*
 * Draws one block of a countdown clock: a filled rounded rectangle in the current color with the
 * inherited text painted on top. The size comes from the two-character sample "00" plus padding.
 * It is recomputed after every text size or padding change, so any two-digit value fits the block.
 */
package com.taobao.ju.android.detail.widget.chronometer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.taobao.ju.android.sdk.util.DisplayUtils;

/**
 * 倒计时时钟中,其中一个圆角块.
 */

public class BlockLabel extends BaseLabel<BlockLabel> {

	public BlockLabel(Context ctx) {
		super(ctx);
		context = ctx;
	}

	private Context context;

	private Paint paint;

	@Override
    protected void init(Context ctx) {
		// A copy of textPaint, so the fill keeps the text settings but can take its own color and
		// FILL style without touching the text paint.
		paint = new Paint(textPaint);
		paint.setColor(normalColor);
		paint.setStyle(Paint.Style.FILL);
		updateSize();
	}

	@Override
	public BlockLabel setContent(String content) {
		this.content = content;
		return this;
	}

	@Override
	public void draw(Canvas canvas) {
		
		// The corner radius is 2dp in pixels, truncated to int (density 3.0 gives 6). The block is
		// drawn before super.draw so the text lands on top.
		canvas.drawRoundRect(rect, (int)(2 * DisplayUtils.getDensity(context)), (int)(2 * DisplayUtils.getDensity(context)), paint);
		super.draw(canvas);// drawText
	}

	@Override
    public void setColor(int state, int color) {

		super.setColor(state, color);

		// paint is null until init runs, so a color set earlier reaches only the base class.
		if (paint != null) {
			paint.setColor(color);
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
        // Example: if "00" measures 20px and horizontalPadding is 4, the width is 20 + 8 = 28.
        width = textPaint.measureText("00") + 2 * horizontalPadding;// 圆角矩形的宽度
        // fontMetrics.top是负值,所以要取反
        height = (fontMetrics.bottom - fontMetrics.top) + 2 * verticalPadding;// 圆角矩形的高度，预估值，可能稍大一些
	}
}
