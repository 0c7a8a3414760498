/*
 * Creates and removes a home-screen launcher shortcut to the main tab activity by broadcasting the
 * launcher's install and uninstall shortcut intents. Creation is gated by shouldCreateShortcut:
 * the shortcut must not already appear in the launcher's favorites provider, and the device model
 * must not start with "MI" or "HM". The init path also requires a one-time preference flag, which
 * it clears afterwards. Deletion sends the same name resource and target intent that creation
 * uses, so the launcher can match the two.
 */
package com.taobao.ju.android.shortcut.desktop.manager;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import com.taobao.ju.android.R;
import com.taobao.ju.android.sdk.utils.AppUtil;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.android.sdk.utils.SharedPreferencesUtil;

/**
 * 聚划算桌面快捷方式管理器
 */
public class DesktopShortcutManager {

    public static void createShortcutWhenInit(Context context) {
        if (shouldCreateShortcutWhenInit(context)) {
            JuLog.i("DesktopShortcutManager", "shortcut is installing");
            loadClassAndCreateShortcut(context);
            // The flag is cleared even when loadClassAndCreateShortcut failed, because that method
            // swallows its exceptions, so the init path makes only one attempt per stored
            // preference set.
            SharedPreferencesUtil.save(context, "SP_SETTING", "FIRST_CREATE_SHORTCUT", false);
        } else {
            JuLog.i("DesktopShortcutManager", "shortcut has installed");
        }
    }

    public static void createShortcut(Context context) {
        if (shouldCreateShortcut(context)) {
            JuLog.i("DesktopShortcutManager", "shortcut is installing");
            loadClassAndCreateShortcut(context);
        } else {
            JuLog.i("DesktopShortcutManager", "shortcut has installed");
        }
    }

    private static void loadClassAndCreateShortcut(Context context) {
        try {
            // The activity class is resolved by name at runtime; if it cannot be loaded, the
            // exception is logged and no broadcast is sent.
            Class<?> className = Class.forName("com.taobao.ju.android.ui.main.TabMainActivity");
            doCreateShortcut(context, R.string.jhs_app_name, R.drawable.jhs_ic_ju_launcher, className);
        } catch (Exception e) {
            JuLog.e("DesktopShortcutManager", e);
        }
    }

    private static boolean shouldCreateShortcutWhenInit(Context context) {
        // Defaults to TRUE, so a first run with no stored value passes this check and falls
        // through to the existence and model checks.
        return SharedPreferencesUtil.getBoolean(context, "SP_SETTING",
                "FIRST_CREATE_SHORTCUT", Boolean.TRUE) && shouldCreateShortcut(context);
    }

    private static boolean shouldCreateShortcut(Context context) {
        // The provider query runs first; the model checks only matter when no matching favorites
        // row was found.
        return !isShortcutExist(context) && !Build.MODEL.startsWith("MI") && !Build.MODEL.startsWith("HM");
    }

    public static void doCreateShortcut(Context context, int appName, int appIcon, Class<?> className) {
        // A null class makes this a silent no-op with no broadcast.
        if (className != null) {
            Intent shortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
            shortcutIntent.putExtra("android.intent.extra.shortcut.NAME", context.getString(appName));
            Intent.ShortcutIconResource iconResource = Intent.ShortcutIconResource.fromContext(context, appIcon);
            shortcutIntent.putExtra("android.intent.extra.shortcut.ICON_RESOURCE", iconResource);

            Intent intent = new Intent(context, className);
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            shortcutIntent.putExtra("android.intent.extra.shortcut.INTENT", intent);
            // Asks the launcher not to add a second copy if a shortcut with this name and intent
            // is already present.
            shortcutIntent.putExtra("duplicate", false);
            context.sendBroadcast(shortcutIntent);
        }
    }

    /**
     * 判断某个名称的快捷方式是否已经存在
     */
    private static boolean isShortcutExist(Context context, String strName) {
        boolean isInstallShortcut = false;
        Cursor cursor = null;
        try {
            // The provider authority is obtained through AppUtil from a permission string. Any
            // failure from here through the query, such as an unreachable provider, is caught
            // below and reported as "not installed".
            String AUTHORITY = AppUtil.getAuthority(context, AppUtil.getReadSettingPermissionStr());
            final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/favorites?notify=true");
            ContentResolver cr = context.getContentResolver();
            // Any favorites row whose title equals strName counts, whatever its target intent.
            cursor = cr.query(CONTENT_URI, new String[] { "title" }, "title=?", new String[] { strName }, null);
            if (cursor != null && cursor.getCount() > 0) {
                isInstallShortcut = true;
            }
        } catch (Exception e) {
            JuLog.e("DesktopShortcutManager", "get shortcut provider failed", e);
        } finally {
            // The cursor is closed in finally so it is released on both the success and exception
            // paths.
            if (cursor != null) {
                cursor.close();
            }
        }
        return isInstallShortcut;
    }

    /**
     * 判断快捷方式是否已经存在
     */
    public static boolean isShortcutExist(Context context) {
        boolean isExist = false;
        try {
            // Both titles must be found. For example, if only the app-name row exists, the result
            // is false and createShortcut will broadcast again, relying on the duplicate=false
            // extra.
            return isShortcutExist(context, context.getString(R.string.jhs_shortcut_name))
                    && isShortcutExist(context, context.getString(R.string.jhs_app_name));
        } catch (Exception e) {
            JuLog.e("DesktopShortcutManager", e);
        }
        // Reached only when the try block threw, so the result is false.
        return isExist;
    }

    /**
     * 删除快捷方式
     */
    public static void deleteShortcut(Context context) {
        JuLog.i("DesktopShortcutManager", "shortcut is deleting");
        try {
            Class<?> clazz = Class.forName("com.taobao.ju.android.ui.main.TabMainActivity");
            // Uses the same name resource and class as loadClassAndCreateShortcut, because the
            // uninstall broadcast is matched against the installed shortcut's name and intent.
            deleteShortcut(context, R.string.jhs_app_name, clazz);
        } catch (Exception e) {
            e.printStackTrace();

            JuLog.e("DesktopShortcutManager", e);
        }
    }

    private static void deleteShortcut(Context context, int strId, Class<?> cls) {
        // Unlike doCreateShortcut, this intent carries no icon or duplicate extra and performs no
        // null check on cls.
        Intent shortcutIntent = new Intent("com.android.launcher.action.UNINSTALL_SHORTCUT");
        shortcutIntent.putExtra("android.intent.extra.shortcut.NAME", context.getString(strId));
        Intent intent = new Intent(context, cls);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        shortcutIntent.putExtra("android.intent.extra.shortcut.INTENT", intent);
        context.sendBroadcast(shortcutIntent);
    }
}
