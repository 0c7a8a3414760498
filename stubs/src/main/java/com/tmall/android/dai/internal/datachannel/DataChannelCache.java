// Stand-in for the on-device AI SDK's data channel cache row (com.tmall.android.dai.internal.datachannel.DataChannelCache): a remote answer kept
// for a user, API and parameter until create_time + expire_in.
package com.tmall.android.dai.internal.datachannel;

public class DataChannelCache {
    private long id;
    private String ownerId;
    private String api;
    private String param;
    private String data;
    private long createTime;
    private long expireIn;

    public long getId() { return id; }

    public void setId(long id) { this.id = id; }

    public String getOwnerId() { return ownerId; }

    public void setOwnerId(String ownerId) { this.ownerId = ownerId; }

    public String getApi() { return api; }

    public void setApi(String api) { this.api = api; }

    public String getParam() { return param; }

    public void setParam(String param) { this.param = param; }

    public String getData() { return data; }

    public void setData(String data) { this.data = data; }

    public long getCreateTime() { return createTime; }

    public void setCreateTime(long createTime) { this.createTime = createTime; }

    public long getExpireIn() { return expireIn; }

    public void setExpireIn(long expireIn) { this.expireIn = expireIn; }
}
