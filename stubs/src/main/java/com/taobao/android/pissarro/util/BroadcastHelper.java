// Stand-in for the photo picker's broadcast and screen helper (com.taobao.android.pissarro.util, not in the tree): its
// pages tell the picker's service, by a local broadcast, which pictures were picked or that the pick was cancelled;
// the screen's size and status bar as its pages lay out against them.
package com.taobao.android.pissarro.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

public class BroadcastHelper {
    public static final String ACTION_COMPLETE = "com.taobao.android.pissarro.COMPLETE";
    public static final String ACTION_CANCEL = "com.taobao.android.pissarro.CANCEL";
    public static final String EXTRA_PATHS = "paths";

    public static void sendCompleteBroadcast(Context context, String path) {
        List<String> paths = new ArrayList<>();
        paths.add(path);
        sendCompleteBroadcast(context, paths);
    }

    public static void sendCompleteBroadcast(Context context, List<String> paths) {
        Intent intent = new Intent(ACTION_COMPLETE);
        intent.putStringArrayListExtra(EXTRA_PATHS, new ArrayList<>(paths));
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void sendCancelBroadcast(Context context) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_CANCEL));
    }

    public static boolean isHuawei() {
        return "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static Point getScreenDisplay(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void setStatusBarEnable(Window window, boolean enable) {
        if (enable) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
