package com.taobao.android.detail.sdk.event.action;

import com.taobao.android.trade.event.Event;

/**
 * 行为的事件
 */
public class ActionEvent implements Event {

    /**
     * 行为
     */
    private String actionName;

    /**
     * 构造函数
     *
     * @param actionName 行为
     */
    public ActionEvent(String actionName) {
        this.actionName = actionName;
    }

    /**
     * 获取事件编号，用于进行事件消费方的区分
     *
     * @return 事件编号
     */
    @Override
    public int getEventId() {
        return 20039;
    }

    /**
     * 获取事件需要传递的参数对象，用于事件传递参数给消费方
     *
     * @return 参数对象
     */
    @Override
    public Object getParam() {
        // The action name is not passed as the parameter; consumers must cast to ActionEvent and
        // call getActionName.
        return null;
    }

    /**
     * 获取行为
     *
     * @return 行为
     */
    public String getActionName() {
        return actionName;
    }
}
