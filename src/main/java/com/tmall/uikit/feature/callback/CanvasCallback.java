/*
 * Re-exports the taobao uikit CanvasCallback under the tmall package, adding nothing.
 */
package com.tmall.uikit.feature.callback;

public interface CanvasCallback extends com.taobao.uikit.feature.callback.CanvasCallback {
}
