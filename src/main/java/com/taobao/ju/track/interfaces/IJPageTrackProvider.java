package com.taobao.ju.track.interfaces;

public interface IJPageTrackProvider {

    String getPageName();

    void updatePageProps();
}
