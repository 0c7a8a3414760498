/*
 * When a cart event carries an engine, looks up the "recommend_container" through the engine's
 * container manager and, if it is a RecommendContainer, calls resetIsGetRecommendSuccess on it.
 * The result depends only on whether the event had an engine.
 */
package com.taobao.ju.android.cart.recommend.event;

import android.app.Activity;

import com.alibaba.android.cart.kit.core.BaseCartCore;
import com.alibaba.android.cart.kit.core.AbsEventSubscriber;
import com.alibaba.android.cart.kit.core.container.ContainerManager;
import com.alibaba.android.cart.kit.core.CartEvent;
import com.taobao.android.trade.event.EventResult;
import com.taobao.ju.android.cart.recommend.RecommendContainer;

public class ResetRecommendEvent extends AbsEventSubscriber {
    private BaseCartCore engine;
    private Activity activity;

    @Override
    protected EventResult handleEvent(CartEvent cartEvent) {
        if (cartEvent.getEngine() != null) {
            this.engine = cartEvent.getEngine();
            this.activity = engine.getContext();
            ContainerManager containerManager = engine.getContainerManager();
            if (containerManager != null) {
                com.alibaba.android.cart.kit.core.container.a container = containerManager.getContainer("recommend_container");
                // The instanceof test also rules out null. A missing container or one of another
                // type resets nothing, yet SUCCESS is still returned because an engine was
                // present.
                if (container != null && container instanceof RecommendContainer) {
                    RecommendContainer recommendContainer = (RecommendContainer) container;
                    recommendContainer.resetIsGetRecommendSuccess();
                }
            }
            return EventResult.SUCCESS;
        } else {
            return EventResult.FAILURE;
        }
    }
}
