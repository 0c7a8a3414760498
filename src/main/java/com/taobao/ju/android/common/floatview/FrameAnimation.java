/*
 * Plain data holder for a frame animation: a one-shot flag, the total duration and a list of
 * picture strings.
 */
package com.taobao.ju.android.common.floatview;

import java.util.List;

public class FrameAnimation {

    public boolean oneShot = false;
    public int duration;//整体动画播放时长
    public List<String> pics;
}
