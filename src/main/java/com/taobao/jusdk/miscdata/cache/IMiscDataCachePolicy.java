/*
 * Declares the operations a MiscData cache offers: single and batch put, lookup by key, removal of
 * one or many entries, size, and clearing of memory or of all storage.
 */
package com.taobao.jusdk.miscdata.cache;

import com.taobao.jusdk.miscdata.MiscKey;
import com.taobao.jusdk.model.MiscData;

import java.util.ArrayList;
import java.util.List;

public interface IMiscDataCachePolicy {

    String getName();

    boolean put(MiscData md);

    boolean putList(List<MiscData> mds);

    MiscData get(Object key);

    void clear();

    void remove(Object key);

    void removeAll(Object[] key);

    Integer size();

    ArrayList<MiscData> getList(List<MiscKey> keys);

    void removeAllCache();
}
