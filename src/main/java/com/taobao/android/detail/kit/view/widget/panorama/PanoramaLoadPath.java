/*
 * Integer codes for which action started loading the HD panorama.
 */
package com.taobao.android.detail.kit.view.widget.panorama;

/**
 * 加载高清Diva路径
 */
public interface PanoramaLoadPath {

    int PATH_UNDIFINED = 0;
    // 点击查看高清
    int CLICK_SEE_HD_DIVA = 1;
}
