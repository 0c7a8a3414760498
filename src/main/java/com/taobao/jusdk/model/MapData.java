/*
 * Plain data holder for an action target: a URL, a single item id or a list of them, plus a tag, a
 * title and a query type.
 */
package com.taobao.jusdk.model;

import java.util.ArrayList;

public class MapData {
	public String url;//直接转到某个url的指令
	public String itemId;
	
	public String tag;	//指令关注的内容
	public String title;

	public String queryType;
	
	public ArrayList<String> itemIds;	//关联的itemId列表
}
