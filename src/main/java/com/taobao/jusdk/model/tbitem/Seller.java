/*
 * Serializable seller profile: nick, id, certification, location, good-rate percentage,
 * registration date, shop type, rating summaries, credit, and phone and mobile numbers.
 */
package com.taobao.jusdk.model.tbitem;

import java.io.Serializable;

/**
 * 卖家信息
 * 
 */
public class Seller implements Serializable {
    private static final long serialVersionUID = -6704952130389496030L;

    /** 卖家昵称 **/
    public String nick;
    /** taobaoId **/
    public Long userNumId;
    /** 卖家认证信息 **/
    public String certify;
    /** 所在地 **/
    public String location;
    /** 好评率 **/
    public String goodRatePercent;
    /** 注册时间 **/
    public String userRegDate;
    /** 商城 类型 **/
    public String type;
    /** 卖家评分汇总 **/
    public EvaluateInfo[] evaluateInfo;
    /** 卖家信誉信息 **/
    public Credit credit;
    /** 卖家信誉级别 **/
    public Integer creditLevel;
    /** 卖家电话 **/
    public String phone;
    /** 卖家手机 **/
    public String mobile;

    /**
     * Credit wraps a single boxed level, separate from the creditLevel field on the seller itself;
     * both may be null.
     */
    public static class Credit implements Serializable{
        private static final long serialVersionUID = 1L;
        
        public Long level;
    }
}
