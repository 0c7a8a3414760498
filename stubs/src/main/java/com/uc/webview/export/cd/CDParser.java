// Stand-in for the UC core's config-delivery parser (com.uc.webview.export.cd): takes a task's decoded config text.
package com.uc.webview.export.cd;

public interface CDParser {
    void parse(String config);

    void finish();
}
