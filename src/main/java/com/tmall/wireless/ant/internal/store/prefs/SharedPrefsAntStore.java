/*
 * Holds one JSON config string read from private SharedPreferences, where the same string names
 * both the file and the entry. The constructor loads it once into memory, and getAntConfig returns
 * that copy without touching disk.
 */
package com.tmall.wireless.ant.internal.store.prefs;

import android.content.Context;

import com.tmall.wireless.ant.log.AntLogger;
import com.tmall.wireless.ant.internal.store.AntStore;

/**
 * 存储实现类
 **/
public class SharedPrefsAntStore implements AntStore {

    private String antConfig;
    private Context context;

    public SharedPrefsAntStore(Context context) {
        this.context = context;
        // loadAntConfig reads through context, so context must be assigned first.
        this.antConfig = loadAntConfig();
    }

    @Override public String getAntConfig() {
        return antConfig;
    }

    @Override public boolean saveAntConfig(String jsonAntConfig) {
        boolean result = false;
        try {
            result = context.getSharedPreferences("aliabtest", Context.MODE_PRIVATE)
                .edit().putString("aliabtest", jsonAntConfig).commit();
        } catch (Exception e) {
            AntLogger.exception(e);
        }
        // The cached value changes only after commit succeeds, so a failed write leaves the
        // previous value served.
        if (result) {
            this.antConfig = jsonAntConfig;
        }
        return result;
    }

    private String loadAntConfig() {
        String result = "";
        try {
            result =
                context.getSharedPreferences("aliabtest", Context.MODE_PRIVATE).
                    getString("aliabtest", "");
        } catch (Exception e) {
            AntLogger.exception(e);
        }
        return result;
    }
}
