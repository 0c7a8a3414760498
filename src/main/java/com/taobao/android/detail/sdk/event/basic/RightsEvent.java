/*
 * Rights event 20043 built from a NodeBundle. It prefers the consumer rights node when that node
 * is complete and otherwise falls back to the rights node. The fallback path joins the rights' ids
 * into serviceIds and copies strength. The consumer path sets url and type instead, and serializes
 * the node's root JSON into params.
 */
package com.taobao.android.detail.sdk.event.basic;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.event.base.BaseEvent;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.node.RightsNode;

import java.util.ArrayList;

public class RightsEvent extends BaseEvent {

    public ArrayList<RightsNode.RightItem> rights;
    public String params;
    public String strength;
    public String serviceIds;
    public String passValue;

    public String type;
    public String url;

    public RightsEvent(NodeBundle node) {
        // The consumer node is used only when it exists, has a rights list and has a non-empty
        // url; if any of these fails, the rightsNode branch runs.
        if (node.consumerRightsNode == null || node.consumerRightsNode.rights == null || TextUtils.isEmpty(node.consumerRightsNode.url)) {
            this.rights = node.rightsNode.rights;
            this.params = node.rightsNode.params;
            // Must run after rights is assigned, because buildServiceIds iterates this.rights.
            this.serviceIds = buildServiceIds();
            this.strength = node.rightsNode.strength;
            this.passValue = node.rightsNode.passValue;
        } else {
            this.rights = node.consumerRightsNode.rights;
            this.passValue = node.consumerRightsNode.passValue;
            this.url = node.consumerRightsNode.url;
            this.type = node.consumerRightsNode.type;
            this.params = node.consumerRightsNode.root.toJSONString();
        }
    }

    /**
     * Joins the item ids with commas and leaves no trailing separator: ids 3, 5 and 8 give
     * "3,5,8", and an empty list gives "".
     */
    private String buildServiceIds() {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        for (RightsNode.RightItem item : this.rights) {
            if (i++ != 0) {
                sb.append(",");
            }
            sb.append(item.id);
        }
        return sb.toString();
    }

    /**
     * True only when passValue is exactly "all"; a null passValue gives false.
     */
    public boolean isPassValue() {
        return "all".equals(this.passValue);
    }

    @Override
    public int getEventId() {
        return 20043;
    }
}
