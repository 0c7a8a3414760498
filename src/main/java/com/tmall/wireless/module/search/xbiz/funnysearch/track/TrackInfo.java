/*
 * Plain record that describes one card or product click and is passed as an event payload.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.track;

/**
 * 趣味搜索卡片跳转的打点
 */
public class TrackInfo {
    public String itemPos;
    public String actTag;
    public String cardType;
    public String cardId;
    public String cardPos;
    public Object tag;
}
