// Stand-in for the order SDK's profiler (not in the tree): measures and reports nothing.
package com.taobao.order.utils;

public class OrderProfiler {

    public static void commitBegin(String module, String from, String point) {
    }

    public static void onClick(String[] args) {
    }

    public static void onExposure(String[] args) {
    }

    public static int getPackageId(Object page) {
        return 0;
    }
}
