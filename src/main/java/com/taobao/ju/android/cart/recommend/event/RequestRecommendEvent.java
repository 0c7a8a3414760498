/*
 * When a cart event carries an engine, asks the engine's container manager to load data for the
 * container registered as "recommend_container". It reports FAILURE only when no engine is
 * attached.
 */
package com.taobao.ju.android.cart.recommend.event;

import android.app.Activity;

import com.alibaba.android.cart.kit.core.BaseCartCore;
import com.alibaba.android.cart.kit.core.AbsEventSubscriber;
import com.alibaba.android.cart.kit.core.container.ContainerManager;
import com.alibaba.android.cart.kit.core.CartEvent;
import com.taobao.android.trade.event.EventResult;

public class RequestRecommendEvent extends AbsEventSubscriber {
    private BaseCartCore engine;
    private Activity activity;

    @Override
    protected EventResult handleEvent(CartEvent cartEvent) {
        if (cartEvent.getEngine() != null) {
            this.engine = cartEvent.getEngine();
            this.activity = engine.getContext();
            ContainerManager containerManager = engine.getContainerManager();
            if (containerManager != null) {
                // If the container manager is missing, the request is skipped but SUCCESS is still
                // returned, so the result alone does not show whether a load was started.
                containerManager.doRequestData("recommend_container", null);
            }
            return EventResult.SUCCESS;
        } else {
            return EventResult.FAILURE;
        }
    }
}
