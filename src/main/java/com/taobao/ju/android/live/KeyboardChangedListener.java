/*
 * Reacts to the keyboard layout's show/hide callback. Once the keyboard hides during a live that
 * has not ended, the bottom bar is restored.
 */
package com.taobao.ju.android.live;

import com.taobao.ju.android.live.ui.view.LiveKeyboardLayout;

class KeyboardChangedListener implements LiveKeyboardLayout.OnKeyboardChangedListener {
    final LiveVideoActivity activity;
    
    KeyboardChangedListener(LiveVideoActivity activity) {
        this.activity = activity;
    }
    
    public void onKeyboadChanged(boolean isShow) {
        if(!isShow && !this.activity.mLiveEnded) {
            // The runnable is posted on the container's queue 50 ms later rather than run at once.
            this.activity.mContainer.postDelayed(new ShowBottomBarRunnable(this), 50L);
        }

    }
}
