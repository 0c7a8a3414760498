// Stand-in for the cloud speech recognition SDK's stage callback (com.alibaba.idst.nls.StageListener).
package com.alibaba.idst.nls;

public abstract class StageListener {

    public void onStartRecognizing(NlsClient client) {
    }

    public void onStopRecognizing(NlsClient client) {
    }

    public void onStartRecording(NlsClient client) {
    }

    public void onStopRecording(NlsClient client) {
    }

    public void onVoiceVolume(int volume) {
    }
}
