/*
 * Reads business switch values through one static, externally assigned Switcher, returning the
 * caller's default when none is set; the equality helpers build on getConfig.
 */
package com.taobao.tao.detail.biz.adapter;

import java.io.Serializable;

/**
 * 用于一些业务开关设置
 */
public class DetailSwitcherAdapter {
    public static Switcher switcher;
    
    /**
     * 获取业务配置的参数值，未设置开关实现时返回默认值
     */
    public static String getConfig(String key,String defaultValue){
        return switcher==null?defaultValue:switcher.getConfig(key, defaultValue);
    }
    
    /**
     * 该配置属性值是否指定值
     */
    public static boolean isThatValue(String key,String shouldBe){
        // Uses "" as the default, so without a switcher only a shouldBe of "" matches; shouldBe
        // must be non-null.
        return shouldBe.equals(getConfig(key,""));
    }
    
    /**
     * 该配置属性值是否为"false"
     */
    public static boolean isFalse(String key){
        return isThatValue(key, "false");
    }

    /**
     * 业务开关获取配置属性
     */
    public static interface Switcher extends Serializable{
        public String getConfig(String key,String defaultValue);
    }
}
