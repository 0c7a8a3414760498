/*
 * Keeps a set of keyed stage overlays for one activity and passes lifecycle, display and broadcast
 * calls to whichever of them is current. onCreate registers a local receiver for stage-event
 * broadcasts. checkStageStrategy picks the current stage, and every forwarding method does nothing
 * while no stage is current. onDestroy unregisters the receiver, tears down the current stage,
 * drops pending handler work and nulls the map, after which addStage, removeStage, getStageByKey
 * and checkStageStrategy do nothing or return null.
 */
package com.taobao.ju.android.tabbar.showstage;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.taobao.ju.android.injectproviders.IInteractSDKProvider;
import com.taobao.ju.android.sdk.util.LogUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class StageManager {
	/**
	 * Only events without a LUA_SIGN extra reach onBcReceiver; any exception is printed and
	 * swallowed, so a malformed intent never escapes onReceive.
	 */
	private BroadcastReceiver stageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			try {
				String action = intent.getAction();
				String type = intent.getStringExtra("LUA_SIGN");
				LogUtil.d("StageManager", " StageManager onReceive action:" + action);
				// events carrying a LUA_SIGN are handled by their own layer
				if ("com.taobao.ju.android.stage.event".equals(action) && null == type) {
					StageManager.this.onBcReceiver(intent);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * A HashMap, so checkStrategy is tried in no fixed order, and when several stages accept the
	 * same param, which one wins is unspecified.
	 */
	private Map<String, IStageOverlay> stageMap = new HashMap<String, IStageOverlay>();
	private IStageOverlay currentStage;
	private Handler stageHandler;

	public StageManager() {
		// Every new manager resets this shared static flag to false.
		IInteractSDKProvider.InteractConfig.SHOW_STAGE_DELAYING = false;
		// Bound to the main looper, so posted work runs on the UI thread whichever thread built
		// the manager.
		stageHandler = new Handler(Looper.getMainLooper());
	}

	public StageManager onCreate(Activity activity) {
		if (activity != null) {
			IntentFilter filter = new IntentFilter();
			filter.addAction("com.taobao.ju.android.stage.event");
			// A LocalBroadcastManager delivers only in-process broadcasts; onDestroy must get a
			// non-null activity, or this registration stays in place.
			LocalBroadcastManager.getInstance(activity).registerReceiver(stageReceiver, filter);
		}
		return this;
	}

	public void onDestroy(Activity activity) {
		if (activity != null) {
			LocalBroadcastManager.getInstance(activity).unregisterReceiver(stageReceiver);
		}
		if(null != currentStage) {
			currentStage.onDestroy(activity);
			currentStage = null;
		}
		if(null != stageHandler) {
			// A null token removes every pending callback and message, not just one.
			stageHandler.removeCallbacksAndMessages(null);
			stageHandler = null;
		}
		if(null != stageMap) {
			stageMap.clear();
			stageMap = null;
		}
	}

	public void setCurrentStage(IStageOverlay currentStage) {
		this.currentStage = currentStage;
	}

	public IStageOverlay getCurrentStage() {
		return currentStage;
	}

	/**
	 * A null key is ignored and a repeated key replaces the earlier stage; a null stage can be
	 * stored but checkStageStrategy skips it.
	 */
	public void addStage(String stageKey, IStageOverlay stage) {
		if (null != stageMap && stageKey != null)
			stageMap.put(stageKey, stage);
	}
	
	public void removeStage(String stageKey) {
		if (null != stageMap && stageKey != null)
			stageMap.remove(stageKey);
	}
	
	public IStageOverlay getStageByKey(String stageKey) {
		if (null != stageMap && stageKey != null)
			return stageMap.get(stageKey);
		return null;
	}

	/**
	 * Returns the first stage whose checkStrategy accepts param, stamps it with its key and makes
	 * it current. With {"a": A, "b": B} where only B accepts, B gets setKey("b") and becomes
	 * current. On a null param, no match or an exception it returns null and leaves currentStage
	 * as it was.
	 */
	public IStageOverlay checkStageStrategy(Object param) {
		if (null != param) {
			try {
				if (null != stageMap) {
					Iterator<Entry<String, IStageOverlay>> iterator = stageMap.entrySet().iterator();
					while (iterator.hasNext()) {
						Entry<String, IStageOverlay> entry = iterator.next();
						if (null != entry) {
							String key = entry.getKey();
							IStageOverlay value = entry.getValue();
							if (null != key && null != value) {
								if (value.checkStrategy(param)) {
									value.setKey(key);
									currentStage = value;
									return currentStage;
								}
							}
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public void notifyInhibition() {
		if (null != currentStage)
			currentStage.notifyInhibition();
	}
	
	public void notifyUnInhibition() {
		if (null != currentStage)
			currentStage.notifyUnInhibition();
	}
	
	public void notifyCloseAllFloate() {
		if (null != currentStage)
			currentStage.notifyCloseAllFloate();
	}

	public void onBcReceiver(Intent intent) {
		if (null != currentStage)
			currentStage.onBcReceiver(intent);
	}

	/**
	 * False when no stage is current; showing takes a separate realShowStage call.
	 */
	public boolean preShowStage(Activity activity) {
		return null != currentStage && currentStage.preShowStage(activity);
	}

	public void realShowStage(Activity activity) {
		if (null != currentStage)
			currentStage.realShowStage(activity);
	}

	public void onStop() {
		if (null != currentStage)
			currentStage.onStop();
	}

	public String getCurrentStageId() {
		if (null != currentStage)
			return currentStage.getStageId();
		return null;
	}

	/**
	 * Null once onDestroy has run.
	 */
	public Handler getStageHandler() {
		return stageHandler;
	}
	
}
