// Stand-in for the DW video SDK's default tracking adapter com.taobao.avplayer.DefaultUserTrackAdapter: analytics are not
// rebuilt, so nothing is sent.
package com.taobao.avplayer;

import java.util.Map;

public class DefaultUserTrackAdapter implements IDWUserTrackAdapter {
    @Override
    public void commit(String userTrackID, String methodName, String category, Map<String, String> arg2, Map<String, String> arg3) {
    }
}
