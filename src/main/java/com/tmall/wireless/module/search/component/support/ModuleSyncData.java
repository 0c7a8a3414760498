/*
 * Holds the data one module syncs, tagged with the sending module's identifier.
 */
package com.tmall.wireless.module.search.component.support;

import java.util.Map;

public class ModuleSyncData {
    /* 发送同步数据的module标识符 */
    public String moduleIndentifier = "default";
    /* 同步的内容 */
    public Map<String, Object> syncData;
}
