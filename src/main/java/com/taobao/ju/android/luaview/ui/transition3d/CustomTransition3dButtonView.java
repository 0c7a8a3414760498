/*
 * Lua panel that hosts a 3D-transition button view sized to fill the panel. Two values from the
 * Lua constructor decide animation and touch when the view is built. The inner subclass's setup
 * turns a Lua table of image urls, style and timings into the base view's init call.
 */
package com.taobao.ju.android.luaview.ui.transition3d;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.taobao.ju.android.common.box.extension.Transition3dButtonView;
import com.taobao.luaview.util.LuaUtil;
import com.taobao.luaview.view.LVCustomPanel;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;

public class CustomTransition3dButtonView extends LVCustomPanel {

	public CustomTransition3dButtonView(Globals globals, LuaValue metatable, Varargs initParams) {
		super(globals, metatable, initParams);
	}

	@Override
	public void initPanel() {
		// Without userdata, initParams is null and both flags take the defaults passed below: true
		// for animation and false for touch.
		Varargs initParams = getUserdata() != null ? getUserdata().initParams : null;
		boolean needAnimation = LuaUtil.getBoolean(initParams, true, 1);
		boolean enableTouch = LuaUtil.getBoolean(initParams, false, 2);
		View transition3dButtonView = new LVTransition3dButtonView(getContext(), needAnimation, enableTouch);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		addView(transition3dButtonView, lp);
	}

	class LVTransition3dButtonView extends Transition3dButtonView {

		public LVTransition3dButtonView(Context context, boolean needAnimation, boolean enableTouch) {
			super(context, needAnimation, enableTouch);
		}

		/**
		 * Reads url1 and url2, type defaulting to 0, and duration and interval given in seconds.
		 */
		public void setup(LuaValue param) {

			String firstImage = LuaUtil.getString(param, "url1");
			String secondImage = LuaUtil.getString(param, "url2");
			int style = LuaUtil.getValue(param, "type").optint(0);

			LuaValue duration = LuaUtil.getValue(param, "duration");
			// Example: duration 0.8 becomes 800 ms, and when it is absent the 1.5 default gives
			// 1500 ms; interval falls back to 2, giving 2000 ms. The cast drops fractions of a
			// millisecond.
			long durationforTransform = (long) (duration.optdouble(1.5) * 1000);// Lua 只有 Double 类型, 传过来的时候要转成ms
			LuaValue interval = LuaUtil.getValue(param, "interval");
			long durationForSchedule = (long) (interval.optdouble(2) * 1000);// Lua 只有 Double 类型, 传过来的时候要转成ms

			super.init(firstImage, secondImage, style, durationforTransform, durationForSchedule);
		}
	}
}
