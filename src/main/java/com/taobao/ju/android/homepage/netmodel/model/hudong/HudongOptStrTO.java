/*
 * Display options for the hudong list page, all kept as raw strings, including the paging size and
 * lock flag.
 */
package com.taobao.ju.android.homepage.netmodel.model.hudong;

import java.io.Serializable;

public class HudongOptStrTO implements Serializable {
	public String stype;
	public String psize;
	public String label; // 摇一摇页面商品列表分页上描文案
	public String dist; // 摇一摇页面商品列表名称 
	public String isLock;
	public String reverse; //  是否要启用反转效果  1表示小黄人形式、无需翻转, 0则形式为分页反转列表
}
