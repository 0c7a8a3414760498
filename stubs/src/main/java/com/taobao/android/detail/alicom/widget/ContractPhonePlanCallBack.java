// Stand-in for the carrier plug-in's ContractPhonePlanCallBack (outside code that nobody holds): told the buyer's choice when the plan page closes.
package com.taobao.android.detail.alicom.widget;

import com.taobao.android.detail.alicom.model.ContractSelectedRet;

public interface ContractPhonePlanCallBack {
    void refreshSkuActivity(ContractSelectedRet selectedRet);
}
