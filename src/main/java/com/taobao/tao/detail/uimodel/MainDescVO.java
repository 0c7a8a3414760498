/*
 * Serializable set of description URLs (full, module, second module and brief) plus the item id,
 * with one deprecated flag.
 */
package com.taobao.tao.detail.uimodel;

import java.io.Serializable;

public class MainDescVO implements Serializable {
    public String fullDescUrl;
    public String moduleDescUrl;
    public String moduleDescUrl2;

    public String mBriefDescUrl;

    public String itemNumId;

    @Deprecated
    public String showFullDetailDesc;//是否显示已下内容
}
