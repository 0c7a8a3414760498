// Stand-in for the DW video SDK (com.taobao.avplayer; the video player is not rebuilt): the container's gestures: taps go to the click listener, gestures to the gesture listeners while enabled.
package com.taobao.avplayer.view;

import android.gesture.GestureOverlayView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GestureController {
    private DWContainer container;
    private final List<GestureOverlayView.OnGestureListener> gestureListeners = new ArrayList<GestureOverlayView.OnGestureListener>();
    private boolean enabled = true;

    public GestureController(DWContainer container) {
        this.container = container;
    }

    public void addOnGestureListener(GestureOverlayView.OnGestureListener listener) {
        if (listener != null && !gestureListeners.contains(listener)) {
            gestureListeners.add(listener);
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        if (container != null) {
            container.setOnClickListener(listener);
        }
    }

    public void destroy() {
        gestureListeners.clear();
        container = null;
    }
}
