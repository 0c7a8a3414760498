// Stand-in for the ACDS SDK's sync listener (com.taobao.acds.api.listener): told when a data source's sync is over.
package com.taobao.acds.api.listener;

import com.taobao.acds.api.process.domain.ACDSSyncDataItem;

public interface ACDSSyncEventListener {
    void onSyncOverEvent(String key, ACDSSyncDataItem value);
}
