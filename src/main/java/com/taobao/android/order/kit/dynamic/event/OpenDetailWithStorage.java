/*
 * Opens the item detail for an order cell. It takes the component tagged ITEM in the BIZ group
 * and, when that component is an ItemComponent, builds a template item from it and the storage
 * component with Tools.getBasicInfoByItem. It then posts event 6 with a request that also carries
 * the item component, and records a success after posting.
 */
package com.taobao.android.order.kit.dynamic.event;

import android.view.View;

import com.taobao.android.dinamic.dinamic.a;
import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.android.order.kit.dynamic.helper.DynamicComponentHelper;
import com.taobao.android.order.kit.dynamic.helper.DynamicEventCommitter;
import com.taobao.android.order.kit.request.OrderRequest;
import com.taobao.android.order.kit.utils.Tools;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.BaseComponent2;
import com.taobao.order.component.biz.ItemComponent;
import com.taobao.order.template.TemplateItem;

public class OpenDetailWithStorage extends a {
    public static final String HANDLER_TAG = "openDetailWithStorage";

    @Override
    public void prepareBindEvent(View view, Object o, Object o1) {

    }

    @Override
    public void handleEvent(View view, Object o) {

    }

    @Override
    public void handleEvent(View view, String s, Object o, Object o1, Object o2) {
        OrderCell orderCell = DynamicComponentHelper.getOrderCell(o2);
        AbsHolder absHolder = DynamicComponentHelper.getAbsHolder(o2);
        if (orderCell == null || orderCell.getStorageComponent() == null || absHolder == null) {
            return;
        }
        BaseComponent2 itemComponent = orderCell.getComponent(ComponentType.BIZ, ComponentTag.ITEM);
        // A missing or differently typed ITEM component leaves the click unhandled and records
        // neither success nor failure.
        if(itemComponent instanceof ItemComponent){
            ItemComponent item = (ItemComponent) itemComponent;
            TemplateItem basicInfoByItem = Tools.getBasicInfoByItem(item, orderCell.getStorageComponent());
            // The value returned by setComponent is what gets posted, so the item is attached in
            // the same expression.
            absHolder.postEvent(6, new OrderRequest(basicInfoByItem, orderCell.getStorageComponent()).setComponent(item));
            DynamicEventCommitter.commitEventSuccessRun(HANDLER_TAG, itemComponent, absHolder);
        }
    }
}
