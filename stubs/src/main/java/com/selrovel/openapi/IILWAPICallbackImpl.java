// Stand-in for the share SDK's service callback (com.selrovel.openapi.IILWAPICallbackImpl): a message that the share
// app's service hands over is shown through the app's callback on the main thread (the held LinkDisplayTask).
package com.selrovel.openapi;

import android.os.Handler;
import android.os.Looper;

import com.selrovel.openapi.message.LWMessage;
import com.selrovel.openapi.service.IILWAPIServiceCallback;

class IILWAPICallbackImpl implements IILWAPIServiceCallback {
    ILWAPI.IIApiCallback mIIApiCallback;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onRequestMessage(LWAPIAccount accountAndMode, LWMessage messege, int type) {
        handler.post(new LinkDisplayTask(this, messege));
    }
}
