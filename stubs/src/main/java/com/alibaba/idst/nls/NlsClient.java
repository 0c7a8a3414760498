// Stand-in for the cloud speech recognition SDK's client (com.alibaba.idst.nls.NlsClient). The recognition service can't
// be had and the app holds no key for it, so a recording is not recognised: start reports recording (or, without the
// microphone permission, status 504), stop ends it and reports status 4, nothing recognised, unless a test has set the
// service that hears it (status 0 and its text). Callbacks come at once on the calling thread.
package com.alibaba.idst.nls;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.idst.nls.internal.protocol.NlsRequest;

public class NlsClient {

    /** The recognition service: none here. A test may set one, which gives the text of what was said. */
    public interface Service {
        String recognize(NlsRequest request);
    }

    public static Service service;

    private final Context context;
    private final NlsListener listener;
    private final StageListener stageListener;
    private final NlsRequest request;
    private boolean recording;

    private NlsClient(Context context, NlsListener listener, StageListener stageListener, NlsRequest request) {
        this.context = context;
        this.listener = listener;
        this.stageListener = stageListener;
        this.request = request;
    }

    public static void openLog(boolean open) {
    }

    public static void configure(Context context) {
    }

    public static NlsClient newInstance(Context context, NlsListener listener, StageListener stageListener, NlsRequest request) {
        return new NlsClient(context, listener, stageListener, request);
    }

    public void setMaxRecordTime(int millis) {
    }

    public void setMaxStallTime(int millis) {
    }

    public void setMinRecordTime(int millis) {
    }

    public void setMinVoiceValueInterval(int millis) {
    }

    public void setRecordAutoStop(boolean autoStop) {
    }

    public boolean start() {
        if (context.checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            listener.onRecognizingResult(504, null);
            return false;
        }
        recording = true;
        stageListener.onStartRecording(this);
        stageListener.onStartRecognizing(this);
        return true;
    }

    public void stop() {
        if (!recording) {
            return;
        }
        recording = false;
        stageListener.onStopRecording(this);
        stageListener.onStopRecognizing(this);
        NlsListener.RecognizedResult result = new NlsListener.RecognizedResult();
        String text = service == null ? null : service.recognize(request);
        if (text == null) {
            listener.onRecognizingResult(4, result);
            return;
        }
        JSONObject asr = new JSONObject();
        asr.put("result", text);
        result.asr_out = asr.toJSONString();
        listener.onRecognizingResult(0, result);
    }
}
