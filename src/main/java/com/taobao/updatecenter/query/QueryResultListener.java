/*
 * Callbacks through which HotPatchBusiness reports each group's download decision or next-group
 * request.
 */
package com.taobao.updatecenter.query;

/**
 * 查询是否要下载更新回调
 */
public interface QueryResultListener {

    void notifyToDownload(String group, boolean downloadFlag, HotPatchInfo hotPatchInfo);

    void queryNextGroup(String nextgroup);
}
