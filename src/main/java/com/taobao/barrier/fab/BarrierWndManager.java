/*
 * Manages a floating action button and full-screen menus shown as system alert windows over the
 * app. init registers a lifecycle driver that shows the button when an activity task starts and,
 * while closeOnTaskStop holds, removes the menu, the button and the active component when it
 * stops. Components register by category into a shared static map; tapping the button opens a
 * level-one menu whose two listeners open a submenu of UED or PERF components. A component whose
 * click handler returns true becomes the actioning component, and the next button tap closes it
 * instead of opening a menu. All state is static, and windowManager is shared by FabControl and
 * MenuControl.
 */
package com.taobao.barrier.fab;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.taobao.barrier.core.IExtTaskLifecycleDriverMgr;
import com.taobao.barrier.core.driver.ITaskLifecycleDriver;
import com.taobao.barrier.fab.IBarrierUIComponent.Category;
import com.taobao.barrier.fab.IBarrierUIComponent.OnComponentActionClosed;
import com.taobao.barrier.fab.IBarrierUIComponent.OnComponentClicked;
import com.taobao.barrier.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BarrierWndManager {
    public static final long ANIM_DURATION_NORMAL = 300;
    public static final float THRESHOLD_MOVE_DISTANCE = 10.0f;
    public static final long VIBRATE_DURATION = 50;

    /**
     * Set by showFab, and again by each showMenu from the button's context; removeView in closeFab
     * and removeMenu relies on it having been set before the matching view was added.
     */
    private static WindowManager windowManager;

    /**
     * Lists are created lazily by registerUIAware, and the map is presized to the number of
     * Category values. A category with no registrations maps to null, which getUIAwareBeanList
     * passes through.
     */
    private static Map<IBarrierUIComponent.Category, List<IBarrierUIComponent>> uiAwareComponents = new HashMap<IBarrierUIComponent.Category, List<IBarrierUIComponent>>(
            IBarrierUIComponent.Category.values().length);
    // 当前正在执行的UI组件
    private static IBarrierUIComponent actioningComponent;

    // UED业务被点击后的回调函数
    static IBarrierUIComponent.OnComponentClicked uedClickListener = new IBarrierUIComponent.OnComponentClicked() {
        @Override
        public boolean onClick(Context context) {
            // Opens a submenu of the registered UED components, replacing the current menu through
            // showMenu; with none registered, nothing is shown.
            List<IBarrierUIComponent> uiComps = getUIAwareBeanList(Category.UED);
            if (uiComps != null && uiComps.size() > 0) {
                FloatMenu menu = new FloatMenu(context);
                menu.setButtons(uiComps);
                MenuControl.showMenu(menu);
            }
            // Under the contract that clickComponent applies, false means no component becomes the
            // actioning one.
            return false;
        }
    };

    // 性能分析业务被点击后的回调函数
    static IBarrierUIComponent.OnComponentClicked perfClickListener = new IBarrierUIComponent.OnComponentClicked() {
        @Override
        public boolean onClick(Context context) {
            // Same as the UED listener, but for components registered under PERF.
            List<IBarrierUIComponent> uiComps = getUIAwareBeanList(Category.PERF);
            if (uiComps != null && uiComps.size() > 0) {
                FloatMenu menu = new FloatMenu(context);
                menu.setButtons(uiComps);
                MenuControl.showMenu(menu);
            }
            return false;
        }
    };

    /**
     * 当悬浮任务结束时，是否需要自动关闭操作中的OnComponentClosed业务组件
     */
    static boolean closeOnTaskStop = true;

    /**
     * 当一个组件动作完成时调用
     * 
     * @param closeActioning
     *            若为true则关闭当前正在执行的业务并触发其关闭回调，否则仅清除当前业务且不触发回调
     */
    public static void notifyActioningComponentClosed(boolean closeActioning) {
        // With true, the component's close callback runs and the component is then cleared; with
        // false, it is only cleared. Either way the button leaves actioning mode if it exists.
        if (closeActioning) {
            closeActioningComponent();
        } else {
            setActioningComponent(null);
        }
    }

    /**
     * 是否在任务结束时自动关闭正在执行的OnComponentClosed业务
     */
    public static void setClosedAtTaskStop(boolean closeOnTaskStop) {
        BarrierWndManager.closeOnTaskStop = closeOnTaskStop;
    }

    /**
     * 初始化任务悬浮窗口，当触发调试任务后将自动显示悬浮窗口
     */
    public static void init(final Context context, IExtTaskLifecycleDriverMgr driverMgrAccessor) {

        // 注册activity生命周期事件
        driverMgrAccessor.registerExtraLifecycleDriver(new ITaskLifecycleDriver() {
            @Override
            public void onApplicationCreate() {

            }

            @Override
            public void onActivityTaskCreate() {

            }

            @Override
            public void onActivityTaskStart() {
                // showFab does nothing when the button already exists, so repeated task starts add
                // only one window.
                FabControl.showFab(context);
            }

            @Override
            public void onActivityTaskStop() {
                // The menu is removed before the button, and closeActioningComponent runs after
                // closeFab, so fab is already null and actioningMode is not called on the removed
                // button. When closeOnTaskStop has been cleared through setClosedAtTaskStop, the
                // windows stay up across task stops.
                if (closeOnTaskStop) {
                    // 移除菜单，悬浮按钮，关闭当前进行中的业务
                    MenuControl.removeMenu();
                    FabControl.closeFab();
                    closeActioningComponent();
                }
            }

            @Override
            public void onActivityTaskDestroy() {

            }
        });
    }

    /**
     * 
     * 注册一个菜单业务组件
     */
    public static void registerUIAware(IBarrierUIComponent component) {
        // Null is ignored. There is no duplicate check, so a component registered twice appears
        // twice in its category list.
        if (component != null) {
            List<IBarrierUIComponent> uiComps = uiAwareComponents.get(component.category());
            if (uiComps == null) {
                uiComps = new ArrayList<IBarrierUIComponent>();
                uiAwareComponents.put(component.category(), uiComps);
            }
            uiComps.add(component);
        }
    }

    /**
     * 
     * 注销一个已注册好的业务组件
     */
    public static void unregisterUIAware(IBarrierUIComponent component) {
        if (component != null) {
            List<IBarrierUIComponent> uiComps = uiAwareComponents.get(component.category());
            if (uiComps != null) {
                // List.remove drops only the first equal entry, so a component registered twice
                // stays listed once; an emptied list remains in the map rather than being removed.
                uiComps.remove(component);
            }
        }
    }

    public static void notifyUIAwareChanged() {
        // An open menu was built from the old registrations, so it is removed, and the active
        // component is closed with its callback.
        closeActioningComponent();
        MenuControl.removeMenu();
    }

    public static List<IBarrierUIComponent> getUIAwareBeanList(Category category) {
        // Returns the live list, not a copy, or null for a category that was never registered; the
        // listeners in this file check for both null and empty.
        return uiAwareComponents.get(category);
    }

    /**
     * Also switches the button's actioning look when the button exists; with no button, only the
     * field changes.
     */
    static void setActioningComponent(IBarrierUIComponent component) {
        actioningComponent = component;
        if (FabControl.fab != null) {
            FabControl.fab.actioningMode(component != null);
        }
    }

    static void closeActioningComponent() {
        // Does nothing when no component is active; the close callback is optional.
        if (actioningComponent != null) {
            OnComponentActionClosed onClosed = actioningComponent.getOnComponentClosed();
            if (onClosed != null) {
                onClosed.onClose();
            }
            setActioningComponent(null);
        }
    }

    public static class FabControl {
        // 悬浮按钮实例
        private static FloatActionButton fab;

        /**
         * 显示根业务悬浮按钮
         */
        public static void showFab(Context context) {
            // Only one button exists at a time; a call while it is shown does nothing.
            if (fab == null) {
                windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
                // Starts at 0, which equals PERMISSION_GRANTED, so when checkSelfPermission is
                // missing the button is shown anyway.
                int permissionCheck = 0;
                try {
                    // 捕获NoSuchMethodError，此时视为已授权
                    permissionCheck = ContextCompat.checkSelfPermission(context, Manifest.permission.SYSTEM_ALERT_WINDOW);
                } catch (NoSuchMethodError th) {
                }
                // Without the overlay permission nothing is added and fab stays null, so showMenu,
                // updateFab and closeFab then do nothing.
                if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                    fab = new FloatActionButton(context);
                    int[] screenSize = ScreenUtil.getScreenSize(context);
                    // The button is placed at x = screenSize[0] and y = screenSize[1] / 2,
                    // measured from the top-left, with -2 (WRAP_CONTENT) for both sizes; a [1080,
                    // 1920] result gives (1080, 960).
                    windowManager.addView(fab,
                            getCommonWindowLayoutParam(screenSize[0], screenSize[1] / 2, -2, -2,
                                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE));
                    fab.moreOpaque();
                }
            }
        }

        /**
         * 
         * 关闭悬浮面板
         * 
         */
        public static void closeFab() {
            if (fab != null) {
                // Uses the shared windowManager, which showFab set before it added this view.
                windowManager.removeView(fab);
                fab = null;
            }
        }

        // 根据坐标，更新悬浮按钮位置
        public static void updateFab(int x, int y) {
            if (fab != null) {
                // Assumes the button still carries the WindowManager.LayoutParams it was added
                // with; x and y are offsets from the top-left because of the gravity set in
                // getCommonWindowLayoutParam.
                ViewGroup.LayoutParams params = fab.getLayoutParams();
                ((WindowManager.LayoutParams)params).x = x;
                ((WindowManager.LayoutParams)params).y = y;
                // 更新悬浮窗位置
                windowManager.updateViewLayout(fab, params);
            }
        }

        //悬浮按钮被点击
        static void onFabClicked(FloatActionButton fab) {
            // While a component is active, a tap ends it and runs its close callback instead of
            // opening a menu; otherwise the button is made more opaque and the level-one menu is
            // toggled.
            if (actioningComponent != null) {
                OnComponentActionClosed onClosed = actioningComponent.getOnComponentClosed();
                if (onClosed != null) {
                    onClosed.onClose();
                }
                setActioningComponent(null);
            } else {
                fab.moreOpaque();
                MenuControl.toggleLevelOneMenu();
            }
        }
    }

    public static class MenuControl {
        private static FloatMenu currentMenu;
        //打开和关闭一级菜单,二级菜单需要主动触发
        static void toggleLevelOneMenu() {
            // A tap while a level-one menu is open closes it; a tap with a submenu open replaces
            // it with a new level-one menu, because showMenu removes the current one.
            if (currentMenu != null && (currentMenu instanceof LevelOneMenu)) {
                removeMenu();
            } else {
                if (FabControl.fab != null) {
                    FloatMenu menu;
                    Context context = FabControl.fab.getContext();
                    menu = new LevelOneMenu(context);
                    ((LevelOneMenu)menu).setComponentClickListeners(uedClickListener, perfClickListener);
                    showMenu(menu);
                }
            }
        }

        //显示指定菜单
        static void showMenu(FloatMenu menu) {
            // At most one menu window exists at a time, so the previous one is removed first. If
            // the button is gone, the old menu is still removed but nothing new is shown, and
            // currentMenu stays null.
            removeMenu();
            if (FabControl.fab != null) {
                Context context = FabControl.fab.getContext();
                currentMenu = menu;
                // Refreshes the shared windowManager from the button's context before adding the
                // full-screen, translucent overlay.
                windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
                windowManager.addView(
                        currentMenu,
                        new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, PixelFormat.TRANSLUCENT));
                currentMenu.requestFocus();
            }
        }

        static void removeMenu() {
            if (currentMenu != null) {
                windowManager.removeView(currentMenu);
                currentMenu = null;
            }
        }

        // 点击某个业务动作
        static void clickComponent(IBarrierUIComponent component, FloatMenu menu) {
            // 关闭菜单，执行业务逻辑
            removeMenu();
            // The menu is removed before the handler runs, and the component becomes actioning
            // only if the handler returns true; a null handler leaves nothing active.
            OnComponentClicked onClicked = component.getOnComponentClicked();
            if (onClicked != null && onClicked.onClick(menu.getContext())) {
                setActioningComponent(component);
            }
        }
    }

    /**
     * Base parameters for a translucent system alert window that lets touches outside it reach the
     * windows behind and still reports them to it; extraFlag is OR-ed onto those two flags.
     */
    private static WindowManager.LayoutParams getCommonWindowLayoutParam(int width, int height, int extraFlag) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        params.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.format = PixelFormat.TRANSLUCENT;

        params.width = width;
        params.height = height;
        params.flags |= extraFlag;

        return params;
    }

    private static WindowManager.LayoutParams getCommonWindowLayoutParam(int x, int y, int width, int height, int extraFlag) {
        WindowManager.LayoutParams params = getCommonWindowLayoutParam(width, height, extraFlag);
        // TOP|LEFT gravity makes x and y absolute offsets from the screen's top-left corner, which
        // updateFab relies on when it moves the button.
        params.gravity = Gravity.TOP | Gravity.LEFT;  // TOP|LEFT为左上角
        params.x = x;
        params.y = y;
        return params;
    }
}
