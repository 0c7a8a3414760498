/*
 * Holds the mutable state of one interactive element: its time window, screen flag, status, and a
 * portrait and a landscape component layout, all of which controllers fill and update. show and
 * hide act on both components, and the invalid checks report whether a mode lacks a layout or a
 * component.
 */
package com.taobao.avplayer.interactive;

import com.taobao.avplayer.core.ComponentLayout;
import com.taobao.avplayer.core.component.DWComponent;

import java.util.HashMap;

public class InteractiveItem {

    /**
     * The status runs CREATE at start, ADDED after the add, SHOWING while displayed, and SHOWN
     * once hidden.
     */
    public static final int CREATE = 0;
    public static final int ADDED = 1;
    public static final int SHOWING = 2;
    public static final int SHOWN = 3;

    public int startTime;
    public int endTime;
    public boolean fullScreen = false;
    /**
     * Kept apart from status: it stays true after hiding, so a controller adds the item only once.
     */
    public boolean isAdded;
    public int status = CREATE;
    public ComponentLayout portraitComponentInfo = null;
    public ComponentLayout landscapeComponentInfo = null;
    public DWInteractiveType interactiveType = DWInteractiveType.TIMELINE;
    public HashMap<String, String> utParams;
    public boolean mExposed;

    public void show() {
        // Both layouts and components must be non-null here, unlike hide, which also checks each
        // view.
        portraitComponentInfo.component.show(false, fullScreen);
        landscapeComponentInfo.component.show(false, fullScreen);
    }

    public void hide() {
        DWComponent portraitComponent = portraitComponentInfo.component;
        DWComponent landscapeComponent = landscapeComponentInfo.component;
        // A component that has no view yet is skipped.
        if (portraitComponent.getView() != null) {
            portraitComponent.hide(false);
        }
        if (landscapeComponent.getView() != null) {
            landscapeComponent.hide(false);
        }
    }

    public boolean portraitInvalid() {
        return portraitComponentInfo == null || portraitComponentInfo.component == null;
    }

    public boolean landscapeInvalid() {
        return landscapeComponentInfo == null || landscapeComponentInfo.component == null;
    }
}
