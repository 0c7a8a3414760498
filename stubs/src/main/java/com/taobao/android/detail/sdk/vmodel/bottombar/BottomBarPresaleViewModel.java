// Stand-in for the detail SDK's BottomBarPresaleViewModel (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.vmodel.bottombar;

public class BottomBarPresaleViewModel {
    public String prefixText;
    public String extraText;
    public long endTime;
    public long startTime;
    public String buyText;
}
