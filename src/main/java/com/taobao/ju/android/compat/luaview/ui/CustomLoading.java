/*
 * A LuaView custom panel whose content is an ErrorOrLoadingView switched to its progress state, so
 * only the spinner shows and no retry callback is offered.
 */
package com.taobao.ju.android.compat.luaview.ui;

import com.taobao.luaview.view.LVCustomPanel;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;

public class CustomLoading extends LVCustomPanel {

    public CustomLoading(Globals globals, LuaValue metatable, Varargs varargs) {
        super(globals, metatable,varargs);
    }

    @Override
    public void initPanel() {
        ErrorOrLoadingView errorOrLoadingView = new ErrorOrLoadingView(this.getContext());
        this.addView(errorOrLoadingView);
        errorOrLoadingView.showLoading();
    }

}
