// Stand-in for the LuaView SDK's UDImageView: the Lua-side handle of an image view.
package com.taobao.luaview.userdata.ui;

import android.view.View;

import org.luaj.vm2.Varargs;

public class UDImageView extends UDView {
    public UDImageView(View view, Varargs initParams) {
        super(view, initParams);
    }
}
