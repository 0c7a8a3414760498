/*
 * Serializable holder of an item id and several description URL strings; showFullDetailDesc is
 * marked deprecated.
 */
package com.taobao.tao.detail.uimodel;

import java.io.Serializable;

public class MainDescVO implements Serializable {

	@Deprecated
	public String showFullDetailDesc;
	public String itemNumId;
	public String fullDescUrl;

	public String moduleDescUrl;
	public String mBriefDescUrl;
	public String moduleDescUrl2;

}
