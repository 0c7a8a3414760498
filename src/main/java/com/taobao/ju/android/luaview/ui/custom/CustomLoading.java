/*
 * Lua-created custom panel that fills itself with an ErrorOrLoadingView showing only its progress
 * indicator.
 */
package com.taobao.ju.android.luaview.ui.custom;

import com.taobao.luaview.view.LVCustomPanel;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;

public class CustomLoading extends LVCustomPanel {
    /**
     * 构造方法
     */
    public CustomLoading(Globals globals, LuaValue metaTable, Varargs varargs) {
        super(globals, metaTable, varargs);
    }

    @Override
    public void initPanel() {
        ErrorOrLoadingView errorOrLoadingView = new ErrorOrLoadingView(getContext());
        addView(errorOrLoadingView);
        // Switches the view to LOADING, which hides the prompt container and shows the progress
        // view.
        errorOrLoadingView.showLoading();
    }
}
