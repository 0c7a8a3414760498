/*
 * Serializable holder of a BaseComponent list; the title and descriptions fields are marked
 * deprecated.
 */
package com.taobao.tao.detail.uimodel;

import com.taobao.detail.domain.component.BaseComponent;

import java.io.Serializable;
import java.util.List;

public class ShopPromotionVO implements Serializable {
	
	@Deprecated
    public String title;

    public List<BaseComponent> components;


    @Deprecated
    public List<String> descriptions;
}
