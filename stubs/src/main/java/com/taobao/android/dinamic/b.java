// Stand-in for the Dinamic template engine (a renderer, not in the tree): no template is ever fetched or rendered, so the order kit falls back to its native cell holders.
// The view generator: it renders nothing, and says so in its results.
package com.taobao.android.dinamic;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.android.dinamic.tempate.DinamicTemplate;
import com.taobao.android.dinamic.view.c;

public class b {

    public static b viewGeneratorWithModule(String module) {
        return new b();
    }

    public c createView(Context context, ViewGroup parent, DinamicTemplate template) {
        return new c(null, template);
    }

    public c bindData(View view, Object data, Object extra) {
        return new c(view, null);
    }
}
