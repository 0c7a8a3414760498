/*
 * Sets up the order kit: the constructor copies the screen height, width and density of the
 * Context found under the context key into static ScreenUtils fields, while load and unload do
 * nothing. newListAdapter builds an OrderListAdapter with a split-join rule and event namespace,
 * using a new CellSplitJoinRule when no rule is passed.
 */
package com.taobao.android.order.kit.render;

import android.content.Context;
import android.view.WindowManager;

import com.taobao.android.order.kit.adapter.CellSplitJoinRule;
import com.taobao.android.order.kit.adapter.OrderListAdapter;
import com.taobao.android.order.kit.adapter.SplitJoinRule;
import com.taobao.android.order.kit.utils.ScreenUtils;
import com.taobao.android.trade.protocol.TradeKitLoader;

import java.util.Map;

/**
 * 订单内核加载器，创建时初始化屏幕相关元数据
 */
public class OrderKitLoader implements TradeKitLoader {

    /**
     * Key under which the constructor's args must hold an Android Context; it is public and not
     * final.
     */
    public static String CONTEXT = "context";

    public OrderKitLoader(Map<String, Object> args) {
        initScreenMetrics(args);
    }

    @Override
    public void load(Map<String, Object> args) {

    }

    /**
     * 初始化屏幕相关元数据
     */
    private void initScreenMetrics(Map<String, Object> args) {
        // Returns without touching ScreenUtils when args is null, lacks the key, or maps it to
        // null or a non-Context, so those fields keep any earlier values.
        if (args == null || !args.containsKey(CONTEXT)) {
            return;
        }

        Object context = args.get(CONTEXT);

        if (!(context instanceof Context)) {
            return;
        }

        Context ct = (Context) context;

        WindowManager windowManager = (WindowManager) ct.getSystemService(Context.WINDOW_SERVICE);

        // Height and width come from the default display in pixels, while density is the scale
        // factor from the context's display metrics.
        ScreenUtils.screen_height = windowManager.getDefaultDisplay().getHeight();
        ScreenUtils.screen_width = windowManager.getDefaultDisplay().getWidth();
        ScreenUtils.screen_density = ct.getResources().getDisplayMetrics().density;


    }

    @Override
    public void unload() {

    }

    public OrderListAdapter newListAdapter(SplitJoinRule rule,String nameSpace) {
        OrderListAdapter adapter = new OrderListAdapter();
        adapter.setSplitJoinRule(rule);
        adapter.setEventNameSpace(nameSpace);
        return adapter;
    }

    public OrderListAdapter newListAdapter(String nameSpace) {
        return newListAdapter(new CellSplitJoinRule(),nameSpace);
    }

}
