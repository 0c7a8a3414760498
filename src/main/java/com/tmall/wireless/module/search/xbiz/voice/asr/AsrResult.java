/*
 * Holds three strings for a voice search result, the name, the keywords and asrStr, each with a
 * plain getter and setter that stores values unchecked, so unset fields stay null.
 */
package com.tmall.wireless.module.search.xbiz.voice.asr;

public class AsrResult {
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
