package com.taobao.ju.android.cart.recommend.event;

import android.app.Activity;

import com.alibaba.android.cart.kit.core.a;
import com.alibaba.android.cart.kit.core.c;
import com.alibaba.android.cart.kit.core.container.ContainerManager;
import com.alibaba.android.cart.kit.core.f;
import com.taobao.android.trade.event.EventResult;

/**
 * Asks the container manager to load data for "recommend_container". It returns SUCCESS whenever
 * an engine exists, even when there is no manager and nothing is requested.
 */
public class RequestRecommendEvent extends c {
    private a engine;
    private Activity activity;

    @Override
    protected EventResult b(f cartEvent) {
        if (cartEvent.getEngine() != null) {
            this.engine = cartEvent.getEngine();
            this.activity = engine.getContext();
            ContainerManager containerManager = engine.getContainerManager();
            if (containerManager != null) {
                containerManager.doRequestData("recommend_container", null);
            }
            return EventResult.SUCCESS;
        } else {
            return EventResult.FAILURE;
        }
    }
}
