/*
 * Serializable holder of a list of text strings and a single city string.
 */
package com.taobao.tao.detail.uimodel;

import java.io.Serializable;
import java.util.List;

public class MainSkuVO implements Serializable {
    public List<String> texts;//主图属性文本列表
    public String city;//默认区域
}
