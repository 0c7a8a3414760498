package com.taobao.jusdk.model;

/**
 * 交易相关类
 */
public class TradeOrder {
    /**
     * 订单Id
     */
    public long bizOrderId;
    /**
     * 订单详情
     */
    public int detail;
    /**
     * 订单主状态
     */
    public int main;
    /**
     * 退款主状态
     */
    public int status;
    /**
     * 买家备注
     */
    public String buyerMemo;
    /**
     * 卖家备注
     */
    public String sellerMemo;
    /**
     * 订单金额，单位为分（1/100元）
     */
    public long auctionPrice;
    /**
     * 订单状态
     */
    public int outTradeStatus;
    /**
     * 退款费用,单位为分（1/100元）
     */
    public long refundFee;
    /**
     * 商品标题
     */
    public String auctionTitle;
    /**
     * 商品图片地址
     */
    public String auctionPictUrl;
    /**
     * 卖家id
     */
    public long sellerId;
    /**
     * 卖家昵称
     */
    public String sellerNick;
    /**
     * 卖家店铺id，0为集市，1为商城
     */
    public int shopId;
    /**
     * 支付状态， -1未付款， 0部分付款，1全部付款
     */
    public int payStatus;
    /**
     * 卖家标记
     */
    public int sellerFlag;
    /**
     * 标记旗帜颜色,红:1,黄:2,绿:3,蓝:4,紫:5,None:0（可无标记，也可为其他颜色旗帜）
     */
    public int attributesCC;
    /**
     * CheckCoulmn是一个16位的整形，对应二进制0,0,1,0。每一位含义如下：
     * A：物流确认，1表示将在物流确认环节进行审核，0不需要
     * B：实时确认，1表示将在实时确认环节进行审核，0不需要
     * C：物流未确认，1表示未到物流确认环节，0不受影响
     * D：物流已确认，1表示通过物流确认环节，0不需要
     * E：支付未确认，1表示未到支付确认环节，0不受影响
     * F：支付未确认，1表示通过支付确认环节，0不需要
     * G：支付未确认，1表示支付确认环节退货，0不需要
     * H：支付未确认，1表示将在支付确认环节进行审核，0不需要
     * I：支付未确认，1表示将在销售确认环节进行审核，0不需要
     * J:是否支付过商家审核费用，1已支付，0未支付。
     * K: 是否买家请求退货
     */
    public int tradeTag;
    /**
     * 业务类型
     */
    public int bizType;
    /**
     * 子业务类型
     */
    public int subBizType;
    /**
     * 支付订单Id
     */
    public long payOrderId;
    /**
     * 类型：0 默认；9 交易分阶段订单； 19 B类货到付款
     */
    public long options;
    /**
     * 购买数量
     */
    public int buyAmount;
    /**
     * 库存编号
     */
    public String sku;
    /**
     * 扩展信息
     */
    public String snapPath;
    /**
     * 买家id
     */
    public long buyerId;
    /**
     * 买家昵称
     */
    public String buyerNick;
    /**
     * 支付宝交易号
     */
    public String alipayOrderNo;
    /**
     * 外部交易号
     */
    public String outOrderId;
    /**
     * 主订单id
     */
    public long parentId;
    /**
     * 附属信息，目前只有 -3  标示：用户已申请退款 -1 标示根据需要 ，对aliyun端进行修改
     */
    public int logisticsStatus;
    /**
     * 交易优惠金额
     */
    public long discountFee;
    /**
     * 淘金币花费总值
     */
    public long adjustFee;
    /**
     * 拆单部分订单金额
     */
    public long partConfirmFee;
    /**
     * 交易关闭时间
     */
    public String endTime;
    /**
     * 交易创建时间
     */
    public String gmtCreate;
    /**
     * 交易修改时间
     */
    public String gmtModified;
    /**
     * 失败原因
     */
    public String failReason;
    /**
     * 交易付款时间
     */
    public String payTime;
    /**
     * 物流订单
     */
    public LogisticsOrder logisticsOrder;
    /**
     * 填充查询得到的图片路径
     */
    public String buyerMessagePath;
    /**
     * Stored next to buyerMemo and sellerMemo as separate fields; the memo text itself stays in
     * those fields.
     */
    public String buyerMemoPath;
    public String sellerMemoPath;
    /**
     * 货到付款状态
     */
    public int codStatus;
    /**
     * 买家留言
     */
    public String buyerMessage;
    public String opId;
    public String opIdParameter;
    public int buyerFlag;
    /**
     * Held as a long rather than text, so callers must convert it before display.
     */
    public long ip;
    public long pointRate;//淘金币比列
    public int refundStatus;

    /**
     * Every field starts at its Java default: 0, false or null. A 0 here cannot be told apart from
     * an absent value, as with bizOrderId. Amounts such as auctionPrice and refundFee are in fen,
     * so 1999 means 19.99 yuan.
     */
    public TradeOrder() {
    }
}
