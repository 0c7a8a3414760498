/*
 * Provides a stacking (frame) container built on a WeBasicFrameLayout. When the style sets a
 * positive border width, bindingCSS applies the border colour and width and sets the padding, so
 * each side has at least its own padding or the border width.
 */
package com.taobao.weapp.component.defaults;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.component.WeAppContainer;
import com.taobao.weapp.data.dataobject.WeAppComponentDO;
import com.taobao.weapp.utils.AndroidUtils;
import com.taobao.weapp.utils.StringUtils;
import com.taobao.weapp.view.WeBasicFrameLayout;

import java.util.Map;

/**
 * 堆叠容器组件
 */

public class WeAppFrameLayout extends WeAppContainer {

	public WeAppFrameLayout(Activity context, WeAppComponentDO configurableViewDO, View parentView,
			WeAppEngine engine, Map<String, Object> componentDataPool) {
		super(context, configurableViewDO, parentView, engine, componentDataPool);
	}

	@Override
	protected void initView() {
		view = new WeBasicFrameLayout(context);
	}

	/**
	 * 根据样式设置边框和内边距
	 */
	protected void bindingCSS() {
		super.bindingCSS();
		if (view == null || !(view instanceof FrameLayout) || configurableViewDO == null
				|| mStyleManager == null) {
			return;
		}

		WeBasicFrameLayout frameLayout = (WeBasicFrameLayout) view;
		// Nothing in this block runs unless the border width is positive, so padding from the
		// style is not applied here when there is no border.
		float bWidth = mStyleManager.getBorderWidth();
		// 设置layout边框
		if (bWidth > 0) {
			String borderColor = mStyleManager.getBorderColor();
			// 设置边框的颜色
			if (!StringUtils.isEmpty(borderColor)) {
				// A border colour that parses to Integer.MIN_VALUE is ignored, which leaves the
				// layout's current border colour in place.
				int bColor = AndroidUtils.getColor(borderColor);
				if (bColor != Integer.MIN_VALUE) {
					frameLayout.setBorderColor(bColor);
				}
			}
			int border = getSize(bWidth);
			// A side whose padding is 0 uses the border width instead. For example, a border width
			// of 2 with left padding 0 and top padding 8 gives a left padding of getSize(2) and a
			// top padding of getSize(8).
			int left = mStyleManager.getPaddingLeft() == 0 ? border
					: getSize(mStyleManager.getPaddingLeft());
			int top = mStyleManager.getPaddingTop() == 0 ? border
					: getSize(mStyleManager.getPaddingTop());
			int right = mStyleManager.getPaddingRight() == 0 ? border
					: getSize(mStyleManager.getPaddingRight());
			int bottom = mStyleManager.getPaddingBottom() == 0 ? border
					: getSize(mStyleManager.getPaddingBottom());

			frameLayout.setPadding(left, top, right, bottom);
			
			frameLayout.setBorderWidth(border);
			
		}
	}

}
