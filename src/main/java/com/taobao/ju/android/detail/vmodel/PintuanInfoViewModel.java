/*
 * Builds the pintuan info view model from the ItemDetailTO in extObjNode, copying the ids plus the
 * juDuoDuo rule URL and promotion text. It is valid only when a non-empty rule URL was found.
 */
package com.taobao.ju.android.detail.vmodel;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;
import com.taobao.ju.android.sdk.util.Logger;

import java.io.Serializable;

public class PintuanInfoViewModel extends MainViewModel implements Serializable {

    private static final String TAG = PintuanInfoViewModel.class.getSimpleName();

    public String juId;
    public String itemId;

    public String ruleUrl;
    public String promContent;

    public PintuanInfoViewModel(ComponentModel template, NodeBundle data) {
        super(template, data);
        if (data != null) {
            // A null extObjNode or juDuoDuo throws inside the try and is logged. Fields assigned
            // before the failure keep their values, so the ids may be set while ruleUrl stays null
            // and isValid returns false.
            try {
                ItemDetailTO root = (ItemDetailTO) data.extObjNode;
                itemId = root.itemId;
                juId = root.juId;
                ruleUrl = root.juDuoDuo.ruleUrl;
                promContent = root.juDuoDuo.promContent;
            } catch (Exception e) {
                Logger.e(TAG, e);
            }
        }
    }

    @Override
    public int getViewModelType() {
        return ViewTypeRegistry.T_JHS_PINTUAN_INFO;
    }

    @Override
    public boolean isValid() {
        return !TextUtils.isEmpty(ruleUrl);
    }
}
