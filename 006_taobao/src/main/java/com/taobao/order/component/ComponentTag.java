/*
 * Maps the "tag" string of a biz component node to a constant. A static block fills a
 * description-to-constant map once, when the class initialises. Lookups fall back to UNKNOWN
 * instead of returning null.
 */
package com.taobao.order.component;

import java.util.HashMap;
import java.util.Map;

/**
 * 交易订单组件类型
 */
public enum ComponentTag {
    STORAGE(1, "storage"),
    SELLER(2, "seller"),
    PAGE(3, "page"),
    STATUS(4, "status"),
    ITEM(5, "item"),
    ORDEROP(6, "orderop"),
    PAY(7, "pay"),
    ADDRESS(8, "address"),
    TALK_SELLER(9, "talkseller"), 
    ORDER_INFO(11, "orderinfo"),
    MEMO(12, "memo"),
    PAY_DETAIL(15, "paydetail"),
    SUB_ORDER_OP(16, "suborderop"),
    LOGISTICS_HOLDER(17, "logisticsholder"),
    SERVICE_INFO(18, "serviceinfo"),
    STEP(19,"step"),
    RECOMMEND_HOLDER(20,"recommendholder"),
    GALLERY(21,"gallery"),
    TEMPLATE(22,"template"),
    PAY_DETAIL_V2(23, "paydetailV2"),
    ORDER_TIMEOUT(24, "ordertimeout"),
    ITEM_SERVICE(25, "itemService"),

    LEASE_STATE(26, "leasestatus"),
    DETAIL_LEASE_STATE(27, "detailleasestatus"),

    CATAPULT_DATA(31, "catapultData"),
    DYNAMIC(32,"dynamic"), //动态模版
    /**
     * This index repeats 32 from DYNAMIC. Nothing here looks constants up by index, so only the
     * descriptions must stay unique, because the map keeps the last constant put under a key.
     */
    PRE_SELL_BANNER(32, "preSellBanner"),

    UNKNOWN(99, "unknown");

    public int index;

    public String desc;

    private static Map<String, ComponentTag> tagsByDesc = new HashMap<String, ComponentTag>();

    static {
        for (ComponentTag componentTag : ComponentTag.values()) {
            tagsByDesc.put(componentTag.desc, componentTag);
        }
    }

    ComponentTag(int index, String desc) {
        this.index = index;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public String toString() {
        return desc;
    }

    /**
     * A null or unlisted description gets no map entry and so yields UNKNOWN.
     */
    public static ComponentTag getComponentTagByDesc(String desc) {
        ComponentTag componentTag = tagsByDesc.get(desc);
        return componentTag == null ? UNKNOWN : componentTag;
    }

    /**
     * The count includes UNKNOWN, so it is 28.
     */
    public static int size() {
        return values().length;
    }
}
