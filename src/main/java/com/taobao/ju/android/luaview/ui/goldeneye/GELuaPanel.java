/*
 * Registers this panel and a GEBridge under the name geBridge on a LuaView. On panel init it asks
 * the view provider for a content view, passing a callback that turns load success, load failure
 * and interaction events into named Lua callbacks. A returned view is added to fill the panel.
 */
package com.taobao.ju.android.luaview.ui.goldeneye;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.taobao.luaview.global.LuaView;
import com.taobao.luaview.view.LVCustomPanel;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;

import com.taobao.ju.android.injectproviders.IGEViewProvider;

import unnamed.ViewFactoryProxy;

public class GELuaPanel extends LVCustomPanel {

	/**
	 * A null luaView is ignored, so neither the panel nor the bridge is registered.
	 */
	public static void initForLuaView(LuaView luaView) {
		if (luaView != null) {
			luaView.registerPanel(GELuaPanel.class);
			luaView.register("geBridge", new GEBridge());
		}
	}

	public GELuaPanel(Globals globals, LuaValue metaTable, Varargs initParams) {
		super(globals, metaTable, initParams);
	}

	@Override
	public void initPanel() {
		View view = ViewFactoryProxy.getProvider().generateGEView(getContext(), null, new IGEViewProvider.GEViewCallback() {
			@Override
			public void onLoadSuccess() {
				GELuaPanel.this.callLuaCallback("geSuccess");
			}

			@Override
			public void onLoadFail() {
				GELuaPanel.this.callLuaCallback("geError");
			}

			@Override
			public void onInteractEvent(long eventTs) {

				// 短于100的交互按选中处理
				if (eventTs < 100) {
					GELuaPanel.this.callLuaCallback("geSelect", eventTs);
				}else {
					GELuaPanel.this.callLuaCallback("geInteractEvent", eventTs);
				}
			}
		});

		// When the provider returns null the panel stays empty.
		if (view != null) {
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			addView(view, lp);
		}
	}
}
