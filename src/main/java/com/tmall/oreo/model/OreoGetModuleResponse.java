/*
 * Mtop response type for fetching a module: the fetch task passes this class to startRequest and
 * casts the result's getData() to OreoModuleDO.
 */
package com.tmall.oreo.model;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * 请求服务器，获取自解压内容，返回的package自解压内容信息
 *
 */
public class OreoGetModuleResponse extends BaseOutDo {

    private OreoModuleDO data;

    @Override
    public OreoModuleDO getData() {
        return data;
    }

    public void setData(OreoModuleDO data) {
        this.data = data;
    }
}
