/*
 * Plain record of an order's payment serial number plus receiver and seller names, phones and
 * address parts, with a toString that prints every field.
 */
package com.taobao.jusdk.model.order;

public class Order {
    public String alipay_no; // 支付宝流水号
    public String receiver_address; // 收货人地址
    public String receiver_city; // 收货人地址（市）
    public String receiver_district; // 收货人地址（区）
    public String receiver_mobile; // 收货人手机
    public String receiver_name; // 收货人
    public String receiver_phone; // 收货人电话
    public String receiver_state; // 收货人地址（省）
    public String seller_mobile;// 卖家手机号
    public String seller_nick;// 卖家昵称
    public String seller_phone; // 卖家电话
    

    @Override
    public String toString() {
        // The output holds names, phone numbers and addresses, so anything that logs an Order
        // writes that personal data too.
        return "Order [alipay_no=" + alipay_no + ", receiver_address=" + receiver_address + ", receiver_city=" + receiver_city
            + ", receiver_district=" + receiver_district + ", receiver_mobile=" + receiver_mobile + ", receiver_name=" + receiver_name
            + ", receiver_phone=" + receiver_phone + ", receiver_state=" + receiver_state + ", seller_mobile=" + seller_mobile
            + ", seller_nick=" + seller_nick + ", seller_phone=" + seller_phone + "]";
    }
    
    
}
