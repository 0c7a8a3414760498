/*
 * Mtop response type for the update check: the check-update task passes this class to startRequest
 * and casts the result's getData() to OreoCheckUpdateDO.
 */
package com.tmall.oreo.model;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * 请求服务器端判断自解压包是否有更新内容，返回的package更新结果对应的dto
 *
 */
public class OreoCheckUpdateResponse extends BaseOutDo {

    private OreoCheckUpdateDO data;

    @Override
    public OreoCheckUpdateDO getData() {
        return data;
    }

    public void setData(OreoCheckUpdateDO data) {
        this.data = data;
    }

}
