/*
 * Plain data holder for a picture list, one-shot flag and duration.
 */
package com.taobao.ju.android.common.floatview;

import java.util.List;

public class AnimateConfig
{
    public List<String> pics;
    public boolean oneShot;
    public int duration;
}
