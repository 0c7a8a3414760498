// Stand-in for the DW video SDK (com.taobao.avplayer; the video player is not rebuilt): makes an interactive component of the given class for one screen state.
package com.taobao.avplayer.core.component;

import android.content.Context;

import com.taobao.avplayer.DWInstance;
import com.taobao.avplayer.core.protocol.DWInteractiveObject;

public class ComponentFactory {
    /** Through the class's (DWInstance, Context, DWInteractiveObject, boolean fullScreen) constructor; null when there is no class or it fails. */
    public static DWComponent newInstance(Class<? extends DWComponent> componentClass, DWInstance instance, Context context,
                                          DWInteractiveObject object, boolean portrait) {
        if (componentClass == null) {
            return null;
        }
        try {
            return componentClass.getConstructor(DWInstance.class, Context.class, DWInteractiveObject.class, boolean.class)
                    .newInstance(instance, context, object, !portrait);
        } catch (Exception e) {
            return null;
        }
    }
}
