/*
 * Keeps the processors that a data source key should run, as a list per key plus one list of
 * processors applied to every key. Registration and removal are synchronized on the class. Lookups
 * return a fresh merged list, so callers can iterate or change it without touching the registry.
 */
package com.taobao.acds.api.process;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SyncBizSelfProcessorManager {

    public static final String SUCCESS = "success";
    public static final String FAIL = "fail";
    private static String logTag = "SyncBizSelfProcessorManager";


    private static Map<String, List<SyncBizSelfProcessor>> processorsByKey = new HashMap<String, List<SyncBizSelfProcessor>>();


    private static List<SyncBizSelfProcessor> allDsProcessors = new ArrayList<SyncBizSelfProcessor>();

    /**
     * 接入处理
     */
    public static synchronized void registerSyncProcessor(String dsKey, SyncBizSelfProcessor syncAcdsProcessor) {


        if (processorsByKey.containsKey(dsKey)) {
            // Duplicates are not checked, so registering the same processor twice for a key stores
            // it twice.
            processorsByKey.get(dsKey).add(syncAcdsProcessor);
        } else {
            List<SyncBizSelfProcessor> processors = new ArrayList<SyncBizSelfProcessor>();
            processors.add(syncAcdsProcessor);
            processorsByKey.put(dsKey, processors);
        }

    }

    /**
     * 为业务线接入 更多的数据处理器
     */
    public static synchronized void registerAllDsSyncProcessor(SyncBizSelfProcessor syncAcdsProcessor) {

        allDsProcessors.add(syncAcdsProcessor);

    }

    /**
     * 删除同步过程中对应的处理器.
     */
    public static synchronized void removeSyncProcessor(String key) {
        // Removes all processors for the key; global processors are untouched.
        processorsByKey.remove(key);
    }

    public static synchronized void removeSyncProcessor(String dsKey, SyncBizSelfProcessor syncAcdsProcessor) {

        if (processorsByKey.containsKey(dsKey)) {
            List<SyncBizSelfProcessor> processors = processorsByKey.get(dsKey);
            // List.remove drops only the first matching occurrence, so a processor registered
            // twice stays once.
            processors.remove(syncAcdsProcessor);
            // drop the key only once no processor is left for it
            if (processors.isEmpty()) {
                processorsByKey.remove(dsKey);
            }
        }
    }


    public static List<SyncBizSelfProcessor> getSyncProcessor(String key) {

        // Never returns null; a key with no processors and no global ones yields an empty list.
        List<SyncBizSelfProcessor> syncBizSelfProcessors = new ArrayList<>();

        if (processorsByKey.containsKey(key) && processorsByKey.get(key).size() > 0) {
            syncBizSelfProcessors.addAll(new ArrayList<>(processorsByKey.get(key)));
        }

        if (allDsProcessors.size() > 0) {
            for (SyncBizSelfProcessor proc : allDsProcessors) {
                // Global processors already in the key list are skipped by equals, e.g. key list
                // [P1, P2] plus global [P2, P3] gives [P1, P2, P3].
                if (!syncBizSelfProcessors.contains(proc))
                    syncBizSelfProcessors.add(proc);
            }
        }

        return syncBizSelfProcessors;
    }

    /**
     * True if the key has at least one processor or any global processor exists, so once a global
     * one is registered this is true for every key.
     */
    public static boolean containProcessor(String key) {

        List<SyncBizSelfProcessor> dsProcessors = processorsByKey.get(key);
        if (null != dsProcessors && dsProcessors.size() > 0) {
            return true;
        }
        return null != allDsProcessors && allDsProcessors.size() > 0;


    }


}
