/*
 * Read-only view of a recognition result, exposing its fields as strings or a string array.
 */
package com.tmall.wireless.aidlservice.speech;

public interface IRecognizedResult{
    String getUid();

    String getResult();

    String getRecognizedString();

    String getNlpString();

    String[] getResults();

    String getAsrRn();

    String getAsrData();
}
