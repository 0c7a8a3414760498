/*
 * Turns one synced data item into a result carrying a success flag.
 */
package com.taobao.acds.api.process;

import com.taobao.acds.api.process.domain.ACDSSyncDataItem;

/**
 * ACDS同步数据的处理
 * 数据的key , 数据的扩展属性
 */
public interface SyncAcdsProcessor {


    public SyncAcdsProcessResult process(ACDSSyncDataItem syncDataItem);

}
