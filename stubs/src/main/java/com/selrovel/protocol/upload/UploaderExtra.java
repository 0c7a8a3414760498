// Stand-in for the Laiwang upload's task description (com.selrovel.protocol.upload.UploaderExtra): the file and the
// upload's state and flags.
package com.selrovel.protocol.upload;

public class UploaderExtra {

    private String filePath;
    private String mimeType;
    private long uip;
    private String upId;
    private int upIdx;
    private int upFrag;
    private boolean mediaId;
    private boolean isPrivate;
    private boolean avatar;
    private boolean hd;
    private boolean webpToJpg;

    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
    public String getMimeType() { return mimeType; }
    public void setMimeType(String mimeType) { this.mimeType = mimeType; }
    public long getUip() { return uip; }
    public void setUip(long uip) { this.uip = uip; }
    public String getUpId() { return upId; }
    public void setUpId(String upId) { this.upId = upId; }
    public int getUpIdx() { return upIdx; }
    public void setUpIdx(int upIdx) { this.upIdx = upIdx; }
    public int getUpFrag() { return upFrag; }
    public void setUpFrag(int upFrag) { this.upFrag = upFrag; }
    public boolean isMediaId() { return mediaId; }
    public void setMediaId(boolean mediaId) { this.mediaId = mediaId; }
    public boolean isPrivate() { return isPrivate; }
    public void setPrivate(boolean isPrivate) { this.isPrivate = isPrivate; }
    public boolean isAvatar() { return avatar; }
    public boolean isHd() { return hd; }
    public boolean isWebpToJpg() { return webpToJpg; }
}
