/*
 * Plain holder of item and seller id strings, a seller type, an evaluation count and a list of
 * Unit properties.
 */
package com.taobao.tao.detail.uimodel;

import com.taobao.detail.domain.base.Unit;

import java.util.List;

/** * 商品属性列表及卖家、评价数相关字段
 */
public class ItemPropsVO {
    public String itemNumId;
    public String sellerUserNumId;
    public String sellerType;
    public String evaluateCount;
    public List<Unit> propsList ;

}
