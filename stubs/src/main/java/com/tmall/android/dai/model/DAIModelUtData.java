// Stand-in for the on-device AI SDK's tracked-event trigger data (com.tmall.android.dai.model.DAIModelUtData): from the config's data map.
package com.tmall.android.dai.model;

import java.util.Map;

public class DAIModelUtData {
    private final Map<String, Object> data;

    public DAIModelUtData(Map<String, Object> data) {
        this.data = data;
    }

    /** The event id of the "eventId" entry; 0 when absent or no number. */
    public int getEventId() {
        Object id = data == null ? null : data.get("eventId");
        try {
            return id == null ? 0 : Integer.parseInt(String.valueOf(id));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
