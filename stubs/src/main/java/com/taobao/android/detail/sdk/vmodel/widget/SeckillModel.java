// Stand-in for the detail SDK's SeckillModel (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.vmodel.widget;

public class SeckillModel {
    public boolean needOpenGradient;
}
