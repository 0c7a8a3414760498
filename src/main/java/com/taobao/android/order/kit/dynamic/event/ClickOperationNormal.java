/*
 * Runs the order operation picked by the event value, and provides operationClick, the shared step
 * that turns an OrderAction into a posted OrderRequest. handleEvent locates the cell's
 * OrderOpComponent under the ORDEROP tag, then SUB_ORDER_OP, and converts its operations to
 * OrderAction objects. It stamps the component's index on the first three and fires every action
 * whose event code equals the event value, ignoring case. ClickOperationMore also calls
 * operationClick for actions picked from its pop-up.
 */
package com.taobao.android.order.kit.dynamic.event;

import android.text.TextUtils;
import android.view.View;

import com.taobao.android.dinamic.dinamic.a;
import com.taobao.android.order.kit.action.OrderAction;
import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.android.order.kit.dynamic.helper.DynamicCodeConverter;
import com.taobao.android.order.kit.dynamic.helper.DynamicComponentHelper;
import com.taobao.android.order.kit.dynamic.helper.DynamicEventCommitter;
import com.taobao.android.order.kit.request.OrderRequest;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.BaseComponent2;
import com.taobao.order.component.biz.OrderOpComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.template.TemplateItem;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 点击"操作"的事件
 */
public class ClickOperationNormal extends a {
    public static final String HANDLER_TAG = "clickOperationNormal";

    @Override
    public void prepareBindEvent(View view, Object o, Object o1) {

    }

    @Override
    public void handleEvent(View view, Object o) {

    }

    @Override
    public void handleEvent(View view, String s, Object eventValue, Object o1, Object o2) {
        OrderCell orderCell = DynamicComponentHelper.getOrderCell(o2);
        AbsHolder absHolder = DynamicComponentHelper.getAbsHolder(o2);
        // The event value is required here because it is compared with each action's code.
        if (eventValue == null || orderCell == null || orderCell.getStorageComponent() == null || absHolder == null) {
            return;
        }
        StorageComponent storageComponent = orderCell.getStorageComponent();

        BaseComponent2 baseComponent2 = orderCell.getComponent(ComponentType.BIZ, ComponentTag.ORDEROP);
        OrderOpComponent operationComponent = null;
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

        List<OrderAction> codes = DynamicCodeConverter.convertCodeList(operationComponent.getOrderOperate(),
                operationComponent.getTag(),
                operationComponent.getExtraInfo(),
                operationComponent.getExtraUrl(),
                operationComponent.getExtraStyle(),
                operationComponent.getExtraTarget());
        if (codes == null || codes.isEmpty()) {
            DynamicEventCommitter.commitEventFailedRun(HANDLER_TAG, operationComponent, absHolder, "codes list is empty");
            return;
        }
        // Only the actions shown directly, at most three, get the component index: with two
        // actions both are stamped, with five only indices 0 to 2.
        int operationSize = Math.min(3, codes.size());
        for (int i = 0; i < operationSize; i++) {
            codes.get(i).itemIndex = operationComponent.getIndex();
        }
        boolean isFindEvent = false;
        OrderAction operateCode;
        Iterator<OrderAction> iterator = codes.iterator();
        // The scan does not stop at a match, so two actions with the same code both run and both
        // record success.
        while (iterator.hasNext()) {
            operateCode = iterator.next();
            // The comparison ignores case, so an event value of "ABC" matches a code "abc".
            if (eventValue.toString().equalsIgnoreCase(operateCode.event.code)) {
                isFindEvent = true;
                DynamicEventCommitter.commitEventSuccessRun(HANDLER_TAG, operationComponent, absHolder, new HashMap<String, String>() {
                    {
                        put("code", eventValue.toString());
                    }
                });
                operationClick(absHolder, storageComponent, operateCode);
            }
        }
        // A single failure is recorded only when no action matched.
        if (!isFindEvent) {
            DynamicEventCommitter.commitEventFailedRun(HANDLER_TAG, operationComponent, absHolder, "event code not found: " + eventValue.toString());
        }
    }

    /**
     * Returns false without posting when any argument or the action's event is null, and true
     * after posting. An action with a URL posts event 10 with the URL, its template item, the
     * storage component, an optional openTarget and, when the code is set, a need_refresh flag. An
     * action without a URL posts event 8 with the template item, the storage component and
     * itemIndex.
     */
    public static boolean operationClick(AbsHolder mBaseComponentHolder, StorageComponent mStorageComponent, OrderAction operateCode) {
        if (mBaseComponentHolder == null || mStorageComponent == null || operateCode == null || operateCode.event == null) {
            return false;
        }
        TemplateItem basicInfo = operateCode.event;
        String openUrl = operateCode.url;
        if (!TextUtils.isEmpty(openUrl)) {
            OrderRequest mOrderRequest = new OrderRequest(openUrl);
            mOrderRequest.setBasicInfo(basicInfo);
            mOrderRequest.setStorageComponent(mStorageComponent);
            if (!TextUtils.isEmpty(operateCode.openTarget)) {
                mOrderRequest.addExtraParams("openTarget", operateCode.openTarget);
            }
            if (!TextUtils.isEmpty(basicInfo.code)) {
                // need_refresh is true only for the four rating codes listed; any other non-empty
                // code sends false.
                boolean isFeedBack = "tmallAppendRate".equals(basicInfo.code) || "appendRate".equals(basicInfo.code) || "rateOrder".equals(basicInfo.code) || "tmallRateOrder".equals(basicInfo.code);
                mOrderRequest.addExtraParams("need_refresh", isFeedBack);
            }
            mBaseComponentHolder.postEvent(10, mOrderRequest);
        } else {
            OrderRequest mOrderRequest = new OrderRequest(basicInfo, mStorageComponent);
            // handleEvent stamps itemIndex only on the first three actions, so actions past the
            // third are not stamped there.
            mOrderRequest.addExtraParams("itemIndex", operateCode.itemIndex);
            mBaseComponentHolder.postEvent(8, mOrderRequest);
        }
        return true;
    }
}
