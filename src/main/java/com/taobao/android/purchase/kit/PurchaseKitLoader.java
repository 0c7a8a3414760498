/*
 * Wires purchase UI events to their handlers. load fetches the event bus for the stored Context
 * and registers one new subscriber object under each integer event id. unload destroys the bus for
 * that same Context. The ids are the only link between a sender and the handler that reacts, so a
 * sender must post exactly the id registered here; UrlEvent, for instance, carries 1015, which
 * maps to NavigateUrlHandler. load has to run before events are posted for them to find any
 * handler.
 */
package com.taobao.android.purchase.kit;

import android.content.Context;

import com.taobao.android.purchase.kit.action.ShowDetailPanelEvent;
import com.taobao.android.purchase.kit.action.ShowGiftPickerEvent;
import com.taobao.android.purchase.kit.action.ShowSecondaryPanelEvent;
import com.taobao.android.purchase.kit.event.AddressEditHandler;
import com.taobao.android.purchase.kit.event.AddressSelectHandler;
import com.taobao.android.purchase.kit.event.AgreeToggleHandler;
import com.taobao.android.purchase.kit.event.ButtonClickCountHandler;
import com.taobao.android.purchase.kit.event.CheckedToggleHandler;
import com.taobao.android.purchase.kit.event.DatePickerHandler;
import com.taobao.android.purchase.kit.event.DeliverySelectHandler;
import com.taobao.android.purchase.kit.event.FeaturePanelHandler;
import com.taobao.android.purchase.kit.event.ItemCheckedToggleHandler;
import com.taobao.android.purchase.kit.event.ItemPanelHandler;
import com.taobao.android.purchase.kit.event.ItemSelectHandler;
import com.taobao.android.purchase.kit.event.MultiSelectHandler;
import com.taobao.android.purchase.kit.event.NavigateUrlHandler;
import com.taobao.android.purchase.kit.event.OptionPanelHandler;
import com.taobao.android.purchase.kit.event.PromotionPanelHandler;
import com.taobao.android.purchase.kit.event.QuantityDecreaseHandler;
import com.taobao.android.purchase.kit.event.QuantityEditHandler;
import com.taobao.android.purchase.kit.event.QuantityIncreaseHandler;
import com.taobao.android.purchase.kit.event.RichSelectHandler;
import com.taobao.android.purchase.kit.event.SelectedToggleHandler;
import com.taobao.android.trade.event.EventBus;
import com.taobao.android.trade.event.EventBus2;
import com.taobao.android.trade.protocol.TradeKitLoader;

import java.util.Map;

/**
 * Implements the trade kit loader contract, so a host can install and remove this whole set of
 * handlers as one unit.
 */
public class PurchaseKitLoader implements TradeKitLoader {

    /**
     * Kept so that unload looks up the bus with the same Context that load registered on.
     */
    private Context context;

    public PurchaseKitLoader(Context context) {
        this.context = context;
    }

    @Override
    public void load(Map<String, Object> embedKits) {
        // Each handler is created fresh on every load call. The registration order below is not
        // numeric, and no id appears twice.
        EventBus bus = EventBus2.getInstance(context);
        bus.register(1000, new FeaturePanelHandler());
        bus.register(1003, new ShowGiftPickerEvent());
        bus.register(1004, new ShowSecondaryPanelEvent());
        bus.register(1005, new ItemPanelHandler());
        bus.register(1006, new ShowDetailPanelEvent());
        bus.register(1007, new DatePickerHandler());
        bus.register(1009, new SelectedToggleHandler());
        bus.register(1010, new OptionPanelHandler());
        bus.register(1011, new CheckedToggleHandler());
        bus.register(1014, new ItemSelectHandler());
        bus.register(1019, new QuantityDecreaseHandler());
        bus.register(1017, new QuantityEditHandler());
        bus.register(1018, new QuantityIncreaseHandler());
        bus.register(1016, new MultiSelectHandler());
        bus.register(1020, new PromotionPanelHandler());
        // Must equal the id UrlEvent passes to its superclass; otherwise URL events would not
        // reach NavigateUrlHandler through this mapping.
        bus.register(1015, new NavigateUrlHandler());
        bus.register(1022, new ItemCheckedToggleHandler());
        bus.register(1021, new AgreeToggleHandler());
        bus.register(1023, new ButtonClickCountHandler());
        bus.register(10027, new AddressSelectHandler());
        bus.register(10028, new AddressEditHandler());
        bus.register(1029, new RichSelectHandler());
        bus.register(1030, new DeliverySelectHandler());

    }

    @Override
    public void unload() {
        // Tears down through EventBus2 by Context instead of unregistering each id, so it depends
        // on load having used this same Context.
        EventBus2.destroy(context);
    }
}
