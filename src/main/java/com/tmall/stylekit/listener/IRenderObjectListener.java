package com.tmall.stylekit.listener;

/**
 * @Description 样式对象渲染Listener
 */
public interface IRenderObjectListener {

    /**
     * 开始渲染控件
     */
    void renderObjectStart(Object view);

    /**
     * 渲染了控件的一项属性
     */
    void renderObjectAttribute(Object view,String attributeName, Object attributeValue);

    /**
     * 渲染结束
     */
    void renderObjectFinish(Object view);

}
