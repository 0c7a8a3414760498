/*
 * Serializable page-wide data: whether services exist, whether all areas are sold or which areas
 * are, and two string-to-string id maps. These default to false or null until assigned.
 */
package com.taobao.tao.sku.uimodel;

import com.taobao.verify.Verifier;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 说明:全局页面控制数据
 */
public class MallInfoVO implements Serializable {

    /**
     * 是否有服务条目
     */
    public boolean hasService = false;

    /**
     * 是否全国全选
     */
    public boolean allAreaSold = false;

    /**
     * 选择区域
     */
    public AreaItemVO[] soldAreas = null;

    public HashMap<String, String> serIdMap = null;

    public HashMap<String, String> uniqIdMap = null;

    public MallInfoVO() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

}
