/*
 * Holds one schedule-and-order record as plain mutable fields. The record is either built from an
 * org.json object by the static resolveFromTop or filled field by field through its setters.
 * resolveFromTop creates one instance, copies each checked key that is present and non-null into
 * it through the matching setter, and returns it. The class keeps no static mutable state, so
 * calls and instances share nothing. Getters return their fields unchanged, with two exceptions:
 * getJu_price turns a null price into 0, and getContack chooses between the two buyer phone
 * fields. Implementing Serializable lets instances go through Java object serialization.
 */
package com.taobao.jusdk.model;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Schedule and order record filled from a JSON object by resolveFromTop. resolveFromTop never
 * reads anony, winner_memo, shop_prom_card_str, is_use_cod, yfx_data, shipping,
 * ju_transport_status, refund_status, alipay_no, ump_str, seller_id, use_point, use_agent or ttid.
 * Those keep their defaults unless a setter is called.
 */
public class JuScheduleMO implements Serializable {
    /**
     * Changing this value makes instances serialized under the old value fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 358184690968212769L;

    /**
     * The String fields start as null. resolveFromTop stores getString results into them without
     * trimming or further checks, so an empty JSON string "" is kept as "".
     */
    private String schedule_id;
    /**
     * status, like quantity, order_status and transport_status, is filled through getInt.
     * Afterwards the field reads 0 whether the key was absent, JSON null, or an explicit 0.
     */
    private int status;
    private String schedule_time;
    private String remind_type;
    private int quantity;
    private String anony;
    private String winner_memo;
    private String shop_prom_card_str;
    private String is_use_cod;
    private String yfx_data;
    private String shipping;
    private String biz_order_id;
    private int order_status;
    private int transport_status;
    private int ju_transport_status;
    private int refund_status;
    private String alipay_no;
    private long transport_charges;
    /**
     * ju_price and item_id are boxed, so they stay null until set. The primitive fields read 0
     * when never set.
     */
    private Long ju_price;
    private String order_time;
    private String item_name;
    private String ju_id;
    private String pic_url;
    private String sku_str;
    /**
     * getItem_id returns this boxed value as is. A caller that unboxes it into a long gets a
     * NullPointerException when the id was never set.
     */
    private Long item_id;
    private String ump_str;
    private String buyer_nick;
    private String seller_id;
    private String use_point;
    private String use_agent;
    private String buyer_address;
    /**
     * getContack checks buyer_phone first and falls back to buyer_mobile. Changing either field
     * therefore changes the contact callers see.
     */
    private String buyer_phone;
    private String seller_nick;
    private String seller_address;
    private String seller_phone;
    private String seller_mobile;
    private String ttid;
    private String buyer_mobile;

    /**
     * String concatenation prints an unset String or Long field as the text "null", while the int
     * and long fields print 0. The output alone cannot tell a missing item_id apart from any other
     * missing value.
     */
    @Override
    public String toString() {
        // Logging this writes buyer and seller nicks, addresses and phone numbers. buyer_mobile
        // and seller_mobile are the two fields not printed.
        return "JuScheduleMO [schedule_id=" + schedule_id + ", status=" + status + ", schedule_time=" + schedule_time
               + ", remind_type=" + remind_type + ", quantity=" + quantity + ", anony=" + anony + ", winner_memo="
               + winner_memo + ", shop_prom_card_str=" + shop_prom_card_str + ", is_use_cod=" + is_use_cod
               + ", yfx_data=" + yfx_data + ", shipping=" + shipping + ", biz_order_id=" + biz_order_id
               + ", order_status=" + order_status + ", transport_status=" + transport_status + ", ju_transport_status="
               + ju_transport_status + ", refund_status=" + refund_status + ", transport_charges=" + transport_charges
               + ", ju_price=" + ju_price + ", order_time=" + order_time + ", item_name=" + item_name + ", item_id="
               + item_id + ", ju_id=" + ju_id + ", pic_url=" + pic_url + ", sku_str=" + sku_str + ", ump_str="
               + ump_str + ", buyer_nick=" + buyer_nick + ", use_point=" + use_point + ", use_agent=" + use_agent
               + ", buyer_address=" + buyer_address + ", buyer_phone=" + buyer_phone + ", seller_nick=" + seller_nick
               + ", seller_id=" + seller_id + ", seller_address=" + seller_address + ", seller_phone=" + seller_phone
               + ", ttid=" + ttid + ", alipay_no=" + alipay_no + "]";
    }

