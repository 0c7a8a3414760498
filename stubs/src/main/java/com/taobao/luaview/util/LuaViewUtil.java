// Stand-in for the LuaView SDK's LuaViewUtil: view and thread helpers.
package com.taobao.luaview.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class LuaViewUtil {
    /** Runs the task on the main thread: at once when called there, else posted to it. */
    public static void runOnUiThread(Context context, Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }

    /** Detaches the view from its parent and hands it back. */
    public static View removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    /** Layout params that fill the parent both ways. */
    public static RelativeLayout.LayoutParams createRelativeLayoutParamsMM() {
        return new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
