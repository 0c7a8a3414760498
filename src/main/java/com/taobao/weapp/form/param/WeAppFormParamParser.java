package com.taobao.weapp.form.param;

import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.data.dataobject.WeAppFormDO;
import com.taobao.weapp.data.dataobject.WeAppFormParamDO;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 表单参数解析器
 *
 */
public interface WeAppFormParamParser {
    /**
     * 从dao数据中整理出参数，并且放到参数列表中
     * @param context weapp引擎
     * @param formDO 表单的do数据
     * @param formParamDO 表单参数类型
     * @param params 目标参数列表
     * @return 错误消息，如果没有错误消息则为size=0 或者为null的List
     */
    public List<String> parseAndPutToMap(WeAppEngine context,WeAppFormDO formDO,WeAppFormParamDO formParamDO,Map<String,Serializable> params);
}
