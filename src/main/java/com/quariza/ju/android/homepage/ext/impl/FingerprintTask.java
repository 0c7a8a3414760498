/*
 * Runs the second phase of a recognition session on a worker thread. It asks the decoder for a
 * fingerprint of the audio recorded so far, hands the Base64 form to the UI callback for a server
 * check, then stops the recorder and decoder. Progress goes back as messages to the provider's
 * main-thread handler, so no UI callback runs on this thread. A run that never reaches the UI
 * callback, whether from missing collaborators or a thrown Exception or Error, ends with
 * MSG_RECOGNIZE_FAIL.
 */
package com.quariza.ju.android.homepage.ext.impl;

import android.os.SystemClock;

import com.taobao.android.mozart.core.decoder.MozartDecoder;
import com.taobao.ju.android.sdk.util.Logger;

class FingerprintTask implements Runnable {
    final VoiceRecognizeProviderImpl provider;

    FingerprintTask(VoiceRecognizeProviderImpl provider) {
        this.provider = provider;
    }

    @Override
    public void run() {
        boolean isSucc = false;
        Logger.i("VoiceRecognizeProviderImpl", " getAndHandleRecord ");
        try {

            provider.mVrmHandler.sendEmptyMessage(VoiceRecognizeProviderImpl.MSG_START_RECOGNIZE);

            long s = SystemClock.elapsedRealtime();
            byte[] retData = MozartDecoder.getInstance().generateFingerprint();
            // A null or empty fingerprint is taken as lost recording permission, which
            // checkPermissionFail then reports, but the task still goes on to the converter with
            // that value.
            if (retData == null || retData.length == 0) {
                provider.mHasPermission = false;
            } else {
                Logger.i("VoiceRecognizeProviderImpl", " fingerprint  l = " + retData.length + " d = " + (SystemClock.elapsedRealtime() - s));
            }
            if (provider.mConverter != null) {
                String base64Str = provider.mConverter.convertFingerprint(retData);
                if (provider.mNotifyUi != null) {
                    provider.mNotifyUi.checkVoiceByServer(base64Str);
                    isSucc = true;
                }
            }

            // Reached only when nothing above threw, so a throwing run reports failure without
            // tearing down the recorder here.
            provider.stopRecord();
        } catch (Exception e) {

            e.printStackTrace();
        } catch (Error e) {

            e.printStackTrace();
        }
        if (!isSucc) {
            provider.mVrmHandler.sendEmptyMessage(VoiceRecognizeProviderImpl.MSG_RECOGNIZE_FAIL);
        }
    }
}
