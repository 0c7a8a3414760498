// Stand-in for the Tmall player's view settings (com.tmall.wireless.tmplayer, not served): the default settings that
// the search video page hands its video view.
package com.tmall.wireless.tmplayer;

public class TmLiveVideoViewConfig {

    public static TmLiveVideoViewConfig generateDefaultConfig() {
        return new TmLiveVideoViewConfig();
    }
}
