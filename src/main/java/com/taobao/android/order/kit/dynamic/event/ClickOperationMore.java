/*
 * Opens a pop-up listing the order operations beyond the first three and runs the one the user
 * taps. handleEvent finds the cell's OrderOpComponent, trying the ORDEROP tag first and
 * SUB_ORDER_OP second. It converts the component's operations to OrderAction objects and shows a
 * MorePopWindow with the fourth and later ones, passing this object as the click listener. The
 * holder, storage component, operation component and window stay in fields, so that onClick can
 * later dismiss the window and hand the tapped action to ClickOperationNormal.operationClick.
 * onClick only acts on fields that an earlier handleEvent has set.
 */
package com.taobao.android.order.kit.dynamic.event;

import android.view.View;

import com.taobao.android.dinamic.dinamic.a;
import com.taobao.android.order.kit.action.OrderAction;
import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.android.order.kit.dynamic.helper.DynamicCodeConverter;
import com.taobao.android.order.kit.dynamic.helper.DynamicComponentHelper;
import com.taobao.android.order.kit.dynamic.helper.DynamicEventCommitter;
import com.taobao.android.order.kit.widget.MorePopWindow;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.BaseComponent2;
import com.taobao.order.component.biz.OrderOpComponent;
import com.taobao.order.component.biz.StorageComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * 点击"更多"的事件
 */
public class ClickOperationMore extends a implements View.OnClickListener {
    public static final String HANDLER_TAG = "clickOperationMore";

    /**
     * These fields are overwritten on every handleEvent and read by onClick, so one instance holds
     * the state of the last click only.
     */
    private OrderOpComponent operationComponent;
    private StorageComponent storageComponent;

    private AbsHolder absHolder;
    private MorePopWindow operationDialog;

    @Override
    public void prepareBindEvent(View view, Object o, Object o1) {

    }

    @Override
    public void handleEvent(View view, Object o) {

    }

    @Override
    public void handleEvent(View view, String s, Object eventValue, Object eventParams, Object embedViewContext) {
        OrderCell orderCell = DynamicComponentHelper.getOrderCell(embedViewContext);
        AbsHolder absHolder = DynamicComponentHelper.getAbsHolder(embedViewContext);
        // The holder is stored before the null checks, so it is replaced even when the method
        // returns early.
        this.absHolder = absHolder;

        if (orderCell == null || orderCell.getStorageComponent() == null || absHolder == null) {
            return;
        }
        storageComponent = orderCell.getStorageComponent();

        BaseComponent2 baseComponent2 = orderCell.getComponent(ComponentType.BIZ, ComponentTag.ORDEROP);
        // Reset so that a component from an earlier click is not reused when this cell has none.
        operationComponent = null;
        if (baseComponent2 instanceof OrderOpComponent) {
            operationComponent = (OrderOpComponent) baseComponent2;
        }

        if (operationComponent == null) {
            BaseComponent2 baseComponent22 = orderCell.getComponent(ComponentType.BIZ, ComponentTag.SUB_ORDER_OP);
            if (baseComponent22 instanceof OrderOpComponent) {
                operationComponent = (OrderOpComponent) baseComponent22;
            }
        }

        if (operationComponent == null
                || operationComponent.getOrderOperate() == null
                || operationComponent.getOrderOperate().isEmpty()) {
            return;
        }

            List<OrderAction> actions = DynamicCodeConverter.convertCodeList(operationComponent.getOrderOperate(),
                    operationComponent.getTag(),
                    operationComponent.getExtraInfo(),
                    operationComponent.getExtraUrl(),
                    operationComponent.getExtraStyle(),
                    operationComponent.getExtraTarget());
        // The first three actions are left out of the window, and with three or fewer there is
        // nothing to show; for example, five actions give a window with the actions at index 3 and
        // 4.
        if (actions != null && actions.size() > 3) {
            ArrayList<OrderAction> moreCodes = new ArrayList<>();
            moreCodes.addAll(actions.subList(3 ,actions.size()));
            if (moreCodes.size() > 0) {
                operationDialog = new MorePopWindow(absHolder.getContext(), moreCodes, this);
                operationDialog.show(view);
                DynamicEventCommitter.commitEventSuccessRun(HANDLER_TAG, operationComponent, absHolder);
            }
        } else {
            DynamicEventCommitter.commitEventFailedRun(HANDLER_TAG, operationComponent, absHolder, "codes list small than 3");
        }
    }

    @Override
    public void onClick(View v) {
        // The window is closed before anything else, whether or not the tapped view's tag is
        // usable.
        if (operationDialog != null && operationDialog.isShowing()) {
            operationDialog.dismiss();
        }
        // Each row's view is expected to carry its OrderAction as tag; any other tag, or state
        // missing from handleEvent, records a failure instead.
        Object object = v.getTag();
        if (object != null && object instanceof OrderAction && absHolder != null && storageComponent != null) {
            ClickOperationNormal.operationClick(absHolder, storageComponent, (OrderAction) object);
        } else {
            DynamicEventCommitter.commitEventFailedRun(HANDLER_TAG, operationComponent, absHolder, "the type of viewTag is not OperateEvent");
        }
    }
}
