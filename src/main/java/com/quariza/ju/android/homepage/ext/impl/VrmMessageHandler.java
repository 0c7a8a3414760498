/*
 * Applies the provider's session messages on the looper it is built with, which the provider sets
 * to the main looper. Each message becomes one INotifyUI callback, except
 * MSG_GENERATE_FINGERPRINT, which starts the fingerprint thread. MSG_START_RECORD opens a session
 * by setting mRunning and MSG_FINISH closes it by clearing it. The callback cases do nothing
 * without an attached UI callback and return early while mRunning is false, so messages that
 * arrive after a session finished are dropped.
 */
package com.quariza.ju.android.homepage.ext.impl;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.util.Map;

class VrmMessageHandler extends Handler {
    final VoiceRecognizeProviderImpl provider;

    VrmMessageHandler(VoiceRecognizeProviderImpl provider, Looper looper) {
        super(looper);
        this.provider = provider;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case VoiceRecognizeProviderImpl.MSG_START_RECORD:
                // Set before notifying, so later messages of this session pass their mRunning
                // checks.
                provider.mRunning = true;
                if (provider.mNotifyUi != null) {
                    if (!provider.mRunning) {
                        return;
                    }
                    provider.mNotifyUi.startRecord();
                }
                break;
            case VoiceRecognizeProviderImpl.MSG_START_RECOGNIZE:
                if (provider.mNotifyUi != null) {
                    if (!provider.mRunning) {
                        return;
                    }
                    provider.mNotifyUi.startRecognize();
                }
                break;
            case VoiceRecognizeProviderImpl.MSG_RECOGNIZE_SUCCESS:
                if (provider.mNotifyUi != null) {
                    if (!provider.mRunning) {
                        return;
                    }
                    // The map comes from setSuccess, keyed by Active_Url and Active_Name; a
                    // missing map or empty URL ends the message without a callback.
                    Map<String, String> dataMap = (Map<String, String>) msg.obj;
                    if (dataMap == null) {
                        return;
                    }
                    String url = dataMap.get("Active_Url");
                    String deal_Name = dataMap.get("Active_Name");
                    if (TextUtils.isEmpty(url)) {
                        return;
                    }
                    provider.mNotifyUi.onSuccess(deal_Name, url);
                }
                break;
            case VoiceRecognizeProviderImpl.MSG_RECOGNIZE_FAIL:
                if (provider.mNotifyUi != null) {
                    if (!provider.mRunning) {
                        return;
                    }
                    provider.mNotifyUi.onFail();
                }
                break;
            case VoiceRecognizeProviderImpl.MSG_GENERATE_FINGERPRINT:
                // Needs no UI callback; a message that arrives after the session finished does not
                // start a fingerprint thread.
                if (!provider.mRunning) {
                    return;
                }
                provider.getAndHandleRecord();
                break;
            case VoiceRecognizeProviderImpl.MSG_GENERATE_FAIL_OTHER:
                if (provider.mNotifyUi != null) {
                    if (!provider.mRunning) {
                        return;
                    }
                    provider.mNotifyUi.onFailOther();
                }
                break;
            case VoiceRecognizeProviderImpl.MSG_FINISH:
                if (provider.mNotifyUi != null) {
                    if (!provider.mRunning) {
                        return;
                    }
                    provider.mNotifyUi.onFinish();
                }
                // Cleared even when no UI callback is attached, so every later message of this
                // session is ignored.
                provider.mRunning = false;
                break;
            default:
                break;
        }
    }
}
