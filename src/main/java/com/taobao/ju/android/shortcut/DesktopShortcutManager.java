/*
 * Adds and removes a home-screen launcher shortcut to the main tab activity through the launcher's
 * install and uninstall broadcasts. createShortcutWhenInit acts at most once, guarded by a
 * preference flag, while createShortcut checks only whether the shortcut already exists and the
 * device model. Existence is judged by querying the launcher's favorites provider for two titles.
 * Add and remove both resolve the activity class by name at runtime and use the same label, so the
 * launcher can match the shortcut to remove.
 */
package com.taobao.ju.android.shortcut;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import com.taobao.ju.android.R;
import com.taobao.ju.android.sdk.util.AppUtils;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.sdk.util.PrefsUtil;

/**
 * 功能：创建桌面快捷方式
 */
public class DesktopShortcutManager {
    /**
     * 尝试创建桌面快捷方式 (初始化时)
     */
    public static void createShortcutWhenInit(Context context) {
        if (isFirstCreateShortcut(context)) {
            Logger.i("DesktopShortcutManager", "shortcut is installing");

            addShortcut(context);

            // Cleared right after the broadcast is sent, so a first run never retries even if the
            // launcher ignored the request. When the check failed, the flag stays true and a later
            // run checks again.
            PrefsUtil.save(context, "SP_SETTING", "FIRST_CREATE_SHORTCUT", false);
        } else {
            Logger.i("DesktopShortcutManager", "shortcut has installed");
        }
    }

    /**
     * 尝试创建桌面快捷方式
     */
    public static void createShortcut(Context context) {
        if (canCreateShortcut(context)) {
            Logger.i("DesktopShortcutManager", "shortcut is installing");

            addShortcut(context);
        } else {
            Logger.i("DesktopShortcutManager", "shortcut has installed");
        }
    }

    /**
     * 尝试创建桌面快捷方式
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    private static void addShortcut(Context context) {
        Class className;
        try {
            // If the class cannot be loaded, the exception is logged and no shortcut is requested.
            className = Class.forName("com.taobao.ju.android.ui.main.TabMainActivity");
            doCreateShortcut(context, R.string.jhs_app_name,
                    R.drawable.jhs_ic_ju_launcher, className);
        } catch(Exception e) {
            Logger.e("DesktopShortcutManager", e);
        }
    }

    private static boolean isFirstCreateShortcut(Context context) {
        // Defaults to true when the flag was never stored, meaning a fresh install.
        boolean firstCreateShortcut = PrefsUtil.getBoolean(context, "SP_SETTING", "FIRST_CREATE_SHORTCUT", true);

        return firstCreateShortcut && canCreateShortcut(context);
    }

    private static boolean canCreateShortcut(Context context) {
        // Devices whose Build.MODEL starts with "MI" or "HM" never get a shortcut, whether or not
        // one already exists.
        return !isShortcutExist(context) && !Build.MODEL.startsWith("MI") && !Build.MODEL.startsWith("HM");
    }

    /**
     * Returns without doing anything for a null class. The "duplicate" extra set to false asks the
     * launcher not to add a second copy of the shortcut.
     */
    public static void doCreateShortcut(Context context, int nameRes, int iconRes, Class<?> CLS) {
        if (CLS == null) {
            return;
        }

        Intent intent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, context.getString(nameRes));
        intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(context, iconRes));

        // MAIN plus LAUNCHER makes the shortcut start the activity the same way the app icon does.
        Intent target = new Intent(context, CLS);
        target.setAction("android.intent.action.MAIN");
        target.addCategory("android.intent.category.LAUNCHER");

        intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, target);
        intent.putExtra("duplicate", false);

        context.sendBroadcast(intent);
    }

    private static boolean hasShortcutWithTitle(Context context, String title) {
        Cursor cursor = null;
        try {
            // The provider authority is looked up through the launcher's read-settings permission.
            // Any failure, such as a missing provider or a denied query, returns false, which
            // callers treat as "no shortcut".
            Uri uri = Uri.parse("content://" + AppUtils.getAuthority(context, AppUtils.getReadSettingPermissionStr()) + "/favorites?notify=true");

            cursor = context.getContentResolver().query(uri, new String[] { "title" }, "title=?", new String[] { title }, null);
            return cursor != null && cursor.getCount() > 0;
        } catch(Exception e) {
            Logger.e("DesktopShortcutManager", "get shortcut provider failed", e);
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public static boolean isShortcutExist(Context context) {
        try {
            // Both titles must be present for the shortcut to count as existing; if either is
            // missing, the create methods go ahead and add one.
            return hasShortcutWithTitle(context, context.getString(R.string.jhs_shortcut_name)) &&
                    hasShortcutWithTitle(context, context.getString(R.string.jhs_app_name));
        } catch(Exception e) {
            Logger.e("DesktopShortcutManager", e);
        }
        return false;
    }

    /**
     * 尝试删除桌面快捷方式
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public static void deleteShortcut(Context context) {
        Logger.i("DesktopShortcutManager", "shortcut is deleting");

        Class className;
        try {
            className = Class.forName("com.taobao.ju.android.ui.main.TabMainActivity");
            removeShortcut(context, R.string.jhs_app_name, className);
        } catch(Exception e) {
            e.printStackTrace();
            Logger.e("DesktopShortcutManager", e);
        }
    }

    private static void removeShortcut(Context context, int nameRes, Class<?> cls) {
        // The name and target have to match the ones given in doCreateShortcut for the launcher to
        // find the shortcut; both use jhs_app_name and TabMainActivity.
        Intent intent = new Intent("com.android.launcher.action.UNINSTALL_SHORTCUT");
        intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, context.getString(nameRes));

        Intent target = new Intent(context, cls);
        target.setAction("android.intent.action.MAIN");
        target.addCategory("android.intent.category.LAUNCHER");

        intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, target);

        context.sendBroadcast(intent);
    }
}
