/*
 * Maps bandwidth to a step: above 16 gives 3, above 8 gives 2, otherwise 1.
 */
package com.taobao.downloader.manager.task;

public class NetworkBandwidth {
    public int netType;
    public int bandWidth;

    public int getBandWidthStep()
    {
        return (bandWidth > 16)? 3:(( bandWidth > 8)? 2:1);
    }
}
