/*
 * Fills a Lua custom panel with a JuLuaVideoLayout. initForLuaView makes the panel creatable from
 * scripts as "AVPlayer". Unlike the other panels, it registers no companion bridge object.
 */
package com.taobao.ju.android.luaview.ui.video;

import android.content.Context;
import android.widget.RelativeLayout;

import com.taobao.ju.android.common.video.JuLuaVideoLayout;
import com.taobao.luaview.jit.core.LuaJitView;
import com.taobao.luaview.jit.lib.ud.UDCustomPanel;
import com.taobao.luaview.jit.lib.view.LVCustomPanel;

public class JitVideoLuaPanel extends LVCustomPanel {

    /**
     * Does nothing when jitView is null.
     */
    public static void initForLuaView(LuaJitView jitView) {
        if (jitView != null) {
            jitView.registerPanel("AVPlayer", JitVideoLuaPanel.class);
        }
    }

    public JitVideoLuaPanel(Context context, UDCustomPanel ud) {
        super(context, ud);
    }

    @Override
    public void initPanel() {
        JuLuaVideoLayout view = new JuLuaVideoLayout(getContext());
        if (view != null) {
            final RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            // The layout is stretched to match the panel in both directions.
            addView(view, lp);
        }
    }
}
