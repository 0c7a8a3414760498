/*
 * Gives the Lua bridge inherited from JuLuaViewBridge access to one LuaViewBox's data map, model
 * and size, and stores an action URL. Callers attach the box with setBox first; until then the
 * data, string and model getters return null.
 */
package com.taobao.ju.android.luaview.box;

import android.content.Context;

import com.taobao.ju.android.common.box.engine.Box;
import com.taobao.ju.android.common.box.engine.BoxModel;
import com.taobao.ju.android.common.box.engine.BoxEngine;
import com.taobao.ju.android.common.box.util.BoxDataUtil;
import com.taobao.ju.android.luaview.bridge.JuLuaViewBridge;

import java.util.Map;

/**
 * 说明:Box的JuLuaJitViewBoxBridge, box的bridge extend它，就可以统一了。
 */
public class JuLuaJitViewBoxBridge extends JuLuaViewBridge {

	private LuaViewBox mBox;
	private double width;
	private double height;
	private String mActionUrl;

	public JuLuaJitViewBoxBridge(Context context) {
		super(context);
	}

	public void setWidth(double w) {
		this.width = w;
	}

	public void setHeight(double h) {
		this.height = h;
	}

	public Object boxSize() {
		// Returns width then height as a two-element array; both are 0.0 until their setters are
		// called.
		return new Object[]{width, height};
	}

	public void setBox(LuaViewBox box) {
		this.mBox = box;
	}

	public Box getBox() {
		return mBox;
	}

	public void setActionUrl(String actionUrl) {
		mActionUrl = actionUrl;
	}

	public String getActionUrl() {
		return mActionUrl;
	}

	public void updateBox() {
		// Passes mBox to BoxEngine even if setBox has not been called.
		BoxEngine.updateBox(mBox);
	}

	public Object getData(String key) {
		return mBox != null ? getFromMap(mBox.getDataMap(), key) : null;
	}

	public String getString(String key) {
		return mBox != null ? BoxDataUtil.getStringFromMap(mBox.getDataMap(), key) : null;
	}

	public BoxModel getModel() {
		return mBox != null ? mBox.getModel() : null;
	}

	private Object getFromMap(Map map, String key) {
		// A null map or key yields null instead of a lookup.
		if (map != null && key != null) {
			return map.get(key);
		}
		return null;
	}
}
