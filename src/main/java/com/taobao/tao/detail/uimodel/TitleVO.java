/*
 * Holds title, sell point and logo text; hasSellPoint is true only for a non-null, non-empty
 * sellPoint.
 */
package com.taobao.tao.detail.uimodel;

public class TitleVO {
	//宝贝标题
	public String itemTitle;
	//	宝贝标题下的信息
	public String sellPoint;
	//	logo内容
	public String logo;
	
	public boolean hasSellPoint() {
		if(sellPoint == null) {
			return false;
		}
		if(sellPoint.length() <= 0) {
			return false;
		}
		return true;
	}
}
