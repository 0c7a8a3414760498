/*
 * Adapts JSON entries into ServiceNode section items. convert delegates to convertEntry, which
 * casts the entry to a JSONObject and hands it to the SectionItem constructor.
 */
package com.taobao.tao.detail.node;

import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.detail.util.EntryConverter;

class NodeEntryConverter implements EntryConverter {
    final ServiceNode.Section section;

    NodeEntryConverter(ServiceNode.Section section) {
        this.section = section;
    }

    @Override
    public Object convert(Object entry) {
        return convertEntry(entry);
    }

    public ServiceNode.Section.SectionItem convertEntry(Object entry) {
        // An entry of any other type throws ClassCastException here.
        JSONObject i = (JSONObject) entry;
        return new ServiceNode.Section.SectionItem(i);
    }
}
