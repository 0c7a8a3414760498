/*
 * Keeps a static registry that maps a sync key to one sync processor, which callers register, look
 * up and remove by key.
 */
package com.taobao.acds.api.process;

import java.util.HashMap;
import java.util.Map;

public class SyncAcdsProcessorManager {

    public static final String SUCCESS = "success";
    public static final String FAIL = "fail";
    private static String logTag = "SyncAcdsProcessorManager";


    private static Map<String, SyncAcdsProcessor> processors = new HashMap<String, SyncAcdsProcessor>();

    /**
     * 接入处理
     */
    public static void registerSyncProcessor(String syncKey, SyncAcdsProcessor syncAcdsProcessor) {
        // Registering again under the same key replaces the earlier processor.
        processors.put(syncKey, syncAcdsProcessor);
    }


    /**
     * 删除同步过程中对应的处理器.
     */
    public static void removeSyncProcessor(String key) {
        processors.remove(key);
    }


    public static SyncAcdsProcessor getSyncProcessor(String key) {

        // Returns null when no processor is registered for the key.
        return processors.get(key);
    }


}
