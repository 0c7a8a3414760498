/*
 * Base for Weex image loader adapters that can be copied; clone() returns Object's shallow field
 * copy, permitted because Cloneable is implemented.
 */
package com.tmall.oreo.dysdk.weex;

import com.taobao.weex.adapter.IWXImgLoaderAdapter;

/**
 * 可克隆的Weex图片加载适配器，以便允许用户自定义图片适配器。
 *
 */
public abstract class CloneableImageLoadAdapter implements IWXImgLoaderAdapter, Cloneable {

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
