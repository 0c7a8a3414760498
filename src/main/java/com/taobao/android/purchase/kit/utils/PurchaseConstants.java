/*
 * Shared string constants for the purchase kit. They cover display labels, a few separator
 * characters, the synthetic topic, and key names. All of them are implicitly public static final
 * because they are interface fields.
 */
package com.taobao.android.purchase.kit.utils;

public interface PurchaseConstants {

    /**
     * A full-width colon, not the ASCII one, to match the full-width colons in the title labels
     * below.
     */
    String COLON_CHAR = "：";
    String NEW_LINE_CHAR = "\n";

    String RECIPIENT_TITLE = "收货人：";
    String SHIP_ADDRESS_TITLE = "收货地址：";

    String ORDER_PAY_TEXT_1 = "共";
    String ORDER_PAY_TEXT_2 = "件商品";
    String ORDER_PAY_TEXT_3 = "总重";
    String KILOGRAM = "kg";
    /**
     * ORDER_PAY_TEXT_4 is an alias, so changing KILOGRAM changes both values.
     */
    String ORDER_PAY_TEXT_4 = KILOGRAM;

    String SELECT_NOTHING_TEXT = "未选择";
    String EMPTY_STRING = "";
    /**
     * Returned by getTopic in both DividerComponent and SyntheticItemComponent, so every synthetic
     * component shares this topic.
     */
    String TOPIC_SYNTHETIC = "synthetic";

    String INSTALLMENT_PAGE_TITLE = "分期购详情";
    String DEFAULT_SHOP_TITLE = "店铺：暂无店铺信息";
    String SUBPAGE_BACK_TEXT = "返回";
    String STAT_ACTIVITY_HOLDER = "STAT_ACTIVITY_HOLDER";
    String ACTIVITY_VIEW_DESC = "选择赠品";
    String QUANTITY_OVERFLOW = "已达到最大购买数量";
    String QUANTITY_MINIMUM = "当前已经是最小购买数量";
    String GIFT_VALID_TEXT = "赠品";
    String GIFT_INVALID_TEXT = "已领完";
    String GIFT_DEFAULT_PRICE = "0.00";

    String OVERSEA_DELIVERY_TAG = "overseaDelivery";
    String KEY_CONTEXT = "activity";
    /**
     * Like KEY_CONTEXT, this is a key name, not display text; it must stay the same wherever the
     * value is stored and read.
     */
    String KEY_CELL_PHONE_NUM = "purchaseCellPhoneNum";

    String STAT_ACTIVITY_PAGE_SELECTRD = "STAT_ACTIVITY_PAGE_SELECTRD";
    String STAT_ACTIVITY_PAGE_UNSELECTED = "STAT_ACTIVITY_PAGE_UNSELECTED";
}
