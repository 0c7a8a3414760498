/*
 * Flat record of one order's data, held in public fields with no methods or checks. Every numeric
 * field is a primitive, so an unset value reads as zero rather than null. Strings and the nested
 * logistics object read as null until assigned.
 */
package com.taobao.jusdk.model;

public class JuOrderDetailMO{
	public int detail;
	public int main;
	public long buyerId;
	public String buyerNick;
	public long sellerId;
	public String sellerNick;
	public long bizOrderId;
	public long payOrderId;
	public String alipayOrderNo;
	public long auctionId;
	public int buyAmount;
	public long auctionPrice;
	public String auctionTitle;
	public int buyerFlag;
	public int sellerFlag;
	public int logisticsStatus;
	/**
	 * Nested logistics record; it stays null until assigned, so readers must check before use.
	 */
	public LogisticsOrderMO logisticsOrder;
	public int status;
	/**
	 * Timestamps here are raw strings and are never parsed by this class.
	 */
	public String gmtCreate;
	public String gmtModified;
	public String opId;
	public String opIdParameter;
	public int payStatus;
	public String payTime;
	public String snapPath;
	public String auctionPictUrl;
	public long discountFee;
	public int codStatus;
	public long adjustFee;
	public String buyerMessage;
	public String buyerMessagePath;
	public String buyerMemo;
	public String buyerMemoPath;
	public String sellerMemo;
	public String sellerMemoPath;
	public long partConfirmFee;
	public int tradeTag;
	public long options;
	public String endTime;
	public long ip;
	public long parentId;
	public int refundStatus;
	public int shopId;
	public int outTradeStatus;
	public String outOrderId;
	public long refundFee;
	public String sku;
	public String failReason;
	public long pointRate;
	public int subBizType;
	public int bizType;
	public int attributesCC;
}
