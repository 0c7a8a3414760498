// Stand-in for the Dinamic template engine's facade (a renderer, not in the tree; see b), the short name of another
// generation: registers custom views and event handlers in the registries (e, a_2) and binds data through the view
// generator, which renders nothing.
package com.taobao.android.dinamic;

import android.view.View;

import com.taobao.android.dinamic.exception.DinamicException;

public class c {
    public static void registerView(String name, com.taobao.android.dinamic.dinamic.c constructor) throws DinamicException {
        if (name == null || name.isEmpty() || constructor == null) {
            throw new DinamicException("registerView: empty name or constructor");
        }
        e.registerView(name, constructor);
    }

    public static void registerEventHandler(String name, com.taobao.android.dinamic.dinamic.a handler) throws DinamicException {
        if (name == null || name.isEmpty() || handler == null) {
            throw new DinamicException("registerEventHandler: empty name or handler");
        }
        a_2.shareCenter().registerEventHandler(name, handler);
    }

    public static com.taobao.android.dinamic.view.c bindData(View view, Object data) {
        return b.viewGeneratorWithModule("default").bindData(view, data, null);
    }
}
