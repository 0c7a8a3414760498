/*
 * Result of a version check that pairs the update flag and an UpdateInfo payload with a reminder
 * number, which defaults to 0, and reminder text.
 */
package com.taobao.ju.android.common.model.update;

public class AppVersionResult {
    
    // 是否有更高版本 "true/false"，有更高版本并不代表要更新
    public String         hasAvailableUpdate;
    // 更新的信息
    public UpdateInfo     updateInfo;
    
    // 上次更新提醒的版本号, 当 hasAvailableUpdate为true时有效
    public int            remindNum = 0;
    // 提醒信息，仅当hasAvialbeupdate为true时有效
    public String         remindInfo;
}
