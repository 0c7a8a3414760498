/*
 * Defines the base template model, holding only a version string read from JSON key "v".
 */
package com.taobao.order.template;

/**
 * @description Template模板的基础对象模型，outterurl、event、suborderop、orderop、batchop均基于此对象模型
 */
public class TemplateBase {
    public static final String JSON_KEY_V = "v";
    /**
     * 版本号
     */
    public String v;
}
