// Stand-in for the crash reporter's (motu) vendor workarounds: the JIT switches apply to Dalvik only (below Lollipop),
// which this app's platform is not, so they change nothing.
package com.alibaba.motu.crashreporter;

public class Vendor {
    public static final Workaround workaround = new Workaround();

    public static class Workaround {
        public void disableJitCompilation() {
        }

        public void startJitCompilation() {
        }
    }
}
