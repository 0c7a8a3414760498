/*
 * Base event that holds the ticket of the request that raised it and an optional URL, both
 * replaceable through setters.
 */
package com.taobao.phenix.intf.event;

import com.taobao.phenix.intf.PhenixTicket;

/**
 * 图片请求事件类，子类会有更加详细的事件信息。
 */

public class PhenixEvent {
    protected PhenixTicket ticket;

    /**
     * Stays null when the event is built with the ticket-only constructor, until setUrl is called.
     */
    String url;

    public PhenixEvent(PhenixTicket ticket) {
        this.ticket = ticket;
    }

    /**
     * @hide
     */
    public PhenixEvent(String url, PhenixTicket ticket) {
        this.url = url;
        this.ticket = ticket;
    }

    /**
     * 获取导致这个事件被抛出的对应请求的句柄。
     */
    public PhenixTicket getTicket() {
        return ticket;
    }

    /**
     * @hide
     */
    public void setTicket(PhenixTicket ticket) {
        this.ticket = ticket;
    }

    /**
     * 获取这个请求事件对应的URL
     */
    public String getUrl() {
        return url;
    }

    /**
     * @hide
     */
    public void setUrl(String url) {
        this.url = url;
    }

}
