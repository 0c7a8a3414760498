/*
 * Contract for a detail view: it takes a data bundle, hears visibility changes, keeps the handler
 * it reports events to, and is torn down by destroy.
 */
package com.taobao.tao.detail.activity.detail.ui.base;

import com.taobao.android.detail.sdk.model.node.NodeBundle;

public interface IView {

    public void setDataObject(NodeBundle object);

    /**
     * 从父类（Container中获取）
     */
    public void onInvisible();

    /**
     * 从父类（Container中获取）
     */
    public void onVisible();

    /**
     * 销毁操作
     */
    public void destroy();

    public void addEventHandler(IEventHandler handler);

}
