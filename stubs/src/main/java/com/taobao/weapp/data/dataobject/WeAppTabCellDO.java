package com.taobao.weapp.data.dataobject;

/** Stand-in for the WeApp SDK's WeAppTabCellDO (not in the first commit): one tab of a tab view. */
public class WeAppTabCellDO implements java.io.Serializable {
    public String mTitle;
    public String mIconUrl;
    public String mBackgroundImage;
    public String mSelectedBackgroundImage;
    public boolean mIsShowRedDot;
    public long mNewMsgNum;
}
