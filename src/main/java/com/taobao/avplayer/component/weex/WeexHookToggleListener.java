/*
 * Adapts the container's hook-toggle callback so that each toggle is forwarded to the owning Weex
 * video host's onHookToggled.
 */
package com.taobao.avplayer.component.weex;

import com.taobao.avplayer.view.DWContainer;

class WeexHookToggleListener implements DWContainer.HockToggleListener {
    final WeexVideoHost owner;

    WeexHookToggleListener(WeexVideoHost aWeexVideoHost) {
        owner = aWeexVideoHost;
    }

    @Override
    public void hook() {
        owner.onHookToggled();
    }

}
