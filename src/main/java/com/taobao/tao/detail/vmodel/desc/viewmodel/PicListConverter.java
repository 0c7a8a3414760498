/*
 * Entry converter that PicListViewModel passes to JsonConverters, turning each parsed JSON array
 * element into a String by casting. A non-String element makes the cast throw ClassCastException.
 */
package com.taobao.tao.detail.vmodel.desc.viewmodel;

import com.taobao.tao.detail.util.EntryConverter;
import com.taobao.verify.Verifier;

class PicListConverter implements EntryConverter {

    final PicListViewModel viewModel;

    PicListConverter(PicListViewModel viewModel) {
        super();
        this.viewModel = viewModel;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public Object convert(Object original) {
        return this.toText(original);
    }

    public String toText(Object original) {
        // A null element passes through as null.
        return (String) original;
    }
}
