/*
 * Loads misc data entries identified by group and key, either asynchronously through a callback or
 * synchronously. It also exposes settings for cache lifetime in milliseconds, cache clearing, and
 * a mock list with an on/off flag.
 */
package com.taobao.ju.android.common.miscdata;

import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;

import java.util.List;

public interface IMiscDataLoader {
    void getMiscdata(MiscType type, boolean forceNetwork, MiscDataCallback callback);

    void getMiscdata(MiscType[] types, boolean forceNetwork, MiscDataCallback callback);

    MiscData getMiscdataSync(MiscType type, boolean forceNetwork);

    List<MiscData> getMiscdataSync(MiscType[] types, boolean forceNetwork);

    void setCacheTime(long miliseconds);

    long getCacheTime();

    void clearCache();

    void setMockList(List<String> list);

    List<String> getMockList();

    void setMocked(boolean isMock);

    boolean isMocked();
}
