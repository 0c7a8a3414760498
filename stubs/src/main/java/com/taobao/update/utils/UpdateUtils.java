// Stand-in for the self-update SDK's UpdateUtils (com.taobao.update.utils): the app's version name (from the package
// that the update runtime was given) and JSON to bean binding.
package com.taobao.update.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.update.framework.UpdateRuntime;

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
}
