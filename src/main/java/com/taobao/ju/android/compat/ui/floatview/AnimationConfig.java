/*
 * Plain holder for an animation's picture list, duration and one-shot flag.
 */
package com.taobao.ju.android.compat.ui.floatview;

import java.util.List;

public class AnimationConfig {
    public boolean oneShot = false;
    public List<String> pics;
    public int duration;
}
