/*
 * Implements press-back-twice-to-exit for the main screen. A first press, or one more than 2000 ms
 * after the last toast, shows a toast, records the time and returns false. A second press within
 * 2000 ms returns true after resetting the home-page state flags and clearing ViewConfiguration's
 * static cache by reflection. Long back presses are consumed separately in dispatchKeyEvent.
 */
package com.taobao.ju.android.impl;

import android.app.Activity;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.taobao.ju.android.common.config.AppState;
import com.taobao.ju.android.providers.AppHolder;
import com.taobao.ju.android.injectproviders.IJuMainActBackProvider;
import com.taobao.ju.android.sdk.util.ToastUtil;
import com.taobao.tao.purchase.inject.Implementation;

import java.lang.reflect.Field;

@Implementation(singleton = true)
public class MainActBackProvider implements IJuMainActBackProvider {

	private static final String tag = MainActBackProvider.class.getSimpleName();
	  
	@Override
	public boolean doMainBackPressed(boolean enabled, Object args) {
		boolean hasOperate = false;
		
		long currentTime = System.currentTimeMillis();
		// lastBackPressTime starts at 0, so the first press always shows the toast. Example:
		// presses at 10000 and 11500 differ by 1500, so the second one exits. The time is not
		// updated on the exit path, so a press at 12600 (2600 after 10000) shows the toast again.
		if (currentTime - lastBackPressTime > 2000L) {
			
			ToastUtil.showShortToast(AppHolder.getApplication(), "\u518d\u6309\u4e00\u6b21\u9000\u51fa\u805a\u5212\u7b97");
			lastBackPressTime = currentTime;
		} else {
			hasOperate = true;
			// Both home-page flags are cleared so the home page is treated as not yet loaded the
			// next time the app starts.
			AppState.getInstance(AppHolder.getApplication()).setHomePageLoaded(false);
			AppState.getInstance(AppHolder.getApplication()).setHomePageFirstRequestReturned(false);
			resetViewConfigCache();
		}
		return hasOperate;
	}

	/**
	 * 通过反射清空 ViewConfiguration 的静态缓存 sConfigurations
	 */
	private void resetViewConfigCache(){
		try {
			// mContext is looked up only to confirm the field exists. If it does not,
			// NoSuchFieldException skips the cache clear.
			Field declaredField = ViewConfiguration.class.getDeclaredField("mContext");
			if( declaredField != null){
				declaredField.setAccessible(true);
				
				Field declaredField2 = ViewConfiguration.class.getDeclaredField("sConfigurations");
				declaredField2.setAccessible(true);
				// The field is static, so it is read with a null instance; clearing it makes
				// ViewConfiguration.get build fresh instances afterwards.
				SparseArray<ViewConfiguration> op = (SparseArray<ViewConfiguration>) declaredField2.get(null);
				if( op != null){
					op.clear();
				}
			}
		} catch (NoSuchFieldException e) {
		} catch (IllegalAccessException e) {
		} catch (Exception e){
			
		}			
	}
	
	
	/**
	 * Kept on the instance; the class is declared a singleton, so presses are timed across calls.
	 */
	private long lastBackPressTime = 0;
	private void handleLongBackPress(Activity activity) {
	}

	@Override
	public boolean dispatchKeyEvent(Activity activity, KeyEvent event) {
		if (activity != null){
			// Only the back key is handled: a long press on ACTION_DOWN returns true to consume
			// it, and every other event returns false.
			switch (event.getKeyCode()) {
			case KeyEvent.KEYCODE_BACK:
				if (event.isLongPress() && event.getAction() == KeyEvent.ACTION_DOWN) {
					handleLongBackPress(activity);
					return true;
				}
			}
		}
		return false;
	}

}
