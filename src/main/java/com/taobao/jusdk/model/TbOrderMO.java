/*
 * Holds one trade order as a mutable bean: each setter stores its argument as given and each
 * getter returns it unchanged, with no validation, conversion or copying of Date objects. Two int
 * switches, main and detail, both start at 1 and are read together by justMain and justDetail to
 * tell a main-only selection from a detail-only one. toString joins most fields into one line of
 * text. Unset numeric fields stay at Java's default 0 and unset String and Date fields at null, so
 * a reader cannot tell a field that was never set from a real zero.
 */
package com.taobao.jusdk.model;

import java.util.Date;

/**
 * 淘宝交易订单.
 */
public class TbOrderMO extends BaseMO {
    /**
     * Fixed version stamp for Java serialization; a stream written with a different value is
     * rejected on read with InvalidClassException, so changing it stops previously serialized
     * orders from loading.
     */
    private static final long serialVersionUID = 1361176080122176319L;

    /**
     * 主记录字段
     */
    private int main = 1;

    /**
     * Public and also exposed through getOpId/setOpId, so code can write it directly without the
     * setter; nothing here reads it except its getter and toString.
     */
    public String opId;

    /**
     * Paired with opId in toString only; like opId it is public, so direct writes bypass
     * setOpIdParameter.
     */
    public String opIdParameter;

    /**
     * 获取订单详细字段
     */
    private int detail = 1;

    /**
     * Values that the detail field is compared against in justDetail and justMain; setDetail
     * accepts any int, and a value other than these two makes both predicates false.
     */
    public static final int IS_DETAIL = 1;

    public static final int NOT_DETAIL = 0;

    /**
     * Counterparts for the main field; main starts at IS_MAIN, so a new order already has the main
     * part selected.
     */
    public static final int IS_MAIN = 1;

    public static final int NOT_MAIN = 0;

    /**
     * True only for main == 1 and detail == 0. A new instance has both at 1, so this returns false
     * until setDetail(NOT_DETAIL) is called; with main 1 and detail 0 it returns true.
     */
    public boolean justMain() {

        return (main == IS_MAIN && detail == NOT_DETAIL);
    }

    /**
     * Mirror of justMain: true only for main == 0 and detail == 1. With the defaults (1, 1), with
     * both at 0, or with any other value, both predicates return false, so a caller that checks
     * only these two still has a third outcome to handle.
     */
    public boolean justDetail() {

        return (main == NOT_MAIN && detail == IS_DETAIL);
    }

    /**
     * Kept as a plain long; nothing in this class reads or combines its bits, it is only stored,
     * returned and printed in toString.
     */
    private long options;

    /**
     * 业务订单号 ID
     */
    private long bizOrderId;

    /**
     * 支付单号 ID
     */
    private long payOrderId;

    /**
     * 外部交易编号
     */
    private String outOrderId;

    /**
     * 商品ID
     */
    private long auctionId;

    /**
     * 商品快照路径
     */
    private String snapPath;

    /**
     * 宝贝title
     */
    private String auctionTitle;

    /**
     * 业务类型
     */
    private int bizType;

    /**
     * 订单状态
     */
    private int status;

    /**
     * 支付状态
     */
    private int payStatus;

    /**
     * 物流状态
     */
    private int logisticsStatus;

    /**
     * 购买数量
     */
    private int buyAmount;

    /**
     * 成交价格
     */
    private long auctionPrice;

    /**
     * 卖家（商家）ID
     */
    private long sellerId;

    /**
     * 买家ID
     */
    private long buyerId;

    /**
     * 卖家（商家）nick
     */
    private String sellerNick;

    /**
     * 买家Nick
     */
    private String buyerNick;

    /**
     * 子业务流程标识
     */
    private int subBizType;

    /**
     * 失败原因
     */
    private String failReason;

    /**
     * 创建时间
     */
    private Date gmtCreate;

    /**
     * 更新时间
     */
    private Date gmtModified;

