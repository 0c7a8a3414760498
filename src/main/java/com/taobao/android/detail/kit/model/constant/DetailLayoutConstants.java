/*
 * Shared layout values for the detail page: a horizontal margin copied from CommonUtils.SIZE_12, a
 * cell height of 44 scaled to pixels by screen density, and two string keys.
 */
package com.taobao.android.detail.kit.model.constant;

import com.taobao.android.detail.protocol.utils.CommonUtils;

public class DetailLayoutConstants {
    public static final String MSOA_MEASURE_REFRESH_DETAIL = "measure_refresh_detail";
    public static final int DETAIL_HMARGIN = CommonUtils.SIZE_12;
    public static final String TAO_DETAIL = "taobao_detail";

    /**
     * The cast truncates. For example, 44 at density 1.33 is 58.52, which becomes 58.
     */
    public static final int DETAIL_CELL_HEIGHT = (int) (44 * CommonUtils.screen_density);
}
