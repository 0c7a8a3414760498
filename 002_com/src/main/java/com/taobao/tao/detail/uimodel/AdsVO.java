/*
 * Serializable holder of two strings, img and url, with no behavior.
 */
package com.taobao.tao.detail.uimodel;

import java.io.Serializable;

public class AdsVO implements Serializable {

	public String img;
	public String url;
}
