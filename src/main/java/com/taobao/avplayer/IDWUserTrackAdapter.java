/*
 * Receives custom tracking events with an ID, method, category and two string maps.
 */
package com.taobao.avplayer;

import java.util.Map;

public interface IDWUserTrackAdapter {
    /**
     * 自定义事件信息上报
     */
    public void commit(String userTrackID, String methodName, String category, Map<String, String> arg2, Map<String, String> arg3);
}
