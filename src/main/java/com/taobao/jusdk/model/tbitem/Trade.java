/*
 * Serializable trade options: boxed cart and buy support flags, a URL and a numeric tag.
 */
package com.taobao.jusdk.model.tbitem;

import java.io.Serializable;

/**
 * 交易信息
 * 
 */
public class Trade implements Serializable {
    private static final long serialVersionUID = 6696163235927330971L;

    public Boolean cartSupport;
    public Boolean buySupport;
    public String url;

    public Long tag;
}
