/*
 * Holds one logo's views, its two animator sets, its index and its progress, with status moving
 * through the NONE to SHOWN constants and hasCollected as a flag.
 */
package com.taobao.avplayer.interactive.logo;

import android.animation.AnimatorSet;
import android.widget.ImageView;

import com.taobao.avplayer.core.IDWObject;

public class DWLogoInfo implements IDWObject {
    public static final int CREATED = 1;
    public static final int ADDED = 2;
    public static final int SHOWING = 3;
    public static final int SHOWN = 4;
    public static final int NONE = 0;
    public ImageView maskImg;
    public ImageView logoImg;
    public AnimatorSet animatorSet;
    public AnimatorSet maskSet;
    public int index;
    public boolean hasCollected;
    public int status;

    /**
     * Clears only the flag and status, so the views and animators are kept.
     */
    public void reset() {
        hasCollected = false;
        status = NONE;
    }
}
