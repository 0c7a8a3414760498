/*
 * Puts the Lua view screen into full-screen floating mode by tagging its launch parameters, and
 * closes it with no transition animation.
 */
package com.taobao.ju.android.luaview.activity;

import android.os.Bundle;

public class LuaFloateActivity extends LuaViewActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate so the flags are set first.
		setActFullScreen();
		super.onCreate(savedInstanceState);
	}

	//设置全屏
	private void setActFullScreen() {
		Bundle urlBundle = getOriginalParams();
		urlBundle.putString("lv_ac_mode", "fullscreen");
		urlBundle.putBoolean("lua_floate_act", true);
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(0,0);
	}
}
