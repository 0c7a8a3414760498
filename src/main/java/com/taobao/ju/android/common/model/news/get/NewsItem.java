/*
 * One news entry: its text content and a page URL.
 */
package com.taobao.ju.android.common.model.news.get;

public class NewsItem implements java.io.Serializable {
    public String content;
    public String juPageUrl;
}
