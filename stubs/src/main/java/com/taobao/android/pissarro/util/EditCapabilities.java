// Stand-in for the photo picker's editing switches (com.taobao.android.pissarro.util, not in the tree): which
// editing steps the current pick's config offers.
package com.taobao.android.pissarro.util;

import com.taobao.android.pissarro.PissarroConfigManager;
import com.taobao.android.pissarro.external.Config;

public class EditCapabilities {
    public static boolean hasClip() {
        return PissarroConfigManager.instance().getConfig().isEnableClip();
    }

    /** Effects on one picture: filter, graffiti or mosaic. */
    public static boolean hasUnityEffect() {
        Config config = PissarroConfigManager.instance().getConfig();
        return config.isEnableFilter() || config.isEnableGraffiti() || config.isEnableMosaic();
    }

    public static boolean hasMultipleEffect() {
        return hasUnityEffect();
    }
}
