/*
 * Integer keys passed to setVariable when binding each list item's model and position.
 */
package com.taobao.ju.android.profile;

/**
 * 数据绑定的变量 id
 */
public class BindingVariables {

    public static final int _all = 0;
    public static final int layoutPosition = 1;
    public static final int model = 2;
}
