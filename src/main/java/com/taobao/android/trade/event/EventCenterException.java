/*
 * Unchecked exception for the event package, offering the message, cause, and message-with-cause
 * constructors of RuntimeException.
 */
package com.taobao.android.trade.event;

/**
 * 事件中心异常
 */
public class EventCenterException extends RuntimeException {

    private static final long serialVersionUID = -2912559384646531479L;

    public EventCenterException(String detailMessage) {
        super(detailMessage);
    }

    public EventCenterException(Throwable throwable) {
        super(throwable);
    }

    public EventCenterException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
