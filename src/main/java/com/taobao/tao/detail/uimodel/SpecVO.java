/*
 * Name and value pair; both fields are set by the constructor and stay public.
 */
package com.taobao.tao.detail.uimodel;

/**
 * 商品服务介绍和规格参数
 *
 */
public class SpecVO {

	public String specName;
	public String specValue;
	public SpecVO(String name,String value){
		specName=name;
		specValue=value;
	}
}
