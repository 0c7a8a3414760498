/*
 * Handler callback that turns each queued message into one step of ActionBarPopView's sequence by
 * animating the icon at the current index.
 */
package com.taobao.ju.android.homepage.actionbar;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class PopAnimationHandler implements Handler.Callback {
    final ActionBarPopView popView;

    PopAnimationHandler(ActionBarPopView popView) {
        this.popView = popView;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // popup animation
        popView.doAnimation(popView.mIcons.get(popView.mAnimatedCount));
        return true;
    }
}
