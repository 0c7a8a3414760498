// Stand-in for the carrier plug-in's entry (outside code that nobody holds): its contract-plan and number pages are the carrier's and are not
// rebuilt; opening them hands the earlier choice back unchanged, if there was one.
package com.taobao.android.detail.alicom;

import android.app.Activity;

import com.taobao.android.detail.alicom.model.ContractSelectedRet;
import com.taobao.android.detail.alicom.widget.ContractPhonePlanCallBack;
import com.taobao.android.detail.sdk.model.node.ContractNode;

public class a_2 {
    public static void openContractPhoneSaleView(Activity activity, ContractPhonePlanCallBack callBack, ContractNode contract,
                                                 String itemId, String skuId, ContractSelectedRet selected) {
        if (selected != null) {
            callBack.refreshSkuActivity(selected);
        }
    }

    public static void openPhoneNumSaleView(Activity activity, ContractPhonePlanCallBack callBack, ContractNode contract,
                                            String itemId, String skuId, ContractSelectedRet selected) {
        openContractPhoneSaleView(activity, callBack, contract, itemId, skuId, selected);
    }
}
