/*
 * Collects the rights data behind the guarantee panel from a NodeBundle. When consumerRightsNode
 * supplies rights and a non-empty url, its rights, url, type and passValue fill the event, and
 * params takes the JSON text of its root. Otherwise rightsNode supplies rights, params, strength
 * and passValue, and serviceIds is derived from that rights list. isPassValue reads passValue the
 * same way for both paths.
 */
package com.taobao.android.detail.sdk.event.basic;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.event.EventDefs;
import com.taobao.android.detail.sdk.event.misc.BaseOpenEntryEvent;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.node.RightsNode;

import java.util.ArrayList;

/**
 *
 * 说明: 消保事件
 */

public class OpenGuaranteeEvent extends BaseOpenEntryEvent {

    public ArrayList<RightsNode.RightItem> rights;
    public String serviceIds;
    public String params;
    // 消保url字段
    public String url;
    public String passValue;

    public String strength;

    // 消保服务类型
    public String type;

    public OpenGuaranteeEvent(NodeBundle nodeBundle){
        // If any one of the three checks fails, the rightsNode path is taken, and that path needs
        // rightsNode to be non-null.
        if (nodeBundle.consumerRightsNode == null || nodeBundle.consumerRightsNode.rights == null || TextUtils.isEmpty(nodeBundle.consumerRightsNode.url)) {
            this.rights = nodeBundle.rightsNode.rights;
            this.params = nodeBundle.rightsNode.params;
            // Must run after rights is assigned, because initServiceIds iterates that field.
            this.serviceIds = initServiceIds();
            this.strength = nodeBundle.rightsNode.strength;
            this.passValue = nodeBundle.rightsNode.passValue;
        } else {
            // consumerRightsNode 带有url和类型字段
            this.rights = nodeBundle.consumerRightsNode.rights;
            this.passValue = nodeBundle.consumerRightsNode.passValue;
            this.url = nodeBundle.consumerRightsNode.url;
            this.type = nodeBundle.consumerRightsNode.type;
            // On this path params holds the serialized root object, while serviceIds and strength
            // stay null.
            this.params = nodeBundle.consumerRightsNode.root.toJSONString();
        }
    }

    /**
     * Joins the rights ids with commas and no spaces: ids 11, 12 and 13 give "11,12,13", a single
     * id gives "11", and an empty list gives "".
     */
    private String initServiceIds(){
        StringBuilder stringBuilder = new StringBuilder();
        int count = 0;
        for (RightsNode.RightItem rightItem : rights){
            // The post-increment tests the old count, so only the first item gets no leading
            // comma.
            if (count++ != 0){
                stringBuilder.append(",");
            }
            stringBuilder.append(rightItem.id);
        }
        return stringBuilder.toString();
    }

    public boolean isPassValue() {
        // Exact, case-sensitive match; a null passValue gives false.
        return "all".equals(passValue);
    }

    @Override
    public int getEventId() {
        return EventDefs.EVENT_ID_OPEN_GUARANTEE;
    }
}
