// Stand-in for the cloud speech recognition SDK's result callback (com.alibaba.idst.nls.NlsListener).
package com.alibaba.idst.nls;

public abstract class NlsListener {

    /** One recognition's answer: asr_out is the service's JSON, its "result" the recognised text. */
    public static class RecognizedResult {
        public String asr_out;
    }

    /** status 0: recognised; other codes are failures (504: the microphone can't be used). */
    public void onRecognizingResult(int status, RecognizedResult result) {
    }
}
