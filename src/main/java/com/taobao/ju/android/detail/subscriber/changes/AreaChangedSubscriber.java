/*
 * Turns an AreaChangedEvent into a detail request through the activity's DetailController,
 * attaching the event's area id when it has one. An AreaChangedListener receives the response and
 * hands a non-null NodeBundle back to the controller to refresh the page.
 */
package com.taobao.ju.android.detail.subscriber.changes;

import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;
import com.taobao.ju.android.detail.controller.DetailController;
import com.taobao.ju.android.detail.event.AreaChangedEvent;
import com.taobao.wireless.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class AreaChangedSubscriber implements EventSubscriber<AreaChangedEvent> {

    public static final String TAG = "AreaChangedSubscriber";
    private ItemDetailActivity activity;

    public AreaChangedSubscriber(ItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public EventResult handleEvent(AreaChangedEvent event) {
        // SUCCESS is returned once the request has been issued, whatever its later outcome.
        requestAreaChange(activity.getController(), event);
        return DetailEventResult.SUCCESS;
    }

    private void requestAreaChange(final DetailController controller, AreaChangedEvent event) {
        // The map stays null for an empty area id, so wDetailRequest is then called with no
        // parameters rather than an empty map.
        Map<String, String> map = null;
        if (!StringUtil
                .isEmpty(event.areaId)) {
            map = new HashMap<String, String>();
            map.put("areaId", event.areaId);
        }
        controller.wDetailRequest(new AreaChangedListener(AreaChangedSubscriber.this,controller), map);
    }


    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }

}
