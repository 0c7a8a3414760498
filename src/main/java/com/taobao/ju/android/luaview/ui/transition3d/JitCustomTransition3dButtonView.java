/*
 * A Lua custom panel whose initPanel adds no child view. It also declares a Transition3dButtonView
 * subclass that passes its auto-play and indicator flags to the parent constructor.
 */
package com.taobao.ju.android.luaview.ui.transition3d;

import android.content.Context;

import com.taobao.ju.android.common.box.extension.Transition3dButtonView;
import com.taobao.luaview.jit.lib.ud.UDCustomPanel;
import com.taobao.luaview.jit.lib.view.LVCustomPanel;

public class JitCustomTransition3dButtonView extends LVCustomPanel {
    public JitCustomTransition3dButtonView(Context context, UDCustomPanel ud) {
        super(context, ud);
    }

    @Override
    public void initPanel() {
    }

    /**
     * This is a non-static inner class, so each instance holds a reference to its enclosing panel.
     */
    class LVJitTransition3dButtonView extends Transition3dButtonView {

        public LVJitTransition3dButtonView(Context context, boolean auto_play, boolean show_indicator) {
            super(context, auto_play, show_indicator);
        }

        public void setup(Object config) {
        }
    }
}
