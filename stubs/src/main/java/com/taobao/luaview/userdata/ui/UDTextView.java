// Stand-in for the LuaView SDK's UDTextView: the Lua-side handle of a text view.
package com.taobao.luaview.userdata.ui;

import android.widget.TextView;

import org.luaj.vm2.Varargs;

public class UDTextView extends UDView {
    public UDTextView(TextView view, Varargs initParams) {
        super(view, initParams);
    }

    public CharSequence getText() {
        return getView() instanceof TextView ? ((TextView) getView()).getText() : null;
    }
}
