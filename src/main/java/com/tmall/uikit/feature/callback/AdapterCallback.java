/*
 * Re-exports the taobao uikit AdapterCallback under the tmall package, adding nothing.
 */
package com.tmall.uikit.feature.callback;

public interface AdapterCallback extends com.taobao.uikit.feature.callback.AdapterCallback {
}
