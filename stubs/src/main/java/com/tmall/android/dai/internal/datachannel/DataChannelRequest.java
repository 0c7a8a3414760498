// Stand-in for the on-device AI SDK's data channel request (com.tmall.android.dai.internal.datachannel.DataChannelRequest): a model's read or
// write of remote data (source 1 igraph, 2 tair), its command and arguments, cached for expireIn milliseconds.
package com.tmall.android.dai.internal.datachannel;

public class DataChannelRequest {
    public String modelName;
    public int source;
    public String command;
    public String arg1;
    public String arg2;
    public String arg3;
    public String arg4;
    public long expireIn;

    public long getExpireIn() {
        return expireIn;
    }
}
