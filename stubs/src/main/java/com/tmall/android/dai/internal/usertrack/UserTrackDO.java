// Stand-in for the on-device AI SDK's tracked event row (com.tmall.android.dai.internal.usertrack.UserTrackDO).
package com.tmall.android.dai.internal.usertrack;

public class UserTrackDO {
    private long id;
    private String ownerId;
    private String pageName;
    private int eventId;
    private String arg1;
    private String arg2;
    private String arg3;
    private long createTime;

    public long getId() { return id; }

    public void setId(long id) { this.id = id; }

    public String getOwnerId() { return ownerId; }

    public void setOwnerId(String ownerId) { this.ownerId = ownerId; }

    public String getPageName() { return pageName; }

    public void setPageName(String pageName) { this.pageName = pageName; }

    public int getEventId() { return eventId; }

    public void setEventId(int eventId) { this.eventId = eventId; }

    public String getArg1() { return arg1; }

    public void setArg1(String arg1) { this.arg1 = arg1; }

    public String getArg2() { return arg2; }

    public void setArg2(String arg2) { this.arg2 = arg2; }

    public String getArg3() { return arg3; }

    public void setArg3(String arg3) { this.arg3 = arg3; }

    public long getCreateTime() { return createTime; }

    public void setCreateTime(long createTime) { this.createTime = createTime; }
}
