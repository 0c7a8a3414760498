// Stand-in for the media SDK's play settings (com.taobao.taobaoavsdk.widget.media.VideoConfig, not in any part): the
// fields that the players and their reporters read.
package com.taobao.taobaoavsdk.widget.media;

public class VideoConfig {
    public final String mBusinessId;
    public String mFeedId;
    public String mAccountId;
    public String mUserId;
    public String mPlayToken;
    public int mRenderType;
    public int mScenarioType;

    public VideoConfig(String businessId) {
        mBusinessId = businessId;
    }
}
