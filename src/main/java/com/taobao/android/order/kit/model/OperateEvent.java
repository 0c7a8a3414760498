/*
 * Plain data model that ties a button on a component to an order node, with the URL to open, the
 * item index, the label, the open target and a highlight flag.
 */
package com.taobao.android.order.kit.model;

import com.taobao.order.template.BasicInfo;

/**
 * 用户节点关联动作model,目前用于组件上的按钮操作与节点关联
 */
public class OperateEvent {

    /**
     * 打开浮窗tag
     */
    public static final String OPEN_TARGET_SHEET = "sheet";

    public BasicInfo event;
    //点击组件后，打开对应的链接
    public String url;
    //组件中第几个要加这个节点，从0开始
    public int itemIndex;
    //按键和关联的文案
    public String text;
    //打开新页面的特殊做的什么特殊情况，sheet类型，就是打开一个弹窗
    public String openTarget;
    //当前节点是否需要高亮
    public boolean highlight;
}
