/*
 * Holds one name/value pair, both set by the constructor and left public.
 */
package com.taobao.tao.detail.uimodel;

public class SpecPairVO {

    public String specName, specValue;

    public SpecPairVO(String name, String value) {
        this.specName = name;
        this.specValue = value;
    }
}
