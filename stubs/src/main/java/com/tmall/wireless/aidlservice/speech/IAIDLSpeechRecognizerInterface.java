// Stand-in for the host app's speech recognizer interface (com.tmall.wireless.aidlservice.speech, generated from an
// AIDL file that is not in the tree): the held stage listener only receives it.
package com.tmall.wireless.aidlservice.speech;

import android.os.IInterface;

public interface IAIDLSpeechRecognizerInterface extends IInterface {
}
