// Stand-in for the LuaView SDK's UDView: the Lua-side handle of a view, with its init arguments and click callback.
package com.taobao.luaview.userdata.ui;

import android.view.View;

import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;

public class UDView {
    public Varargs initParams;
    private final View mView;
    private LuaValue mCallback;

    public UDView(View view, Varargs initParams) {
        mView = view;
        this.initParams = initParams;
    }

    public View getView() {
        return mView;
    }

    public LuaValue getCallback() {
        return mCallback;
    }

    public void setCallback(LuaValue callback) {
        mCallback = callback;
    }

    /** Calls the callback itself, or its Click field when it is a table. */
    public void callOnClick() {
        LuaValue fn = mCallback != null && mCallback.istable() ? mCallback.get("Click") : mCallback;
        if (fn != null && fn.isfunction()) {
            fn.call();
        }
    }
}
