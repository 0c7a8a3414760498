/*
 * A custom panel that adds one error-or-loading view and puts it in its loading state; unlike the
 * error panel, it registers no click handling.
 */
package com.taobao.ju.android.luaview.ui.custom;

import android.content.Context;

import com.taobao.luaview.jit.lib.ud.UDCustomPanel;
import com.taobao.luaview.jit.lib.view.LVCustomPanel;

public class JitCustomLoading extends LVCustomPanel {


    public JitCustomLoading(Context context, UDCustomPanel ud) {
        super(context, ud);
    }

    @Override
    public void initPanel() {
        ErrorOrLoadingView ev = new ErrorOrLoadingView(getContext());
        addView(ev);
        ev.showLoading();
    }

}
