/*
 * Groups seller and item identifiers with an evaluation count, all kept as strings, plus a list of
 * Unit properties.
 */
package com.taobao.tao.detail.uimodel;

import com.taobao.detail.domain.base.Unit;

import java.util.List;

public class ItemEvaluateVO {
    public String sellerUserNumId;
    public String sellerType;
    public String itemNumId;
    public String evaluateCount;
    public List<Unit> propsList;
}
