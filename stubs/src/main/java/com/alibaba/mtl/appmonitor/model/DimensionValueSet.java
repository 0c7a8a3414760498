// Stand-in for an AppMonitor dimension value set (com.alibaba.mtl.appmonitor.model).
package com.alibaba.mtl.appmonitor.model;

public class DimensionValueSet {
    public static DimensionValueSet create() {
        return new DimensionValueSet();
    }

    public DimensionValueSet setValue(String name, String value) {
        return this;
    }
}
