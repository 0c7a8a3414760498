package com.taobao.android.detail.protocol.facade;

import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import com.taobao.android.detail.protocol.adapter.GlobalAdapters;
import com.taobao.android.detail.protocol.adapter.optional.ITrackAdapter;

import java.util.Map;
import java.util.Properties;

/**
 * Every method here does nothing while trackAdapter is null.
 */
public class TrackFacade {

	/**
	 * Read once when this class loads. A trackAdapter assigned to GlobalAdapters later is not seen
	 * here, so set it before this class is first used.
	 */
	private static ITrackAdapter trackAdapter = DetailAdapterManager.trackAdapter;

	/**
	 * 进入页面
	 *
	 * @param activity   当前Activity对象
	 * @param pageName   当前页面名字
	 * @param pageParamsExtra   额外参数
	 */
	public static void pageEnter(Activity activity, String pageName, String pageTrackPoint,
			String pageParamsExtra) {
		if (trackAdapter != null) {
			trackAdapter.pageEnter(activity, pageName, pageTrackPoint, pageParamsExtra);
		}
	}

	/**
	 * 退出页面
	 *
	 * @param activity   当前Activity对象
	 * @param pageName   当前页面名字
	 */
	public static void pageLeave(Activity activity, String eventID, String pageName) {
		if (trackAdapter != null) {
			trackAdapter.pageLeave(activity, eventID, pageName);
		}
	}

	/**
	 * 页面销毁的时候调用
	 */
	public static void pageDestroy(String pageName) {
		if (trackAdapter != null) {
			trackAdapter.pageDestroy(pageName);
		}
	}

	/**
	 * 在需要对某页面的属性进行追加的时候调用
	 * @param activity
	 * @param pageName   页面名字
	 * @param properties   扩展参数
	 */
	public static void pageUpdate(Activity activity, String pageName, Properties properties) {
		if (trackAdapter != null) {
			trackAdapter.pageUpdate(activity, pageName, properties);
		}
	}

	/**
	 * 以key-value形式追加页面属性
	 */
	public static void pageUpdate(Activity activity, String arg1, Map<String, String> controlName) {
		if (trackAdapter != null) {
			trackAdapter.pageUpdate(activity, arg1, controlName);
		}
	}

	/**
	 * 控件点击
	 *
	 * @param context  当前Context
	 * @param controlName  控件名字
	 * @param params  点击控件带的参数
	 */
	@SafeVarargs
	public static void ctrlClicked(Context context, String controlName, Pair<String, String>... params) {
		// Reports with a null page name; the Activity check in ctrlClickedOnPage still applies.
		ctrlClickedOnPage(context, null, controlName, params);
	}

	/**
	 * 控件点击
	 *
	 * @param context  当前Context
	 * @param controlName  控件名字
	 * @param params  点击控件带的参数
	 */
	public static void ctrlClicked(Context context, String controlName,
			Map<String, String> params) {
		// Turns map entries into pairs in key-set iteration order. A null or empty map passes a
		// null array on.
		Pair<String, String>[] args = null;
		if (params != null && params.size() > 0) {
			args = new Pair[params.size()];
			int i = 0;
			for (String key : params.keySet()) {
				args[i] = new Pair<>(key, params.get(key));
				i++;
			}
		}
		ctrlClicked(context, controlName, args);
	}

	/**
	 * 指定页面上的控件点击
	 *
	 * @param context  界面的Context，必须是Activity
	 * @param pageName   当前页面名字
	 * @param controlName  控件名字
	 * @param params  控件所带的参数，可以为空
	 */
	@SafeVarargs
	public static void ctrlClickedOnPage(Context context, String pageName, String controlName,
			Pair<String, String>... params) {
		// The Activity check runs only when an adapter is set, so a non-Activity context throws
		// only in that case.
		if (trackAdapter != null) {
			if (!(context instanceof Activity)) {
				throw new IllegalArgumentException("context must be activity");
			}
			trackAdapter.ctrlClickedOnPage(context, pageName, controlName, params);
		}
	}

	/**
	 * 上报事件
	 */
	public static void commitEvent(String arg, int eventID, Object arg1, Object arg2, Object arg3,
			String... args) {
		if(null != trackAdapter){
			trackAdapter.commitEvent(arg, eventID, arg1, arg2, arg3, args);
		}
	}

	/**
	 * 上报事件
	 * @param arg3  以key-value形式提供的事件属性
	 */
	public static void commitEvent(String arg1, String arg2, Properties arg3) {
		if (trackAdapter != null) {
			trackAdapter.commitEvent(arg1, arg2, arg3);
		}
	}
}
