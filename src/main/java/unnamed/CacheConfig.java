/*
 * Holds web resource cache settings read from a JSON object: an enabled flag, a version, an
 * extensions string, cache types and a set of rules. A default copy is built from the bundled
 * asset when the class is initialized, and further copies come from fromJson. updateInstance then
 * compares versions to decide which copy becomes the shared instance.
 */
package unnamed;

import com.taobao.ju.android.common.web.util.IoUtils;
import com.taobao.ju.android.sdk.AppContext;
import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CacheConfig {
    private static final String TAG = CacheConfig.class.getSimpleName();
    private static CacheConfig instance;
    /**
     * Built during class initialization, after TAG, so AppContext must already hold a context when
     * CacheConfig is first touched. An IOException is only logged and leaves the field defaults.
     */
    private static final CacheConfig DEFAULT_CONFIG = new CacheConfig(true);
    public boolean enabled = true;
    public int version = 0;
    public String[] cacheTypes = {"javascript", "css"};
    public String extensions;
    public Set<WebCacheRule> rules = new HashSet<WebCacheRule>();


    /**
     * Replaces the shared instance when none is set, when the argument is null, or when the
     * argument's version is strictly higher. With a current version of 3, a new config of version
     * 3 is ignored and one of version 4 replaces it.
     */
    public static void updateInstance(CacheConfig newInstance) {
        if (instance == null || newInstance == null || instance.version < newInstance.version) {
            instance = newInstance;
        }
    }

    private CacheConfig() {
    }

    private CacheConfig(boolean defaultRule) {
        if (defaultRule) {
            loadFromAssets();
        }
    }

    private void loadFromAssets() {
        Context context = AppContext.getContext();
        AssetManager am = context.getAssets();
        try {
            InputStream is = am.open("web_resource_pref.json");
            byte[] bytes = IoUtils.streamToByteArray(is);
            String configText = new String(bytes, "utf-8");
            parseJson(configText);
        } catch (IOException e) {
            LogUtil3.logError(TAG, e);
        }

    }


    public boolean parseJson(String configText) {
        boolean result;
        try {
            JSONObject object = new JSONObject(configText);
            // Absent keys take the opt defaults, so a document without "enabled" sets enabled to
            // false despite the field's initial true, and one without "version" gives 0.
            enabled = object.optBoolean("enabled");
            version = object.optInt("version");
            extensions = object.optString("extensions", "");
            JSONArray whiteObjJsonArray = object.optJSONArray("whitelist");
            String[] whiteList = null;
            if (whiteObjJsonArray != null) {
                whiteList = new String[whiteObjJsonArray.length()];
                for (int i = 0; i < whiteObjJsonArray.length(); i++) {
                    whiteList[i] = whiteObjJsonArray.optString(i);
                }
            }
            JSONArray blackObjJsonArry = object.optJSONArray("blacklist");
            String[] blackList = null;
            if (blackObjJsonArry != null) {
                blackList = new String[blackObjJsonArry.length()];
                for (int i = 0; i < blackList.length; i++) {
                    blackList[i] = blackObjJsonArry.optString(i);
                }
            }
            // Either list stays null when its key is missing. Each successful parse adds one more
            // rule object, so parsing twice on one instance leaves two rules.
            WebCacheRule rule = PrefixWebCacheRule.create(blackList, whiteList);
            rules.add(rule);
            result = true;
        } catch (JSONException e) {
            LogUtil2.logError("error", e);
            result = false;
        }
        return result;
    }

    /**
     * Gives null rather than a half-filled config when the text is not a JSON object. Unlike
     * DEFAULT_CONFIG, this instance never reads the asset.
     */
    public static CacheConfig fromJson(String json) {
        CacheConfig instance = new CacheConfig();
        boolean result = instance.parseJson(json);
        if (!result) {
            instance = null;
        }
        return instance;
    }

}
