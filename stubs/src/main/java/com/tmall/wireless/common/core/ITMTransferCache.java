// Stand-in for the Tmall plugin core's interface com.tmall.wireless.common.core.ITMTransferCache: keeps
// objects handed from one page to the next by id.
package com.tmall.wireless.common.core;

public interface ITMTransferCache {

    void putTransferData(long id, Object data);

    Object getTransferData(long id);
}
