/*
 * Makes the pop layer load the config item's URL into the shown web view, after reformatting that
 * URL with the triggering event's parameter.
 */
package com.taobao.ju.android;

import android.app.Activity;

import com.alibaba.poplayer.PopLayer;
import com.alibaba.poplayer.norm.IConfigItem;
import com.alibaba.poplayer.view.PenetrateWebViewContainer;
import com.taobao.ju.android.common.ui.JuPopLayer;

class WebPopLayerHandler extends JuPopLayer {

	final JuInitManager owner;

	WebPopLayerHandler(JuInitManager owner) {
		this.owner = owner;
	}

	@Override
	protected void onShowWebView(Activity activity, IConfigItem item, PenetrateWebViewContainer container, PopLayer.Event event) {
		// The URL is rebuilt for each event rather than loaded as stored.
		container.getWebView().loadUrl(reformatUrl(item.getUrl(), event.param));
	}

}
