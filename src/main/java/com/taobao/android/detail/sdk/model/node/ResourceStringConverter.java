/*
 * Passes each raw entry through as a String under the EntryConverter contract, using a cast and no
 * parsing.
 */
package com.taobao.android.detail.sdk.model.node;

import com.taobao.android.detail.sdk.utils.EntryConverter;

class ResourceStringConverter implements EntryConverter{
    final ResourceNode.Subnode subNode;

    ResourceStringConverter(ResourceNode.Subnode subNode) {
        this.subNode = subNode;
    }

    @Override
    public Object convert(Object obj){
        return convertString(obj);
    }

    public String convertString(Object obj){
        // A null entry yields null, and any entry that is not a String throws ClassCastException.
        return (String)obj;
    }
}
