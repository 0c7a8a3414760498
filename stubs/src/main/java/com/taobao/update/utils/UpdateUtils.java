// Stand-in for the self-update SDK's UpdateUtils (com.taobao.update.utils): the app's version name (from the package
// that the update runtime was given), whether it is a debug build, JSON to bean binding, a folder's free space, whether
// the network is an unmetered wifi, and the app's strings.
package com.taobao.update.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.update.framework.UpdateRuntime;

import java.io.File;

public class UpdateUtils {

    public static String getVersionName() {
        Context context = UpdateRuntime.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return "";
        }
    }

    public static <T> T toJavaObject(JSONObject json, Class<T> clazz) {
        return JSON.toJavaObject(json, clazz);
    }

    public static boolean isDebug() {
        return (UpdateRuntime.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean hasEnoughSpace(String dir, int bytes) {
        return new File(dir).getUsableSpace() >= bytes;
    }

    public static boolean isFreeWifi() {
        ConnectivityManager manager = (ConnectivityManager) UpdateRuntime.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI
                && !manager.isActiveNetworkMetered();
    }

    public static String getString(int id) {
        return UpdateRuntime.getContext().getString(id);
    }
}
