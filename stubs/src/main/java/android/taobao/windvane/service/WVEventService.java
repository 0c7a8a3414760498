// Stand-in for WindVane's event bus (android.taobao.windvane.service): native listeners hear the events that pages and
// plugins post (3003: a page's notification to native), in the order they were added; the first listener that
// answers with success ends the dispatch.
package android.taobao.windvane.service;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class WVEventService {
    private static final WVEventService INSTANCE = new WVEventService();

    private final List<WVEventListener> listeners = new CopyOnWriteArrayList<>();

    public static WVEventService getInstance() {
        return INSTANCE;
    }

    public void addEventListener(WVEventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeEventListener(WVEventListener listener) {
        listeners.remove(listener);
    }

    public WVEventResult onEvent(int eventType, Object... args) {
        WVEventContext context = new WVEventContext();
        for (WVEventListener listener : listeners) {
            WVEventResult result = listener.onEvent(eventType, context, args);
            if (result != null && result.isSuccess) {
                return result;
            }
        }
        return new WVEventResult(false);
    }
}
