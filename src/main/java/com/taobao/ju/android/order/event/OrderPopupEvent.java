/*
 * On event 10, shows the request URL in an H5 float. It uses the half-screen float when the
 * openTarget extra equals "sheet" and the full-screen float otherwise. Then it sets the template
 * code and main order id as click args. processEvent returns false in every case.
 */
package com.taobao.ju.android.order.event;

import android.app.Activity;
import android.text.TextUtils;

import com.taobao.android.order.kit.request.OrderRequest;
import com.taobao.ju.android.order.widget.FullScreenH5Float;
import com.taobao.ju.android.order.widget.HalfScreenH5Float;
import com.taobao.order.template.TemplateItem;

import java.util.HashMap;

public class OrderPopupEvent extends OrderEventHandler {

    public OrderPopupEvent(EventContext context) {
        super(context);
    }

    @Override
    protected boolean processEvent(int eventId, OrderRequest params, EventContext context) {
        if (10 == eventId) {
            HashMap<String, Object> extraParams = params.getExtraParams();
            // TextUtils.equals accepts null, so a missing openTarget or a null extras map goes to
            // the full-screen branch.
            if(null != extraParams && TextUtils.equals("sheet", (String)extraParams.get("openTarget"))) {
                showSheetDialog(context.getAct(), params.getUrl());
            }else {
                showOrderDialog(params, context);
            }
            // For example, template code "x" with id "123" gives {"x", "orderId=123"}, and a
            // missing component gives "orderId=".
            String orderId = params.getStorageComponent() == null ? "" : params.getStorageComponent().getMainOrderId();
            TemplateItem tpl = params.getBasicInfo();
            // Without template info, no args are set and any earlier ones remain to be logged.
            if(null != tpl) {
                setClickArgs(new String[]{tpl.code, "orderId=" +  (TextUtils.isEmpty(orderId) ? "" : orderId)});
            }
        }

        return false;
    }

    private void showSheetDialog(Activity activity, String url) {
        new HalfScreenH5Float(activity, url).show();
    }

    private void showOrderDialog(OrderRequest params, EventContext context) {
        FullScreenH5Float h5Float = new FullScreenH5Float(context.getAct(), params.getUrl());
        h5Float.show();

        TemplateItem tpl = params.getBasicInfo();
        // Only the wirelessRefund template refreshes both the order detail and the order list.
        // Sheets never refresh.
        boolean isWirelessRefund = tpl != null && "wirelessRefund".equals(tpl.code);
        if (isWirelessRefund) {
            com.taobao.order.common.helper.OrderRefreshHelper.refreshOrderDetail(context.getAct());
            com.taobao.order.common.helper.OrderRefreshHelper.refreshOrderList(context.getAct());
        }
    }
}
