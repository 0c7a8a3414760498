/*
 * Handles a click on a label by scanning every component of the order cell taken from the last
 * event argument. It acts only on each LabelComponent that shows an arrow. A label set to trigger
 * an event posts event 8 with the template item looked up under "orderop" and the label's tag.
 * Otherwise a label with a URL posts event 10 carrying that URL. Each handled label records a
 * success with DynamicEventCommitter, and a label with neither setting records a failure.
 */
package com.taobao.android.order.kit.dynamic.event;

import android.text.TextUtils;
import android.view.View;

import com.taobao.android.dinamic.dinamic.a;
import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.android.order.kit.dynamic.helper.DynamicComponentHelper;
import com.taobao.android.order.kit.dynamic.helper.DynamicEventCommitter;
import com.taobao.android.order.kit.request.OrderRequest;
import com.taobao.order.OrderEngine;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.BaseComponent2;
import com.taobao.order.component.basic.LabelComponent;
import com.taobao.order.template.TemplateItem;

/**
 * 点击标签的事件
 */
public class ClickLabelWithStorage extends a {
    /**
     * Name under which this handler's success and failure runs are recorded.
     */
    public static final String HANDLER_TAG = "clickLabelWithStorage";

    @Override
    public void prepareBindEvent(View view, Object o, Object o1) {

    }

    @Override
    public void handleEvent(View view, Object o) {

    }

    @Override
    public void handleEvent(View view, String s, Object eventValue, Object o, Object o1) {
        OrderCell orderCell = DynamicComponentHelper.getOrderCell(o1);
        AbsHolder absHolder = DynamicComponentHelper.getAbsHolder(o1);
        // Nothing is posted or recorded when the cell, its storage component or the holder is
        // missing, since every request below needs the storage component.
        if (orderCell == null || orderCell.getStorageComponent() == null || absHolder == null) {
            return;
        }
        // The loop does not stop at a match, so several arrow labels in one cell each post their
        // own event.
        for (BaseComponent2 component : orderCell.getComponentList()) {
            if (component != null && component instanceof LabelComponent
                     && ((LabelComponent) component).isShowArrow()) {
                TemplateItem templateItem = OrderEngine.getInstance().getBasicInfoByEventCode("orderop", component.getTag());
                if (((LabelComponent) component).isTriggerEvent()) {
                    absHolder.postEvent(8,new OrderRequest(templateItem,orderCell.getStorageComponent()));
                    DynamicEventCommitter.commitEventSuccessRun(HANDLER_TAG, component, absHolder);
                } else if (!TextUtils.isEmpty(((LabelComponent) component).getUrl())) {
                    String tag = component.getTag();
                    if (!TextUtils.isEmpty(tag)) {
                        // A fresh TemplateItem whose code is the tag replaces the looked-up one;
                        // with an empty tag the looked-up item is kept.
                        templateItem = new TemplateItem();
                        templateItem.code = tag;
                    }
                    absHolder.postEvent(10,new OrderRequest(((LabelComponent) component).getUrl()).setBasicInfo(templateItem).setStorageComponent(orderCell.getStorageComponent()));
                    DynamicEventCommitter.commitEventSuccessRun(HANDLER_TAG, component, absHolder);
                } else {
                    DynamicEventCommitter.commitEventFailedRun(HANDLER_TAG, component, absHolder, "Has show arrow, but not get right configuration");
                }
            }
        }
    }
}
