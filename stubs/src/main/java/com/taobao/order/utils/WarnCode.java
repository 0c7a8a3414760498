// Stand-in for the order SDK's profiling point names (not in the tree).
package com.taobao.order.utils;

public class WarnCode {
    public static final String MODULE = "Page_Order";
    public static final String FROM_LIST = "list";
    public static final String FROM_DETAIL = "detail";
    public static final String SHOW_PAGE = "showPage";
    public static final String UI_RENDER_TIME = "uiRenderTime";
}
