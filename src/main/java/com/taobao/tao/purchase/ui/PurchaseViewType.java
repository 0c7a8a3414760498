package com.taobao.tao.purchase.ui;

import com.taobao.verify.Verifier;

/**
 * Component 类型枚举定义，顺序用于与预定义的布局建立映射
 */
public enum PurchaseViewType {
    // 桥
    BRIDGE,

    // 级联
    CASCADE,

    // 日期组件
    DATE_PICKER,

    // 动态模块
    DYNAMIC,

    // 文本输入
    INPUT,

    // 标签
    LABEL,

    // 多选
    MULTI_SELECT,

    // 单选
    SELECT,

    // 表格
    TABLE,

    // 开关量
    TOGGLE,

    // 悬浮提示
    FLOAT_TIPS,

    // 地址
    ADDRESS,

    // 收货方式
    DELIVERY_METHOD,

    // 商品信息
    ITEM_INFO,

    // 分期信息
    INSTALLMENT,

    // 无效组
    INVALID_GROUP,

    // 订单信息
    ORDER_INFO,

    // 订单组
    ORDER_GROUP,

    // 订单支付
    ORDER_PAY,

    // 数量
    QUANTITY,

    // 条款
    TERMS,

    // 提示
    TIPS,

    // 普通灰色横线
    NORMAL_GRAY_LINE,


    // 加粗横线
    BOLD_GRAY_LINE,

    // 白色间隙
    WHITE_LINE,

    // 底部间隔
    BOTTOM_GRAY_LINE,

    // 展开视图
    EXPAND,

    // 操作栏
    ACTION_BAR,

    // 底部提交栏
    BOTTOM_BAR,

    // 进度条
    PROGRESS_BAR,

    UNKNOWN;

    PurchaseViewType() {
        // 仅引用 Verifier，不会执行
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    // ACTION_BAR 之前的类型数量
    public static int size() {
        // Counts only the types declared before ACTION_BAR, so this is 27 with the current order.
        // Adding a constant before ACTION_BAR raises it and shifts every ordinal used for layout
        // mapping.
        return ACTION_BAR.ordinal();
    }

    public static PurchaseViewType getViewTypeByIndex(int index) {

        // Any index from values().length (31 now) upward maps to UNKNOWN. A negative index is not
        // guarded and throws ArrayIndexOutOfBoundsException.
        return index < values().length ? values()[index] : UNKNOWN;
    }
}
