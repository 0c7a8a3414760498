/*
 * Drives the Lua view lifecycle for one LuaScanFragment. onCreate binds the Lua view service,
 * marks a load as pending and starts a 4-second timeout. The load itself runs through
 * LoadLuaRunnable once a binder is present, posted either by tryLoad or by LuaServiceConnection.
 * LuaLoadCallback then attaches the view hidden, shows it and reports the result, detaching the
 * view on failure. Once the view is visible, AR events are forwarded to it as Lua function calls.
 * onDestory cancels the callbacks, detaches the view, unbinds the service and resets the flags so
 * that onCreate can run again.
 */
package com.taobao.scan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.taobao.ju.android.injectproviders.ILuaBridgeProvider;
import com.taobao.ma.ScanConfig;

import java.lang.ref.WeakReference;

/**
 * 负责管理LuaView
 * 保证在Fragment生命周期的按ARView加载、显示
 * 加载完成后将View交给LuaScanFragment, 让Fragment添加到布局里
 */
public class LuaViewController {
	/**
	 * Status codes that the fragment logs for execution success, execution failure and timeout.
	 */
	public static final int LUA_STATUS_EXECUTE_SUCCESS = 1;
	public static final int LUA_STATUS_EXECUTE_FAIL = 2;
	public static final int LUA_STATUS_TIMEOUT = 3;
	public static final String TAG = "Scan_LuaAtomsphere";

	/**
	 * Stops onCreate from running again until onDestory resets it.
	 */
	private boolean created = false;
	boolean serviceBound = false;
	boolean loadPending;
	boolean luaReady;
	private boolean visible;

	/**
	 * Weak, so the controller and its queued callbacks do not keep the fragment alive; every get()
	 * result is checked for null.
	 */
	WeakReference<LuaScanFragment> fragmentRef;
	ILuaBridgeProvider.LuaViewServiceBinder serviceBinder;
	View luaView;
	Handler handler;
	String luaUrl;
	ScanConfig.LuaScanTab config;

	private ServiceConnection serviceConnection = new LuaServiceConnection(this);

	Runnable loadRunnable = new LoadLuaRunnable(this);
	Runnable timeoutRunnable = new LuaTimeoutRunnable(this);

	public void onCreate(LuaScanFragment fragment, ScanConfig.LuaScanTab tab){
		if(fragment == null ||created){
			return;
		}

		//initial variant
		loadPending = false;
		luaReady = false;
		visible = false;
		serviceBound = false;

		luaUrl = null;

		fragmentRef = new WeakReference<>(fragment);
		handler = new Handler(Looper.getMainLooper());
		created = true;
		config = tab;

		bindLuaService();
		// If the binder is not connected yet, tryLoad only sets loadPending, and
		// LuaServiceConnection posts the load later.
		tryLoad();

		//start timer, wait 4 second：if lua did not loaded, degrade to default UI.
		handler.postDelayed(timeoutRunnable, 4000);
	}

	public void onDestory(){
		if(loadRunnable !=null && handler!=null){
			handler.removeCallbacks(loadRunnable);
			handler.removeCallbacks(timeoutRunnable);
		}
		created = false;
		// Detaching runs before the binder is cleared, so the service can still be told to destroy
		// the view loaded from luaUrl.
		detachLuaView();
		loadPending = false;
		luaReady = false;
		visible = false;
		handler = null;
		serviceBinder = null;
		luaView = null;
		unbindLuaService();
		if(fragmentRef !=null){
			fragmentRef.clear();
		}
		luaUrl = null;
	}
	//========================internal method=========================
	private void tryLoad() {
		// A load is requested at most once per cycle: not while one is pending, and not after the
		// view is ready or shown.
		if (config != null
				&& !loadPending
				&& !luaReady
				&& !visible) {

			loadPending = true;

			if (serviceBinder!=null && serviceBinder.isBinderAlive()) {
				handler.removeCallbacks(loadRunnable);
				handler.post(loadRunnable);
			}
		}
	}

	public void show() {
		try {
			// Requires luaReady, which attachLuaView sets just before it calls show.
			if (luaView != null
					&& luaReady
					&& !visible) {
				luaView.setVisibility(View.VISIBLE);
				visible = true;
			}
		} catch(Exception e){}
		
	}

	/**
	 * 调用Lua的onTarget
	 */
	public void onTargetDetected(String jsonParams) {
		try {
			// Lua calls go out only after show has made the view visible; exceptions from the
			// service call are swallowed, here and in the two methods below.
			if (luaView != null && visible) {
				serviceBinder.callLuaFunction(luaView, "onTarget", new Object[]{jsonParams});
			}
		} catch(Exception e){}

	}

	/**
	 * 调用Lua的onVideoFound
	 */
	public void onVideoFound(String params) {
		try {
			if (luaView != null && visible) {
				serviceBinder.callLuaFunction(luaView, "onVideoFound", new Object[]{params});
			}
		} catch(Exception e){}

	}

	/**
	 * 调用Lua的onVideoLost
	 */
	public void onVideoLost() {
		try {
			if (luaView != null && visible) {
				serviceBinder.callLuaFunction(luaView, "onVideoLost", new Object[0]);
			}
		} catch (Exception e){}

	}
	
	private void bindLuaService() {
		try {
			LuaScanFragment fragment = (fragmentRef==null) ? null : fragmentRef.get();
			Activity activity = (fragment==null) ? null : fragment.getActivity();
			// serviceBound is set before bindService so that a repeated call does not bind twice.
			if (activity != null && !serviceBound) {
				serviceBound = true;
				Intent intent = new Intent();
				intent.setAction("com.taobao.ju.android.luaview.service.LUAVIEW_SERCIE");
				// Setting the package limits the implicit action to a service inside this app.
				intent.setPackage(activity.getPackageName());
				activity.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
			}
		}catch (Exception e){}
	}

	private void unbindLuaService() {
		try {
			//当前可能没有activity context，需要退出当前任务。
			LuaScanFragment fragment = (fragmentRef==null) ? null : fragmentRef.get();
			Activity activity = (fragment==null) ? null : fragment.getActivity();
			if (activity != null && serviceBound) {
				serviceBound = false;
				activity.unbindService(serviceConnection);
			}
		}catch(Exception e){}
	}

	final void attachLuaView() {
		// The view is added INVISIBLE and flags are updated; show() then makes it visible and
		// marks it visible so AR calls can start.
		LuaScanFragment fragment = fragmentRef.get();
		if (fragment != null) {
			fragment.addLuaView(luaView);
			luaView.setVisibility(View.INVISIBLE);
			luaReady = true;
			loadPending = false;
		}
		show();
	}

	final void detachLuaView() {
		LuaScanFragment fragment = fragmentRef.get();
		if (fragment != null) {
			fragment.removeLuaView(luaView);
		}
		luaView = null;
		// The service is told to destroy the view only while the binder is alive and a url was
		// actually loaded.
		if (serviceBinder != null && serviceBinder.isBinderAlive() && luaUrl != null) {
			serviceBinder.onDestroy(luaUrl);
		}
	}

	final void reportExecuted(boolean ok) {
		LuaScanFragment fragment = fragmentRef.get();
		if(fragment!=null && config!=null){
			fragment.setLuaExcutedResult(ok, config.luaPackage);
		}
	}

	//========================getter=========================

	public boolean isLuaAvailable(){
		return luaReady;
	}

	public View getLuaView(){
		return luaView;
	}
}
