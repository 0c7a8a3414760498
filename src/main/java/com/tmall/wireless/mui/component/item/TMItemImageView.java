/*
 * Image view that sizes itself from the width the parent offers: square by default, or with the
 * height scaled to the drawable's aspect ratio after setSquareImage(false). A successful
 * measurement is cached in the three last* fields and reused whenever the width is 0 or the
 * drawable is missing or has no intrinsic size, so the view keeps its size while an image is
 * swapped or loading.
 */
package com.tmall.wireless.mui.component.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.tmall.wireless.ui.widget.TMImageView;

public class TMItemImageView extends TMImageView {

	/**
	 * 是否按正方形展示，默认为正方形
	 */
	private boolean isSquareImage = true;

	/**
	 * 用以保存上次测量的参数,在drawable为空或尺寸无效时沿用
	 */
	private boolean lastMeasureCompleted;
	private int lastMeasuredWidth;
	private int lastMeasuredHeight;

	public TMItemImageView(Context context) {
		super(context);
	}

	public TMItemImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TMItemImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The spec size is used whatever the mode; under UNSPECIFIED it may be 0, which routes to
		// the cached or placeholder branches.
		int measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec);

		Drawable innerDrawable = this.getDrawable();

		if (innerDrawable != null) {
			int intrinsicWidth = innerDrawable.getIntrinsicWidth();
			int intrinsicHeight = innerDrawable.getIntrinsicHeight();
			/*
			 * 当measuredWidth, intrinsicWidth, intrinsicHeight都大于0的情况下，将 UI 测量结果(宽、高)赋值给
			 * 成员变量，并设置标记 lastMeasureCompleted = true;
			 */
			if (measuredWidth > 0 && intrinsicWidth > 0 && intrinsicHeight > 0) {
				if (!isSquareImage) {
					// 非正方形的图片，imageView展示的长宽比例应根据原始图片的长宽比例来确定
					int finalHeight = measuredWidth * intrinsicHeight / intrinsicWidth;
					this.setMeasuredDimension(measuredWidth, finalHeight);

					lastMeasuredWidth = measuredWidth;
					lastMeasuredHeight = finalHeight;
					lastMeasureCompleted = true;
				} else {
					// 无论原始图片的长宽比例是多少，都按方形来展示
					this.setMeasuredDimension(measuredWidth, measuredWidth);

					lastMeasuredWidth = measuredWidth;
					lastMeasuredHeight = measuredWidth;
					lastMeasureCompleted = true;
				}
			} 
			/*
			 * 宽度为0或drawable的宽高无效时，沿用上次的测量结果
			 */
			else if (lastMeasureCompleted) {
				this.setMeasuredDimension(lastMeasuredWidth, lastMeasuredHeight);
			}
			// 图片未加载到TMItemImageView之前应该占位
			else if (isSquareImage) {
				this.setMeasuredDimension(measuredWidth, measuredWidth);
			} else {
				super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			}
		} else if (lastMeasureCompleted) {
			this.setMeasuredDimension(lastMeasuredWidth, lastMeasuredHeight);
		}
		// 图片未加载到TMItemImageView之前应该占位
		else if (isSquareImage) {
			this.setMeasuredDimension(measuredWidth, measuredWidth);
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	public void setSquareImage(boolean isSquareImage) {
		this.isSquareImage = isSquareImage;
		// Forces a new measure pass so the new mode is applied.
		requestLayout();
	}
}
