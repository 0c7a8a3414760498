package com.taobao.android.order.kit.dynamic;

/**
 * 动态模板配置快照管理器
 *
 *  包含 上次快照获取 和 当次快照上报接口
 */
public interface ISnapshotManager {

    /**
     * 获取上次的快照内容
     * @return 快照内容
     */
    Object getPreviousSnapshot();

    /**
     * 进行本次快照内容传递和持有
     * @param snapshotData 配置信息
     */
    void snapshotUpdate(Object snapshotData);
}