    /**
     * 结束时间
     */
    private Date endTime;

    /**
     * 商品图片地址
     */
    private String auctionPictUrl;

    /**
     * 交易总备注（卖家）
     */
    private String sellerMemo;

    /**
     * 交易总备注图片（卖家）
     */
    private String sellerMemoPath;

    /**
     * 交易总备注（买家）
     */
    private String buyerMemo;

    /**
     * 交易总备注图片（买家）
     */
    private String buyerMemoPath;

    /**
     * 交易买家旗帜
     */
    private int buyerFlag;

    /**
     * 交易卖家旗帜
     */
    private int sellerFlag;

    /**
     * 留言图片
     */
    private String buyerMessagePath;

    /**
     * 留言备注
     */
    private String buyerMessage;

    /**
     * 退款状态
     */
    private int refundStatus;

    /**
     * cc 标
     */
    private int attributesCC;

    /**
     * 交易ip
     */
    private long ip;

    /**
     * Only stored, returned and printed; nothing in this class interprets its content.
     */
    private String allyesChsess;

    /**
     * 操作员
     */
    private String operator;

    /**
     * 付款时间
     */
    private Date payTime;

    /**
     * 优惠率
     */
    private long pointRate;

    /**
     * 父订单 ID
     */
    private long parentId;

    /**
     * Stored as given; the class never combines it with auctionPrice, discountFee or refundFee, so
     * any total has to be computed by the caller from the separate getters.
     */
    private long adjustFee;

    /**
     * 优惠金额
     */
    private long discountFee;

    /**
     * 退款金额
     */
    private long refundFee;

    /**
     * 部分确认金额
     */
    private long partConfirmFee;

    /**
     * Unlike most of the status ints it has no description here; it defaults to 0 and is only
     * stored, returned and printed.
     */
    private int codStatus;

    /**
     * 交易标签
     */
    private int tradeTag;

    /**
     * 商铺id
     */
    private long shopId;

    /**
     * sku
     */
    private String sku;

    /**
     * Defaults to 0 like the other status ints; toString prints it between shopId and options.
     */
    private int outTradeStatus;

    public int getOutTradeStatus() {
        return outTradeStatus;
    }

    public void setOutTradeStatus(int outTradeStatus) {
        this.outTradeStatus = outTradeStatus;
    }

    public void setOptions(long options) {
        this.options = options;
    }

    public long getOptions() {
        return options;
    }

    public long getBizOrderId() {
        return bizOrderId;
    }

    public void setBizOrderId(long bizOrderId) {
        this.bizOrderId = bizOrderId;
    }

    public long getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(long payOrderId) {
        this.payOrderId = payOrderId;
    }

    public String getOutOrderId() {
        return outOrderId;
    }

    public void setOutOrderId(String outOrderId) {
        this.outOrderId = outOrderId;
    }

    public long getAuctionId() {
        return auctionId;
    }

    public void setAuctionId(long auctionId) {
        this.auctionId = auctionId;
    }

    public String getSnapPath() {
        return snapPath;
    }

    public void setSnapPath(String snapPath) {
        this.snapPath = snapPath;
    }

    public String getAuctionTitle() {
        return auctionTitle;
    }

    public void setAuctionTitle(String auctionTitle) {
        this.auctionTitle = auctionTitle;
    }

