package com.tmall.wireless.module.search.xbase.resultbean;

import com.alibaba.fastjson.annotation.JSONField;
import com.tmall.wireless.module.search.dataobject.TMNaviHotInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 导航热点数据结构
 */
public class NavhotData implements Serializable {

	/**
	 * 导航热点信息列表
	 */
	@JSONField(name = "navHotList")
	public ArrayList<TMNaviHotInfo> navHotList;

}
