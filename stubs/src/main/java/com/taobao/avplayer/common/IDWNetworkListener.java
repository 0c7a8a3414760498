// Stand-in for the DW video SDK (com.taobao.avplayer; the video player is not rebuilt): told of a DWRequest's answer.
package com.taobao.avplayer.common;

import com.taobao.avplayer.core.model.DWResponse;

public interface IDWNetworkListener {
    void onSuccess(int requestType, Object context, DWResponse response);

    void onError(int requestType, Object context, DWResponse response);
}
