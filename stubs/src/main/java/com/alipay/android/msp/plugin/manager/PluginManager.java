// Stand-in for the cashier's plug-in manager (a billing service's core, can't be had): its renderer runs no
// cashier page, so a script handed to it is only kept as the last one asked.
package com.alipay.android.msp.plugin.manager;

public class PluginManager {

    public static class Render {

        private String lastScript;

        public synchronized void callRender(String script) {
            lastScript = script;
        }
    }

    private static final Render RENDER = new Render();

    public static Render getRender() {
        return RENDER;
    }
}
