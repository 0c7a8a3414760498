// Stand-in for the DW video SDK (com.taobao.avplayer; the video player is not rebuilt): one interactive component with its portrait and landscape placements.
package com.taobao.avplayer.interactive;

import com.taobao.avplayer.core.ComponentInfo;

import java.util.Map;

public class InteractiveComponent {
    public ComponentInfo portraitComponentInfo;
    public ComponentInfo landscapeComponentInfo;
    public boolean fullScreen;
    public boolean mExposed;
    public Map<String, String> utParams;

    public void show() {
        ComponentInfo info = fullScreen ? landscapeComponentInfo : portraitComponentInfo;
        if (info != null && info.component != null) {
            info.component.show(false, fullScreen);
        }
        hide(fullScreen ? portraitComponentInfo : landscapeComponentInfo);
    }

    public void hide() {
        hide(portraitComponentInfo);
        hide(landscapeComponentInfo);
    }

    private static void hide(ComponentInfo info) {
        if (info != null && info.component != null) {
            info.component.hide(false);
        }
    }
}
