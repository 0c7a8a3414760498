/*
 * Base callback type for the stages of a recording and recognizing session. Every callback has an
 * empty body, so a subclass overrides only the events it handles. The stage callbacks receive the
 * IAIDLSpeechRecognizerInterface involved, while the data callbacks receive byte or short buffers
 * or a volume value. CREATOR rebuilds instances through the Parcel constructor, which reads
 * nothing.
 */
package com.tmall.wireless.aidlservice.speech;

import android.os.Parcel;
import android.os.Parcelable;

public class IStageListener implements Parcelable {

    protected IStageListener() {

    }

    protected IStageListener(Parcel in) {

    }

    public void writeToParcel(Parcel dest, int flags) {

    }

    public int describeContents() {
        return 0;
    }

    public void onStartRecording(IAIDLSpeechRecognizerInterface speechRecognizerInterface) {
    }

    public void onVoiceDetected(byte[] buffer, int size) {
    }

    public void onStopRecording(IAIDLSpeechRecognizerInterface speechRecognizerInterface) {
    }

    public void onStartRecognizing(IAIDLSpeechRecognizerInterface speechRecognizerInterface) {
    }

    public void onStopRecognizing(IAIDLSpeechRecognizerInterface speechRecognizerInterface) {
    }

    /**
     * Overload of onStopRecording that takes a byte buffer instead of the recognizer interface;
     * the two are separate methods, so a subclass must override each form it wants.
     */
    public void onStopRecording(byte[] buffer) {
    }

    public void onVoiceData(short[] eas, int byteCount) {
    }

    public void onVoiceVolume(int volume) {
    }

    public static final Creator<IStageListener> CREATOR = new Creator<IStageListener>() {
        @Override
        public IStageListener createFromParcel(Parcel in) {
            return new IStageListener(in);
        }

        @Override
        public IStageListener[] newArray(int size) {
            return new IStageListener[size];
        }
    };
}
