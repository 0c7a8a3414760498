// Stand-in for the detail SDK's QueryComboData (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.model.network.combo;

public class QueryComboData {
    public int currentCombo;
}
