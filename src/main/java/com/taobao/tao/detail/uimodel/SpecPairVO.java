/*
 * Name and value pair for one specification, set by the constructor and left public.
 */
package com.taobao.tao.detail.uimodel;

public class SpecPairVO {
    public SpecPairVO(String specName, String specValue) {
        this.specName = specName;
        this.specValue = specValue;
    }

    public String specName;
    public String specValue;
}
