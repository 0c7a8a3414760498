/*
 * Extends AMPSystemMessage with three extra fields: a map of added users and online and total user
 * counts, each exposed through a plain getter and setter.
 */
package com.taobao.tao.amp.model;

import com.taobao.wireless.amp.im.api.model.AMPSystemMessage;

import java.util.Map;

/**
 * 系统消息Model,扩展了AMPSystemMessage
 */
public class StudioAmpSystemMessage extends AMPSystemMessage {
    private Map<String, String> addUserMap; // 新增的用户map
    /**
     * The counts are boxed Longs, so each one stays null until it is set, unlike a primitive that
     * would default to 0.
     */
    private Long onlineCount; // 在线用户数
    private Long totalCount; // 总用户数

    public Map<String, String> getAddUserMap() {
        return addUserMap;
    }

    public void setAddUserMap(Map<String, String> addUserMap) {
        this.addUserMap = addUserMap;
    }

    public Long getOnlineCount() {
        return onlineCount;
    }

    public void setOnlineCount(Long onlineCount) {
        this.onlineCount = onlineCount;
    }

    public Long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Long totalCount) {
        this.totalCount = totalCount;
    }

}
