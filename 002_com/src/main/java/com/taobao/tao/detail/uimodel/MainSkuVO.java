/*
 * Serializable holder of a city string and a list of text strings.
 */
package com.taobao.tao.detail.uimodel;

import java.io.Serializable;
import java.util.List;

public class MainSkuVO implements Serializable {
    public String city;
	public List<String> texts;
}
