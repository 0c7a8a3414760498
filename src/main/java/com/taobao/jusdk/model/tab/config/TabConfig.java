/*
 * Plain data holder for what one TabBox tab points to: an identifying key, nested settings for the
 * item-list request, the top banner, the box page and common texts, plus two display flags that
 * start as true. The nested config types are non-static inner classes, so an instance of one can
 * only be created through an enclosing TabConfig. Nothing here validates or fills the fields;
 * callers read and write them directly.
 */
package com.taobao.jusdk.model.tab.config;

import com.taobao.jusdk.model.BaseMO;

import java.util.HashMap;

/**
 * TabBox tab指向的配置信息
 */
public class TabConfig extends BaseMO{

    /**
     * 页面的标示,key相同表示为同一个page内容
     */
    public String key;
    
    /**
     * 商品填充的Tab配置信息
     */
    public ItemListConfig itemListConfig;
    
    /**
     * 顶部Banner的配置信息
     */
    public BannerConfig bannerConfig;
    
    /**
     * Box页面的配置信息
     */
    public BoxConfig boxConfig;
    
    /**
     * 基本的tab页面定制信息
     */
    public CommmonConfig commmonConfig;
    
    /**
     * 标示为否是需要显示Box
     */
    public boolean isBoxDisplay = true;
    
    /**
     * 是否显示Banner
     */
    public boolean isBannerDisplay = true;

    /**
     * 通用文本配置信息
     */
    public class CommmonConfig {
        
        /**
         * 当前Tab标题
         */
        public String title;
        
        /**
         * 商品列表的Title
         */
        public String itemListTitle;
    }
    
    /**
     * Tab Item列表的网络请求参数
     */
    public class ItemListConfig {
        /**
         * tab页面对应的mtop接口name
         */
        public String API_NAME;
        /**
         * 对应的mtop api 版本
         */
        public String VERSION;        
        /**
         * 是否需要ecode
         */
        public boolean NEED_ECODE;
        /**
         * 是否需要Session
         */
        public boolean NEED_SESSION;
        
        /**
         * Extra request parameters for the item-list call, keyed by parameter name. The field
         * starts as null, so readers must check for null before iterating or looking up values.
         */
        public HashMap<String, String> parameters;
    }
    
    /**
     * Banner的展现配置信息
     */
    public class BannerConfig {
        /**
         * Banner类型
         */
        public String bannerType;

    }
    
    /**
     * Box的页面信息
     */
    public class BoxConfig {
        /**
         * 对应的Key
         */
        public String key;
        
        /**
         * 对应group的名称
         */
        public String groupName;
        
        /**
         * 对应page的key
         */
        public String pageKey;
        
        /**
         * 对应page的名称
         */
        public String pageName;
    }
}
