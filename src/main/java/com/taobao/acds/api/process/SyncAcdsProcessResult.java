/*
 * Holds the outcome of processing one sync data item: a success flag and the resulting item.
 */
package com.taobao.acds.api.process;

import com.taobao.acds.api.process.domain.ACDSSyncDataItem;

public class SyncAcdsProcessResult {
    public boolean success;
    public ACDSSyncDataItem syncDataItem;

    public SyncAcdsProcessResult(boolean s, ACDSSyncDataItem a) {
        this.success = s;
        this.syncDataItem = a;
    }


}
