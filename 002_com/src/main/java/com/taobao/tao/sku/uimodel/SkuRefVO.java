/*
 * Serializable key with a list of values; defaults to an empty key and a null list.
 */
package com.taobao.tao.sku.uimodel;

import java.io.Serializable;
import java.util.ArrayList;

public class SkuRefVO implements Serializable {
    // 依赖key
    public String refKey = "";
    // 依赖value
    public ArrayList<String> refValue = null;
}
