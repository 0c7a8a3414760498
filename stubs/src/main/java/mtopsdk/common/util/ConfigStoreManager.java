// Stand-in for mtopsdk's mtopsdk.common.util.ConfigStoreManager: keeps config items in shared preferences.
package mtopsdk.common.util;

import android.content.Context;

public class ConfigStoreManager {

    private static final ConfigStoreManager instance = new ConfigStoreManager();

    public static ConfigStoreManager getInstance() {
        return instance;
    }

    public boolean saveConfigItem(Context context, String store, String keyPrefix, String key, String value) {
        if (context == null) {
            return false;
        }
        context.getSharedPreferences(store, Context.MODE_PRIVATE).edit()
                .putString(keyPrefix == null ? key : keyPrefix + key, value).apply();
        return true;
    }
}
