/*
 * Converts each entry by evaluating it as an expression against the root of the owning
 * InfoListModel's node bundle and returning the result as a String.
 */
package com.taobao.android.detail.sdk.vmodel.main;

import com.taobao.android.detail.sdk.utils.EntryConverter;
import com.taobao.android.detail.sdk.utils.ExpressionUtils;

class ExpressionStringConverter implements EntryConverter {
    final InfoListModel owner;

    ExpressionStringConverter(InfoListModel owner) {
        this.owner = owner;
    }

    @Override
    public Object convert(Object item) {
        return parseString(item);
    }

    public String parseString(Object item) {
        // A result that is not a String throws ClassCastException on this cast.
        String result = (String) ExpressionUtils.parseExpressionObj(this.owner.mNodeBundle.root, item);
        return result;
    }
}
