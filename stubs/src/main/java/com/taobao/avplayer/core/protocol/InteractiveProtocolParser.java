// Stand-in for the DW video SDK (com.taobao.avplayer; the video player is not rebuilt): reads a DWResponse's data into the interactive video object.
package com.taobao.avplayer.core.protocol;

import com.taobao.avplayer.core.model.DWResponse;

public class InteractiveProtocolParser {
    public static DWInteractiveVideoObject parser(DWResponse response) {
        if (response == null || response.data == null) {
            return null;
        }
        return new DWInteractiveVideoObject(response.data);
    }
}
