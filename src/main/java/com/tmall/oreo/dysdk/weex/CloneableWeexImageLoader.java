/*
 * Base type for Weex image loader adapters that are Cloneable, so super.clone returns a shallow
 * field copy instead of throwing.
 */
package com.tmall.oreo.dysdk.weex;

import com.taobao.weex.adapter.IWXImgLoaderAdapter;

public abstract class CloneableWeexImageLoader implements IWXImgLoaderAdapter, Cloneable {
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
