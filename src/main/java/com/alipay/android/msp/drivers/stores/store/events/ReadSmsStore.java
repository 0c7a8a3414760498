/*
 * Starts SMS listening for a local event. The action's JSON data configures one reading task,
 * which is queued on the shared SMS handler and reports any text it finds by itself, so this
 * method always returns null.
 */
package com.alipay.android.msp.drivers.stores.store.events;

import android.support.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alipay.android.msp.drivers.actions.EventAction;
import com.alipay.android.msp.drivers.stores.store.LocalEventStore;
import com.alipay.android.msp.drivers.stores.storecenter.TradeActionStoreCenter;
import com.alipay.android.msp.utils.LogUtil;
import com.alipay.android.msp.utils.MspReadSmsHandler;
import com.alipay.android.msp.utils.MspReadSmsTool;

/**
 * Description :   监听短信并且将短信内容返回
 */

public class ReadSmsStore extends LocalEventStore {


    /**
     * Created on the first action that carries data and reused afterwards, so later actions queue
     * the same task with its first configuration.
     */
    private MspReadSmsTool readSmsTool;

    public ReadSmsStore(int storeType) {
        super(storeType);
    }

    @Nullable
    @Override
    public String onMspAction(EventAction action, EventAction.MspEvent event) {
        if (mspContext != null) {
            try {
                String params = action.getActionData();
                if (params != null) {
                    if (readSmsTool == null) {
                        // A null input element name makes the task send its result to the render
                        // plugin. The last network request time limits matching to messages
                        // received after it. The cast throws if the store center is another type,
                        // and the catch logs it.
                        readSmsTool = new MspReadSmsTool(context, JSON.parseObject(params), null, ((TradeActionStoreCenter) mspContext.getStoreCenter()).getLastNetReqTime());
                    }
                    MspReadSmsHandler.getInstance(context).addSmsBean(readSmsTool);
                }
            } catch (Exception e) {
                LogUtil.printExceptionStackTrace(e);
            }
        }
        return null;
    }


}
