/*
 * Describes the delivery provider shown on a detail card: service type, identity and phone, score,
 * delivery code, info link, a cupboard-button flag and office hours. The Parcel constructor and
 * writeToParcel go through an int, five strings, a float, two strings, a byte flag and a final
 * string, in matching order. CREATOR points the framework to that constructor.
 */
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class LogistcDetailCardServiceProvider implements Parcelable, IMTOPDataObject {
    public int type;                    //配送方式服务类型
    public String typeDesc;
    public String providerId;
    public String providerName;        //配送员姓名
    public String providerAvatar;
    public String mobilePhone;
    /**
     * A float, so a score such as 4.5 keeps its fraction through the parcel.
     */
    public float score;
    public String deliveryCode;         //兑货码
    public String infoUrl;
    public boolean showCupboardButton;      //存入按钮
    public String officeTime;               //营业时间
    public ProxyOrder proxyOrder;           //补签配送员代收信息,如果为空,说明非代收状态

    public LogistcDetailCardServiceProvider() {

    }

    protected LogistcDetailCardServiceProvider(Parcel in) {
        type = in.readInt();
        typeDesc = in.readString();
        providerId = in.readString();
        providerName = in.readString();
        providerAvatar = in.readString();
        mobilePhone = in.readString();
        score = in.readFloat();
        deliveryCode = in.readString();
        infoUrl = in.readString();
        // A byte of 1 means the button shows; any nonzero value reads as true.
        showCupboardButton = in.readByte() != 0;
        officeTime = in.readString();
    }

    /**
     * Sits before writeToParcel, but member order has no effect; only the order of reads and
     * writes inside the two methods matters.
     */
    public static final Creator<LogistcDetailCardServiceProvider> CREATOR = new Creator<LogistcDetailCardServiceProvider>() {
        @Override
        public LogistcDetailCardServiceProvider createFromParcel(Parcel in) {
            return new LogistcDetailCardServiceProvider(in);
        }

        @Override
        public LogistcDetailCardServiceProvider[] newArray(int size) {
            return new LogistcDetailCardServiceProvider[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(typeDesc);
        dest.writeString(providerId);
        dest.writeString(providerName);
        dest.writeString(providerAvatar);
        dest.writeString(mobilePhone);
        dest.writeFloat(score);
        dest.writeString(deliveryCode);
        dest.writeString(infoUrl);
        dest.writeByte((byte) (showCupboardButton ? 1 : 0));
        dest.writeString(officeTime);
    }

    /**
     * Returns 0 since no field carries a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
