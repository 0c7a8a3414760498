/*
 * Callback that receives a module name when that module's configuration is updated; it is
 * registered through IAVFSConfigCenter.registerListener.
 */
package com.taobao.alivfssdk.monitor.config;

import com.taobao.verify.Verifier;

public interface AVFSConfigListener {
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    /**
     * 执行回调
     *
     * @param module 模块名称
     */
    void onConfigUpdate(String module);
}
