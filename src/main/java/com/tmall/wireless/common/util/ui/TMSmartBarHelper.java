/*
 * Reaches ActionBar, MenuItem and Build methods that exist only on some system builds, by looking
 * them up through reflection at call time. Each setter is a no-op when the method is missing or
 * the call fails, because every exception is swallowed. hasSmartBar detects the bar once and
 * caches the outcome in a static Boolean for later calls.
 */
package com.tmall.wireless.common.util.ui;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.MenuItem;

import java.lang.reflect.Method;

/**
 * SmartBar辅助类
 * 
 */
public final class TMSmartBarHelper {
    private static String TAG = "TMSmartBarHelper";

    /**
     * Null means detection has not run yet. Once set, hasSmartBar returns it directly.
     */
    private static Boolean hasSmartBar = null;

    /**
     * 设置ActionBar中Tab布局是否放在Bottom
     * 
     * @param actionbar
     * @param isTabsShowAtBottom
     */
    public static void setActionBarTabsShowAtBottom(ActionBar actionbar, boolean isTabsShowAtBottom) {
        Class<?> actionbarCls;
        try {
            actionbarCls = Class.forName("android.app.ActionBar");
            // The lookup uses the primitive boolean signature on android.app.ActionBar, and the
            // call runs on the given instance. A null actionbar fails inside the try and is
            // ignored.
            Method setTabsShowAtBottom = actionbarCls.getMethod("setTabsShowAtBottom", new Class<?>[] {boolean.class});
            setTabsShowAtBottom.invoke(actionbar, isTabsShowAtBottom);
        } catch (Exception e) {
            // 系统不支持时忽略
        }
    }

    /**
     * 通过反射设置ActionBar视图是否可折叠
     * 
     * @param actionbar
     * @param isActionBarViewCollapsable
     */
    public static void setActionBarViewCollapsable(ActionBar actionbar, boolean isActionBarViewCollapsable) {
        Class<?> actionbarCls;
        try {
            actionbarCls = Class.forName("android.app.ActionBar");
            Method setActionBarViewCollapsable = actionbarCls.getMethod("setActionBarViewCollapsable",
                    new Class<?>[] {boolean.class});
            setActionBarViewCollapsable.invoke(actionbar, isActionBarViewCollapsable);
        } catch (Exception e) {
            // 系统不支持时忽略
        }
    }

    public static void setActionModeHeaderHidden(ActionBar actionbar, Boolean isHideOverflowMenu) {
        Class<?> actionbarCls;
        try {
            actionbarCls = Class.forName("android.app.ActionBar");
            // The signature here is the wrapper Boolean.class, so only a method declared with a
            // Boolean object parameter matches.
            Method setActionModeHeaderHidden = actionbarCls.getMethod("setActionModeHeaderHidden", new Class<?>[] {Boolean.class});
            setActionModeHeaderHidden.invoke(actionbar, isHideOverflowMenu);
        } catch (Exception e) {
            // 系统不支持时忽略
        }
    }

    public static void setBackIcon(ActionBar actionbar, Drawable backIcon) {
        Class<?> actionbarCls;
        try {
            actionbarCls = Class.forName("android.app.ActionBar");
            Method setBackButtonDrawable = actionbarCls.getMethod("setBackButtonDrawable", new Class<?>[] {Drawable.class});
            setBackButtonDrawable.invoke(actionbar, backIcon);
        } catch (Exception e) {
            // 系统不支持时忽略
        }
    }

    /**
     * 是否支持将ActionBar的Tab显示在底部
     * 
     * @return
     */
    public static boolean findActionBarTabsShowAtBottom() {
        Class<?> actionbarCls;
        try {
            actionbarCls = Class.forName("android.app.ActionBar");
            // Only checks that the method exists; nothing is invoked.
            actionbarCls.getMethod("setTabsShowAtBottom", new Class<?>[] {boolean.class});
            return true;

        } catch (Exception e) {
            // 系统不支持时忽略
        }
        return false;
    }

    /**
     * 是否有SmartBar智能快贴
     * 
     * @return
     */
    public static boolean hasSmartBar() {
        // 缓存并且不需要Flyme兼容处理
        if (hasSmartBar != null) {
            return hasSmartBar;
        }
        // Flyme OS 3.x 视为没有SmartBar
        if (!TextUtils.isEmpty(android.os.Build.DISPLAY) && android.os.Build.DISPLAY.contains("Flyme OS 3.")) {
            return hasSmartBar=false;
        }

        try {
            // 通过反射调用Build.hasSmartBar()
            Method method = Class.forName("android.os.Build").getMethod("hasSmartBar");
            // Build.hasSmartBar is static, so the receiver is null. If the lookup fails, the cache
            // stays null and the device-name checks below decide.
            hasSmartBar = (Boolean) method.invoke(null);
        } catch (Exception e) {

        }
        // Only a reflected true returns here. A reflected false falls through and can still be
        // overridden by the "mx2" device check.
        if (hasSmartBar != null && hasSmartBar) {
            return true;
        }
        // 反射不行就用取巧的办法
        if (android.os.Build.DEVICE.equalsIgnoreCase("mx2")) {
            return hasSmartBar = true;
        } else if (android.os.Build.DEVICE.equalsIgnoreCase("mx") || android.os.Build.DEVICE.equalsIgnoreCase("m9")) {
            return hasSmartBar = false;
        }
        return hasSmartBar = false;
    }
    public static void setShowMenuGravity(MenuItem menuItem,int shownGravity) {
        Class<?> actionbarCls;
        try {
            // The runtime class of menuItem is used, so the method is found on the concrete
            // implementation. A null menuItem throws inside the try and is ignored.
            actionbarCls =menuItem.getClass();
            Method setShowMenuGravity = actionbarCls.getMethod("setShowGravity", new Class<?>[] {int.class});
            setShowMenuGravity.invoke(menuItem,shownGravity);
        } catch (Exception e) {
            // 系统不支持时忽略
        }
    }
}
