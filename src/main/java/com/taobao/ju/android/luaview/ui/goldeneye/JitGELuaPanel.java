/*
 * Hosts a view from the GeViewAdapter provider inside a Lua custom panel and forwards its load and
 * interaction events to Lua callbacks by name. initForLuaView makes the panel creatable from
 * scripts as "GELuaPanel" and exposes a GEBridge object as "geBridge". When a script creates the
 * panel, initPanel builds the view with a callback that reports back through callLuaCallback.
 */
package com.taobao.ju.android.luaview.ui.goldeneye;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.taobao.ju.android.adapter.GeViewAdapter;
import com.taobao.ju.android.injectproviders.IGEViewProvider;
import com.taobao.luaview.jit.core.LuaJitView;
import com.taobao.luaview.jit.lib.ud.UDCustomPanel;
import com.taobao.luaview.jit.lib.view.LVCustomPanel;

public class JitGELuaPanel extends LVCustomPanel {

    /**
     * Does nothing when jitView is null, so neither the panel class nor the bridge object gets
     * registered.
     */
    public static void initForLuaView(LuaJitView jitView) {
        if (jitView != null) {
            jitView.registerPanel("GELuaPanel", JitGELuaPanel.class);
            jitView.register("geBridge", new GEBridge());
        }
    }

    public JitGELuaPanel(Context context, UDCustomPanel ud) {
        super(context, ud);
    }

    @Override
    public void initPanel() {
        // Passes null as the second argument. The anonymous callback maps each provider event to a
        // named Lua callback.
        View geView = GeViewAdapter.getGeViewProvider().generateGEView(getContext(), null, new IGEViewProvider.GEViewCallback() {

            @Override
            public void onLoadSuccess() {
                callLuaCallback("geSuccess");
            }

            @Override
            public void onLoadFail() {
                callLuaCallback("geError");
            }

            @Override
            public void onInteractEvent(long geEventId) {
                // Event ids below 100 go to "geSelect" and all others go to "geInteractEvent". For
                // example, id 42 calls geSelect and id 150 calls geInteractEvent, each with the id
                // as its argument.
                if (geEventId < 100) {
                    callLuaCallback("geSelect", geEventId);
                } else {
                    callLuaCallback("geInteractEvent", geEventId);
                }
            }
        });
        // If the provider returns no view, the panel stays empty. Otherwise the view fills the
        // panel in both directions.
        if (geView != null) {
            final RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            addView(geView, lp);
        }
    }

}
