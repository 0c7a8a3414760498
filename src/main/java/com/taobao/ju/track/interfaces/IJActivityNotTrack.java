package com.taobao.ju.track.interfaces;

public interface IJActivityNotTrack {
}
