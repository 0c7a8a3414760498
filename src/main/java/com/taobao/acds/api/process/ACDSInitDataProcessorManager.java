/*
 * Keeps a static registry that maps a sync key to one init data processor, which callers register,
 * look up and remove by key.
 */
package com.taobao.acds.api.process;

import java.util.HashMap;
import java.util.Map;

public class ACDSInitDataProcessorManager {

    public static final String SUCCESS = "success";
    public static final String FAIL = "fail";
    private static String logTag = "ACDSInitDataProcessorManager";


    private static Map<String, ACDSInitDataProcessor> processors = new HashMap<String, ACDSInitDataProcessor>();

    /**
     * 注册初始化数据处理器
     */
    public static void registerInitDataProcessor(String syncKey, ACDSInitDataProcessor syncAcdsProcessor) {
        // Registering again under the same key replaces the earlier processor.
        processors.put(syncKey, syncAcdsProcessor);
    }


    /**
     * 删除初始化数据处理器
     */
    public static void removeInitProcessor(String key) {
        processors.remove(key);
    }


    public static ACDSInitDataProcessor getInitProcessor(String key) {

        // Returns null when no processor is registered for the key.
        return processors.get(key);
    }







}
