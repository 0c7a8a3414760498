package com.taobao.ju.android.common.usertrack;

public class TrackFacade extends JuUserTrack {
}
