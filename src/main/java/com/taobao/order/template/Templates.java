package com.taobao.order.template;

/**
 * 基础模板 只定义了 v
 */
public class Templates {
    /**
     * JSON key of the version field below.
     */
    public static final String JSON_KEY_V = "v";
    public String v; //版本字段
}
