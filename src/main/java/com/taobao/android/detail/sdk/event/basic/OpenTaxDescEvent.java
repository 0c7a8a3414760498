/*
 * Carries a NodeBundle so a handler can read tax descriptions and their title from its
 * verticalNode.hkNode branch. Both getters tolerate a missing bundle or missing nodes along that
 * path.
 */
package com.taobao.android.detail.sdk.event.basic;

import android.text.TextUtils;
import android.util.Pair;

import com.taobao.android.detail.sdk.event.misc.BaseOpenEntryEvent;
import com.taobao.android.detail.sdk.model.node.NodeBundle;

import java.util.List;
import java.util.Map;

/**
 * 打开国际税说明事件
 *
 */
public class OpenTaxDescEvent extends BaseOpenEntryEvent {
    private NodeBundle mNodeBundle;

    /**
     * Leaves mNodeBundle null, so getTaxDesc returns null and getTitle returns the default title.
     */
    public OpenTaxDescEvent() {
    }

    public OpenTaxDescEvent(NodeBundle nodeBundle) {
        mNodeBundle = nodeBundle;
    }

    public List<Map<String, List<Pair<String, String>>>> getTaxDesc() {
        // Returns null both when any link of the chain is missing and when the list is empty, so
        // callers only ever get a non-empty list or null.
        if (mNodeBundle == null || mNodeBundle.verticalNode == null ||
                mNodeBundle.verticalNode.hkNode == null ||
                mNodeBundle.verticalNode.hkNode.taxDesc == null ||
                mNodeBundle.verticalNode.hkNode.taxDesc.size() <= 0) {
            return null;
        }
        return mNodeBundle.verticalNode.hkNode.taxDesc;
    }

    public String getTitle() {
        String taxTitle = null;
        if (mNodeBundle != null && mNodeBundle.verticalNode != null &&
                mNodeBundle.verticalNode.hkNode != null) {
            taxTitle = mNodeBundle.verticalNode.hkNode.taxDescTittle;
        }
        if (TextUtils.isEmpty(taxTitle)) {
            taxTitle = "税费说明";
        }
        return taxTitle;
    }

    @Override
    public int getEventId() {
        return 20031;
    }
}
