/*
 * Plain holder pairing a code with its Chinese and English names.
 */
package com.taobao.jusdk.model;

public class CodeNameItem {
    /**
     * 代码
     */
    public String code;

    /**
     * 中文名称
     */
    public String nameCH;

    /**
     * 英文名称
     */
    public String nameEN;

}
