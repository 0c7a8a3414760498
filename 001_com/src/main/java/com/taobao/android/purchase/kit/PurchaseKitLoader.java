/*
 * Registers purchase subscribers under event ids 1000 to 1004 on the EventCenter tied to the
 * constructor's context when loaded, and on unload passes that same context to
 * EventCenter.destroy. Because both calls use the stored context, load and unload act on the same
 * center.
 */
package com.taobao.android.purchase.kit;

import android.content.Context;

import com.taobao.android.purchase.kit.event.OpenCouponPageSubscriber;
import com.taobao.android.purchase.kit.event.OpenGiftPickerSubscriber;
import com.taobao.android.purchase.kit.event.OpenExtraPageSubscriber;
import com.taobao.android.purchase.kit.event.OpenInstallationAddressSubscriber;
import com.taobao.android.purchase.kit.event.OpenSubPageSubscriber;
import com.taobao.android.trade.event.EventDispatcher;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.android.trade.protocol.TradeKitLoader;

import java.util.Map;

public class PurchaseKitLoader implements TradeKitLoader {

    private Context context;

    public PurchaseKitLoader(Context context){
        this.context=context;
    }

    @Override
    public void load(Map<String, Object> param) {
        // The dispatcher is keyed by the stored context, the same key that unload hands to
        // EventCenter.destroy.
        EventDispatcher eventCenter=EventCenter.getInstance(context);

        // Each id is registered to exactly one new subscriber instance, so posting an id in this
        // range reaches that subscriber.
        eventCenter.register(1000, new OpenInstallationAddressSubscriber());
        eventCenter.register(1001, new OpenGiftPickerSubscriber());
        eventCenter.register(1002,new OpenExtraPageSubscriber());
        eventCenter.register(1003,new OpenCouponPageSubscriber());
        eventCenter.register(1004,new OpenSubPageSubscriber());
    }

    @Override
    public void unload() {
        EventCenter.destroy(context);
    }


}
