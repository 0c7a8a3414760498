// Stand-in for the older LuaView SDK's button userdata under its short name (com.taobao.luaview.userdata.c.r): a text
// view's userdata whose click calls the Lua callback.
package com.taobao.luaview.userdata.c;

import android.widget.TextView;

import com.taobao.luaview.userdata.ui.UDTextView;

import org.luaj.vm2.Varargs;

public class r extends UDTextView {
    public r(TextView view, Varargs initParams) {
        super(view, initParams);
    }

    public void callClickCallback() {
        callOnClick();
    }
}