    /**
     * Returns null for a null input. A key is read only when isNull is false, and isNull is true
     * both for a missing key and for JSON null. Either way the field keeps its default, e.g.
     * status stays 0 and item_name stays null. A value that cannot be converted, such as "abc" for
     * status, throws JSONException and no model is returned.
     */
    public static JuScheduleMO resolveFromTop(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return null;
        }
        // Each call builds a fresh instance, so a model returned earlier is never changed by a
        // later call. Every setter below writes only into this one object.
        JuScheduleMO resultModel = new JuScheduleMO();
        // Each check reads its own key and writes a distinct field, so the checks can run in any
        // order. Adding a key means adding one more isNull-guarded block like these.
        if (!jsonObject.isNull("schedule_id")) {
            resultModel.setSchedule_id(jsonObject.getString("schedule_id"));
        }
        if (!jsonObject.isNull("status")) {
            resultModel.setStatus(jsonObject.getInt("status"));
        }
        if (!jsonObject.isNull("schedule_time")) {
            resultModel.setSchedule_time(jsonObject.getString("schedule_time"));
        }
        if (!jsonObject.isNull("remind_type")) {
            resultModel.setRemind_type(jsonObject.getString("remind_type"));
        }
        if (!jsonObject.isNull("item_name")) {
            resultModel.setItem_name(jsonObject.getString("item_name"));
        }
        // getLong returns a primitive, which is autoboxed into the Long field.
        if (!jsonObject.isNull("item_id")) {
            resultModel.setItem_id(jsonObject.getLong("item_id"));
        }

        if (!jsonObject.isNull("ju_id")) {
            resultModel.setJu_id(jsonObject.getString("ju_id"));
        }

        if (!jsonObject.isNull("sku_str")) {
            resultModel.setSku_str(jsonObject.getString("sku_str"));
        }

        if (!jsonObject.isNull("pic_url")) {
            resultModel.setPic_url(jsonObject.getString("pic_url"));
        }

        // getLong returns a primitive long, so this call resolves to setJu_price(long). Both
        // overloads write the same Long field.
        if (!jsonObject.isNull("ju_price")) {
            resultModel.setJu_price(jsonObject.getLong("ju_price"));
        }

        // transport_charges is a primitive long, so an absent key and an explicit 0 cannot be told
        // apart afterwards.
        if (!jsonObject.isNull("transport_charges")) {
            resultModel.setTransport_charges(jsonObject.getLong("transport_charges"));
        }

        if (!jsonObject.isNull("quantity")) {
            // For example, {"quantity": 2} gives getQuantity() == 2, while {} or {"quantity":
            // null} leaves it at 0. A negative number is stored unchanged, because there is no
            // range check.
            resultModel.setQuantity(jsonObject.getInt("quantity"));
        }

        if (!jsonObject.isNull("order_time")) {
            resultModel.setOrder_time(jsonObject.getString("order_time"));
        }
        if (!jsonObject.isNull("order_status")) {
            resultModel.setOrder_status(jsonObject.getInt("order_status"));
        }

        if (!jsonObject.isNull("biz_order_id")) {
            resultModel.setBiz_order_id(jsonObject.getString("biz_order_id"));
        }

        if (!jsonObject.isNull("buyer_nick")) {
            resultModel.setBuyer_nick(jsonObject.getString("buyer_nick"));
        }

        if (!jsonObject.isNull("buyer_phone")) {
            resultModel.setBuyer_phone(jsonObject.getString("buyer_phone"));
        }

