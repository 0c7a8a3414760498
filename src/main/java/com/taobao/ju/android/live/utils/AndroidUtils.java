/*
 * Small Android helpers for a CPU ABI check, a fragment liveness test, typed view lookup, hiding
 * the soft keyboard and reading screen metrics. The screen methods read from the application held
 * by Global rather than from a passed Context, so Global's application must be set before they
 * run. dip2px instead uses the Context it is given.
 */
package com.taobao.ju.android.live.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.taobao.ju.android.sdk.Global;

public class AndroidUtils {

    public static boolean isArmV7CpuType() {
        // Only the primary ABI string is checked, and a null or empty value yields false.
        if (!TextUtils.isEmpty(Build.CPU_ABI) && Build.CPU_ABI.contains("armeabi-v7a")) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isActive(Fragment fragment){
        // True only when the fragment exists, is not being removed and is still attached to an
        // activity, which is when callers can use its views or context.
        if(fragment !=null && !fragment.isRemoving() && fragment.getActivity() != null){
            return true;
        }
        return false;
    }

    /**
     * 获取View
     * 
     * @return {@link View}
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T getView(Activity activity, int viewId) {
        // The cast is unchecked, so asking for the wrong View subtype fails with
        // ClassCastException at the caller's assignment. A missing id gives null.
        return (T) activity.findViewById(viewId);
    }

    /**
     * 获取View
     * 
     * @return {@link View}
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T getView(View view, int viewId) {
        return (T) view.findViewById(viewId);
    }

    /**
     * 隐藏软键盘
     */
    public static void hideSoftInput(Activity activity) {
        // The decor view is only used for its window token. If the window has no decor view yet,
        // nothing is hidden.
        View currentFocus = activity.getWindow().peekDecorView();
        if (currentFocus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    public static int getScreenWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) Global.getApplication().getSystemService(Context.WINDOW_SERVICE);
        // Fills dm from the default display, so the width here and the height in getScreenHeight
        // follow the current orientation.
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int getScreenHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) Global.getApplication().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    public static float getScreenDensity() {
        return Global.getApplication().getResources().getDisplayMetrics().density;
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5, which becomes 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
