/*
 * Serializable holder whose live content is a list of BaseComponent entries; the title and
 * descriptions fields are deprecated.
 */
package com.taobao.tao.detail.uimodel;

import com.taobao.detail.domain.component.BaseComponent;

import java.io.Serializable;
import java.util.List;

public class ShopPromotionVO implements Serializable {
    @Deprecated
    public String title;

    @Deprecated
    public List<String> descriptions;

    public List<BaseComponent> components;
}
