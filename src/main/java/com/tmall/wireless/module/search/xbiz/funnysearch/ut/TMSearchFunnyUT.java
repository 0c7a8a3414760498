/*
 * Holds the tracking fields that item adapters fill on click and pass to the controller listener.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.ut;

public class TMSearchFunnyUT{
    public Object tag;
    public String cardPos;
    public String cardId;
    public String cardType;
    public String actTag;
    public String itemPos;
}
