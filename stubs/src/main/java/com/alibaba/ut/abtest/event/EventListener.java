// Stand-in for the UT A/B SDK's event listener (com.alibaba.ut.abtest.event).
package com.alibaba.ut.abtest.event;

public interface EventListener<T> {
    void onEvent(Event<T> event) throws Exception;
}
