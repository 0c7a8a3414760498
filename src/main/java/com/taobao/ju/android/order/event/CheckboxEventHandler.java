/*
 * Turns checkbox event 12 into a Message for an Android Handler. The message has arg1 set to 12
 * and carries the "isChecked" string under the same key in its data bundle.
 */
package com.taobao.ju.android.order.event;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.taobao.android.order.kit.request.OrderRequest;
import com.taobao.verify.Verifier;

public class CheckboxEventHandler extends BaseEventHandler {
    private Handler handler;

    public CheckboxEventHandler(EventHandlerParam eventContext,Handler rHandler) {
        super(eventContext);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        handler = rHandler;
    }

    @Override
    protected boolean process(int eventId, OrderRequest request, EventHandlerParam context) {
        boolean isProcess = false;
        // Without a handler the event is left unprocessed and false is returned.
        if (eventId == 12 && handler!=null) {
            // A null extras map gives an empty string; a map without the key gives null.
            String isChecked = request.getExtraParams()!=null? (String) request.getExtraParams().get("isChecked"):"";

            isProcess = true;
            Message msg = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("isChecked",isChecked);
            msg.setData(bundle);
            msg.arg1 = 12;
            handler.sendMessage(msg);
        }
        return isProcess;
    }
}
