// Stand-in for the DW video SDK (com.taobao.avplayer; the video player is not rebuilt): whether a biz part of the interactive layer shows.
package com.taobao.avplayer.playercontrol.hiv;

import com.taobao.avplayer.DWContext;

public class DWInteractiveUtils {
    /** Shown when the page asks for it and the host's switch allows it. */
    public static boolean shouldShowBiz(DWContext context, boolean shown, boolean switchOn) {
        return shown && switchOn;
    }
}
