/*
 * Builds and holds the root component tree for a protocol inside a full-screen FrameLayout.
 * `render` creates the root once through the component factory and asks the host, by message, to
 * add its view. Later calls return the cached root. Components register here by view id for
 * `findViewById`, which also counts them and tracks the deepest level. An error view from the
 * protocol is built lazily and toggled between shown and hidden.
 */
package com.taobao.weapp.render;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.WeAppEnvironment;
import com.taobao.weapp.WeAppMessageCenter;
import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.component.WeAppComponentFactory;
import com.taobao.weapp.data.dataobject.WeAppComponentDO;
import com.taobao.weapp.protocol.WeAppProtocol;

import java.util.HashMap;
import java.util.Map;

public class WeAppRenderer {

	protected Activity activity;
	protected WeAppComponent rootComponent;
	protected WeAppComponent errorComponent;
	protected WeAppProtocol protocol;
	protected Map<String, WeAppComponent> componentStack;
	protected WeAppEngine host;
	public int componentCount;
	public int maxLevel;

	protected FrameLayout rootLayout;

	public WeAppRenderer(Activity activity, WeAppProtocol protocol) {
		super();
		this.activity = activity;
		this.protocol = protocol;
		// The layout exists from construction, so the factory can attach the root and the error
		// view to it before `render` or `showErrorView` is called.
		rootLayout = new FrameLayout(activity);
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		rootLayout.setLayoutParams(layoutParams);
	}

	/**
	 * Once a root exists, every later call returns it and ignores the new arguments. A null config
	 * returns null without building anything.
	 */
	public WeAppComponent render(Activity activity, WeAppComponentDO configurableViewDO, WeAppEngine host) {
		if (rootComponent != null) {
			return rootComponent;
		}
		if (configurableViewDO == null) {
			return null;
		}
		this.activity = activity;
		this.host = host;
		configurableViewDO.id = "root";
		if (this.host != null && this.host.getDataManager() != null) {
			// The pool value must be a String, which is parsed as a boolean into a process-wide
			// flag; any other type throws ClassCastException.
			Object isAndroidNaviObj = this.host.getDataManager().getFromDataPool("isAndroidNative");
			if (isAndroidNaviObj != null) {
				WeAppEnvironment.isAndroidNative = Boolean.parseBoolean((String)isAndroidNaviObj);
				Log.d("isAndroidNative", isAndroidNaviObj + "");
			}
		}
		rootComponent = WeAppComponentFactory.newInstance(activity, configurableViewDO, rootLayout, host, null);
		if (rootComponent != null && rootComponent.getView() != null && this.host != null && activity != null) {
			// The add-view message is sent only when the root has a view and both the host and the
			// activity are present.
			this.host.sendMessage(WeAppMessageCenter.MsgType.ADD_VIEW, rootLayout, rootComponent.getView());
		}

		return rootComponent;
	}

	public FrameLayout getRootLayout() {
		return rootLayout;
	}

	public WeAppComponent getRootComponent() {
		return this.rootComponent;
	}

	/**
	 * The count and maxLevel change for every component that has a config, even without a view id.
	 * Only non-empty ids are stored, and a repeated id replaces the earlier component.
	 */
	public void registerComponent(WeAppComponent component) {
		if (componentStack == null) {
			componentStack = new HashMap<String, WeAppComponent>();
		}
		if (component != null && component.getConfigurableViewDO() != null) {
			incrementComponentCount();
			updateMaxLevel(component.getConfigurableViewDO().level);
			if (!TextUtils.isEmpty(component.getConfigurableViewDO().viewId))
				componentStack.put(component.getConfigurableViewDO().viewId, component);
		}

	}

	/**
	 * Returns null before any component has been registered, or for an unknown id.
	 */
	public WeAppComponent findViewById(Object viewId) {
		if (componentStack != null && viewId != null) {
			return componentStack.get(viewId);
		}
		return null;
	}

	protected void incrementComponentCount() {
		++componentCount;
	}

	protected void updateMaxLevel(int level) {
		this.maxLevel = Math.max(level, this.maxLevel);
	}

	/**
	 * The error component is built once and added hidden, then shown; later calls only make it
	 * visible.
	 */
	public void showErrorView() {
		if (errorComponent == null && protocol != null && protocol.errorView != null) {
			protocol.errorView.id = "errorView";
			errorComponent = WeAppComponentFactory.newInstance(activity, protocol.errorView, rootLayout, host, null);
			if (errorComponent != null) {
				errorComponent.getView().setVisibility(View.GONE);
				rootLayout.addView(errorComponent.getView());
			}
		}
		if (errorComponent != null && errorComponent.getView() != null) {
			errorComponent.getView().setVisibility(View.VISIBLE);
		}
	}

	public void hideErrorView() {
		if (errorComponent != null && errorComponent.getView() != null) {
			errorComponent.getView().setVisibility(View.GONE);
		}
	}

	public void refresh() {
		if (rootComponent != null) {
			rootComponent.refresh();
		}
	}

	/**
	 * The id map is cleared first, so lookups fail while the tree is being torn down.
	 */
	public void destroy() {
		if (getComponentStack() != null) {
			getComponentStack().clear();
		}
		if (rootComponent != null) {
			rootComponent.destroy();
		}
		if (protocol != null) {
			protocol.destroy();
		}
	}

	public Map<String, WeAppComponent> getComponentStack() {
		return componentStack;
	}
}
