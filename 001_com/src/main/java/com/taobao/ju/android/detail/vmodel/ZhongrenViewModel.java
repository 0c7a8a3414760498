/*
 * Builds the group-buying view model from two sources. Button texts, joined count and page type
 * come from root.vertical.pinTuan; rule text, rule page, group size, status and ids come from the
 * bundle's ItemDetailTO. It is valid only when the group size is above zero.
 */
package com.taobao.ju.android.detail.vmodel;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.node.b;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.main.n;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;
import com.taobao.ju.android.sdk.util.Logger;

import java.io.Serializable;

public class ZhongrenViewModel extends n implements Serializable {
    private static final String TAG = ZhongrenViewModel.class.getSimpleName();
    public String itemId;
    public String juId;
    public int joinedPerson;   // 参团人数
    public int pageType;       // 页面类型
    public String leftButtonTopText;     // 左边按钮上文案
    public String leftButtonBottomText;     // 左边按钮下文案
    public String rightButtonTopText;     // 右边按钮上文案
    public String rightButtonBottomText;     // 右边按钮下文案
    public String groupbuyingRuleDesc;
    public String groupbuyingRulePageUrl;
    public int groupbuyingPeopleNumber; // 成团人数
    public int status;

    public ZhongrenViewModel(ComponentModel mData, b bundle) {
        super(mData, bundle);
        if (bundle != null && bundle.root != null) {
            try {
                // A missing vertical object throws here, before the TO is read; the exception is
                // logged, groupbuyingPeopleNumber stays 0 and the model is invalid.
                JSONObject vertical = bundle.root.getJSONObject("vertical");
                JSONObject ptLp = vertical.getJSONObject("pinTuan");
                if (ptLp != null) {
                    // getIntValue gives 0 for a missing key, so absent counts read as 0 instead of
                    // failing.
                    joinedPerson = ptLp.getIntValue("joinedPerson");
                    pageType = ptLp.getIntValue("pageType");
                    leftButtonTopText = ptLp.getString("leftButtonTopText");
                    leftButtonBottomText = ptLp.getString("leftButtonBottomText");
                    rightButtonTopText= ptLp.getString("rightButtonTopText");
                    rightButtonBottomText= ptLp.getString("rightButtonBottomText");
                }

                // Runs even when pinTuan is absent, so the group size alone can still make the
                // model valid.
                ItemDetailTO detailTO = (ItemDetailTO)bundle.extObjNode;
                groupbuyingRuleDesc = detailTO.groupbuyingRuleDesc;
                groupbuyingRulePageUrl = detailTO.groupbuyingRulePageUrl;
                groupbuyingPeopleNumber = detailTO.groupbuyingPeopleNumber;
                status = detailTO.itemDisplayStatus;
                itemId = detailTO.itemId;
                juId = detailTO.juId;
            }catch (Exception e){
                Logger.e(TAG , e);
            }
        }
    }

    @Override
    public boolean isValid() {
        // For example, a group size of 3 is valid; 0 is not, and that includes the 0 left behind
        // by any failure above.
        if (groupbuyingPeopleNumber > 0) {
            return true;
        }
        return false;
    }

    @Override
    public int getViewModelType() {
        return 40507;
    }
}
