/*
 * Supplies init data on demand, taking no input, as a result object.
 */
package com.taobao.acds.api.process;

/**
 * 1.处理ACDS 下发的初始化数据列表
 */
public interface ACDSInitDataProcessor {


    public ACDSInitDataProcessResult getInitData();

}
