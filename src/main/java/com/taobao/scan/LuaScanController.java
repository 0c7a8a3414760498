/*
 * Drives a script-backed overlay view for a scan screen. onCreate binds a service, marks a load
 * pending and posts a 4-second timeout to the fragment. Once the service's binder is available,
 * loadRunnable asks it on the main-thread handler to create and run a script from the config's
 * url, sha256 and luaPackage. The resulting view is added to the fragment and shown, scan events
 * go to script functions only while it is visible, and onDestory cancels posted work, removes the
 * view and unbinds. The flags loadPending, viewAdded, visible and bound gate each of these steps.
 */
package com.taobao.scan;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.taobao.ju.android.injectproviders.ILuaBridgeProvider;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ma.ScanConfig;

import java.lang.ref.WeakReference;

public class LuaScanController {
	
	public static final String TAG = "Scan_LuaAtomsphere";
	public static final int LUA_STATUS_EXECUTE_SUCCESS = 1;
	public static final int LUA_STATUS_EXECUTE_FAIL = 2;
	public static final int LUA_STATUS_TIMEOUT = 3;
	
	private View luaView;
	private Handler handler;
	private ILuaBridgeProvider.LuaViewServiceBinder luaBinder;
	private WeakReference<LuaScanFragment> fragmentRef;
	private String currentUrl;
	private ScanConfig.c config;
	private boolean created = false;
	private boolean bound = false;
	private boolean viewAdded = false;
	private boolean loadPending = false;
	private boolean visible = false;
	
	/**
	 * 开始生命周期
	 */
	public void onCreate(LuaScanFragment fragment, ScanConfig.c config) {
		// Ignored while already created, so repeated calls neither rebind nor reload; the flags
		// are reset because onDestory leaves bound to unbindLuaService.
		if (fragment != null && !created) {
			loadPending = false;
			viewAdded = false;
			visible = false;
			bound = false;
			currentUrl = null;
			this.fragmentRef = new WeakReference<LuaScanFragment>(fragment);
			this.handler = new Handler(Looper.getMainLooper());
			created = true;
			this.config = config;
			bindLuaService();
			// On a first create luaBinder is still null here, so this only sets loadPending and
			// the post happens later in onServiceConnected.
			startLoading();
			// Fires fragment.onLuaTimeout after 4000 ms unless onExecuted or onDestory removes it
			// first.
			this.handler.postDelayed(timeoutRunnable, 4000);
		}
	}
	
	/**
	 * 终止
	 */
	public void onDestory() {
		if (loadRunnable != null && handler != null) {
			handler.removeCallbacks(loadRunnable);
			handler.removeCallbacks(timeoutRunnable);
		}
		created = false;
		destroyLuaView();
		this.loadPending = false;
		this.viewAdded = false;
		this.visible = false;
		handler = null;
		luaBinder = null;
		luaView = null;
		unbindLuaService();
		if (fragmentRef != null) {
			fragmentRef.clear();
		}
		currentUrl = null;
	}
	
