// Stand-in for the AppMonitor SDK's short facade com.alibaba.mtl.appmonitor.a: reports nothing.
package com.alibaba.mtl.appmonitor;

public class a {

    public static class b {
        public static void commit(String module, String monitorPoint, String arg, double value) {
        }
    }
}
