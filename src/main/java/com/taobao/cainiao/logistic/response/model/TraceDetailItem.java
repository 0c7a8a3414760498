/*
 * Holds one logistics trace entry as public string fields plus an int backgroundColor, usable as
 * an MTOP data object and passable between Android components as a Parcelable. writeToParcel
 * flattens all twenty-three fields in a fixed sequence, and CREATOR rebuilds an item through the
 * Parcel constructor by reading that same sequence back.
 */
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class TraceDetailItem implements IMTOPDataObject, Parcelable {
    public String section;
    public String tpCode;
    public String time;
    public String standerdDesc;
    public String action;
    public String mailNo;
    public String operator;
    public String eventType;
    public String orderCode;
    public String buyerNick;
    public String sellerId;
    public String orderId;
    public String tradeId;
    public String logisType;
    public String feature;
    public String platForm;
    public String gmtCreate;
    public String rowKey;
    public String ocurrTimeStr;
    public String warnString;
    public String sectionIcon;
    /**
     * The only int in the parcel, written and read last, after all the strings.
     */
    public int backgroundColor;
    /**
     * Declared last but parceled eighth, right after operator; the parcel order, not the
     * declaration order, is what both sides must keep matched.
     */
    public String desc;


    /**
     * Builds an empty item to fill field by field; strings start null and backgroundColor 0.
     */
    public TraceDetailItem() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on one side only shifts every later value.
     */
    protected TraceDetailItem(Parcel in) {
        section = in.readString();
        tpCode = in.readString();
        time = in.readString();
        standerdDesc = in.readString();
        action = in.readString();
        mailNo = in.readString();
        operator = in.readString();
        desc = in.readString();
        eventType = in.readString();
        orderCode = in.readString();
        buyerNick = in.readString();
        sellerId = in.readString();
        orderId = in.readString();
        tradeId = in.readString();
        logisType = in.readString();
        feature = in.readString();
        platForm = in.readString();
        gmtCreate = in.readString();
        rowKey = in.readString();
        ocurrTimeStr = in.readString();
        warnString = in.readString();
        sectionIcon = in.readString();
        backgroundColor = in.readInt();
    }

    /**
     * Parcel looks up this public static field named CREATOR to rebuild items and typed arrays.
     */
    public static final Creator<TraceDetailItem> CREATOR = new Creator<TraceDetailItem>() {
        @Override
        public TraceDetailItem createFromParcel(Parcel in) {
            return new TraceDetailItem(in);
        }

        @Override
        public TraceDetailItem[] newArray(int size) {
            // Returns an array of nulls for the framework to fill.
            return new TraceDetailItem[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means no file descriptors are flattened into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns it as null, so unset fields survive a
        // round trip.
        dest.writeString(section);
        dest.writeString(tpCode);
        dest.writeString(time);
        dest.writeString(standerdDesc);
        dest.writeString(action);
        dest.writeString(mailNo);
        dest.writeString(operator);
        dest.writeString(desc);
        dest.writeString(eventType);
        dest.writeString(orderCode);
        dest.writeString(buyerNick);
        dest.writeString(sellerId);
        dest.writeString(orderId);
        dest.writeString(tradeId);
        dest.writeString(logisType);
        dest.writeString(feature);
        dest.writeString(platForm);
        dest.writeString(gmtCreate);
        dest.writeString(rowKey);
        dest.writeString(ocurrTimeStr);
        dest.writeString(warnString);
        dest.writeString(sectionIcon);
        dest.writeInt(backgroundColor);
    }
}
