/*
 * Runnable that calls DynamicComponentHelper.checkTemplates on one component. notifySnapshot
 * queues it on TaskExecutor, so the field checks run when the executor runs the task rather than
 * inline.
 */
package com.taobao.android.order.kit.dynamic.helper;

import com.taobao.order.component.biz.DynamicComponent;

/**
 * dynamic组件的检测Task
 */
final class TemplateCheckTask implements Runnable {

    /**
     * dinamic组件
     */
    final DynamicComponent component;

    TemplateCheckTask(DynamicComponent component) {
        this.component = component;
    }

    @Override
    public void run() {
        DynamicComponentHelper.checkTemplates(component);
    }
}
