/*
 * Supplies drawables for image links inside a TextView's rich text. getDrawable returns a wrapper
 * drawable at once and fills it from the image memory cache. On a cache miss it fills it later
 * from an asynchronous remote load, whose callback sets bounds and invalidates the TextView. Image
 * size, margins and the vertical shift are converted from dp to pixels once and kept in fields.
 * When only one of width or height is positive, the other is derived from the first image's aspect
 * ratio and written back to those shared fields, so later drawables reuse it.
 */
package com.tmall.wireless.module.search.ui.richtextview.render;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.TextView;

import com.tmall.wireless.common.util.DeviceScreenUtil;
import com.tmall.wireless.ui.util.TMImageUtil;

/**
 * Description:图片超链接渲染器
 */
public class SpanImageRender implements ViewSpanRender {

	private Context context;
	private int width;
	private int height;
	private int marginLeft;
	private int marginTop;
	private int marginRight;
	private int marginBottom;
	TextView textView;
	/**
	 * 绘制时的竖直偏移量(px)
	 */
	float verticalOffset;
	/**
	 * 图片渲染器初始化
	 * @param imageWidth 图片宽度,单位dp
	 * @param imageHeight 图片高度,单位dp
	 * @param drawVerticalOffsetDps 最终绘制图片的纵向偏移量,单位dp
	 */
	public SpanImageRender(Context context,TextView textView,int imageWidth,int imageHeight,float drawVerticalOffsetDps) {
		this.context = context;
		this.textView = textView;
		// 行距接口getLineSpacingExtra只在API 16及以上可用,所以只有此时才减掉行距
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			// The dp offset is negated and the extra line spacing (already in px) is subtracted
			// too, so a positive offset shifts the image up. For example, if dp2px gives 8 and the
			// spacing is 3, verticalOffset is -11.
			this.verticalOffset = 0 - DeviceScreenUtil.dp2px(context, drawVerticalOffsetDps) - textView.getLineSpacingExtra();
		}else {
			this.verticalOffset = 0 - DeviceScreenUtil.dp2px(context, drawVerticalOffsetDps);
		}
		// A width or height of 0 or less means that side is derived later from the image's aspect
		// ratio in getDrawable.
		width = DeviceScreenUtil.dp2px(context, imageWidth);
		height = DeviceScreenUtil.dp2px(context, imageHeight);
	}
	/**
	 * 设置图片边界(单位dp)
	 */
	public SpanImageRender setMargin(int left,int top,int right,int bottom) {
		// Non-positive margins become 0 without conversion. The method returns this so calls can
		// be chained after the constructor.
		marginLeft = left > 0 ? DeviceScreenUtil.dp2px(context, left) : 0;
		marginTop = top > 0 ? DeviceScreenUtil.dp2px(context, top) : 0;
		marginRight = right > 0 ? DeviceScreenUtil.dp2px(context, right) : 0;
		marginBottom = bottom > 0 ? DeviceScreenUtil.dp2px(context, bottom) : 0;
		return this;
	}
	@Override
	public Drawable getDrawable(Context context, String url) {
		// Until an image is attached, the wrapper has empty bounds and draws nothing because its
		// inner drawable is null.
		final OffsetBitmapDrawable drawable = new OffsetBitmapDrawable();
		drawable.setTranslateY(verticalOffset);
		BitmapDrawable bd = TMImageUtil.getMemCacheDrawable(url);
		if (bd == null) {
			// 如果缓存中没有该图片，则先返回空的drawable并异步加载
			TMImageUtil.getRemoteBitmapDrawable(context, url,width,height,false, new TMImageUtil.LoadImageListener(){

				@Override
				public void onSuccess(BitmapDrawable b) {
					// 更新水平或垂直方向上的图片尺寸
					if (width<=0 && height>0 && b.getIntrinsicHeight()>0) {
						// For example, height 40 and a 200x100 image give width 40*200/100 = 80,
						// with integer division truncating. Writing the field means later
						// drawables from this renderer also use 80.
						width = height * b.getIntrinsicWidth() / b.getIntrinsicHeight();
					} else if (width>0 && height<=0 && b.getIntrinsicWidth()>0) {
						height = width * b.getIntrinsicHeight() / b.getIntrinsicWidth();
					}
					drawable.setBounds(0, 0, width,height);
					b.setBounds(0, 0, width,height);
					drawable.drawable = b;
					textView.invalidate();
				}

				@Override
				public void onFail() {
					// On failure the inner drawable stays null, so the wrapper takes up width x
					// height but draws nothing.
					drawable.setBounds(0, 0, width,height);
					textView.invalidate();
				}});
		} else {
			// This is the same derivation as in onSuccess, done synchronously because the image is
			// already cached.
			if (width<=0 && height>0 && bd.getIntrinsicHeight()>0) {
				width = height * bd.getIntrinsicWidth() / bd.getIntrinsicHeight();
			} else if (width>0 && height<=0 && bd.getIntrinsicWidth()>0) {
				height = width * bd.getIntrinsicHeight() / bd.getIntrinsicWidth();
			}
			bd.setBounds(0, 0, width, height);
			drawable.drawable = bd;
			drawable.setBounds(0, 0, width, height);
		}
		return drawable;

	}
	/**
	 * 带有偏移量的BitmapDrawable
	 */
	final class OffsetBitmapDrawable extends BitmapDrawable {
		protected Drawable drawable;
		private float translateY;
		public void setTranslateY(float translateY) {
			this.translateY = translateY;
		}
		@Override
		public void draw(Canvas canvas) {
			if (drawable != null) {
				// The shift is in pixels, and a negative value moves the image up.
				canvas.translate(0, translateY);
				drawable.draw(canvas);
			}
		}
		
	}

}
