/*
 * Tax description event 20031 that reads a tax description list and its title from the bundle's
 * vertical HK node.
 */
package com.taobao.android.detail.sdk.event.basic;

import android.text.TextUtils;
import android.util.Pair;

import com.taobao.android.detail.sdk.event.base.BaseEvent;
import com.taobao.android.detail.sdk.model.node.NodeBundle;

import java.util.List;
import java.util.Map;

/**
 * HK税费説明
 */
public class TaxDescEvent extends BaseEvent {

    private NodeBundle model;

    /**
     * With no bundle, getTaxDesc returns null and getTitle returns the default title.
     */
    public TaxDescEvent() {
    }

    public TaxDescEvent(NodeBundle model) {
        this.model = model;
    }

    /**
     * Returns null when any node on the path is missing or the list is empty, so a caller gets
     * either null or a non-empty list.
     */
    public List<Map<String, List<Pair<String, String>>>> getTaxDesc() {
        if (model == null || model.verticalNode == null || model.verticalNode.hkNode == null || model.verticalNode.hkNode.taxDesc == null
                || model.verticalNode.hkNode.taxDesc.size() <= 0) {
            return null;
        }
        return model.verticalNode.hkNode.taxDesc;
    }

    @Override
    public int getEventId() {
        return 20031;
    }

    /**
     * Falls back to a fixed default title when the node path is missing or the stored title is
     * null or empty.
     */
    public String getTitle() {
        String title = (model == null || model.verticalNode == null || model.verticalNode.hkNode == null)
                ? null : model.verticalNode.hkNode.taxDescTittle;
        if (TextUtils.isEmpty(title)) {
            title = "税费说明";
        }
        return title;
    }
}
