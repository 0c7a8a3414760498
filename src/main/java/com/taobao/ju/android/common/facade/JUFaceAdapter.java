/*
 * Supplies PopLayer with the app's hooks: config text read from misc data, navigation through
 * JuNav, WindVane web views and server-synchronized time. getConfigSet loads the misc-data map
 * into a field that getConfigItemByUuid and getConfigBuildBlackList then read. Those two therefore
 * answer from whatever map the last getConfigSet call loaded.
 */
package com.taobao.ju.android.common.facade;

import android.app.Activity;
import android.content.Context;
import android.taobao.windvane.webview.WVWebView;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.poplayer.PopLayer;
import com.alibaba.poplayer.norm.IConfigItem;
import com.alibaba.poplayer.norm.IFaceAdapter;
import com.taobao.ju.android.common.box.util.BoxUtil;
import com.taobao.ju.android.common.miscdata.MiscDataUtil;
import com.taobao.ju.android.common.nav.JuNav;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;

import java.util.Map;

public class JUFaceAdapter implements IFaceAdapter {

	/**
	 * This setup hook and the two after it do nothing, so config reaches PopLayer only through the
	 * getter methods below.
	 */
	@Override
	public void registerNavPreprocessor(Context ctx, PopLayer manager) {
		// 不需要注册NavPreprocessor
	}

	@Override
	public void initializeConfigContainer(Context ctx, PopLayer manager) {
	}

	@Override
	public void addConfigObserver(Context ctx, PopLayer manager) {
	}

	/**
	 * Raw map from the most recent getConfigSet call, shared with the other config getters; null
	 * until that call.
	 */
	private Map poplayerConfig = null;

	@Override
	public String getConfigSet(Context ctx, PopLayer manager) {
		poplayerConfig = MiscDataUtil.getPoplayer();
		return BoxUtil.getStringFromMap(poplayerConfig, "poplayer_config");
	}

	@Override
	public String getConfigItemByUuid(Context ctx, PopLayer manager, String uuid) {
		// Returns null both before any getConfigSet call and when the uuid is absent; otherwise it
		// returns the stored value's string form.
		if (poplayerConfig != null) {
			Object obj = poplayerConfig.get(uuid);
			if (obj != null) { return obj.toString(); }
		}
		return null;
	}

	@Override
	public String getConfigBuildBlackList(Context ctx, PopLayer manager) {
		return BoxUtil.getStringFromMap(poplayerConfig, "poplayer_black_list");
	}

	@Override
	public void navToUrl(Context ctx, PopLayer manager, String url) {
		JuNav.from(ctx).toUri(url);
	}

	@Override
	public WebView buildWebView(Activity activity, PopLayer manager, IConfigItem item) {
		return new WVWebView(activity);
	}

	@Override
	public long getCurrentTimeStamp(Context context, PopLayer popLayer) {
		// Gives PopLayer the server-synchronized clock instead of the device time.
		return ServerTimeSynchronizer.getLocalServTime();
	}

	@Override
	public View buildAugmentedView(Context context, PopLayer popLayer, String url) {
		// Returning null means no augmented view is supplied for any url.
		return null;
	}	
}
