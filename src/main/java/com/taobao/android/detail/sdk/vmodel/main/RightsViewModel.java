/*
 * Builds the service-guarantee view model from one of two sources. It uses the consumer-rights
 * node when that node has a rights list and a non-empty url, and otherwise the plain rights node.
 * The branch taken decides which fields are set: serviceIds and strength come only from the
 * fallback, while url and type come only from the consumer-rights node.
 */
package com.taobao.android.detail.sdk.vmodel.main;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.node.RightsNode;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

import java.util.ArrayList;

/**
 * 服务保障
 *
 */
public class RightsViewModel extends MainViewModel {

    public ArrayList<RightsNode.RightItem> rights;
    public String serviceIds;
    public String strength;
    public String passValue;
    public String type;
    public String url;
    public String params;

    public RightsViewModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
        // All three checks must pass; a null rights list or an empty url sends construction to
        // rightsNode instead.
        if (nodeBundle.consumerRightsNode != null && nodeBundle.consumerRightsNode.rights != null && !TextUtils.isEmpty(nodeBundle.consumerRightsNode.url)) {
            rights = nodeBundle.consumerRightsNode.rights;
            passValue = nodeBundle.consumerRightsNode.passValue;
            url = nodeBundle.consumerRightsNode.url;
            type = nodeBundle.consumerRightsNode.type;
            // Here params holds the whole consumer-rights root serialized as JSON text.
            params = nodeBundle.consumerRightsNode.root.toJSONString();
        } else {
            rights = nodeBundle.rightsNode.rights;
            params = nodeBundle.rightsNode.params;
            // This must run after rights is assigned, because initServiceIds reads that field.
            serviceIds = initServiceIds();
            strength = nodeBundle.rightsNode.strength;
            passValue = nodeBundle.rightsNode.passValue;
        }
    }

    /**
     * Joins each right's id with commas and no trailing separator, so ids 3, 7 and 9 give "3,7,9",
     * and an empty list gives an empty string.
     */
    private String initServiceIds() {
        StringBuilder serviceIds = new StringBuilder();

        for (int i = 0; i < rights.size(); i++) {
            if (i != 0) {
                serviceIds.append(",");
            }

            RightsNode.RightItem rightItem = rights.get(i);
            serviceIds.append(rightItem.id);
        }

        return serviceIds.toString();
    }

    /**
     * Only the exact value "strong" counts, so a null strength, as left by the consumer-rights
     * branch, gives false.
     */
    public boolean isStrong() {
        return "strong".equals(strength);
    }

    public boolean isPassValue() {
        return "all".equals(passValue);
    }

    @Override
    public int getViewModelType() {
        return 30008;
    }
}
