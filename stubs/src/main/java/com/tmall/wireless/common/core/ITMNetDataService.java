// Stand-in for the Tmall plugin core's interface com.tmall.wireless.common.core.ITMNetDataService: a
// queue of requests whose answers go out as local broadcasts (the held ThreadedDataService).
package com.tmall.wireless.common.core;

import com.tmall.wireless.common.datatype.TMNetRequestData;

public interface ITMNetDataService {

    void startService(TMNetRequestData data);

    void stopService();
}
