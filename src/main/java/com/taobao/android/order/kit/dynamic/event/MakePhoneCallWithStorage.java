/*
 * Starts the phone contact action for an order by finding each TalkSellerComponent in the cell and
 * looking for the "talkphone" code among its values. On a match it looks up the template item for
 * that code under "orderop", posts event 8 with that item and the storage component, and records a
 * success carrying the code. A component without the code records a failure that lists its codes.
 */
package com.taobao.android.order.kit.dynamic.event;

import android.view.View;

import com.taobao.android.dinamic.dinamic.a;
import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.android.order.kit.dynamic.helper.DynamicComponentHelper;
import com.taobao.android.order.kit.dynamic.helper.DynamicEventCommitter;
import com.taobao.android.order.kit.request.OrderRequest;
import com.taobao.order.OrderEngine;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.BaseComponent2;
import com.taobao.order.component.biz.TalkSellerComponent;
import com.taobao.order.template.TemplateItem;

import java.util.HashMap;
import java.util.List;

public class MakePhoneCallWithStorage extends a {
    public static final String HANDLER_TAG = "makePhoneCallWithStorage";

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
        // Every TalkSellerComponent is checked, so a cell with two of them can post twice.
        for (BaseComponent2 component : orderCell.getComponentList()) {
            if (component != null && component instanceof TalkSellerComponent) {
                List<String> talkSellerValues = ((TalkSellerComponent) component).getTalkSellerValues();
                if (talkSellerValues == null || talkSellerValues.isEmpty()) {
                    DynamicEventCommitter.commitEventFailedRun(HANDLER_TAG, component, absHolder, "talk seller values is empty");
                    // An empty value list ends the whole handler, so TalkSellerComponents later in
                    // the list are not checked.
                    return;
                }
                // 是否找到电话的code
                boolean isEventSuc = false;
                for (final String code : talkSellerValues) {
                    if ("talkphone".equals(code)) {
                        isEventSuc = true;
                        TemplateItem mPhoneItem = OrderEngine.getInstance().findValidBasicInfo("orderop", code);
                        absHolder.postEvent(8,new OrderRequest(mPhoneItem,orderCell.getStorageComponent()));
                        DynamicEventCommitter.commitEventSuccessRun(HANDLER_TAG, component, absHolder, new HashMap<String, String>() {
                            {
                                put("code", code);
                            }
                        });
                        // Only the first talkphone code in a component is used.
                        break;
                    }
                }
                if (!isEventSuc) {
                    DynamicEventCommitter.commitEventFailedRun(HANDLER_TAG, component, absHolder, "not fount talkphone code (original codes: " + talkSellerValues.toString() + ")");
                }
            }
        }
    }
}
