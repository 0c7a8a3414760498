// Stand-in for the DW video SDK (com.taobao.avplayer; the video player is not rebuilt): the host's play success/failure reporter.
package com.taobao.avplayer.common;

import android.content.Context;

import com.taobao.avplayer.core.model.DWError;

public interface IDWStabilityAdapter {
    void commit(Context context, String module, String point, boolean success, DWError error);
}
