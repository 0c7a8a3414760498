/*
 * Adds to the versioned base the item list of one template section.
 */
package com.taobao.order.template;

import java.util.ArrayList;

/**
 * @description 订单操作按钮的容器对象模型，outterurl、suborderop、orderop、batchop均定义为该对象模型
 */
public class TemplateGroup extends TemplateBase {
    public ArrayList<TemplateItem> templates;
}
