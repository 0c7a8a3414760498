/*
 * Plain holder of share fields (title, text, image URL, link, type, payload) with no behavior.
 */
package com.taobao.ju.android.h5.model;

public class ShareData {

    public String title;
    public String subject;
    public String content;
    public String text;
    public String picUrl;
    public String url;
    public String type;
    public String data;
}
