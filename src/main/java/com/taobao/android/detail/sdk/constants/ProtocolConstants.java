/*
 * String ids naming the main layout and its bottom bar, navigation bar, picture gallery and home
 * page components.
 */
package com.taobao.android.detail.sdk.constants;

public interface ProtocolConstants {
    String MAIN_LAYOUT_COMPONENTS_ID = "main_layout";
    String MAIN_LAYOUT_BOTTOM_BAR_ID = "bottom_bar";
    String MAIN_LAYOUT_NAVI_BAR_ID = "navi_bar";
    String MAIN_LAYOUT_PIC_GALLERY_ID = "pic_gallery";
    String MAIN_LAYOUT_HOMEPAGE_ID = "homePage";
}
