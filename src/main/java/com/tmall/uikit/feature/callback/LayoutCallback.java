/*
 * Re-exports the taobao uikit LayoutCallback under the tmall package, adding nothing.
 */
package com.tmall.uikit.feature.callback;

public interface LayoutCallback extends com.taobao.uikit.feature.callback.LayoutCallback {
}