        // buyer_mobile is read here, and getContack returns it only when buyer_phone is null or
        // "". It is parsed even though toString never prints it.
        if (!jsonObject.isNull("buyer_mobile")) {
            resultModel.setBuyer_mobile(jsonObject.getString("buyer_mobile"));
        }

        if (!jsonObject.isNull("buyer_address")) {
            resultModel.setBuyer_address(jsonObject.getString("buyer_address"));
        }

        if (!jsonObject.isNull("transport_status")) {
            resultModel.setTransport_status(jsonObject.getInt("transport_status"));
        }

        if (!jsonObject.isNull("seller_nick")) {
            resultModel.setSeller_nick(jsonObject.getString("seller_nick"));
        }

        if (!jsonObject.isNull("seller_phone")) {
            resultModel.setSeller_phone(jsonObject.getString("seller_phone"));
        }
        if (!jsonObject.isNull("seller_mobile")) {
            // seller_mobile has no fallback logic like getContack. It is reachable only through
            // getSeller_mobile.
            resultModel.setSeller_mobile(jsonObject.getString("seller_mobile"));
        }

        if (!jsonObject.isNull("seller_address")) {
            resultModel.setSeller_address(jsonObject.getString("seller_address"));
        }

        // A model is returned even when none of the keys were present. Every field then holds its
        // default.
        return resultModel;
    }

    /**
     * Overload of setJu_price(long). Only this one can store null.
     */
    public void setJu_price(Long ju_price) {
        // Java picks this overload for a Long argument such as Long.valueOf(5) or null, and picks
        // setJu_price(long) for a primitive such as 5L. After setJu_price(null), getJu_price
        // returns 0, so a cleared price and a zero price read the same.
        this.ju_price = ju_price;
    }

    public String getAlipay_no() {
        return alipay_no;
    }

    public void setAlipay_no(String alipay_no) {
        this.alipay_no = alipay_no;
    }

    public int getRefund_status() {
        return refund_status;
    }

    public void setRefund_status(int refund_status) {
        this.refund_status = refund_status;
    }

    public int getJu_transport_status() {
        return ju_transport_status;
    }

    public void setJu_transport_status(int ju_transport_status) {
        this.ju_transport_status = ju_transport_status;
    }

    public String getSchedule_id() {
        return schedule_id;
    }

    public void setSchedule_id(String schedule_id) {
        this.schedule_id = schedule_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSchedule_time() {
        return schedule_time;
    }

    public void setSchedule_time(String schedule_time) {
        this.schedule_time = schedule_time;
    }

    public String getRemind_type() {
        return remind_type;
    }

    public void setRemind_type(String remind_type) {
        this.remind_type = remind_type;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * Any int is stored as given, including 0 and negative values. This is the same path
     * resolveFromTop uses for the quantity key.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getAnony() {
        return anony;
    }

    public void setAnony(String anony) {
        this.anony = anony;
    }

    public String getWinner_memo() {
        return winner_memo;
    }

    public void setWinner_memo(String winner_memo) {
        this.winner_memo = winner_memo;
    }

    public String getShop_prom_card_str() {
        return shop_prom_card_str;
    }

    public void setShop_prom_card_str(String shop_prom_card_str) {
        this.shop_prom_card_str = shop_prom_card_str;
    }

    public String getIs_use_cod() {
        return is_use_cod;
    }

    public void setIs_use_cod(String is_use_cod) {
        this.is_use_cod = is_use_cod;
    }

    public String getYfx_data() {
        return yfx_data;
    }

    public void setYfx_data(String yfx_data) {
        this.yfx_data = yfx_data;
    }

    public String getShipping() {
        return shipping;
    }

    public void setShipping(String shipping) {
        this.shipping = shipping;
    }

    public String getBiz_order_id() {
        return biz_order_id;
    }

    public void setBiz_order_id(String biz_order_id) {
        this.biz_order_id = biz_order_id;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public int getTransport_status() {
        return transport_status;
    }

    public void setTransport_status(int transport_status) {
        this.transport_status = transport_status;
    }

    public long getTransport_charges() {
        return transport_charges;
    }

    public void setTransport_charges(long transport_charges) {
        this.transport_charges = transport_charges;
    }

    public long getJu_price() {
        // The getter folds null into 0 rather than returning the Long. For example, a model from
        // {} yields 0, and one from {"ju_price": 1999} yields 1999. Callers that need to know
        // whether a price was ever set cannot learn it from this method.
        return ju_price == null ? 0 : ju_price;
    }

    /**
     * The primitive argument is autoboxed into the Long field, so after this call the field is
     * never null. A later getJu_price then returns exactly this value.
     */
    public void setJu_price(long ju_price) {
        this.ju_price = ju_price;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    /**
     * Unlike getJu_price, this getter does not map null to 0. It returns null for a model whose
     * item_id key was missing or JSON null.
     */
    public Long getItem_id() {
        return item_id;
    }

    public void setItem_id(Long item_id) {
        this.item_id = item_id;
    }

    public String getJu_id() {
        return ju_id;
    }

    public void setJu_id(String ju_id) {
        this.ju_id = ju_id;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getSku_str() {
        return sku_str;
    }

    public void setSku_str(String sku_str) {
        this.sku_str = sku_str;
    }

    public String getUmp_str() {
        return ump_str;
    }

    public void setUmp_str(String ump_str) {
        this.ump_str = ump_str;
    }

    public String getBuyer_nick() {
        return buyer_nick;
    }

    public void setBuyer_nick(String buyer_nick) {
        this.buyer_nick = buyer_nick;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getUse_point() {
        return use_point;
    }

    public void setUse_point(String use_point) {
        this.use_point = use_point;
    }

    public String getUse_agent() {
        return use_agent;
    }

    public void setUse_agent(String use_agent) {
        this.use_agent = use_agent;
    }

    public String getBuyer_address() {
        return buyer_address;
    }

    public void setBuyer_address(String buyer_address) {
        this.buyer_address = buyer_address;
    }

    public String getBuyer_phone() {
        return buyer_phone;
    }

    public void setBuyer_phone(String buyer_phone) {
        this.buyer_phone = buyer_phone;
    }

    public String getSeller_nick() {
        return seller_nick;
    }

    public void setSeller_nick(String seller_nick) {
        this.seller_nick = seller_nick;
    }

    public String getSeller_address() {
        return seller_address;
    }

    public void setSeller_address(String seller_address) {
        this.seller_address = seller_address;
    }

    public String getSeller_phone() {
        return seller_phone;
    }

    public void setSeller_phone(String seller_phone) {
        this.seller_phone = seller_phone;
    }

    public String getSeller_mobile() {
        return seller_mobile;
    }

    public void setSeller_mobile(String seller_mobile) {
        this.seller_mobile = seller_mobile;
    }

    public String getTtid() {
        return ttid;
    }

    public void setTtid(String ttid) {
        this.ttid = ttid;
    }

    public String getBuyer_mobile() {
        return buyer_mobile;
    }

    /**
     * Setting this has a visible effect through getContack only while buyer_phone is null or "".
     * Otherwise getContack keeps returning buyer_phone.
     */
    public void setBuyer_mobile(String buyer_mobile) {
        this.buyer_mobile = buyer_mobile;
    }

    /**
     * Prefers buyer_phone and falls back to buyer_mobile when buyer_phone is null or "". A blank
     * value such as " " counts as set and is returned as is. The result is null when both fields
     * are unset.
     */
    public String getContack() {
        if (!TextUtils.isEmpty(buyer_phone)) {
            return buyer_phone;
        }
        // buyer_mobile is returned unchecked, so the result can itself be "" or null. For example,
        // buyer_phone "" with buyer_mobile "" returns "", and buyer_phone "" with buyer_mobile
        // unset returns null.
        return buyer_mobile;

    }

}
