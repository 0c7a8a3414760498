/*
 * Draws a pair of triangles for the price sort direction: one pointing up on top and one pointing
 * down below. The upper one takes the focused color only in ascending state and the lower one only
 * in descending state. Every other state, including UNFOCUSED, draws both in grey. setPriceState
 * redraws at once, while setFocusedColor waits for the next draw.
 */
package com.tmall.wireless.module.search.components.tabs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class TMSearchPriceView extends View {

	public static final int UNFOCUSED = 0;
	public static final int FOCUSED_ASC = 1;//升序
	public static final int FOCUSED_DESC = 2;//降序

	private static final int UNFOCUSED_COLOR = 0xFF999999;

	private int state;
	private int FOCUSED_COLOR = 0xFFDD2727;

	private Paint paint = new Paint();
	private Path path = new Path();

	public TMSearchPriceView(Context context) {
		super(context);
	}

	public TMSearchPriceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TMSearchPriceView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}

	public void setPriceState(int priceState) {
		this.state = priceState;
		invalidate();
	}

	public void setFocusedColor(int color) {
		FOCUSED_COLOR = color;
	}


	@Override
	protected void onDraw(Canvas canvas) {
		int width = getWidth();
		int height = getHeight();
		if (state == FOCUSED_ASC) {
			paint.setColor(FOCUSED_COLOR);
		} else {
			paint.setColor(UNFOCUSED_COLOR);
		}
		// The division is integer division. For a 15x19 view, the top triangle runs from apex
		// (7,0) to a base from (0,7) to (15,7). The bottom one goes from (0,12) down to (7,19) and
		// back to (14,12), leaving a gap between y 7 and 12.
		float halfWidth = width / 2 ;
		float halfHeightUp = height * 7 / 19;

		path.reset();
		path.moveTo(width / 2, 0);
		path.rLineTo(-halfWidth, halfHeightUp);
		path.rLineTo(width, 0);
		path.close();
		canvas.drawPath(path, paint);

		if (state == FOCUSED_DESC) {
			paint.setColor(FOCUSED_COLOR);
		} else {
			paint.setColor(UNFOCUSED_COLOR);
		}
		float halfHeightDown = height * 12 / 19;
		path.reset();
		path.moveTo(0, halfHeightDown);
		path.rLineTo(halfWidth, halfHeightUp);
		path.rLineTo(halfWidth, -halfHeightUp);
		path.close();
		canvas.drawPath(path, paint);
	}
}
