/*
 * Shows a list cell whose content is a view built asynchronously from JSON. parseWith reads the
 * "oreoData" string into an OreoModel and records the screen width. bindView sizes the container
 * and requests the view, and the callbacks then either add that view or collapse the cell.
 * BOUND_CELLS maps each container to the cell most recently bound to it, so a late result for a
 * container that has since been rebound is dropped. parseWith must run before bindView, because
 * bindView uses the dataModel and width that parseWith sets.
 */
package com.tmall.wireless.module.search.xbiz.dynamic.ui;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.tmall.oreo.OreoCallback;
import com.tmall.oreo.OreoParams;
import com.tmall.oreo.OreoSdk;
import com.tmall.oreo.exception.OreoException;
import com.tmall.oreo.pool.ActivityOreoPool;
import com.tmall.wireless.common.util.DeviceScreenUtil;
import com.tmall.wireless.module.search.component.model.OreoDataModel;
import com.tmall.wireless.module.search.xbiz.dynamic.bean.OreoModel;
import com.tmall.wireless.tangram.dataparser.concrete.g;

import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public class OreoDynamicCell extends g<FrameLayout> implements OreoCallback {

	public static final int TYPE = 200;
	// The cell is held weakly, since it holds its container and would keep the entry alive.
	private static final Map<View, WeakReference<OreoDynamicCell>> BOUND_CELLS = new WeakHashMap<View, WeakReference<OreoDynamicCell>>();
	OreoModel oreoModel;
	private FrameLayout container;
	private int screenWidth;
	private int cellHeight;
	private OreoDataModel dataModel;

	@Override
	public void parseWith(JSONObject data) {
		super.parseWith(data);
		try {
			dataModel = new OreoDataModel();
			// A missing or malformed "oreoData" string falls into the catch below and leaves
			// oreoModel unset, so bindView then shows only the placeholder.
			oreoModel = JSON.parseObject(data.getString("oreoData"), OreoModel.class);
			screenWidth = DeviceScreenUtil.getScreenWidth();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void bindView(FrameLayout view) {
		if (view instanceof FrameLayout) {
			container = view;
			// Registering here replaces any earlier cell for the same recycled view, and onSuccess
			// checks against this entry.
			BOUND_CELLS.put(view, new WeakReference<OreoDynamicCell>(this));
			container.setBackgroundResource(com.tmall.wireless.search.R.drawable.tm_search_component_list_dynamic_placeholder);
		}
		if (oreoModel != null) {
			// The model's height is in units of 1/320 of the screen width and is added to ratio
			// times the width. For example, width 1080, ratio 0.5 and height 64 give 540 + 216 =
			// 756 px, truncated by the int cast.
			cellHeight = (int) (screenWidth * oreoModel.ratio + (screenWidth * oreoModel.height / 320.0f));
			// A zero or negative height skips the request, so the cell keeps only its placeholder
			// background.
			if (cellHeight > 0) {
				dataModel.data = oreoModel.data;
				dataModel.moduleName = oreoModel.moduleName;
				if (view.getLayoutParams() == null) {
					view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
							FrameLayout.LayoutParams.WRAP_CONTENT));
				}
				view.getLayoutParams().height = cellHeight;
				// A recycled container may still hold the view of an earlier cell, so it is
				// emptied before the new view arrives.
				while (container.getChildCount() > 0) {
					this.container.removeViewAt(0);
				}
				// With a service manager the request goes through its ActivityOreoPool, and
				// nothing is requested if that pool is absent. Without a service manager the SDK
				// is called with the view's context, which must be an Activity.
				if (serviceManager != null) {
					ActivityOreoPool pool = serviceManager.getService(ActivityOreoPool.class);
					if (pool != null) {
						pool.asyncCreateView(dataModel.moduleName, dataModel.data, this);
					}
				} else {
					OreoSdk.getInstance().asyncCreateView((Activity)view.getContext(), dataModel.moduleName, dataModel.data,
							this);
				}
			}
		}
	}

	@Override
	public void onSuccess(String key, View view, OreoParams param) {
		// Drops the result when this cell was never bound or when its container now belongs to
		// another cell.
		WeakReference<OreoDynamicCell> bound = container == null ? null : BOUND_CELLS.get(container);
		if (bound == null || bound.get() != this) {
			return;
		}
		// Forces the built view to the cell height. Existing FrameLayout params are reused; any
		// other params are replaced with full-width ones.
		if (FrameLayout.LayoutParams.class.isInstance(view.getLayoutParams())) {
			FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
			if(layoutParams.height != cellHeight) {
				layoutParams.height = cellHeight;
			}

		} else {
			view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, cellHeight));
		}
		container.addView(view);

	}

	@Override
	public void onException(String key, OreoException e, OreoParams param) {

		// Collapses the cell to zero height after a failed build. The cast requires the container
		// to be laid out by a RecyclerView.
		RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) container.getLayoutParams();
		params.height = 0;

		container.setLayoutParams(params);
	}

}
