package com.taobao.order.result;

/**
 * 
 * 订单详情模板的DETAIL字段定義
 * 
 */
public class DetailInfoDO {
	/**
	 * 字段名称
	 */
	public String name;
	/**
	 * 字段高亮
	 */
	public boolean highLight;
	/**
	 * 字段值
	 */
	public String value;
	/**
	 * 字段值提示
	 */
	public String valueTips;
	/**
	 * 字段名称提示
	 */
	public String nameTips;
}
