// Stand-in for WindVane's offline package helpers (android.taobao.windvane.packageapp.zipapp.utils): no offline package
// is installed here, so no url is served from one; a package's resource list is a JSON object of file paths, each
// {"url": ...}; the package group id that the server gives is kept in the app's preferences.
package android.taobao.windvane.packageapp.zipapp.utils;

import android.content.Context;
import android.taobao.windvane.packageapp.zipapp.data.AppResConfig;

import org.json.JSONObject;

import java.util.Iterator;

public class ZipAppUtils {
    /** The text of the installed package file that the url stands for; null, as none is installed. */
    public static String getStreamByUrl(String url) {
        return null;
    }

    public static AppResConfig parseAppResConfig(String text, boolean local) {
        try {
            JSONObject files = new JSONObject(text);
            AppResConfig config = new AppResConfig();
            for (Iterator<String> keys = files.keys(); keys.hasNext(); ) {
                String key = keys.next();
                AppResConfig.FileInfo info = new AppResConfig.FileInfo();
                info.url = files.getJSONObject(key).optString("url");
                config.mResfileMap.put(key, info);
            }
            return config;
        } catch (Exception e) {
            return null;
        }
    }

    public static void setPackageAppgroupID(Context context, String groupId) {
        context.getSharedPreferences("wv_packageapp", Context.MODE_PRIVATE).edit().putString("groupId", groupId).apply();
    }
}
