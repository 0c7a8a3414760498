package com.taobao.uikit.actionbar;

import android.os.Bundle;

/**
 * 菜单定制接口，定制公共框架浮层的菜单项
 *
 */
public interface ITBPublicMenu {

    /**
     * 定制公共框架浮层的菜单
     *
     * @return the tB public menu
     */
    public TBPublicMenu getPublicMenu();

    /**
     * 公共框架菜单浮层需要携带的页面参数
     *
     * @return the bundle
     */
    public Bundle pageUserInfo();
}
