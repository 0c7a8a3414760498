package com.taobao.phenix.intf.event;

import com.taobao.phenix.intf.PhenixTicket;

/**
 * 图片请求失败，带回失败原因的图片请求事件
 * Event for Image Request Fail, with fail reason carried by this class
 */

public class FailPhenixEvent extends PhenixEvent {

    /**
     * 图片请求失败原因码
     */
    int resultCode;

    /**
     * Only the ticket is set; the URL stays null.
     */
    public FailPhenixEvent(PhenixTicket ticket) {
        super(ticket);
    }

    /**
     * 获取失败原因码。
     */
    public int getResultCode() {
        // Holds 0 until setResultCode is called.
        return resultCode;
    }

    /**
     * @hide
     */
    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

}
