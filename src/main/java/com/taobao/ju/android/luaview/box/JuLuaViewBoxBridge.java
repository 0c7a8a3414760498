/*
 * Script-facing bridge for one LuaViewBox. It exposes the box's size, its action URL and values
 * from its data map, and lets a script request a box update through BoxManager.
 * JuLuaViewEngine.createLuaView sets the fields and box before registering the bridge. Every data
 * lookup returns null when no box is set.
 */
package com.taobao.ju.android.luaview.box;

import android.content.Context;

import com.taobao.ju.android.luaview.bridge.JuLuaViewBridge;

import java.util.Map;

import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;

import unnamed.Box;
import unnamed.BoxManager;
import unnamed.BoxModel;
import unnamed.DataMapHelper;

/**
 * LuaView Box桥接对象
 */
public class JuLuaViewBoxBridge extends JuLuaViewBridge {

    private LuaViewBox mBox;//所属box
    public double width;
    public double height;
    private String mActionUrl;

    public JuLuaViewBoxBridge(Context context) {
        super(context);
    }

    /**
     * Returns the two numbers as Lua varargs, e.g. a 375 by 120 box gives 375.0 and 120.0.
     */
    public Varargs boxSize(){
        return LuaValue.varargsOf(LuaValue.valueOf(width), LuaValue.valueOf(height));
    }

    public void setBox(LuaViewBox box) {
        mBox = box;
    }

    public Box getBox() {
        return mBox;
    }

    public void setActionUrl(String url){
        this.mActionUrl = url;
    }

    public String getActionUrl(){ 
        return mActionUrl;
    }

    public void updateBox() {
        // mBox is passed as it is, even when no box has been set.
        BoxManager.scheduleUpdate(mBox);
    }

    public Object getData(String key) { //从BoxModel的dataMap中取值
        return mBox != null ? getFromMap(mBox.getDataMap(), key) : null;
    }

    public String getString(String key) {
        return mBox != null ? DataMapHelper.getString(mBox.getDataMap(), key) : null;
    }

    public BoxModel getModel() {
        return mBox != null ? mBox.getModel() : null;
    }

    /**
     * A null map or null key yields null instead of an exception.
     */
    private Object getFromMap(Map map, String key) {
        return map != null && key != null ? map.get(key) : null;
    }
}
