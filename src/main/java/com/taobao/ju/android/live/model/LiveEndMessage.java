package com.taobao.ju.android.live.model;

/**
 * The "endLiveVideo" system message: the live is over, its replay stands at replayUrl.
 */
public class LiveEndMessage {
    public String type;
    public String replayUrl;
}
