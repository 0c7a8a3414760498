// Stand-in for AppMonitor under its obfuscated name com.alibaba.mtl.appmonitor.a (Stat as c, Alarm as
// a_2, Counter as b): the app monitor service isn't here, so like AppMonitor it records nothing.
package com.alibaba.mtl.appmonitor;

import com.alibaba.mtl.appmonitor.model.DimensionValueSet;

public class a extends AppMonitor {

    public static class c extends AppMonitor.Stat {
        public static void begin(String module, String monitorPoint, String measure) {
        }

        public static void end(String module, String monitorPoint, String measure) {
        }

        public static void commit(String module, String monitorPoint, double value) {
        }

        public static void commit(String module, String monitorPoint, DimensionValueSet dimensionValues, double value) {
        }
    }

    public static class a_2 extends AppMonitor.Alarm {
    }

    public static class b extends AppMonitor.Counter {
    }
}
