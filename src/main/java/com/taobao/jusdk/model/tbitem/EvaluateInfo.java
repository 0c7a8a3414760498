/*
 * Serializable rating summary with a title; count, score and gap are boxed, so each may be null
 * when absent.
 */
package com.taobao.jusdk.model.tbitem;

import java.io.Serializable;

/**
 * 评价信息
 * 
 */
public class EvaluateInfo implements Serializable {
    private static final long serialVersionUID = 5492984001691665562L;

    public String title;
    public Integer evaluatorCount;
    public Double score;
    public Double highGap;
}
