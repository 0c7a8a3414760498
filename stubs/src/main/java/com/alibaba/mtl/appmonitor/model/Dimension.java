// Stand-in for an AppMonitor dimension definition (com.alibaba.mtl.appmonitor.model).
package com.alibaba.mtl.appmonitor.model;

public class Dimension {
    public final String name;
    public final String constantValue;

    public Dimension(String name, String constantValue) {
        this.name = name;
        this.constantValue = constantValue;
    }
}
