// Stand-in for the detail SDK's ActionBarViewModel (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.vmodel.actionbar;

public class ActionBarViewModel {
}
