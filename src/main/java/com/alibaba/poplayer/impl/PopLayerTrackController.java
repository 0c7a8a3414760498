/*
 * Track controller for plain View objects whose callbacks are all empty, so creating, adding,
 * removing and destroying views and receiving events have no effect here.
 */
package com.alibaba.poplayer.impl;

import android.content.Context;
import android.view.View;

import com.alibaba.poplayer.sando.ATrackController;

import org.json.JSONObject;

public class PopLayerTrackController extends ATrackController<View> {
    @Override
    public void createView(Context currentContext, JSONObject jsonObject, int screenWith, int screenHeight) {

    }

    @Override
    public void onViewAdded(Context poplayerContext) {

    }

    @Override
    public void onViewRemoved(Context poplayerContext) {

    }

    @Override
    public void destroyView() {

    }

    @Override
    public void onReceiveEvent(Context context, String eventId, String status) {
    }
}
