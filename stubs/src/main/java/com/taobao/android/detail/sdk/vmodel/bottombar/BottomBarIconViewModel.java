// Stand-in for the detail SDK's BottomBarIconViewModel (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.vmodel.bottombar;

public class BottomBarIconViewModel {
    public boolean disabled;
    public String endColor;
    public String icon;
    public String startColor;
    public String text;
}
