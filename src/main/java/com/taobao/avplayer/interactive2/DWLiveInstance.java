/*
 * Stores the activity, source tag, a string parameter map and a render listener for one room, and
 * uses them to display each incoming message. Each render call builds a new TBDWInstance from
 * these stored settings, tags it with the message type and hands it the response.
 */
package com.taobao.avplayer.interactive2;

import android.app.Activity;

import com.taobao.avplayer.TBDWInstance;
import com.taobao.avplayer.core.IDWLiveRenderListener;
import com.taobao.avplayer.core.model.DWResponse;

import java.util.HashMap;

public class DWLiveInstance {

    private Activity activity;
    private String from;
    private HashMap<String, String> utParams;
    protected boolean live;

    private IDWLiveRenderListener renderListener;

    public DWLiveInstance(Activity activity, String from, HashMap<String, String> utParams, IDWLiveRenderListener renderListener) {
        // The live flag defaults to true.
        this(activity, from, utParams, renderListener, true);
    }

    public DWLiveInstance(Activity activity, String from, HashMap<String, String> utParams, IDWLiveRenderListener renderListener, boolean live) {
        this.activity = activity;
        this.from = from;
        this.utParams = utParams;
        this.renderListener = renderListener;
        this.live = live;

    }

    public void render(String type, DWResponse response) {
        TBDWInstance instance = null;
        // A null response does nothing; otherwise a fresh instance is built on every call, so
        // nothing carries over between messages through this object.
        if (response != null) {
            TBDWInstance.Builder builder = new TBDWInstance.Builder(activity);
            builder.setFrom(from);
            builder.setLive(live);
            builder.setUTParams(utParams);
            builder.setIDWLiveRenderListener(renderListener);
            instance = builder.create();
            instance.msgId = type;
            instance.render(type, response);
        }
    }

}
