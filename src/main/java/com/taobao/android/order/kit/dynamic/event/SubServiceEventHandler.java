/*
 * Handles a tap from a dynamic template on an item's sub-service. It takes the order cell and view
 * holder out of the dinamic context, and requires the cell to carry an item-service component and
 * a storage component. It then posts an order request built from them to the holder and reports
 * success under HANDLER_TAG.
 */
package com.taobao.android.order.kit.dynamic.event;

import android.view.View;

import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.android.order.kit.dynamic.helper.DynamicComponentHelper;
import com.taobao.android.order.kit.dynamic.helper.DynamicEventCommitter;
import com.taobao.android.order.kit.request.OrderRequest;
import com.taobao.android.order.kit.utils.Tools;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.BaseComponent2;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.ItemServiceComponent;
import com.taobao.order.template.TemplateItem;

public class SubServiceEventHandler extends com.taobao.android.dinamic.dinamic.a {

    /**
     * Name under which a completed event is reported through DynamicEventCommitter.
     */
    public static final String HANDLER_TAG = "subServiceOperation";

    @Override
    public void prepareBindEvent(View pView, Object expression, Object dinamicContext) {
    }

    @Override
    public void handleEvent(View pView, Object expression) {

    }

    @Override
    public void handleEvent(View pView, String handlerTag, Object params, Object expression, Object dinamicContext) {
        OrderCell orderCell = DynamicComponentHelper.getOrderCell(dinamicContext);
        AbsHolder mHolder = DynamicComponentHelper.getAbsHolder(dinamicContext);
        BaseComponent2 component = orderCell != null ? orderCell.getComponent(ComponentType.BIZ, ComponentTag.ITEM_SERVICE) : null;
        // Any missing piece ends the event silently, without a failure report. The instanceof
        // check also rejects a null component, which covers the case of a null cell.
        if(orderCell == null || orderCell.getStorageComponent() == null || mHolder == null || !(component instanceof ItemServiceComponent)){
            return;
        }

        TemplateItem itemTemplate = Tools.getBasicInfoByItem(component, orderCell.getStorageComponent());
        // The request is posted before the success report, so the report is sent only after the
        // holder has received it. The request carries the extra pair subService=SubServicePV.
        mHolder.postEvent(6,
                new OrderRequest(itemTemplate, orderCell.getStorageComponent())
                .setComponent(component)
                .addExtraParams("subService", "SubServicePV"));
        DynamicEventCommitter.commitEventSuccessRun(SubServiceEventHandler.HANDLER_TAG, component, mHolder);
    }
}
