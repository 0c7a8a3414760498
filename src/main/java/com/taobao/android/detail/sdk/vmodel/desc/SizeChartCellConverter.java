/*
 * Cell converter for size chart rows: each raw cell value is cast to String.
 */
package com.taobao.android.detail.sdk.vmodel.desc;

import com.taobao.android.detail.sdk.utils.EntryConverter;

class SizeChartCellConverter implements EntryConverter {
    final SizeChartRowConverter parentConverter;

    SizeChartCellConverter(SizeChartRowConverter parentConverter) {
        this.parentConverter = parentConverter;
    }

    @Override
    public Object convert(final Object object) {
        return toCellText(object);
    }

    public String toCellText(Object object) {
        // A non-string value throws ClassCastException; null passes through as null.
        return (String) object;
    }
}
