/*
 * Injectable Definition that supplies the list of tab template items.
 */
package com.taobao.order.common;

import com.taobao.order.template.TemplateItem;
import com.taobao.tao.purchase.inject.Definition;

import java.util.List;

public interface ITabManager extends Definition {
    List<TemplateItem> getTabData();
}
