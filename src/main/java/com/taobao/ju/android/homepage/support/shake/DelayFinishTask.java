/*
 * Runnable that, when run, tells the owner's voice recognizer to finish, but only if the owner
 * still reports that recognizer as valid.
 */
package com.taobao.ju.android.homepage.support.shake;

import com.taobao.ju.android.homepage.injectproviders.IVoiceRecognizeProvider;

class DelayFinishTask implements Runnable {

    final ShakeHelper mOwner;

    DelayFinishTask(final ShakeHelper owner) {
        mOwner = owner;
    }

    @Override
    public void run() {
        if (mOwner.checkVoiceRecognizeValid()) {
            mOwner.mVoiceRecognize.get().setFinish();
        }
    }
}
