/*
 * Registers this panel under the Lua name AVPlayer. On init it fills the panel with a new
 * JuLuaVideoLayout built on the panel's context.
 */
package com.taobao.ju.android.luaview.ui.video;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.taobao.ju.android.common.video.JuLuaVideoLayout;
import com.taobao.luaview.global.LuaView;
import com.taobao.luaview.view.LVCustomPanel;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;

public class VideoLuaPanel extends LVCustomPanel {

	/**
	 * Only the panel class is registered here, with no companion Lua object, and a null luaView is
	 * ignored.
	 */
	public static void initForLuaView(LuaView luaView) {
		if (luaView != null) {
			luaView.registerPanel("AVPlayer", VideoLuaPanel.class);
		}
	}

	public VideoLuaPanel(Globals globals, LuaValue metaTable, Varargs initParams) {
		super(globals, metaTable, initParams);
	}

	@Override
	public void initPanel() {
		View view = new JuLuaVideoLayout(getContext());
		if (view != null){
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			addView(view, lp);
		}
	}
}
