/*
 * Describes the last-mile pickup point for a package: station id and names, codes, contacts,
 * hours, flags, and nested proxy-order and self-pickup-cabinet objects. The Parcel constructor and
 * writeToParcel share one order that differs from declaration order, with deliveryCode placed
 * after arriveTime. The nested objects travel through writeParcelable and readParcelable, which
 * also carry null, so the usual case of no proxy order comes back as null.
 */
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class LastOneService implements Parcelable, IMTOPDataObject {
    public long   stationId;          //驿站 ID
    public String staOrderCode;       //驿站订单编号
    public String deliveryCode;       //兑货码
    public String name;               //驿站名字
    /**
     * Uses the integer codes in the existing comment; nothing here checks that the value falls in
     * that range.
     */
    public int    type;               //驿站类型：1：菜鸟站点，2：保安，3：校园，4：代收点，目前注释从1-3
    public String address;            //驿站地址
    public String contact;            //驿站电话
    public String contactPhone;       //店主电话
    public String officeTime;         //营业时间
    public String arriveTime;         //到站时间
    public boolean isSchoolPackage;   //是校园包裹标示
    public boolean isStationPackage;  //是驿站包裹标示
    public LastOneServiceProxyOrder lastOneServiceProxyOrder;  //补签代收类型的数据；正常情况为空
    /**
     * Kept as a string rather than a boolean, so callers compare text.
     */
    public String  isShowStationOpenButton;     //是否显示通知店主开门按钮
    public SelfCabinet selfCabinet; //菜鸟自提柜


    public LastOneService() {

    }

    /**
     * Follows the write order, not the declaration order: deliveryCode is read tenth, after
     * arriveTime, because writeToParcel writes it there. Moving it in only one method would swap
     * its value with another string.
     */
    protected LastOneService(Parcel in) {
        stationId = in.readLong();
        staOrderCode = in.readString();
        name = in.readString();
        type = in.readInt();
        address = in.readString();
        contact = in.readString();
        contactPhone = in.readString();
        officeTime = in.readString();
        arriveTime = in.readString();
        deliveryCode = in.readString();
        isSchoolPackage = in.readByte() != 0;
        isStationPackage = in.readByte() != 0;
        // Each nested read is given its own class's loader so the Parcel can find that class's
        // CREATOR.
        lastOneServiceProxyOrder = in.readParcelable(LastOneServiceProxyOrder.class.getClassLoader());
        selfCabinet = in.readParcelable(SelfCabinet.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(stationId);
        dest.writeString(staOrderCode);
        dest.writeString(name);
        dest.writeInt(type);
        dest.writeString(address);
        dest.writeString(contact);
        dest.writeString(contactPhone);
        dest.writeString(officeTime);
        dest.writeString(arriveTime);
        dest.writeString(deliveryCode);
        dest.writeByte((byte) (isSchoolPackage ? 1 : 0));
        dest.writeByte((byte) (isStationPackage ? 1 : 0));
        // Passes flags through so nested objects are written under the same flags.
        dest.writeParcelable(lastOneServiceProxyOrder, flags);
        dest.writeParcelable(selfCabinet, flags);
    }

    public static final Creator<LastOneService> CREATOR = new Creator<LastOneService>() {
        @Override
        public LastOneService createFromParcel(Parcel in) {
            return new LastOneService(in);
        }

        @Override
        public LastOneService[] newArray(int size) {
            return new LastOneService[size];
        }
    };

}
