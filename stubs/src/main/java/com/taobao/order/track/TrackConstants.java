// Stand-in for the order SDK's tracking names (not in the tree).
package com.taobao.order.track;

public class TrackConstants {
    public static final String MODULE = "Page_Order";
    public static final String FROM_LIST = "OrderList";
    public static final String FROM_DETAIL = "OrderDetail";
    public static final String SHOW_PAGE = "showPage";
    public static final String UI_RENDER_TIME = "uiRenderTime";
    public static final String EVENT_INVALID = "eventInvalid";
}
