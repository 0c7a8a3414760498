// Stand-in for the checkout engine's component tags (com.taobao.wireless.trade.mbuy.sdk.co.ComponentTag): the "tag" of a
// biz component in the build-order answer, which says what it is (address, item, real pay, submit, ...).
package com.taobao.wireless.trade.mbuy.sdk.co;

public enum ComponentTag {
    ROOT("root"), ADDRESS("address"), DELIVERY_METHOD("deliveryMethod"), INVALID_GROUP("invalidGroup"),
    ORDER_INFO("orderInfo"), ORDER_GROUP("orderGroup"), ORDER_PAY("orderPay"), QUANTITY("quantity"), TERMS("terms"),
    TAX_INFO("taxInfo"), ACTIVITY("activity"), SHIP_DATE_PICKER("shipDatePicker"), COUPON("coupon"),
    SHOP_PROMOTION_DETAIL("shopPromotionDetail"), INSTALLMENT_PICKER("installmentPicker"),
    INSTALLMENT_TOGGLE("installmentToggle"), SERVICE_ADDRESS("serviceAddress"), TOWN_REMIND("townRemind"),
    CUN_TAO_SEC_DELIVERY("cuntaoSecDelivery"), OVERSEA_FEE_DESC("overseaFeeDesc"),
    SESAME_CREDIT_AGREEMENT("sesameCreditAgreement"), ITEM("item"), ITEM_INFO("itemInfo"), ITEM_PAY("itemPay"),
    REAL_PAY("realPay"), SUBMIT_ORDER("submitOrder"), HELP_SHOPPING_SUBMIT("helpShoppingSubmit"), UNKNOWN("unknown");

    public final String desc;

    ComponentTag(String desc) {
        this.desc = desc;
    }

    public static ComponentTag getComponentTagByDesc(String desc) {
        for (ComponentTag tag : values()) {
            if (tag.desc.equals(desc)) {
                return tag;
            }
        }
        return UNKNOWN;
    }

    @Override
    public String toString() {
        return desc;
    }
}
