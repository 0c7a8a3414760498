/*
 * Image view that measures to one fixed height taken from a dimension resource and derives its
 * width from the drawable's aspect ratio, ignoring the parent's measure specs. When there is no
 * drawable or its intrinsic size is unknown it falls back to the superclass measurement. Each size
 * change is reported through the public listener field.
 */
package com.tmall.wireless.mui.component.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.taobao.ju.android.R;
import com.tmall.wireless.ui.widget.TMImageView;

/**
 * 固定高度加载标签图片,撑满
 * 
 *
 */

public class TMInlineTagView extends TMImageView {

	public interface OnTagSizeChange {
		/**
		 * @param width
		 * @param height
		 */
		void onNewSize(int width, int height);
	}

	public OnTagSizeChange onTagSizeChangeListener = null;

	private int height;

	public TMInlineTagView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public TMInlineTagView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public TMInlineTagView(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		height = getResources().getDimensionPixelSize(R.dimen.inner_mui_m14);
	}


	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		int finalHeight = this.height;

		Drawable innerDrawable = this.getDrawable();

		if (innerDrawable != null) {
			int intrinsicWidth = innerDrawable.getIntrinsicWidth();
			int intrinsicHeight = innerDrawable.getIntrinsicHeight();

			if (intrinsicWidth > 0 && intrinsicHeight > 0) {
				// Multiplying before dividing keeps integer precision: a height of 28px with a
				// 120x40 drawable gives 28*120/40 = 84px wide.
				int finalWidth = finalHeight * intrinsicWidth / intrinsicHeight;

				this.setMeasuredDimension(finalWidth, finalHeight);
			} else {
				super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			}
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Called after super, with the new width and height only.
		if (this.onTagSizeChangeListener != null) {
			this.onTagSizeChangeListener.onNewSize(w, h);
		}
	}
}
