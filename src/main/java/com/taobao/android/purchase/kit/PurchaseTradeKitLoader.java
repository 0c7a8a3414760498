/*
 * Registers purchase UI event handlers on an event bus scoped to an Android context, and tears
 * that bus down again when the kit is unloaded. The constructor stores the context that both load
 * and unload pass to EventCenter. Between load and unload, any event whose integer id was
 * registered in load goes to that handler.
 */
package com.taobao.android.purchase.kit;

import android.content.Context;

import com.taobao.android.purchase.kit.event.DecreaseQuantityEvent;
import com.taobao.android.purchase.kit.event.EditAddressEvent;
import com.taobao.android.purchase.kit.event.EditQuantityEvent;
import com.taobao.android.purchase.kit.event.IncrementClickCountEvent;
import com.taobao.android.purchase.kit.event.IncreaseQuantityEvent;
import com.taobao.android.purchase.kit.event.NavigateUrlEventHandler;
import com.taobao.android.purchase.kit.event.PrepareAddressEvent;
import com.taobao.android.purchase.kit.event.ShowBasicSingleSelectEvent;
import com.taobao.android.purchase.kit.event.ShowCustomPanelEvent;
import com.taobao.android.purchase.kit.event.ShowDatePickerEvent;
import com.taobao.android.purchase.kit.event.ShowDetailPanelEvent;
import com.taobao.android.purchase.kit.event.ShowGiftPickerEvent;
import com.taobao.android.purchase.kit.event.ShowMultiSelectPanelEvent;
import com.taobao.android.purchase.kit.event.ShowOptionPanelEvent;
import com.taobao.android.purchase.kit.event.ShowPanelEvent;
import com.taobao.android.purchase.kit.event.ShowRichSelectPanelEvent;
import com.taobao.android.purchase.kit.event.ShowSelectorPanelEvent;
import com.taobao.android.purchase.kit.event.ShowSingleSelectEvent;
import com.taobao.android.purchase.kit.event.ToggleAgreeEvent;
import com.taobao.android.purchase.kit.event.ToggleBasicCheckedEvent;
import com.taobao.android.purchase.kit.event.ToggleCheckedEvent;
import com.taobao.android.purchase.kit.event.ToggleSelectedEvent;
import com.taobao.android.trade.event.EventBus;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.android.trade.protocol.TradeKitLoader;

import java.util.Map;

/**
 * Both lifecycle methods depend on the context given at construction, so load and unload act on
 * the same EventCenter entry.
 */
public class PurchaseTradeKitLoader implements TradeKitLoader {

    /**
     * Key for EventCenter lookups; it is assigned once in the constructor and never changes, so
     * unload always targets the bus that load filled.
     */
    private Context context;

    public PurchaseTradeKitLoader(Context context) {
        this.context = context;
    }

    public void load(Map<String, Object> config) {
        // EventCenter hands back the bus tied to this context, so handlers registered below are
        // visible to code that fetches the bus with the same context.
        EventBus bus = EventCenter.getInstance(context);

        // Registers each purchase event id with its handler
        bus.register(1000, new ShowPanelEvent());
        bus.register(1003, new ShowGiftPickerEvent());
        bus.register(1004, new ShowDetailPanelEvent());
        bus.register(1005, new ShowSelectorPanelEvent());
        bus.register(1006, new ShowOptionPanelEvent());
        bus.register(1007, new ShowDatePickerEvent());

        bus.register(1009, new ToggleSelectedEvent());
        bus.register(1010, new ToggleCheckedEvent());
        bus.register(1011, new ShowCustomPanelEvent());
        bus.register(1014, new ShowSingleSelectEvent());
        // The ids here are registered out of numeric order, but each id in this method appears
        // only once.
        bus.register(1019, new DecreaseQuantityEvent());
        bus.register(1017, new EditQuantityEvent());
        bus.register(1018, new IncreaseQuantityEvent());
        bus.register(1016, new ShowMultiSelectPanelEvent());
        bus.register(1020, new ShowBasicSingleSelectEvent());
        bus.register(1015, new NavigateUrlEventHandler());
        bus.register(1022, new ToggleBasicCheckedEvent());
        bus.register(1021, new ToggleAgreeEvent());
        bus.register(1023, new IncrementClickCountEvent());
        // The two address handlers use five-digit ids, so only events fired as 10027 or 10028
        // reach them.
        bus.register(10027, new PrepareAddressEvent());
        bus.register(10028, new EditAddressEvent());
        bus.register(1029, new ShowRichSelectPanelEvent());
    }

    public void unload() {
        // Uses the same stored context as load, so the bus state created there is released here.
        EventCenter.destroy(context);
    }
}
