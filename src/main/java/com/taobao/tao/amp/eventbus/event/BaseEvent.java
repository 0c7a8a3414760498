package com.taobao.tao.amp.eventbus.event;

/**
 * @ClassName: BaseEvent
 * @Description: 事件基类
 */
public class BaseEvent {
}