    public int getBizType() {
        return bizType;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public int getLogisticsStatus() {
        return logisticsStatus;
    }

    public void setLogisticsStatus(int logisticsStatus) {
        this.logisticsStatus = logisticsStatus;
    }

    public int getBuyAmount() {
        return buyAmount;
    }

    /**
     * An int, so the setter takes zero or negative counts without any check, and values above
     * Integer.MAX_VALUE cannot be held.
     */
    public void setBuyAmount(int buyAmount) {
        this.buyAmount = buyAmount;
    }

    /**
     * Kept as a raw long; no total is derived in this class, so a caller multiplying by buyAmount
     * gets, for example, 1500 × 3 = 4500 in the same unit as the stored price.
     */
    public long getAuctionPrice() {
        return auctionPrice;
    }

    public void setAuctionPrice(long auctionPrice) {
        this.auctionPrice = auctionPrice;
    }

    public long getSellerId() {
        return sellerId;
    }

    public void setSellerId(long sellerId) {
        this.sellerId = sellerId;
    }

    public long getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(long buyerId) {
        this.buyerId = buyerId;
    }

    public String getSellerNick() {
        return sellerNick;
    }

    public void setSellerNick(String sellerNick) {
        this.sellerNick = sellerNick;
    }

    public String getBuyerNick() {
        return buyerNick;
    }

    public void setBuyerNick(String buyerNick) {
        this.buyerNick = buyerNick;
    }

    public int getSubBizType() {
        return subBizType;
    }

    public void setSubBizType(int subBizType) {
        this.subBizType = subBizType;
    }

    public String getFailReason() {
        return failReason;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    /**
     * Returns the same Date object that was stored, so changing it through the returned reference
     * also changes this order's value.
     */
    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public String getAuctionPictUrl() {
        return auctionPictUrl;
    }

    public void setAuctionPictUrl(String auctionPictUrl) {
        this.auctionPictUrl = auctionPictUrl;
    }

    public String getSellerMemo() {
        return sellerMemo;
    }

    public void setSellerMemo(String sellerMemo) {
        this.sellerMemo = sellerMemo;
    }

    public String getSellerMemoPath() {
        return sellerMemoPath;
    }

    public void setSellerMemoPath(String sellerMemoPath) {
        this.sellerMemoPath = sellerMemoPath;
    }

    public String getBuyerMemo() {
        return buyerMemo;
    }

    public void setBuyerMemo(String buyerMemo) {
        this.buyerMemo = buyerMemo;
    }

    public String getBuyerMemoPath() {
        return buyerMemoPath;
    }

    public void setBuyerMemoPath(String buyerMemoPath) {
        this.buyerMemoPath = buyerMemoPath;
    }

    public int getBuyerFlag() {
        return buyerFlag;
    }

    public void setBuyerFlag(int buyerFlag) {
        this.buyerFlag = buyerFlag;
    }

    public int getSellerFlag() {
        return sellerFlag;
    }

    public void setSellerFlag(int sellerFlag) {
        this.sellerFlag = sellerFlag;
    }

    public String getBuyerMessagePath() {
        return buyerMessagePath;
    }

    public void setBuyerMessagePath(String buyerMessagePath) {
        this.buyerMessagePath = buyerMessagePath;
    }

    public String getBuyerMessage() {
        return buyerMessage;
    }

    public void setBuyerMessage(String buyerMessage) {
        this.buyerMessage = buyerMessage;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public int getAttributesCC() {
        return attributesCC;
    }

    public void setAttributesCC(int attributesCC) {
        this.attributesCC = attributesCC;
    }

    /**
     * Held as a plain long, not text, and returned and printed as that number.
     */
    public long getIp() {
        return ip;
    }

    public void setIp(long ip) {
        this.ip = ip;
    }

    public String getAllyesChsess() {
        return allyesChsess;
    }

    public void setAllyesChsess(String allyesChsess) {
        this.allyesChsess = allyesChsess;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public Date getPayTime() {
        return payTime;
    }

    public void setPayTime(Date payTime) {
        this.payTime = payTime;
    }

    /**
     * Returns the raw switch, which may hold any int passed to setDetail, not only IS_DETAIL or
     * NOT_DETAIL.
     */
    public int getDetail() {
        return detail;
    }

    /**
     * No range check: storing 2, for example, makes both justMain and justDetail false.
     */
    public void setDetail(int detail) {
        this.detail = detail;
    }

    public int getMain() {
        return main;
    }

    /**
     * Set together with setDetail to choose a mode: setMain(NOT_MAIN) then setDetail(IS_DETAIL)
     * makes justDetail true, while calling only one of them leaves the other at its default 1.
     */
    public void setMain(int main) {
        this.main = main;
    }

    public long getPointRate() {
        return pointRate;
    }

    public void setPointRate(long pointRate) {
        this.pointRate = pointRate;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public long getAdjustFee() {
        return adjustFee;
    }

    public void setAdjustFee(long adjustFee) {
        this.adjustFee = adjustFee;
    }

    public long getDiscountFee() {
        return discountFee;
    }

    public void setDiscountFee(long discountFee) {
        this.discountFee = discountFee;
    }

    public long getRefundFee() {
        return refundFee;
    }

    public void setRefundFee(long refundFee) {
        this.refundFee = refundFee;
    }

    public long getPartConfirmFee() {
        return partConfirmFee;
    }

    public void setPartConfirmFee(long partConfirmFee) {
        this.partConfirmFee = partConfirmFee;
    }

    /**
     * Reads the same variable as the public opId field, so a direct field write is visible here at
     * once.
     */
    public String getOpId() {
        return opId;
    }

    public void setOpId(String opId) {
        this.opId = opId;
    }

    public String getOpIdParameter() {
        return opIdParameter;
    }

    public void setOpIdParameter(String opIdParameter) {
        this.opIdParameter = opIdParameter;
    }

    public int getCodStatus() {
        return codStatus;
    }

    public void setCodStatus(int codStatus) {
        this.codStatus = codStatus;
    }

    public int getTradeTag() {
        return tradeTag;
    }

    public void setTradeTag(int tradeTag) {
        this.tradeTag = tradeTag;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    /**
     * Builds the text by string concatenation, so null String or Date fields appear as "null" and
     * dates use Date.toString; the detail switch is labelled getItemDetail rather than detail,
     * which matters to anyone searching or parsing this output.
     */
    @Override
    public String toString() {
        return "TbOrderMO [bizOrderId=" + bizOrderId + ", payOrderId=" + payOrderId + ", outOrderId=" + outOrderId
               + ", auctionId=" + auctionId + ", snapPath=" + snapPath + ", auctionTitle=" + auctionTitle
               + ", bizType=" + bizType + ", payStatus=" + payStatus + ", logisticsStatus=" + logisticsStatus
               + ", buyAmount=" + buyAmount + ", auctionPrice=" + auctionPrice + ", sellerId=" + sellerId
               + ", buyerId=" + buyerId + ", sellerNick=" + sellerNick + ", buyerNick=" + buyerNick + ", subBizType="
               + subBizType + ", failReason=" + failReason + ", gmtCreate=" + gmtCreate + ", gmtModified="
               + gmtModified + ", status=" + status + ", endTime=" + endTime + ", auctionPictUrl=" + auctionPictUrl
               + ", sellerMemo=" + sellerMemo + ", sellerMemoPath=" + sellerMemoPath + ", buyerMemo=" + buyerMemo
               + ", buyerMemoPath=" + buyerMemoPath + ", buyerFlag=" + buyerFlag + ", sellerFlag=" + sellerFlag
               + ", buyerMessagePath=" + buyerMessagePath + ", buyerMessage=" + buyerMessage + ", refundStatus="
               + refundStatus + ", attributesCC=" + attributesCC + ", ip=" + ip + ", allyesChsess=" + allyesChsess
               + ", operator=" + operator + ", payTime=" + payTime + ", getItemDetail=" + detail + ", main=" + main
               + ", pointRate=" + pointRate + ", parentId=" + parentId + ", adjustFee=" + adjustFee + ", discountFee="
               + discountFee + ", refundFee=" + refundFee + ", partConfirmFee=" + partConfirmFee + ", opId=" + opId
               + ", opIdParameter=" + opIdParameter + ", codStatus=" + codStatus + ", tradeTag=" + tradeTag
               + ", shopId=" + shopId + ", outTradeStatus=" + outTradeStatus + ", options=" + options + "]";
    }

}
