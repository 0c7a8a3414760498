/*
 * Wraps one entry of an item list: a type code together with an Item or a PlaceholderBean, both
 * null until their setters are called.
 */
package com.taobao.ugc.component.impl.adapter.bean;

import com.taobao.ugc.kit.domain.Item;

/**
 * <pre>
 * 商品列表数据实体类
 * </pre>
 */
public class ItemBean2 {

    /**
     * Type codes passed to the constructor: 0 marks a real item and 1 a placeholder slot.
     */
    public static final int TYPE_ITEM = 0;

    public static final int TYPE_ITEM_PLACEHOLDER = 1;

    private Item item;

    private PlaceholderBean placeholder;

    private int type;

    /**
     * Only the type is set here; the item and the placeholder start null.
     */
    public ItemBean2(int pType) {
        type = pType;
    }

    public PlaceholderBean getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(PlaceholderBean placeholder) {
        this.placeholder = placeholder;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Item getItem() {
        return item;
    }

    public void setItem(Item item) {
        this.item = item;
    }
}
