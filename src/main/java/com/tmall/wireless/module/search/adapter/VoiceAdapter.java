/*
 * Voice search operations: init takes a result callback and a Runnable, and recording can be
 * started, stopped or cancelled. Also covers _initAsync, a boolean isSuccess, building the search
 * bar view for an Activity, and clear.
 */
package com.tmall.wireless.module.search.adapter;

import android.app.Activity;
import android.view.View;

import com.tmall.wireless.aidlservice.speech.IRecognizedResult;

public interface VoiceAdapter {
    void init(RecognizeResultCallback resultCallback, Runnable runnable);
    
    void _initAsync();

    void startRecord();

    void stopRecord();

    boolean isSuccess();

    View initVoiceSearchBar(Activity context);

    void cancelRecord();

    /**
     * Gets an int code together with the IRecognizedResult.
     */
    public static interface RecognizeResultCallback {
        void callback(int i, IRecognizedResult result);
    }

    void clear();
}
