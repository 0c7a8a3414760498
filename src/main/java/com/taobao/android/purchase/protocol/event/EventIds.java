/*
 * Int ids for user actions on the purchase page. A BindEvent carries one of them as value(), and
 * ClickListener posts it inside a PurchaseEvent so that subscribers can tell actions apart. Every
 * value listed is distinct, but nothing checks this when a new id is added.
 */
package com.taobao.android.purchase.protocol.event;

/**
 * Fields of an interface are implicitly public static final, so these compile-time constants are
 * inlined into the classes that use them; changing a value means recompiling every class that
 * reads it.
 */
public interface EventIds {

    /**
     * 选择收货地址
     */
    int EVENT_ID_INSTALLATION_ADDRESS = 1000;

    /**
     * 新增收货地址
     */
    int EVENT_ID_INSTALLATION_ADDRESS_NEW = 1001;

    /**
     * 地址栏加载更多的重试按钮点击事件id
     */
    int EVENT_ID_INSTALLATION_ADDRESS_RELOAD = 1002;

    /**
     * 礼物
     */
    int EVENT_ID_GIFT = 1003;

    /**
     * 配送时间选择
     */
    int EVENT_ID_SHIP_DATE_PICKER = 1004;

    /**
     * 优惠券详情
     */
    int EVENT_ID_OPEN_COUPON_DETAIL = 1005;

    /**
     * 分期信息
     */
    int EVENT_ID_SELECT_INSTALLMENT = 1006;

    /**
     * 额外的时间选择框
     */
    int EVENT_ID_SELECT_DATE_PICKER = 1007;

    /**
     * 额外的地址选择框
     */
    int EVENT_ID_SELECT_ADDRESS = 1008;

    /**
     * 优惠券可用列表
     */
    int EVENT_ID_CHECK_COUPON = 1009;

    /**
     * 跳转查看店铺促销/服务承诺
     */
    int EVENT_ID_OPEN_SHOP_PROMOTION_DETAIL = 1010;

    /**
     * 花呗分期开关选择
     */
    int EVENT_ID_CHECK_INSTALLMENT_TOGGLE = 1011;

    /**
     * 是否建立花呗花费关系
     */
    int EVENT_ID_ESTABLISH_BRIDGE = 1012;

    /**
     * 海淘运费险选择
     */
    int EVENT_ID_CHECK_CASCADE = 1013;

    /**
     * 多配送方式选择
     */
    int EVENT_ID_SELECT_DELIVERY = 1014;

    /**
     * 处理副标题中的提示，点击事件
     */
    int EVENT_ID_OPEN_URL = 1015;

    /**
     * 具有联动业务的List多选
     */
    int EVENT_ID_MULTI_SELECT = 1016;

    /**
     * 编辑数量
     */
    int EVENT_ID_EDIT_QUANTITY = 1017;

    /**
     * 增加数量
     */
    int EVENT_ID_INCREASE_QUANTITY = 1018;

    /**
     * 减少购买数量
     */
    int EVENT_ID_DECREASE_QUANTITY = 1019;

    /**
     * 选择编辑的单条数据
     */
    int EVENT_ID_SINGLE_SELECT = 1020;

    /**
     * 勾选协议
     */
    int EVENT_ID_CHECK_TERMS = 1021;

    /**
     * 开关选择
     */
    int EVENT_ID_CHECK_TOGGLE = 1022;

    /**
     * 填写信息部分:点击获取验证码事件
     */
    int EVENT_ID_SEND_VERIFICATION_CODE = 1023;

    /**
     * 展示预售信息
     */
    int EVENT_ID_SHOW_YUSHOU = 10024;

    /**
     * 更多预售信息
     */
    int EVENT_ID_MORE_YUSHOU = 10025;

    /**
     * 点击提交事件
     */
    int EVENT_ID_SUBMIT = 10026;

    /**
     * 编辑address toast弹层中的地址
     */
    int EVENT_ID_CONFIRM_TOWN_ADDRESS = 10027;

    /**
     * 快速切换点击后更新编辑框中地址
     */
    int EVENT_ID_UPDATE_TOWN_ADDRESS = 10028;

    /**
     * 展示选择帮人付的区域
     */
    int EVENT_ID_SHOW_SELECT_HELP_PAYER = 10029;

    /**
     * 送货方式（HugOrSelf）
     */
    int EVENT_ID_CUN_TAO_SEC_DELIVERY = 1030;

    /**
     * 富组件选择
     */
    int EVENT_ID_RICH_SELECT = 1029;
}
