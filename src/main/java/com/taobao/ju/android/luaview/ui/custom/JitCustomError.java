/*
 * A custom panel that, when initialised, adds one error-or-loading view, shows the no-network
 * error page on it, and forwards taps on that page to the inherited callLuaCallback.
 */
package com.taobao.ju.android.luaview.ui.custom;

import android.content.Context;
import android.view.View;

import com.taobao.ju.android.common.errorpage.ErrorPageType;
import com.taobao.luaview.jit.lib.ud.UDCustomPanel;
import com.taobao.luaview.jit.lib.view.LVCustomPanel;

public class JitCustomError extends LVCustomPanel {


    public JitCustomError(Context context, UDCustomPanel ud) {
        super(context, ud);
    }

    @Override
    public void initPanel() {
        ErrorOrLoadingView ev = new ErrorOrLoadingView(getContext());
        addView(ev);
        // The NONET page type is fixed here, and this listener is the panel's only response to
        // user input.
        ev.showErrorPage(ErrorPageType.NONET, new OnClickListener() {

            @Override
            public void onClick(View v) {
                callLuaCallback();
            }
        });
    }
}
