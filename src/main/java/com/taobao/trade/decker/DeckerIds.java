/*
 * Holds the integer resource ids for the banner layout and its child views, which the banner view
 * holder inflates and looks up.
 */
package com.taobao.trade.decker;

/**
 * 资源 Id
 */
@SuppressWarnings( {"WeakerAccess", "unused"})
public final class DeckerIds {
    public static final class LayoutIds {
        public static final int trade_docker_banner = 570622008;
    }

    // Click handling compares View.getId() against these values, so they must match the ids in the
    // inflated layout.
    public static final class ViewIds {
        public static final int iv_banner = 571015351;
        public static final int iv_banner_icon = 571015353;
        public static final int iv_close_banner = 571015355;
        public static final int layout_banner = 571015350;
        public static final int ll_text_banner_view = 571015352;
        public static final int tv_activity_text = 571015354;
    }
}
