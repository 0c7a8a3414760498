/*
 * Provides a vertical container that extends WeAppLinearLayout and can add child components later.
 * lazyLoad parses a JSON array of component configs and adds them as subviews of this container
 * with the supplied data.
 */
package com.taobao.weapp.component.defaults;

import android.app.Activity;
import android.view.View;

import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.data.dataobject.WeAppComponentDO;
import com.taobao.weapp.utils.JsonUtils;

import java.util.List;
import java.util.Map;

/**
 * 竖直排列容器组件
 */

public class WeAppLazyLinearLayout extends WeAppLinearLayout {

	public WeAppLazyLinearLayout(Activity context, WeAppComponentDO configurableViewDO,
			View parentView, WeAppEngine engine, Map<String, Object> componentDataPool) {
		super(context, configurableViewDO, parentView, engine, componentDataPool);
	}

	private void lazyLoad(String dataParams, Map<String, Object> data) {
		// Each element of the JSON array is read as a WeAppComponentDO, and the resulting list is
		// passed to addSubViews together with this container's config, parent view and engine.
		List<WeAppComponentDO> cells = JsonUtils.getList(dataParams, WeAppComponentDO.class);
		addSubViews(context, configurableViewDO, parentView, cells, engine, false, data);
	}

}
