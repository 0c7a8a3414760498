// Stand-in for the pop layer SDK's com.alibaba.poplayer.sando.ATrackController: the base of a view that a layer puts
// over a tracked view of the page; TrackControllerFactory makes one by its registered type.
package com.alibaba.poplayer.sando;

import android.content.Context;
import android.view.View;

import org.json.JSONObject;

public abstract class ATrackController<V extends View> {

    public abstract void createView(Context currentContext, JSONObject jsonObject, int screenWith, int screenHeight);

    public abstract void onViewAdded(Context poplayerContext);

    public abstract void onViewRemoved(Context poplayerContext);

    public abstract void destroyView();

    public abstract void onReceiveEvent(Context context, String eventId, String status);
}
