package com.taobao.ju.android.common.model.news.get;

/**
 * Holds one entry of NewsMo.newsList. Fields stay null until filled.
 */
public class NewsItem {
    public String content;
    public String juPageUrl;
}
