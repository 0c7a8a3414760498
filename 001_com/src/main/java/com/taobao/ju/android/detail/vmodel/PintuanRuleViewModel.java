/*
 * Holds the juDuoDuo intro icon and rule URL with the ids, and has no isValid override of its own.
 */
package com.taobao.ju.android.detail.vmodel;

import com.taobao.android.detail.sdk.model.node.b;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.main.n;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;

import java.io.Serializable;

public class PintuanRuleViewModel extends n implements Serializable {

    public String introIcon;

    public String ruleUrl;

    public String juId;

    public String itemId;

    /**
     * Leaves every field null; only the bundle constructor fills them.
     */
    public PintuanRuleViewModel(ComponentModel mData) {
        super(mData);
    }

    public PintuanRuleViewModel(ComponentModel mData, b bundle) {
        super(mData, bundle);

        if (bundle != null && bundle.extObjNode != null) {
            ItemDetailTO itemDetailTO = (ItemDetailTO)bundle.extObjNode;
            if (itemDetailTO != null) {
                // All four fields are set together or not at all, so a missing juDuoDuo leaves
                // even itemId and juId null.
                if(itemDetailTO.juDuoDuo != null){
                    itemId = itemDetailTO.itemId;
                    juId = itemDetailTO.juId;
                    introIcon = itemDetailTO.juDuoDuo.introIcon;
                    ruleUrl = itemDetailTO.juDuoDuo.ruleUrl;
                }
            }
        }

    }

    @Override
    public int getViewModelType() {
        return 40511;
    }
}
