/*
 * Carries the update-check reply: an availability flag, reminder text and count, all held as
 * strings, plus the new version's details.
 */
package com.taobao.ju.android.common.model.getBaseUpdateList;

import com.taobao.ju.android.common.model.update.UpdateInfo;

public class MtopAtlasGetBaseUpdateListResponseData {
    /**
     * 是否有新版本 true有新版本false没有
     */
    public String hasAvailableUpdate;
    /**
     * 新版本更新的消息
     */
    public String remindInfo;
    /**
     * 没更新的消息数量
     */
    public String remindNum;
    /**
     * 新版本信息
     */
    public UpdateInfo updateInfo;
}
