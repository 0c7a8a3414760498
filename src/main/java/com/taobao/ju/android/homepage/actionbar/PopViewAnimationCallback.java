/*
 * On every message, animates the pop view's icon at its current animated count index, ignoring the
 * message's contents.
 */
package com.taobao.ju.android.homepage.actionbar;

import android.os.Handler;
import android.os.Message;

class PopViewAnimationCallback implements Handler.Callback {
    final ActionBarPopView popView;

    PopViewAnimationCallback(ActionBarPopView popView) {
        this.popView = popView;
    }

    @Override
    public boolean handleMessage(Message msg) {
        popView.doAnimation(popView.mIcons.get(popView.mAnimatedCount));
        return true;
    }
}
