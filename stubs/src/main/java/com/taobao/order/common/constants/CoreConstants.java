// Stand-in for the order SDK's constants (not in the tree): the order list footer's texts (pull up, release, loading,
// no more).
package com.taobao.order.common.constants;

public class CoreConstants {
    public static final String[] ORDER_LIST_FOOTER_TIPS = {"上拉加载更多", "松开加载更多", "正在加载...", "没有更多订单了"};
}
