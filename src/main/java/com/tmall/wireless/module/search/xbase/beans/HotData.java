/*
 * Holds five string fields bound by fastjson from keys of the same names; the public no-argument
 * constructor is the one HotData_JsonLubeParser calls.
 */
package com.tmall.wireless.module.search.xbase.beans;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class HotData  implements Serializable {
	public HotData(){}
	@JSONField(name = "type")
	public String type;
	
	@JSONField(name = "url")
	public String url;

	@JSONField(name = "pageCode")
	public String pageCode;

	@JSONField(name = "args")
	public String args;// 透传参数

	@JSONField(name = "searchBar")
	public String searchBar;
}
