/*
 * Builds the zhongren section's view model from two sources. Button texts, page type and joined
 * count come from the vertical.pinTuan object of the raw response in data.root. The group-buying
 * rule, required people count, display status and ids come from the ItemDetailTO in extObjNode.
 * The section is valid only when groupbuyingPeopleNumber is positive.
 */
package com.taobao.ju.android.detail.vmodel;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;
import com.taobao.ju.android.sdk.util.Logger;

import java.io.Serializable;

public class ZhongrenViewModel extends MainViewModel implements Serializable {
    private static final String TAG = ZhongrenViewModel.class.getSimpleName();

    public int pageType;

    public int status;

    public int groupbuyingPeopleNumber;
    public String groupbuyingRuleDesc;
    public String groupbuyingRulePageUrl;

    public int joinedPerson;

    public String leftButtonTopText;
    public String leftButtonBottomText;
    public String rightButtonTopText;
    public String rightButtonBottomText;

    public String juId;
    public String itemId;

    public ZhongrenViewModel(ComponentModel template, NodeBundle data) {
        super(template, data);
        if (data != null && data.root != null) {
            try {
                // If data.root has no vertical object, getJSONObject returns null and the chained
                // call throws. The catch then logs it, and the ItemDetailTO fields are skipped
                // too, leaving groupbuyingPeopleNumber at 0 and the section invalid.
                JSONObject root = data.root.getJSONObject("vertical").getJSONObject("pinTuan");
                if (root != null) {
                    // getIntValue yields 0 for a missing key, so an absent joinedPerson or
                    // pageType reads as 0.
                    joinedPerson = root.getIntValue("joinedPerson");
                    pageType = root.getIntValue("pageType");
                    leftButtonTopText = root.getString("leftButtonTopText");
                    leftButtonBottomText = root.getString("leftButtonBottomText");
                    rightButtonTopText = root.getString("rightButtonTopText");
                    rightButtonBottomText = root.getString("rightButtonBottomText");
                }

                // This line is reached even when pinTuan is null, so the ItemDetailTO fields are
                // still copied in that case.
                ItemDetailTO itemDetailTO = (ItemDetailTO) data.extObjNode;
                groupbuyingRuleDesc = itemDetailTO.groupbuyingRuleDesc;
                groupbuyingRulePageUrl = itemDetailTO.groupbuyingRulePageUrl;
                groupbuyingPeopleNumber = itemDetailTO.groupbuyingPeopleNumber;
                status = itemDetailTO.itemDisplayStatus;
                itemId = itemDetailTO.itemId;
                juId = itemDetailTO.juId;
            } catch (Exception e) {
                Logger.e(TAG, e);
            }
        }
    }

    @Override
    public int getViewModelType() {
        return ViewTypeRegistry.T_JHS_ZHONGREN;
    }

    @Override
    public boolean isValid() {
        // For example, a groupbuyingPeopleNumber of 3 shows the section, while the 0 left by a
        // failed read hides it.
        return groupbuyingPeopleNumber > 0;
    }

}
