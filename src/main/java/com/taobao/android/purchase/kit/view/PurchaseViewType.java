/*
 * Integer view-type codes for purchase list rows. ViewUtils2.addLine compares them with
 * ViewFactory.getItemViewType results and switches on several of them to choose a divider. It
 * treats UNKNOWN as not displayable unless the component is an expand component. Because the codes
 * are compile-time int constants, switch statements can use them as case labels.
 */
package com.taobao.android.purchase.kit.view;

/**
 * Interface fields are implicitly public static final, so the explicit modifiers change nothing,
 * and an implementing class can use the names without qualifying them.
 */
public interface PurchaseViewType {

    public static final int BRIDGE = 0;
    public static final int CASCADE = 1;
    public static final int DATE_PICKER = 2;
    public static final int INPUT = 3;
    public static final int LABEL = 4;
    public static final int MULTI_SELECT = 5;
    public static final int SELECT = 6;
    public static final int TABLE = 7;
    public static final int TOGGLE = 8;
    public static final int ADDRESS = 9;
    public static final int DELIVERY_METHOD = 10;
    public static final int ITEM_INFO = 11;
    public static final int INVALID_GROUP = 12;
    public static final int ORDER_INFO = 13;
    public static final int ORDER_GROUP = 14;
    public static final int ORDER_PAY = 15;
    public static final int QUANTITY = 16;
    public static final int TERMS = 17;
    public static final int TAX_INFO = 18;
    public static final int ACTIVITY = 19;
    public static final int SHIP_DATE_PICKER = 20;
    public static final int COUPON = 21;
    public static final int SHOP_PROMOTION_DETAIL = 22;
    public static final int INSTALLMENT_PICKER = 23;
    public static final int INSTALLMENT_TOGGLE = 24;
    public static final int INSTALLATION_ADDRESS = 25;
    /**
     * Codes 26 to 29 name gray and white line rows; addLine does not use these codes and appends
     * divider components instead.
     */
    public static final int BOLD_GRAY_LINE = 26;
    public static final int NORMAL_GRAY_LINE = 27;
    public static final int WHITE_LINE = 28;
    public static final int BOTTOM_GRAY_LINE = 29;
    public static final int EXPAND = 30;
    public static final int VERIFICATION_CODE = 31;
    public static final int TOWN_REMIND = 32;
    /**
     * addLine skips a component of this type while searching for the next row, unless
     * ComponentRules marks it as an expand component.
     */
    public static final int UNKNOWN = 33;
    public static final int RICH_SELECT = 34;
    public static final int SERVICE_CHECK_BOX = 35;
    public static final int PANEL_ACTION_BAR = 35;
    public static final int CUN_TAO_SEC_DELIVER_ITEM = 36;
    public static final int OVERSEA_FEE_DESC = 37;
    public static final int SESAME_CREDIT_AGREEMENT = 38;


    public static final int SIZE = 41;

}
