/*
 * Registers this panel under the Lua name DWPlayer together with a JuDWinstance object named
 * DWInstance. On init it fills the panel with the view DWVideoAdapter creates from the panel's
 * context.
 */
package com.taobao.ju.android.luaview.ui.video;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.taobao.ju.android.luaview.bridge.video.JuDWinstance;
import com.taobao.luaview.global.LuaView;
import com.taobao.luaview.view.LVCustomPanel;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;

import com.taobao.ju.android.adapters.DWVideoAdapter;

public class DWVideoLuaPanel extends LVCustomPanel {

	/**
	 * Both registrations are skipped for a null luaView.
	 */
	public static void initForLuaView(LuaView luaView) {
		if (luaView != null) {
			luaView.registerPanel("DWPlayer", DWVideoLuaPanel.class);
			luaView.register("DWInstance", new JuDWinstance());
		}
	}

	public DWVideoLuaPanel(Globals globals, LuaValue metaTable, Varargs initParams) {
		super(globals, metaTable, initParams);
	}

	@Override
	public void initPanel() {
		View view = DWVideoAdapter.createView(getContext());
		// If DWVideoAdapter returns no view, the panel stays empty.
		if (view != null){
			// The adapter's view is stretched to the panel's full width and height.
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			addView(view, lp);
		}
	}

}
