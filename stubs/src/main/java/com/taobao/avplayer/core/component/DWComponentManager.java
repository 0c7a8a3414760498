// Stand-in for the DW video SDK (com.taobao.avplayer; the video player is not rebuilt): the interactive components shown on a video, by page instance and screen state.
package com.taobao.avplayer.core.component;

import com.taobao.avplayer.DWVideoScreenType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DWComponentManager {
    private final List<DWComponent> components = new ArrayList<DWComponent>();
    private final Map<IDWComponentInstance, ComponentPair> pairs = new HashMap<IDWComponentInstance, ComponentPair>();

    public void addComponent(DWComponent component) {
        components.add(component);
    }

    /** The component of the same page instance shown in the other screen state (old API: portrait or not). */
    public DWComponent getComponent(IDWComponentInstance instance, boolean portrait) {
        for (DWComponent c : components) {
            if (c.getDWComponentInstance() == instance && c.isPortrait() != portrait) {
                return c;
            }
        }
        return null;
    }

    /** The component made for screen state to from the same page instance as the one shown in from. */
    public DWComponent getComponent(IDWComponentInstance instance, DWVideoScreenType from, DWVideoScreenType to) {
        for (DWComponent c : components) {
            if (c.getDWComponentInstance() == instance && c.screenType() == to && from != to) {
                return c;
            }
        }
        return null;
    }

    /** Binds an item's two components under both of their page instances. */
    public void put(IDWComponentInstance portrait, IDWComponentInstance landscape, ComponentPair pair) {
        pairs.put(portrait, pair);
        pairs.put(landscape, pair);
        for (DWComponent c : new DWComponent[]{pair.portraitComponent, pair.landscapeComponent}) {
            if (c != null && !components.contains(c)) {
                components.add(c);
            }
        }
    }

    public void removePortrait(IDWComponentInstance instance) {
        ComponentPair pair = pairs.remove(instance);
        if (pair != null) {
            components.remove(pair.portraitComponent);
        }
    }

    public void removeLandscape(IDWComponentInstance instance) {
        ComponentPair pair = pairs.remove(instance);
        if (pair != null) {
            components.remove(pair.landscapeComponent);
        }
    }

    public void destroy() {
        for (DWComponent c : components) {
            c.destroy();
        }
        components.clear();
        pairs.clear();
    }
}
