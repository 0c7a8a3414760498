// Stand-in for the Dinamic template engine (a renderer, not in the tree; see b): the base of a custom event handler.
package com.taobao.android.dinamic.dinamic;

import android.view.View;

public abstract class a {
    // The engine calls these; a handler overrides the ones it needs.
    public void prepareBindEvent(View view, Object data, Object context) {
    }

    public void handleEvent(View view, Object data) {
    }

    public void handleEvent(View view, String name, Object eventValue, Object data, Object context) {
    }
}
