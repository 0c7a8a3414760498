// Stand-in for the prediction SDK's service (com.alibaba.emas.datalab.DatalabService): keeps each business's listener;
// no prediction service runs here, so none is told of a stage.
package com.alibaba.emas.datalab;

import java.util.EnumMap;
import java.util.Map;

public class DatalabService {
    private static final DatalabService INSTANCE = new DatalabService();
    private final Map<DatalabBizType, DatalabListener> listeners = new EnumMap<DatalabBizType, DatalabListener>(DatalabBizType.class);

    public static DatalabService getInstance() {
        return INSTANCE;
    }

    public synchronized void registDatalabListener(DatalabBizType type, DatalabListener listener) {
        listeners.put(type, listener);
    }
}
