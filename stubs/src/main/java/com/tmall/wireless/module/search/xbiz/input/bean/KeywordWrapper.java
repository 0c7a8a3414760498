package com.tmall.wireless.module.search.xbiz.input.bean;

/**
 * Stand-in for the search input page's typed keyword (in no part): the text, when it was typed
 * and where it came from (the input box, or handed back from the result page).
 */
public class KeywordWrapper {
    public enum From {
        InputBox,
        ResultPage
    }

    public final String keyword;
    public final long createTime;
    public From from = From.InputBox;

    public KeywordWrapper(String keyword) {
        this.keyword = keyword;
        this.createTime = android.os.SystemClock.elapsedRealtime();
    }
}
