/*
 * Contract for a misc-data cache: store and look up MiscData singly or in lists, remove entries
 * from memory or from all storage, and report size and name.
 */
package com.taobao.ju.android.common.miscdata.cache;

import com.taobao.ju.android.common.miscdata.MiscDataKey;
import com.taobao.ju.android.common.miscdata.model.MiscData;

import java.util.ArrayList;
import java.util.List;

public interface IMiscDataCachePolicy {

    boolean put(MiscData data);

    boolean putList(List<MiscData> data);

    MiscData get(Object key);

    ArrayList<MiscData> getList(List<MiscDataKey> key);

    void clear();

    void remove(Object key);

    void removeAll(Object[] keys);

    Integer size();

    void removeAllCache();

    void removeMemCache(String key);

    String getName();

    boolean putMemCache(List<MiscData> data);
    
}
