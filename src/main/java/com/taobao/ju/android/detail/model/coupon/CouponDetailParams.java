/*
 * Holds the coupon detail request fields set by the caller and turns them into the key-value map
 * that MtopRequestParams asks for. The setters only store values. toMap builds a fresh map on each
 * call, so later setter calls show up in the next map.
 */
package com.taobao.ju.android.detail.model.coupon;

import com.taobao.android.detail.sdk.request.MtopRequestParams;

import java.util.HashMap;

/**
 * 
 * Desc : 惠券详情页网络接口对接口的请求参数封装。
 */
public class CouponDetailParams implements MtopRequestParams {
    private String               sellerId;
    private String               ttid;
    private String               itemId; 
    private String               from;
    private String               sellerType;

    public void setFrom(String from){
    	this.from = from;
    }
    public void setTtid(String ttid){
    	this.ttid = ttid;
    }
    /**
     * Whatever is passed here becomes the sellerId entry in the map.
     */
    public void setSellerId(String spuId){
    	this.sellerId = spuId;
    }
	public void setSellerType(String sellerType){
    	this.sellerType = sellerType;
    }
    public void setItemId(String itemId){
    	this.itemId = itemId;
    }
	/**
	 * @return 请求参数map
	 */
	@Override
	public HashMap<String, String> toMap() {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		//从业务侧获取的信息
		paramMap.put("ttid",ttid);
		paramMap.put("itemId",itemId);
		paramMap.put("sellerId",sellerId);
		// from defaults to "detail" and is replaced only by a non-empty value, so setFrom("")
		// still sends "detail".
		paramMap.put("from","detail");
		if(from != null && !"".equals(from)){
			paramMap.put("from",from);
		}
		// sellerType is left out of the map when it is null or empty. ttid, itemId and sellerId
		// are put even when null.
		if(null != sellerType && !"".equals(sellerType)){
			paramMap.put("sellerType",sellerType);
		}
		return paramMap;
	}
}
