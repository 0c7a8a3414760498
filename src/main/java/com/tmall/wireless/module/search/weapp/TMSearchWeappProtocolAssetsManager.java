/*
 * Loads WeApp page protocols once from a JSON asset and serves them by page name. The lazily
 * created singleton reads the whole asset as text in its private constructor and parses it into a
 * JSONObject. Any failure is only logged and leaves the object null, after which contains and
 * getProtocol report nothing. Callers reach the shared instance through getInstance.
 */
package com.tmall.wireless.module.search.weapp;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.tmall.wireless.common.app.ApplicationHolder;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 本地协议统一管理，通过assets文件中的json格式协议文本获得
 */
public class TMSearchWeappProtocolAssetsManager {

    public static final String ASSETS_WEAPP_JSON_TAG = "WEAPP_ASSETS_ERROR";
    /**
     * Null when the asset failed to open or parse; both lookups check for this.
     */
    JSONObject weappProtocol = null;

    /**
     * Declared volatile so the double-checked getInstance never hands out a reference before
     * construction has finished.
     */
    private volatile static TMSearchWeappProtocolAssetsManager instance;

    private TMSearchWeappProtocolAssetsManager() {
        InputStreamReader is = null;
        InputStream ins = null;
        try {
            ins = ApplicationHolder.getApplication().getAssets().open("tm_search_weapp_protect.json");
            is = new InputStreamReader(ins);
            StringBuilder stringBuilder = new StringBuilder();
            char[] str = new char[512];
            int count;
            // read returns -1 at the end of the stream, which ends the loop; each pass appends
            // only the count of chars actually read.
            while ((count = is.read(str)) > 0) {
                stringBuilder.append(str, 0, count);
            }
            weappProtocol = JSONObject.parseObject(stringBuilder.toString());
        } catch (Exception e) {
            Log.e(ASSETS_WEAPP_JSON_TAG, "Parse tm_search_weapp_protect.json : " + e.getMessage());
        } finally {
            // Each close is attempted separately, so a failure on the reader still lets the stream
            // be closed.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (ins != null) {
                try {
                    ins.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static TMSearchWeappProtocolAssetsManager getInstance() {
        // Double-checked locking: the synchronized block runs only while the instance is unset,
        // and the second check stops two threads from both constructing it.
        if (instance == null) {
            synchronized (TMSearchWeappProtocolAssetsManager.class) {
                if (instance == null) {
                    instance = new TMSearchWeappProtocolAssetsManager();
                }
            }
        }
        return instance;
    }

    public boolean contains(String pageName) {
        return weappProtocol != null && weappProtocol.containsKey(pageName);
    }

    public String getProtocol(String pageName) {
        if (weappProtocol != null && weappProtocol.containsKey(pageName)) {
            Object jsonObject = weappProtocol.get(pageName);
            // Only string values are returned; a nested object or number under the key gives null,
            // the same as a missing key.
            if (jsonObject instanceof String) {
                return (String) jsonObject;
            }
        }
        return null;
    }

}
