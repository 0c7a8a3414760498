/*
 * Sets up the order kit when the host loads it and creates list adapters. The constructor reads a
 * Context from the map under the "context" key. It copies screen height, width and density from it
 * into static KitConfig fields. Without that entry those fields keep whatever values they already
 * held. load and unload do nothing.
 */
package com.taobao.android.order.kit.render;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.taobao.android.order.kit.adapter.DefaultSplitJoinRule;
import com.taobao.android.order.kit.adapter.OrderListAdapter;
import com.taobao.android.order.kit.adapter.SplitJoinRule;
import com.taobao.android.order.kit.utils.KitConfig;
import com.taobao.android.trade.protocol.TradeKitLoader;

import java.util.Map;

public class OrderKitLoader implements TradeKitLoader {

    public static String CONTEXT = "context";

    public OrderKitLoader(Map<String, Object> map) {
        initScreenMetrics(map);

    }

    public void load(Map<String, Object> map) {

    }

    public void unload() {

    }

    private void initScreenMetrics(Map<String, Object> map) {
        if (map == null) {
            return;
        }
        // A missing key and a value of another type both skip the setup without an error.
        if (!map.containsKey(CONTEXT) || !(map.get(CONTEXT) instanceof Context)) {
            return;
        }
        Context context = (Context) map.get(CONTEXT);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        KitConfig.screen_height = wm.getDefaultDisplay().getHeight();
        KitConfig.screen_width = wm.getDefaultDisplay().getWidth();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        KitConfig.screen_density = dm.density;
    }

    public OrderListAdapter newListAdapter(SplitJoinRule rule, String eventName) {
        // The rule decides how the adapter splits and joins cells, and eventName becomes its event
        // namespace.
        OrderListAdapter adapter = new OrderListAdapter();
        adapter.setSplitJoinRule(rule);
        adapter.setEventNameSpace(eventName);
        return adapter;
    }

    /**
     * Uses a new default split-join rule for each adapter.
     */
    public OrderListAdapter newListAdapter(String eventName) {
        return newListAdapter(new DefaultSplitJoinRule(), eventName);
    }

}
