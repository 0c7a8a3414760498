/*
 * Collects one click's payload and its card and item positions for the adapters' event listener.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.track;

public class ClickTrackInfo {

    public Object tag;

    public String cardId; // 具体卡片id

    public String cardPos; // 卡片位置

    public String actTag; // 卡片标记

    public String cardType; // 卡片类型
    
    public String itemPos; // 具体Itm位置
}
