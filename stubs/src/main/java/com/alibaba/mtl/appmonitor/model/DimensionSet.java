// Stand-in for an AppMonitor dimension set (com.alibaba.mtl.appmonitor.model).
package com.alibaba.mtl.appmonitor.model;

public class DimensionSet {
    public static DimensionSet create() {
        return new DimensionSet();
    }

    public DimensionSet addDimension(String name) {
        return this;
    }

    public DimensionSet addDimension(Dimension dimension) {
        return this;
    }
}
