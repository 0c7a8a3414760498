/*
 * Converts each picList entry for PicListViewModel by casting it to String. A non-string entry
 * throws ClassCastException, which the caller catches.
 */
package com.taobao.android.detail.sdk.vmodel.desc;

import com.taobao.android.detail.sdk.utils.EntryConverter;

class PicListConverter implements EntryConverter {
    final PicListViewModel viewModel;

    PicListConverter(PicListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object convert(Object entry) {
        return cast(entry);
    }

    public String cast(Object entry) {
        return (String) entry;
    }
}
