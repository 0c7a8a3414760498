package com.tmall.wireless.common.ui;

import com.tmall.wireless.common.datatype.TriggerResult;

/**
 * UI组件的事件监听定义 .
 */
public interface ITMUIEventListener {
    /**
     * 事件响应方法 .
     * 
     * @param eventId 事件id
     * @param args 事件参数
     * @return 处理结果
     */
    TriggerResult onTrigger(int eventId, Object args);
}
