/*
 * Takes a batch of init data items and reports the outcome as one result object.
 */
package com.taobao.acds.api.process;

import com.taobao.acds.api.process.domain.ACDSInitDataItem;

import java.util.List;

/**
 * 1.处理ACDS 下发的初始化数据列表
 */
public interface ACDSInitDataItemProcessor {


    public ACDSInitDataProcessResult processData(List<ACDSInitDataItem> initDataItemList);

}
