/*
 * Enumerates the tag strings a component JSON may carry, each with a numeric index and its tag
 * text. A map built once from every constant lets getComponentTagByDesc turn a tag string into a
 * constant. Unmatched or null strings fall back to UNKNOWN. Because toString returns the tag text,
 * passing a constant's string back to the lookup yields the same constant.
 */
package com.taobao.order.component;

import com.taobao.verify.Verifier;

import java.util.HashMap;
import java.util.Map;

public enum ComponentTag {
    // 仓库，对应OrderComponent
    STORAGE(1, "storage"),
    // 卖家，对应SellerComponent
    SELLER(2, "seller"),
    // 页面，对应PageComponent
    PAGE(3, "page"),
    // 状态，对应StatusComponent
    STATUS(4, "status"),
    // 商品，对应ItemComponent
    ITEM(5, "item"),
    // 操作，对应OrderOpComponent
    ORDEROP(6, "orderop"),
    // 支付，对应PayComponent
    PAY(7, "pay"),
    // 地址，对应AddressComponent
    ADDRESS(8, "address"),
    // 联系卖家，对应TalkSellerComponent
    TALK_SELLER(9, "talkseller"),
    // 订单信息，对应OrderInfoComponent
    ORDER_INFO(11, "orderinfo"),
    // 备注标签，对应MemoComponent
    MEMO(12, "memo"),
    // 支付详情，对应PayDetailComponent
    PAY_DETAIL(15, "paydetail"),
    // 子单操作，对应OrderOpComponent
    SUB_ORDER_OP(16, "suborderop"),
    // 物流，对应LogisticsComponent
    LOGISTICS_HOLDER(17, "logisticsholder"),
    // 服务信息，对应ServiceInfoComponent
    SERVICE_INFO(18, "serviceinfo"),
    // 步骤，对应StepComponent
    STEP(19, "step"),
    // 推荐占位，对应RecommendComponent
    RECOMMEND_HOLDER(20, "recommendholder"),
    // 画册，对应GalleryComponent
    GALLERY(21, "gallery"),
    /**
     * Matching is case-sensitive, so mixed-case texts such as "paydetailV2" and "catapultData"
     * must appear in the JSON exactly as written.
     */
    PAY_DETAIL_V2(23, "paydetailV2"),
    ORDER_TIMEOUT(24, "ordertimeout"),
    ITEM_SERVICE(25, "itemService"),
    LEASE_STATE(26, "leasestatus"),
    DETAIL_LEASE_STATE(27, "detailleasestatus"),
    CATAPULT_DATA(31, "catapultData"),
    PRE_SELL_BANNER(32, "preSellBanner"),
    DYNAMIC(32, "dynamic"),
    // 未知
    UNKNOWN(99, "unknown");

    public static ComponentTag getComponentTagByDesc(String desc) {
        ComponentTag tag = tagsByDesc.get(desc);
        return tag == null ? ComponentTag.UNKNOWN : tag;
    }

    /**
     * Keyed by desc; the static block below fills it after all constants exist, so lookups see
     * every tag.
     */
    private static Map<String, ComponentTag> tagsByDesc = new HashMap<String, ComponentTag>();

    public int index;
    public String desc;

    static {
        ComponentTag[] tags = ComponentTag.values();
        for (ComponentTag tag : tags) {
            tagsByDesc.put(tag.desc, tag);
        }
    }

    /**
     * Counts constants only; index values skip numbers and do not follow ordinal positions, so
     * this size cannot serve as a bound on index.
     */
    public static int size() {
        return ComponentTag.values().length;
    }

    ComponentTag(int index, String desc) {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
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
}
