package com.taobao.phenix.intf.event;

/**
 * 监听请求过程中的事件发生。这个接口的泛型T决定了Listener中能够接受的消息类型。
 */

public interface IPhenixListener<T extends PhenixEvent> {

    /**
     * 发生事件。
     * @param t 事件
     * @return 是否消费了该事件
     */
    boolean onHappen(T t);
}
