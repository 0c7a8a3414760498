/*
 * Plain mutable holder for one voice recognition result: three string fields, each with a getter
 * and setter, no checks, and every field null until its setter is called.
 */
package com.tmall.wireless.module.search.xbiz.voice.asr;

public class VoiceAsrResult {

    private String name;

    private String keyWords;

    private String asrStr;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKeyWords() {
        return keyWords;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    public String getAsrStr() {
        return asrStr;
    }

    public void setAsrStr(String asrStr) {
        this.asrStr = asrStr;
    }
}
