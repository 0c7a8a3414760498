// Stand-in for the cart kit's tracker (com.alibaba.android.cart.kit.track.UserTracker): hands a tracked action to the
// page track listener of its engine, calling the callback that its key names.
package com.alibaba.android.cart.kit.track;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.cart.kit.core.BaseCartCore;
import com.alibaba.android.cart.kit.track.performance.PerformanceTrackListener;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.WeakHashMap;

public class UserTracker {

    private static final Map<BaseCartCore<?, ?>, CartTrackListener> LISTENERS = new WeakHashMap<BaseCartCore<?, ?>, CartTrackListener>();

    public static void regist(BaseCartCore<?, ?> engine) {
        LISTENERS.put(engine, engine.getUserTrackListener());
    }

    public static void unRegist(BaseCartCore<?, ?> engine) {
        LISTENERS.remove(engine);
    }

    public static PerformanceTrackListener getPerformTrackListener(BaseCartCore<?, ?> engine) {
        CartTrackListener listener = LISTENERS.get(engine);
        return listener == null ? null : listener.getPerformanceTrackListener();
    }

    public static com.alibaba.android.cart.kit.track.listener.CartTrackListener getPageTrackListener(BaseCartCore<?, ?> engine) {
        CartTrackListener listener = LISTENERS.get(engine);
        return listener == null ? null : listener.getPageTrackListener();
    }

    public static void postEvent(TrackEventBuilder event) {
        CartTrackListener listener = event == null ? null : LISTENERS.get(event.engine);
        com.alibaba.android.cart.kit.track.listener.CartTrackListener page = listener == null ? null : listener.getPageTrackListener();
        if (page == null) {
            return;
        }
        try {
            Method method = page.getClass().getMethod(event.key, Context.class, String.class, Object.class, Map.class);
            method.invoke(page, event.engine.getContext(), event.key, event.param, event.extras);
        } catch (NoSuchMethodException e) {
            Log.d("UserTracker", "no callback for " + event.key);
        } catch (Exception e) {
            Log.w("UserTracker", "track " + event.key, e);
        }
    }
}
