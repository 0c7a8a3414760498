/*
 * Lua-created custom panel that fills itself with an ErrorOrLoadingView in its no-network error
 * state. A tap on the page's action button is forwarded to the panel's Lua callback.
 */
package com.taobao.ju.android.luaview.ui.custom;

import android.view.View;

import com.taobao.ju.android.common.errorpage.ErrorPageType;
import com.taobao.luaview.view.LVCustomPanel;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;

public class CustomError extends LVCustomPanel {
    /**
     * 构造方法
     */
    public CustomError(Globals globals, LuaValue metaTable, Varargs varargs) {
        super(globals, metaTable, varargs);
    }

    @Override
    public void initPanel() {
        ErrorOrLoadingView errorOrLoadingView = new ErrorOrLoadingView(getContext());
        addView(errorOrLoadingView);
        // The same listener is stored for the no-net, no-data and timeout policies, and NONET
        // supplies the drawable and texts.
        errorOrLoadingView.showErrorPage(ErrorPageType.NONET, new OnClickListener() {
            @Override
            public void onClick(View v) {
                callLuaCallback();
            }
        });
    }
}
