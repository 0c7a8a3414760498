/*
 * Holds the filter choices for a search request as public mutable fields. The numeric fields start
 * at defaults such as -1, which for the two price bounds means no price filter.
 */
package com.tmall.wireless.module.search.xbiz.filter;

import com.tmall.wireless.module.search.dataobject.TMSearchInputTagDO;
import com.tmall.wireless.module.search.xconstants.SposConstants;

import java.util.ArrayList;
import java.util.Map;

public class FilterParams {
    //品牌
    public String brand;
    //类别
    public String cat;
    public int prom = 0;
    //店铺类型
    public int shopType = -1;
    //属性筛选
    public String propertey;
    //左价格参数,不填不作为筛选条件
    public double startPrice = -1;
    //右价格参数,不填不作为筛选条件
    public double endPrice = -1;
    /**
     * Starts at -2, unlike the flag fields below, which start at -1.
     */
    public int post_fee = -2;
    //秒杀标志
    public int miaosha = -1;
    //旺旺在线标志
    public int wwonline = -1;
    //搭配组合标志
    public int combo = -1;
    //多点购积分宝贝标志
    public int many_points = -1;
    public String auction_tag;
    //用户配送地址
    public String userloc;
    public ArrayList<TMSearchInputTagDO> filterInputTagDO;
    //商品所在地
    public String loc;
    public SposConstants mSpos;
    //促销信息筛选
    public Map<String,String> promotionSet;
}
