/*
 * Serializable value object for one property option: display name, value, image URL and a checked
 * flag.
 */
package com.taobao.wireless.detail.model.vo.sku;

import com.taobao.verify.Verifier;

import java.io.Serializable;

public class PropValuesVO implements Serializable{
	/**
	 * 子组件名称
	 *
	 */
	public String name;
	/**
	 * 子组件值
	 *
	 */
	public String propValue;
    /**
     * Defaults to false until set.
     */
    public boolean checked;

    /**
     * 图片_url
     */
    public String imgUrl;

    public PropValuesVO() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
}
