/*
 * Holds the fields for one H5 share, all public and unset by default: subject, text, link, media
 * type, picture URL and title, plus data and content.
 */
package com.taobao.ju.android.h5.model;

public class ShareItem4H5 {
    /**
     * 话题
     */
    public String subject;
    
    /**
     * 实际分享的内容
     */
    public String text;
    
    /**
     * 分享的外部链接
     */
    public String url;
    
    /**
     * 多媒体的URI类型
     */
    public String type;
    
    public String data;
    
    /**
     * 分享图片的URL
     */
    public String picUrl;
    
    public String content;
    
    /**
     * 分享的标题
     */
    public String title;
}
