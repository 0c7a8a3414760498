// Stand-in for the UC core's config-delivery controller (com.uc.webview.export.cd): only its log switch, off.
package com.uc.webview.export.cd;

public final class CDController {
    private CDController() {
    }

    public static boolean enablePrintLog() {
        return false;
    }
}
