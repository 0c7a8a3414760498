// Stand-in for the Tmall plugin core's com.tmall.wireless.plugin.core.impl.TransferDataCache: keeps the
// objects that one page hands to the next by id, in memory, until they are taken.
package com.tmall.wireless.plugin.core.impl;

import com.tmall.wireless.common.core.ITMTransferCache;

import java.util.HashMap;
import java.util.Map;

public class TransferDataCache implements ITMTransferCache {

    private final Map<Long, Object> data = new HashMap<Long, Object>();

    @Override
    public synchronized void putTransferData(long id, Object value) {
        data.put(id, value);
    }

    @Override
    public synchronized Object getTransferData(long id) {
        return data.remove(id);
    }
}
