/*
 * Reads a bundled asset file as UTF-8 JSON when constructed, parses it into a fetch-config result,
 * and indexes its modules by name for getConfigByName. Any failure while loading leaves the index
 * empty or holding only the modules added before the failure.
 */
package com.tmall.wireless.common.navigator.configcenter;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tmall.wireless.common.navigator.configcenter.network.TMFetchConfigResponseDataModule;
import com.tmall.wireless.common.navigator.configcenter.network.TMFetchConfigResponseRuslt;
import com.tmall.wireless.common.util.TMBaseFileUtil;

import java.util.HashMap;

public final class TMLocalConfig {

    private TMFetchConfigResponseRuslt localConfig;

    private HashMap<String, TMFetchConfigResponseDataModule> hashMap = new HashMap<String, TMFetchConfigResponseDataModule>();

    public TMLocalConfig(Application app, String fileName) {
        // A null application skips loading, so every lookup returns null.
        if (app != null) {
            try {
                byte[] data = TMBaseFileUtil.getAssertsFile(
                        app.getApplicationContext(), fileName, null);
                if (data != null) {
                    try {
                        String strData = new String(data, "UTF-8");
                        if (!TextUtils.isEmpty(strData)) {
                            localConfig = JSON.parseObject(strData,
                                    TMFetchConfigResponseRuslt.class);
                            // Duplicate module names keep the last module listed, since put
                            // overwrites.
                            for (TMFetchConfigResponseDataModule item : localConfig.data.moduleList) {
                                hashMap.put(item.name, item);
                            }
                        }
                    } catch (Exception e) {
                        // Decoding and parse errors are printed and swallowed, so construction
                        // still succeeds with whatever was indexed.
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public TMFetchConfigResponseDataModule getConfigByName(String name) {
        // Null or empty names return null, as do names absent from the file.
        return !TextUtils.isEmpty(name) ? hashMap.get(name) : null;
    }

}
