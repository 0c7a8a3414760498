// Stand-in for an AppMonitor measure value set (com.alibaba.mtl.appmonitor.model).
package com.alibaba.mtl.appmonitor.model;

public class MeasureValueSet {
    public static MeasureValueSet create() {
        return new MeasureValueSet();
    }

    public MeasureValueSet setValue(String name, double value) {
        return this;
    }
}
