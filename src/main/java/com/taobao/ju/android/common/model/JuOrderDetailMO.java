/*
 * Holds one order as public fields, along with a nested logistics record, a lottery result and
 * track params. The main and detail flags both start at 1, so a fresh object is neither justMain
 * nor justDetail until one flag is set to 0. toString prints a fixed subset of the scalar fields
 * and leaves the nested objects out.
 */
package com.taobao.ju.android.common.model;

import com.taobao.ju.track.server.JTrackParams;

import java.util.Date;

public class JuOrderDetailMO {
    /**
     * IS_MAIN and IS_DETAIL share the value 1, and NOT_MAIN and NOT_DETAIL share 0. justMain and
     * justDetail compare the main and detail flags against these same literal values.
     */
    public static final int IS_DETAIL = 1;
    public static final int IS_MAIN = 1;
    public static final int NOT_DETAIL = 0;
    public static final int NOT_MAIN = 0;
    public long adjustFee;
    public String alipayOrderNo;
    public String allyesChsess;
    public int attributesCC;
    public long auctionId;
    public String auctionPictUrl;
    public long auctionPrice;
    public String auctionTitle;
    public long bizOrderId;
    public int bizType;
    public int buyAmount;
    public int buyerFlag;
    public long buyerId;
    public String buyerMemo;
    public String buyerMemoPath;
    public String buyerMessage;
    public String buyerMessagePath;
    public String buyerNick;
    public int codStatus;
    public String detailURLH5;
    public long discountFee;
    public Date endTime;
    public String failReason;
    public Date gmtCreate;
    public Date gmtModified;
    public long ip;
    public long juId;
    public int juLogisticsStatus;
    public LogisticsOrderMO logisticsOrder;
    public int logisticsStatus;
    public String msgCode;
    public String msgInfo;
    public String opId;
    public String opIdParameter;
    public String operator;
    public OrderLotteryResult orderLotteryResult;
    public long orderPrice;
    public int orderStatus;
    public String outOrderId;
    public int outTradeStatus;
    public long parentId;
    public long partConfirmFee;
    public long payOrderId;
    public int payStatus;
    public Date payTime;
    public int payTimeout;
    public long pointRate;
    public long refundFee;
    public int refundStatus;
    public int sellerFlag;
    public long sellerId;
    public String sellerMemo;
    public String sellerMemoPath;
    public String sellerNick;
    public long shopId;
    public String sku;
    public String snapPath;
    public int status;
    public int subBizType;
    public JTrackParams trackParams;
    public long unitPrice;
    /**
     * Both flags default to 1, matching IS_DETAIL and IS_MAIN.
     */
    public int detail = 1;
    public int main = 1;
    public int tradeTag = 0;

    public boolean justMain() {
        // True only when main is 1 and detail is 0. With main=1 and detail=1 it returns false, as
        // does justDetail, and any other value such as 2 also gives false.
        return this.main == 1 && this.detail == 0;
    }

    public boolean justDetail() {
        // Mirror of justMain, true only when main is 0 and detail is 1. With main=0 and detail=0,
        // both methods return false.
        return this.main == 0 && this.detail == 1;
    }

    public String toString() {
        // Output starts with the label TbOrderMO and runs from bizOrderId to outTradeStatus. It
        // omits juId, orderPrice, orderStatus, unitPrice and the nested logisticsOrder,
        // orderLotteryResult and trackParams. Null Strings and Dates are concatenated as the word
        // null, so unset fields do not make it throw.
        return "TbOrderMO [bizOrderId=" + this.bizOrderId + ", payOrderId=" + this.payOrderId + ", outOrderId=" + this.outOrderId + ", auctionId=" + this.auctionId + ", snapPath=" + this.snapPath + ", auctionTitle=" + this.auctionTitle + ", bizType=" + this.bizType + ", payStatus=" + this.payStatus + ", logisticsStatus=" + this.logisticsStatus + ", buyAmount=" + this.buyAmount + ", auctionPrice=" + this.auctionPrice + ", sellerId=" + this.sellerId + ", buyerId=" + this.buyerId + ", sellerNick=" + this.sellerNick + ", buyerNick=" + this.buyerNick + ", subBizType=" + this.subBizType + ", failReason=" + this.failReason + ", gmtCreate=" + this.gmtCreate + ", gmtModified=" + this.gmtModified + ", status=" + this.status + ", endTime=" + this.endTime + ", auctionPictUrl=" + this.auctionPictUrl + ", sellerMemo=" + this.sellerMemo + ", sellerMemoPath=" + this.sellerMemoPath + ", buyerMemo=" + this.buyerMemo + ", buyerMemoPath=" + this.buyerMemoPath + ", buyerFlag=" + this.buyerFlag + ", sellerFlag=" + this.sellerFlag + ", buyerMessagePath=" + this.buyerMessagePath + ", buyerMessage=" + this.buyerMessage + ", refundStatus=" + this.refundStatus + ", attributesCC=" + this.attributesCC + ", ip=" + this.ip + ", allyesChsess=" + this.allyesChsess + ", operator=" + this.operator + ", payTime=" + this.payTime + ", detail=" + this.detail + ", main=" + this.main + ", pointRate=" + this.pointRate + ", parentId=" + this.parentId + ", adjustFee=" + this.adjustFee + ", discountFee=" + this.discountFee + ", refundFee=" + this.refundFee + ", partConfirmFee=" + this.partConfirmFee + ", opId=" + this.opId + ", opIdParameter=" + this.opIdParameter + ", codStatus=" + this.codStatus + ", tradeTag=" + this.tradeTag + ", shopId=" + this.shopId + ", outTradeStatus=" + this.outTradeStatus + "]";
    }
}
