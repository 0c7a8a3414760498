package com.taobao.ju.android.compat.adapter.listitem.adapter;

/**
 * 切换列表类型
 */
public interface ItemListTypeChanger
{

    /**
     * 切换列表类型
     * @param type
     * @param isShake
     */
    void switchAdapterType(ItemAdapterFactory.AdapterType type, boolean isShake);

    /**
     * 在type相同的时候，切换列表类型
     * @param isShake 是否扭动摇进入
     */
    void doSwitchListType(boolean isShake);

}
