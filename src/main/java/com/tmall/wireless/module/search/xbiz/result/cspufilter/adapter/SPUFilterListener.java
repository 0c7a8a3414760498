/*
 * Callback that submits a flag, the current SPU name and value, and the selection map.
 */
package com.tmall.wireless.module.search.xbiz.result.cspufilter.adapter;

import java.util.Map;

public interface SPUFilterListener {
    void submit(boolean submitRealType, String curSPUIDName, String curSPUIDValue, Map<String, Object> selectedMap);
}
