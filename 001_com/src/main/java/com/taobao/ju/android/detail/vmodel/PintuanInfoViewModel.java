/*
 * Reads the ids together with the juDuoDuo rule URL and promotion text from the bundle's
 * ItemDetailTO. It is valid only when a rule URL is present.
 */
package com.taobao.ju.android.detail.vmodel;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.model.node.b;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.main.n;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;
import com.taobao.ju.android.sdk.util.Logger;

import java.io.Serializable;

public class PintuanInfoViewModel extends n implements Serializable {
    private static final String TAG = PintuanInfoViewModel.class.getSimpleName();
    public String itemId;
    public String juId;
    public String ruleUrl;
    public String promContent;

    public PintuanInfoViewModel(ComponentModel mData, b bundle) {
        super(mData , bundle);
        if(bundle != null) {
            // A null juDuoDuo throws after the ids are set; the exception is logged, ruleUrl stays
            // null and the model is invalid.
            try {
                ItemDetailTO itemDetailTO = (ItemDetailTO) bundle.extObjNode;
                itemId = itemDetailTO.itemId;
                juId = itemDetailTO.juId;
                ruleUrl = itemDetailTO.juDuoDuo.ruleUrl;
                promContent = itemDetailTO.juDuoDuo.promContent;

            }catch (Exception e){
                Logger.e(TAG , e);
            }
        }


    }

    @Override
    public boolean isValid() {
        // promContent plays no part here, so an empty ruleUrl is invalid even when promContent is
        // set.
        if (!TextUtils.isEmpty(ruleUrl)) {
            return true;
        }
        return false;
    }

    @Override
    public int getViewModelType() {
        return 40509;
    }
}
