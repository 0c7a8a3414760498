/*
 * A LuaView custom panel that fills itself with an ErrorOrLoadingView in its error state, showing
 * the no-data or no-network variant by current connectivity, and calls the panel's Lua callback
 * when the user asks to retry.
 */
package com.taobao.ju.android.compat.luaview.ui;

import com.taobao.luaview.view.LVCustomPanel;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;

public class CustomError extends LVCustomPanel {
    public CustomError(Globals globals, LuaValue metatable, Varargs varargs) {
        super(globals, metatable,varargs);
    }

    @Override
    public void initPanel() {
        ErrorOrLoadingView errorOrLoadingView = new ErrorOrLoadingView(this.getContext());
        this.addView(errorOrLoadingView);
        errorOrLoadingView.showWithoutData();
        errorOrLoadingView.setOnRefreshListener(new ErrorOrLoadingView.OnRefreshListener() {
            @Override
            public void onRetry() {
                callLuaCallback();
            }
        });
    }
}
