// Stand-in for the UI kit's layout callbacks (com.taobao.uikit.feature.callback): a feature told around the host's layout.
package com.taobao.uikit.feature.callback;

public interface LayoutCallback {
    void beforeOnLayout(boolean changed, int left, int top, int right, int bottom);

    void afterOnLayout(boolean changed, int left, int top, int right, int bottom);
}
