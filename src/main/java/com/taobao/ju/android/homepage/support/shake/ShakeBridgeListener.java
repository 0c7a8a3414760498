/*
 * Receives pause and resume signals from the shake bridge and toggles the owner's suspend flag.
 * Suspending also removes any pending auto-jump and delayed-finish tasks from the recognizer's
 * handler and cancels recognition. Resuming only clears the flag and restarts nothing.
 */
package com.taobao.ju.android.homepage.support.shake;

import android.os.Handler;

import com.taobao.ju.android.h5.plugin.shake.ShakeBridgeManager;
import com.taobao.ju.android.homepage.injectproviders.IVoiceRecognizeProvider;
import com.taobao.ju.android.sdk.util.Logger;

class ShakeBridgeListener implements ShakeBridgeManager.IShakeBridge {

    final ShakeHelper mOwner;

    ShakeBridgeListener(final ShakeHelper owner) {
        mOwner = owner;
    }

    @Override
    public void onContinueShake() {
        Logger.i("ShakeHelper", "摇一摇功能继续");
        mOwner.mSuspend = false;
    }

    @Override
    public void onSuspendShake() {
        Logger.i("ShakeHelper", "摇一摇功能暂停");
        // Any exception from the recognizer calls is printed and swallowed, so suspending never
        // throws back into the bridge.
        try {
            mOwner.mSuspend = true;
            if (mOwner.checkVoiceRecognizeValid()) {
                Handler handler = mOwner.mVoiceRecognize.get().getVrmHandler();
                if (handler != null) {
                    // onSuccess posts mAutoJumpUrl on this handler, so removing it here keeps a
                    // paused shake from jumping later.
                    handler.removeCallbacks(mOwner.mAutoJumpUrl);
                    handler.removeCallbacks(mOwner.mDelayFinish);
                    mOwner.mVoiceRecognize.get().cancel();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
