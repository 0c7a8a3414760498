// Stand-in for the video player's instance type (com.taobao.avplayer): a video or a still picture.
package com.taobao.avplayer;

public enum DWInstanceType {
    VIDEO, PIC
}
