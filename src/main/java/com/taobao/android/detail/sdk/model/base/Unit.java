package com.taobao.android.detail.sdk.model.base;

import java.io.Serializable;

/**
 * 数据单元，用于在模块间传递值，一般也会作为一些数据子模型被使用
 *
 */
public class Unit implements Serializable {

    /**
     * 名称
     */
    public String name;

    /**
     * 值
     */
    public String value;

}
