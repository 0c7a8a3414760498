/*
 * Hosts a WeApp-rendered module inside a FrameLayout in search results. setComponentName derives
 * the page name and bindView creates the engine, the container and a reload view. bindData renders
 * asynchronously on the first call and refreshes afterwards, registering on the event bus when the
 * data has a non-empty "global_data" map. A render failure first tries a protocol bundled in
 * assets and otherwise shows the reload view, whose tap resets the engine and rebinds. Sync events
 * copy shared values into jsonData along the paths named in global_data and then rebind; recycle
 * unregisters from the bus and onActivityDestroy destroys the engine.
 */
package com.tmall.wireless.module.search.component.entity;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONObject;
import com.squareup.otto.Subscribe;
import com.taobao.ju.android.R;
import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.WeAppStateEnum;
import com.tmall.oreo.dysdk.weapp.IOreoWeappAction;
import com.tmall.oreo.dysdk.weapp.OreoWeAppEngine;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.component.OreoNativeCaller;
import com.tmall.wireless.module.search.component.support.ModuleSyncEvent;
import com.tmall.wireless.module.search.component.support.TMSearchEventBus;
import com.tmall.wireless.module.search.weapp.TMSearchWeAppStateListener;
import com.tmall.wireless.module.search.weapp.TMSearchWeappProtocolAssetsManager;
import com.tmall.wireless.module.search.xutils.TMSearchJsonHelper;
import com.tmall.wireless.module.search.xutils.SearchLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class TMSearchWeappComponent extends TMSearchComponent {
	OreoWeAppEngine weAppEngine;
	JSONObject jsonData;
	String pageName;
	View refreshView;

	public static final String WEAPP_PATH = "search/";
	public static final String TAG = "WeappComponent";

	@Override
	public void setComponentName(String componentName) {
		super.setComponentName(componentName);
		// A component named "foo" gets the page name "search/foo", used for rendering and in log
		// messages.
		pageName = WEAPP_PATH.concat(componentName);
		if (weAppEngine != null) {
			weAppEngine.setModuleName(pageName);
		}
	}

	@Override
	public View bindView(Context context, ITMUIEventListener listener) {
		if (mContentView != null) {
			return mContentView;
		}
		super.bindView(context, listener);
		// The context is cast to Activity, so bindView needs an Activity context.
		weAppEngine = new OreoWeAppEngine((Activity)mContext);
		weAppEngine.registerActionListener(mActionListener);
		final FrameLayout container = new FrameLayout(context);
		mContentView = container;
		// The container background is fully transparent (alpha 0).
		mContentView.setBackgroundColor(0x00FFFFFF);
		weAppEngine.setStateListener(new TMSearchWeAppStateListener() {
			@Override
			public void onAsyncRenderFinish(WeAppEngine engine, View rootView) {
				View weAppView = rootView;
				// When the rendered root is a FrameLayout, its first child is detached and used
				// directly. The container is then emptied so only the latest render shows; a root
				// with no children gives null and nothing is added.
				if (FrameLayout.class.isInstance(rootView)) {
					try {
						//如果RootView是一个FrameLayout，就把它的子View取出来
						FrameLayout tmpRootView = (FrameLayout) rootView;
						weAppView = tmpRootView.getChildAt(0);
						tmpRootView.removeAllViews();
					} catch (Exception e) {
						weAppView = rootView;
					}
				}
				while (container.getChildCount() > 0) {
					container.removeViewAt(0);
				}
				if (weAppView != null) {
					container.addView(weAppView);
				}
			}
			@Override
			public void onException(WeAppEngine weAppEngine, WeAppStateEnum weAppStateEnum, String errorMsg, boolean hasLastCacheView) {
				// Falls back when the protocol request fails with no cached view, or when parsing
				// fails with or without one. retryBindDataWithAssetsJson returns true once an
				// assets render has started, so later failures no longer show the reload view.
				if (weAppStateEnum == WeAppStateEnum.PROTOCOL_REQUEST_START && !hasLastCacheView) {
					if (!retryBindDataWithAssetsJson()) {
						addRetryView();
					}
				}
				if (weAppStateEnum == WeAppStateEnum.PROTOCOL_PARSE_START) {
					if (!retryBindDataWithAssetsJson()) {
						addRetryView();
					}
				}
				StringBuilder logStr = new StringBuilder();
				logStr.append("weapp render() exception.").append(" pageName=").append(pageName)
						.append(" detailExceptionMsg=").append(errorMsg)
						.append(" hasCache=").append(hasLastCacheView);
				SearchLog.e("search.searchitems", logStr.toString());
			}

			// Resets the reload button to visible and the progress bar to hidden, since a tap on
			// the reload view swaps them.
			private void addRetryView() {
				while (container.getChildCount() > 0) {
					container.removeViewAt(0);
				}
				refreshView.findViewById(R.id.tm_search_weapp_reload_button).setVisibility(View.VISIBLE);
				refreshView.findViewById(R.id.tm_search_weapp_reload_progress_bar).setVisibility(View.GONE);
				container.addView(refreshView);
			}
		});

		LayoutInflater inflater = LayoutInflater.from(context);
		refreshView = inflater.inflate(R.layout.tm_search_weapp_refresh_on_load_fail_layout,null);
		refreshView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A tap resets the engine, rebinds the last stored data and shows progress in
				// place of the button.
				retryBindData();
				refreshView.findViewById(R.id.tm_search_weapp_reload_button).setVisibility(View.GONE);
				refreshView.findViewById(R.id.tm_search_weapp_reload_progress_bar).setVisibility(View.VISIBLE);
			}
		});

		return mContentView;
	}

	@Override
	public int bindData(final JSONObject data) {
		// jsonData is stored even when null, because retries and sync events reuse the latest
		// data; null input returns 0.
		jsonData = data;
		if (data == null) {
			return 0;
		}
		try {
			// The first render runs asyncRenderWithPageName on an AsyncTask with both "page" and
			// "*" set to pageName; once rendered, the engine is refreshed with the new data
			// instead.
			if (!weAppEngine.isRendered()) {
				final Map<String, Object> otherParam =  new HashMap<String, Object> ();
				otherParam.put( "page", pageName );
				otherParam.put( "*", pageName );

				new AsyncTask<Void, Void, Void>() {
					@Override
					protected Void doInBackground(Void... params) {
						if (weAppEngine != null) {
							try {
								weAppEngine.asyncRenderWithPageName(pageName, otherParam, data);
							} catch (Exception e) {
								SearchLog.e("search.searchitems", "weapp asyncRenderWithPageName exception pageName=" + pageName, e);
							}
						}
						return null;
					}
				}.execute();

			} else {
				weAppEngine.refresh(data);
			}
			// The component registers on the bus only when global_data is non-empty, and
			// hasRegisterBus keeps it to one registration; otherwise no sync events reach it.
			Map globalSyncData = jsonData.getJSONObject("global_data");
			if (globalSyncData != null && globalSyncData.size() > 0) {
				if (!hasRegisterBus) {
					try {
						TMSearchEventBus.getBus().register(this);
						hasRegisterBus = true;
					} catch (Exception e) {
						SearchLog.e("search.searchitems", "weapp register eventBus exception. pageName=" + pageName, e);
						e.getMessage();
					}
				}
			}
		} catch (Exception e) {
			SearchLog.e("search.searchitems", "weapp bindData() exception. pageName=" + pageName, e);
			return  0;
		}
		return 1;
	}

	/**
	 * Resets the engine and binds the last stored data again; used by the reload view and by sync
	 * events.
	 */
	public void retryBindData() {
		weAppEngine.resetEngine();
		bindData(jsonData);
	}

	/**
	 * Set before the assets render starts, so each instance makes at most one assets attempt; no
	 * code here clears it.
	 */
	private boolean hasBindWithAssetsJson = false;
	/**
	 * 使用assets中的协议重新渲染，只尝试一次。
	 *
	 * @return 是否已经使用assets中的协议渲染过
	 */
	public boolean retryBindDataWithAssetsJson() {
		if (!hasBindWithAssetsJson) {
			TMSearchWeappProtocolAssetsManager assetsManager = TMSearchWeappProtocolAssetsManager.getInstance();
			// Needs a protocol stored under the component name, non-empty, and non-null jsonData;
			// otherwise the flag stays false and the caller shows the reload view.
			if (assetsManager != null && assetsManager.contains(mComponentName)) {
				final String protocol = assetsManager.getProtocol(mComponentName);
				if (!TextUtils.isEmpty(protocol) && jsonData != null) {
					hasBindWithAssetsJson = true;
					new AsyncTask<Void,Void,Void>() {
						@Override
						protected Void doInBackground(Void... params) {
							if (weAppEngine != null) {
								weAppEngine.resetEngine();
								weAppEngine.renderWithProtocol(protocol, jsonData);
							}
							return null;
						}
					}.execute();
				}
			}
		}
		return hasBindWithAssetsJson;
	}

	@Override
	public String getComponentIdentifier() {
		// The engine's hash identifies this instance, and onModuleSyncEvent compares it with
		// event.moduleIndentifier.
		return weAppEngine != null ? String.valueOf(weAppEngine.hashCode()) : super.getComponentIdentifier();
	}

	private boolean hasRegisterBus = false;
	@Subscribe
	public void onModuleSyncEvent(ModuleSyncEvent event) {
		if (event != null && event.syncData != null && jsonData != null) {
			Map fromModuleSyncData = event.syncData;
			Map toModuleSyncData = jsonData.getJSONObject("global_data");
			if (fromModuleSyncData.size() == 0 || toModuleSyncData == null || toModuleSyncData.size() == 0) {
				return;
			}

			Set keys = toModuleSyncData.keySet();
			boolean shouldUnBindData = false;
			Iterator iterator = keys.iterator();
			while (iterator.hasNext()) {
				String key = (String)iterator.next();
				try {
					if (fromModuleSyncData.containsKey(key)) {
						String toModuleSyncPath = (String)toModuleSyncData.get(key);
						Object fromModuleSyncValue = fromModuleSyncData.get(key);
						TMSearchJsonHelper.putData(jsonData, toModuleSyncPath, fromModuleSyncValue);
						shouldUnBindData = true;
					}
				} catch (Exception e) {
					//nothing
				}
			}

			// An event whose identifier matches this component's own updates jsonData but does not
			// trigger a rebind.
			if (shouldUnBindData && !this.getComponentIdentifier().equals(event.moduleIndentifier)) {
				this.retryBindData();
			}
		}
	}

	/**
	 * Engine actions go to OreoNativeCaller together with this component's event listener.
	 */
	IOreoWeappAction mActionListener = new IOreoWeappAction() {
		@Override
		public void onAction(String actionString, Object context) {
			OreoNativeCaller.callNative(mListener, actionString, context);
		}
	};

	@Override
	public void recycle() {
		// The component unregisters from the bus before super.recycle, and only if it registered
		// earlier; the flag is cleared so a later bind can register again.
		if (hasRegisterBus) {
			try {
				TMSearchEventBus.getBus().unregister(this);
				hasRegisterBus = false;
			} catch (Exception e) {
				SearchLog.e("search.searchitems", "weapp unregister eventBus exception. pageName=" + pageName, e);
				e.getMessage();
			}
		}
		super.recycle();
	}

	@Override
	public void onActivityDestroy() {
		weAppEngine.destroy();
	}
}
