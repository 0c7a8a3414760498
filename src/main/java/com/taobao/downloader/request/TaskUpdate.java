/*
 * Carries optional changes for a task; a null field leaves the matching setting untouched when
 * TaskMap.modifyTask applies it.
 */
package com.taobao.downloader.request;

/**
 * 修改Task的属性
 *
 */
public class TaskUpdate {

    /**
     * 任务状态，如取消等
     */
    public Integer status;

    public Integer network;

    public Boolean foreground;

    public Integer callbackCondition;

    public TaskUpdate(Integer status) {this.status = status;}

    public TaskUpdate() {
    }
}
