/*
 * Reports the outcome of a render: an error code string, or the rendered DWComponent.
 */
package com.taobao.avplayer.core;

import com.taobao.avplayer.core.component.DWComponent;

public interface IDWLiveRenderListener {

    void onRenderError(String code);

    void onRenderSuccess(DWComponent dwComponent);

}
