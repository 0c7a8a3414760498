// Stand-in for an AppMonitor measure definition (com.alibaba.mtl.appmonitor.model).
package com.alibaba.mtl.appmonitor.model;

public class Measure {
    public final String name;

    public Measure(String name) {
        this.name = name;
    }

    public Measure(String name, Double constantValue) {
        this.name = name;
    }

    public Measure(String name, Double constantValue, Double min, Double max) {
        this.name = name;
    }

    public void setRange(Double min, Double max) {
    }
}
