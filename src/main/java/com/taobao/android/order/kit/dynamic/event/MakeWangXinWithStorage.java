/*
 * Starts the chat contact action for an order. It scans the cell's TalkSellerComponents for the
 * first value equal to "talkww" or "alicare", looks up that code's template item under "orderop",
 * posts event 8 with that item and the storage component, and records a success with the code. A
 * component whose values hold neither code records a failure, and the scan moves on to the next
 * component.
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

public class MakeWangXinWithStorage extends a {
    public static final String HANDLER_TAG = "makeWangXinWithStorage";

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

        for (BaseComponent2 component : orderCell.getComponentList()) {
            if (component != null && component instanceof TalkSellerComponent) {
                List<String> talkSellerValues = ((TalkSellerComponent) component).getTalkSellerValues();
                if (talkSellerValues == null || talkSellerValues.isEmpty()) {
                    DynamicEventCommitter.commitEventFailedRun(HANDLER_TAG, component, absHolder, "talk seller values is empty");
                    // An empty list stops the handler without checking later components.
                    return;
                }
                for (final String code : talkSellerValues) {
                    // Whichever of the two codes comes first in the list wins: with values
                    // ["alicare", "talkww"] the alicare item is posted.
                    if ("talkww".equals(code) || "alicare".equals(code)) {
                        TemplateItem mWangWangItem = OrderEngine.getInstance().findValidBasicInfo("orderop", code);
                        absHolder.postEvent(8,new OrderRequest(mWangWangItem,orderCell.getStorageComponent()));
                        DynamicEventCommitter.commitEventSuccessRun(HANDLER_TAG, component, absHolder, new HashMap<String, String>() {
                            {
                                put("code", code);
                            }
                        });
                        // Returning here ends the handler after the first post, so at most one
                        // request is sent per click, unlike the phone handler, which keeps
                        // scanning components.
                        return;
                    }
                }
                DynamicEventCommitter.commitEventFailedRun(HANDLER_TAG, component, absHolder, "not fount talkww and alicare code (original codes: " + talkSellerValues.toString() + ")");
            }
        }
    }
}
