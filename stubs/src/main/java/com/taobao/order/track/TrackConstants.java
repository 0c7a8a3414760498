// Stand-in for the order SDK's tracking names (not in the tree); a list's and a detail's names are the order engine's operation tags.
package com.taobao.order.track;

public class TrackConstants {
    public static final String MODULE = "Page_Order";
    public static final String FROM_LIST = "list";
    public static final String FROM_DETAIL = "detail";
    public static final String SHOW_PAGE = "showPage";
    public static final String UI_RENDER_TIME = "uiRenderTime";
    public static final String EVENT_INVALID = "eventInvalid";
}
