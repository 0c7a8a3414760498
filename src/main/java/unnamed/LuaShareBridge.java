/*
 * Bridges share requests and cleanup calls to app components. a(Context, Map) turns a param map
 * into share preferences and adds a one-entry shareConfigs JSON array that carries the URL. It
 * then starts the activity that TMIntentFactory builds for "socialShareMediator". b() clears
 * JuLuaViewApp, a() returns a fixed string, and a(Activity) does nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.taobao.ju.android.injectproviders.ILuaBridgeProvider;
import com.taobao.ju.android.luaview.app.JuLuaViewApp;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;
import com.tmall.wireless.core.TMBaseIntent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * lua js命令
 *
 */
@Implementation(injectType = InjectType.STATIC, target = LuaBridgeProxy.class)
public class LuaShareBridge implements ILuaBridgeProvider {

    @Override
    public void a(Context context, Map<String, String> param) {
        if (param != null && context != null) {
            try {
                String source = param.get("source");
                // A missing or empty source falls back to a fixed default.
                if(TextUtils.isEmpty(source)){
                    source = "juhuasuan";
                }
                String title = param.get("title");
                String text = param.get("text");
                String bizId = param.get("bizId");
                String picUrl = param.get("picUrl");
                String url = param.get("url");

                // Keys are renamed on the way in, text to content and picUrl to mobileImgurl;
                // absent params become null values.
                HashMap<String, String> sharePrefs = new HashMap<>();
                sharePrefs.put("title", title);
                sharePrefs.put("content", text);
                sharePrefs.put("mobileImgurl", picUrl);
                sharePrefs.put("source", source);
                sharePrefs.put("bizId", bizId);

                try {
                    JSONObject shareConfig = new JSONObject();
                    JSONArray shareConfigs = new JSONArray();
                    // org.json drops a key that is put with null, so a missing url yields only
                    // platform "*" and an empty version. If building fails, shareConfigs is left
                    // out but sharing still starts.
                    shareConfig.put("platform", "*");
                    shareConfig.put("version", "");
                    shareConfig.put("url", url);
                    shareConfigs.put(shareConfig);
                    sharePrefs.put("shareConfigs", shareConfigs.toString());
                } catch (Exception ex) {
                }
                TMBaseIntent intent = TMIntentFactory.createIntent(context, "socialShareMediator", sharePrefs);
                // Any failure while building or starting the intent is swallowed, so a share that
                // cannot start fails silently.
                context.startActivity(intent);
            } catch (Exception ex) {
            }
        }
    }

    @Override
    public void b() {
        JuLuaViewApp.clear();
    }

    @Override
    public String a() {
        return "tmall";
    }

    @Override
    public void a(Activity nativeActivity) {

    }
}
