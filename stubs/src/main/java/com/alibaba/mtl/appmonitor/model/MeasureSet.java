// Stand-in for an AppMonitor measure set (com.alibaba.mtl.appmonitor.model).
package com.alibaba.mtl.appmonitor.model;

public class MeasureSet {
    public static MeasureSet create() {
        return new MeasureSet();
    }

    public static MeasureSet create(String[] names) {
        MeasureSet set = new MeasureSet();
        for (String name : names) {
            set.addMeasure(name);
        }
        return set;
    }

    public MeasureSet addMeasure(Measure measure) {
        return this;
    }

    public MeasureSet addMeasure(String name) {
        return addMeasure(new Measure(name));
    }
}
