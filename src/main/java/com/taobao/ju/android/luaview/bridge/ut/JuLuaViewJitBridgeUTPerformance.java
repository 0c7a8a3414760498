/*
 * Forwards performance tracking from Lua to JUTPerformance and fills in defaults. In register,
 * begin and end, a null measure point becomes "loadTime", and in begin and end a null mark point
 * becomes "totalTime". utAlarmSuccess passes its arguments unchanged. Dimension maps are reduced
 * to strings: register keeps only the non-null values and drops the keys, while utAlarmFail keeps
 * every key-value pair.
 */
package com.taobao.ju.android.luaview.bridge.ut;

import com.taobao.ju.android.common.usertrack.JUTPerformance;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * lua 里面用来上报performance的ut
 */
public class JuLuaViewJitBridgeUTPerformance {
    public void utPerfRegister(String module, String measurePoint, Object dimension) {
        // A dimension that is not a Map registers with an empty list.
        List<String> dimensions = new ArrayList<String>();
        if (dimension instanceof Map) {
            Set keset = ((Map) dimension).keySet();
            for (Object key : keset) {
                Object value = ((Map) dimension).get(key);
                if(value != null){
                    // Values are added in the map's iteration order. A HashMap does not keep the
                    // order the script used.
                    dimensions.add(String.valueOf(value));
                }
            }
        }
        JUTPerformance.utPerfRegister(module, measurePoint == null ? "loadTime" : measurePoint, dimensions);
    }

    public void utPerfBegin(String module, String measurePoint, String markPoint) {
        JUTPerformance.utPerfBegin(module, measurePoint == null ? "loadTime" : measurePoint, markPoint == null ? "totalTime" : markPoint);
    }

    public void utPerfEnd(String module, String measurePoint, String markPoint) {
        JUTPerformance.utPerfEnd(module, measurePoint == null ? "loadTime" : measurePoint, markPoint == null ? "totalTime" : markPoint);
    }

    public void utAlarmSuccess(String module, String measurePoint, String markPoint) {
        JUTPerformance.utAlarmSuccess(module, measurePoint, markPoint);
    }

    public void utAlarmFail(Object dimension) {
        // A dimension that is not a Map reports nothing.
        if (dimension instanceof Map) {
            Map<String, String> dims = new HashMap<String, String>();
            Set keset = ((Map) dimension).keySet();
            for (Object key : keset) {
                // A null value becomes the string "null" through String.valueOf.
                dims.put(String.valueOf(key), String.valueOf(((Map) dimension).get(key)));
            }
            JUTPerformance.utAlarmFail(dims);
        }
    }
}
