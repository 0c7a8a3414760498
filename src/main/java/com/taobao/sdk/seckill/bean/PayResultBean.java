/*
 * Plain data holder for the result of a payment step: the order numbers on both sides, the buyer's
 * numeric id, the page to open afterwards, a phase id for a second payment, the result type, the
 * signature string and the callback address. It has no logic. Each getter returns what its setter
 * last stored, and nothing is checked.
 */
package com.taobao.sdk.seckill.bean;

public class PayResultBean {
	private String alipayOrderId;//支付宝订单号
	private String bizOrderId;//淘宝订单号
	private Long buyerNumId;//买家数字
	private String nextUrl;//支付完成后的跳转地址
	private String payPhaseId;//二次支付phaseId
	private Integer resultType;//支付结果
	/**
	 * Boxed, so it reads null until set, and callers that unbox it must check for null first.
	 */
	private Boolean secrityPay;//是否支付安全组件
	/**
	 * Primitive, so it reads false until set, unlike the boxed flag above.
	 */
	private boolean simplePay;//是否简版支付跳转
	private String signStr;//签名串
	private String backUrl;//支付回调时传给支付宝的地址
	
	public String getAlipayOrderId() {
		return alipayOrderId;
	}
	public void setAlipayOrderId(String alipayOrderId) {
		this.alipayOrderId = alipayOrderId;
	}
	public String getBizOrderId() {
		return bizOrderId;
	}
	public void setBizOrderId(String bizOrderId) {
		this.bizOrderId = bizOrderId;
	}
	public Long getBuyerNumId() {
		return buyerNumId;
	}
	public void setBuyerNumId(Long buyerNumId) {
		this.buyerNumId = buyerNumId;
	}
	public String getNextUrl() {
		return nextUrl;
	}
	public void setNextUrl(String nextUrl) {
		this.nextUrl = nextUrl;
	}
	public String getPayPhaseId() {
		return payPhaseId;
	}
	public void setPayPhaseId(String payPhaseId) {
		this.payPhaseId = payPhaseId;
	}
	public Integer getResultType() {
		return resultType;
	}
	public void setResultType(Integer resultType) {
		this.resultType = resultType;
	}
	public Boolean getSecrityPay() {
		return secrityPay;
	}
	public void setSecrityPay(Boolean secrityPay) {
		this.secrityPay = secrityPay;
	}
	public boolean isSimplePay() {
		return simplePay;
	}
	public void setSimplePay(boolean simplePay) {
		this.simplePay = simplePay;
	}
	public String getSignStr() {
		return signStr;
	}
	public void setSignStr(String signStr) {
		this.signStr = signStr;
	}
	public String getBackUrl() {
		return backUrl;
	}
	public void setBackUrl(String backUrl) {
		this.backUrl = backUrl;
	}
	
}
