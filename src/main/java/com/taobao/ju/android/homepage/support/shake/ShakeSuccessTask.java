/*
 * Handles a completed shake using state from the shared ShakeHelper: it detaches the state view's
 * click listener, opens the helper's success URL with the application context, then finishes voice
 * recognition if the helper reports it valid.
 */
package com.taobao.ju.android.homepage.support.shake;

import com.taobao.ju.android.app.AppContext;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.shake.ShakeStateView;
import com.taobao.ju.android.homepage.injectproviders.IVoiceRecognizeProvider;

class ShakeSuccessTask implements Runnable {

    final ShakeHelper controller;

    ShakeSuccessTask(final ShakeHelper controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        final ShakeStateView stateView = controller.getStateView();
        if (stateView != null) {
            // Clearing the listener keeps later taps on the state view from firing again after
            // success has been handled.
            stateView.setOnClickListener(null);
        }
        JuNavigator.from(AppContext.getApplication()).toUri(controller.mSuccessUrl);
        // The provider is fetched and finished only after this check passes.
        if (controller.checkVoiceRecognizeValid()) {
            IVoiceRecognizeProvider recognizeProvider = controller.mVoiceRecognize.get();
            recognizeProvider.setFinish();
        }
    }

}