	/**
	 * 开始加载
	 */
	private void startLoading() {
		// loadPending is set even without a live binder, so a later service connection can still
		// start the load.
		if (config != null && !loadPending && !viewAdded && !visible) {
			loadPending = true;
			if (luaBinder != null) {
				if (luaBinder.isBinderAlive()) {
					// Removing before posting keeps at most one queued load.
					handler.removeCallbacks(loadRunnable);
					handler.post(loadRunnable);
				}
			}
		}
	}
	
	
	/**
	 * 加载Runnable
	 */
	private Runnable loadRunnable = new Runnable() {
		@Override
		public void run() {
			// State is checked again at run time because onDestory or a disconnect may happen
			// between post and run.
			if (luaBinder != null && luaBinder.isBinderAlive() && loadPending && !viewAdded && config != null) {
				String path = config.url;
				String sha256 = config.sha256;
				String luaPackage = config.luaPackage;
				// Without both a url and a hash nothing loads and the pending flag is cleared, so
				// startLoading may try again.
				if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(sha256)) {
					// Remembered so destroyLuaView can tell the binder which script to tear down.
					currentUrl = path;
					ILuaBridgeProvider.LuaViewCreatedAndExecutedCallback callback
							= new ILuaBridgeProvider.LuaViewCreatedAndExecutedCallback() {
						@Override
						public void onLuaViewCreated(View v) {
							Logger.d(TAG,"onLuaViewCreated");
							luaView = v;
							if (luaView != null && luaBinder != null) {
								// Libraries are registered before the view is handed to the
								// fragment.
								luaBinder.registerBaseLibs(luaView);
								onLuaViewReady();
							}
						}
						
						@Override
						public void onExecuted(View view, boolean isSuccess) {
							// A result cancels the timeout, is reported to the fragment, and on
							// failure removes the view; exceptions here are swallowed.
							try {
								if (handler != null) {
									handler.removeCallbacks(timeoutRunnable);
								}
								reportExecutedResult(isSuccess);
								if (!isSuccess) {
									destroyLuaView();
								}
							} catch (Exception e) {
								//错误
							}
						}
					};
					luaBinder.createAndLoadAsync(path,sha256,luaPackage, callback);
				} else {
					loadPending = false;
				}
			}
		}
	};
	
	/**
	 * 超时
	 */
	private Runnable timeoutRunnable = new Runnable() {
		@Override
		public void run() {
			// The fragment is held weakly, so it may already be collected when the timeout fires.
			if (fragmentRef != null) {
				LuaScanFragment fragment = fragmentRef.get();
				if (fragment != null && config != null) {
					fragment.onLuaTimeout(config.luaPackage);
				}
			}
		}
	};
	
	/**
	 * 显示
	 */
	public void show() {
		try {
			// Only a view already added by onLuaViewReady can be shown, and only once.
			if (luaView != null && viewAdded && !visible) {
				luaView.setVisibility(View.VISIBLE);
				visible = true;
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * 识别内容后，传递给lua
	 */
	public void onTargetDetected(String scanRawData) {
		try {
			// Scan results reach the script only after show() has made the view visible.
			if (luaView != null && visible) {
				luaBinder.callLuaFunction(luaView, "onTarget", scanRawData);
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * 视频中发现扫码区域
	 */
	public void onVideoFound(String ext) {
		try {
			if (luaView != null && visible) {
				luaBinder.callLuaFunction(luaView, "onVideoFound", ext);
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * 视频中扫码区域丢失
	 */
	public void onVideoLost() {
		try {
			if (luaView != null && visible) {
				luaBinder.callLuaFunction(luaView, "onVideoLost");
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * 绑定Lua Service
	 */
	private void bindLuaService() {
		try {
			if (fragmentRef != null) {
				LuaScanFragment fragment = fragmentRef.get();
				Activity activity = (fragment == null ? null : fragment.getActivity());
				if (activity != null) {
					// bound is set before binding, so a second call cannot bind twice.
					if (!bound) {
						bound = true;
						Intent serviceIntent = new Intent();
						serviceIntent.setAction("com.taobao.ju.android.luaview.service.LUAVIEW_SERCIE");
						serviceIntent.setPackage(activity.getPackageName());
						activity.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
					}
				}
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * 解绑Lua Service
	 */
	private void unbindLuaService() {
		try {
			if (fragmentRef != null) {
				LuaScanFragment fragment = fragmentRef.get();
				Activity activity = (fragment == null ? null : fragment.getActivity());
				if (activity != null) {
					if (bound) {
						bound = false;
						activity.unbindService(serviceConnection);
					}
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Service Connection
	 */
	private ServiceConnection serviceConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			Logger.d(TAG, "onServiceConnected");
			if (service instanceof ILuaBridgeProvider.LuaViewServiceBinder) {
				// Loading is posted only if startLoading marked it pending and no view is added
				// yet.
				bound = true;
				luaBinder = (ILuaBridgeProvider.LuaViewServiceBinder) service;
				if (luaBinder != null && loadPending && !viewAdded) {
					Logger.d(TAG, "onServiceConnected, post loading");
					handler.removeCallbacks(loadRunnable);
					handler.post(loadRunnable);
				}
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName arg0) {
			Logger.d(TAG, "onServiceDisconnected");
			// With a null binder, loads and script calls are skipped until the service reconnects.
			luaBinder = null;
		}
	};
	
	/**
	 * Lua View加载完成
	 */
	private void onLuaViewReady() {
		LuaScanFragment fragment = fragmentRef.get();
		if (fragment != null) {
			fragment.addLuaView(luaView);
			// Added invisible and then passed to show(), which makes it visible right away when
			// the fragment still exists.
			luaView.setVisibility(View.INVISIBLE);
			viewAdded = true;
			loadPending = false;
		}
		// If the fragment is gone viewAdded stays false, so show() does nothing.
		show();
	}
	
	/**
	 * 销毁当前的LuaView
	 */
	private void destroyLuaView() {
		// fragmentRef must be set, which only onCreate does, before this runs.
		LuaScanFragment fragment = fragmentRef.get();
		if (fragment != null) {
			fragment.removeLuaView(luaView);
		}
		luaView = null;
		// The binder's teardown needs both a live binder and the url that was loaded.
		if (luaBinder != null && luaBinder.isBinderAlive()) {
			if (currentUrl != null) {
				luaBinder.onDestroy(currentUrl);
			}
		}
	}
	
	/**
	 * 回传Lua执行结果
	 */
	private void reportExecutedResult(boolean isSuccess) {
		LuaScanFragment fragment = fragmentRef.get();
		if (fragment != null && config != null) {
			fragment.setLuaExcutedResult(isSuccess, config.luaPackage);
		}
	}
	
	/**
	 * 是否已加载
	 */
	public boolean isLuaAvailable() {
		// True once the view has been added to the fragment; onDestory resets it.
		return viewAdded;
	}
	
	/**
	 * 获取当前的LuaView
	 */
	public View getLuaView() {
		return luaView;
	}

}
