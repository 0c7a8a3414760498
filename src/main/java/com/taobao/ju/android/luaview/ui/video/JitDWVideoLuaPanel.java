/*
 * Fills a Lua custom panel with a video view created by DWVideoAdapter. initForLuaView makes the
 * panel creatable from scripts as "DWPlayer" and exposes a JuDWinstance object under the name
 * "DWInstance".
 */
package com.taobao.ju.android.luaview.ui.video;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.taobao.ju.android.adapter.DWVideoAdapter;
import com.taobao.ju.android.luaview.bridge.video.JuDWinstance;
import com.taobao.luaview.jit.core.LuaJitView;
import com.taobao.luaview.jit.lib.ud.UDCustomPanel;
import com.taobao.luaview.jit.lib.view.LVCustomPanel;

public class JitDWVideoLuaPanel extends LVCustomPanel {

    /**
     * A null jitView skips both registrations.
     */
    public static void initForLuaView(LuaJitView jitView) {
        if (jitView != null) {
            jitView.registerPanel("DWPlayer", JitDWVideoLuaPanel.class);
            jitView.register("DWInstance", new JuDWinstance());
        }
    }

    public JitDWVideoLuaPanel(Context context, UDCustomPanel ud) {
        super(context, ud);
    }

    @Override
    public void initPanel() {
        // The adapter may return null, in which case the panel stays empty and no error is raised.
        View dwView = DWVideoAdapter.createView(getContext());
        if (dwView != null) {
            // MATCH_PARENT in both dimensions makes the video view cover the whole panel.
            final RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            addView(dwView, lp);
        }
    }
}
