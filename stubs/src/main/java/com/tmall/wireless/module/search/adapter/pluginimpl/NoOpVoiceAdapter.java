// Stand-in for the search module's plug-in voice adapter (com.tmall.wireless.module.search.adapter.pluginimpl.
// NoOpVoiceAdapter): like the module's other NoOp adapters, no voice search (no bar, nothing recognised).
package com.tmall.wireless.module.search.adapter.pluginimpl;

import android.app.Activity;
import android.view.View;

import com.tmall.wireless.module.search.adapter.VoiceAdapter;

public class NoOpVoiceAdapter implements VoiceAdapter {
    @Override
    public void init(RecognizeResultCallback resultCallback, Runnable runnable) {
    }

    @Override
    public void _initAsync() {
    }

    @Override
    public void startRecord() {
    }

    @Override
    public void stopRecord() {
    }

    @Override
    public boolean isSuccess() {
        return false;
    }

    @Override
    public View initVoiceSearchBar(Activity context) {
        return null;
    }

    @Override
    public void cancelRecord() {
    }

    @Override
    public void clear() {
    }
}
