/*
 * Draws a dashed line. The component creates a WeDashedLineView from the style's dash gap, dash
 * width and dash colour, and falls back to the default constructor when the config or style
 * manager is missing.
 */
package com.taobao.weapp.component.defaults;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.taobao.weapp.WeAppEnvironment;
import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.data.dataobject.WeAppComponentDO;
import com.taobao.weapp.utils.AndroidUtils;
import com.taobao.weapp.utils.ViewUtils;
import com.taobao.weapp.view.WeDashedLineView;

import java.util.Map;

/**
 * 虚线容器组件
 */

public class WeAppDashedLineView extends WeAppComponent {
	public WeAppDashedLineView(Activity context, WeAppComponentDO configurableViewDO, View parentView,
			WeAppEngine engine, Map<String, Object> componentDataPool) {
		super(context, configurableViewDO, parentView, engine, componentDataPool);
	}

	@Override
	protected void initView() {

		// On screens narrower than BASE_WIDTH, a line height of exactly 1 is raised to 2 in the
		// style binding; any other height is left as it is.
		if (ViewUtils.SCREEN_WIDTH < WeAppEnvironment.BASE_WIDTH && mStyleManager.getHeight() == 1.0f) {
			configurableViewDO.styleBinding.setHeight(2);
		}
		if (configurableViewDO != null && mStyleManager != null) {
			// A dash colour that cannot be parsed falls back to Color.GRAY.
			view = new WeDashedLineView(context, mStyleManager.getDashGap(), mStyleManager.getDashWidth(), AndroidUtils.getColor(mStyleManager.getDashColor(), Color.GRAY));
		}
		else {
			view = new WeDashedLineView(context);
		}
	}

	public int getLazyLoadRecommendHeight() {
		// Suggests a placeholder height of 10dp, converted to pixels, for lazy loading.
		return ViewUtils.dip2px(10);
	}
}
