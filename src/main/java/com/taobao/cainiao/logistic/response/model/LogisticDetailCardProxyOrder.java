/*
 * Carries nine strings describing a delivery entry, its status and a courier's name and phone,
 * plus two optional integer codes, and copies them through a Parcel. The integers are boxed, so
 * writeToParcel sends them with writeValue, and the Parcel constructor reads them back with
 * readValue and a cast.
 */
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class LogisticDetailCardProxyOrder implements Parcelable, IMTOPDataObject {
    public String url;
    public String entryDesc;
    public String deliveryTypeInfo;
    public String deliveryTypeAdsIcon;
    public String deliveryUrl;
    public String deliveryTypeDesc;
    public String deliveryStatusDesc;

    /**
     * Boxed rather than int, so an absent value can stay null. writeValue tags null separately
     * from a number, and readValue returns null for that tag.
     */
    public Integer deliveryType;
    public Integer proxyOrderStatus;
    public String mailManName;
    public String mailManMobile;

    public LogisticDetailCardProxyOrder() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nine String fields and then the two Integer fields go into the parcel, in this order.
        // The Parcel constructor reads the same eleven in the same order, and any field added here needs a matching read at
        // the same position.
        dest.writeString(url);
        dest.writeString(entryDesc);
        dest.writeString(deliveryTypeInfo);
        dest.writeString(deliveryTypeAdsIcon);
        dest.writeString(deliveryUrl);
        dest.writeString(deliveryTypeDesc);
        dest.writeString(deliveryStatusDesc);
        dest.writeString(mailManName);
        dest.writeString(mailManMobile);
        dest.writeValue(deliveryType);
        dest.writeValue(proxyOrderStatus);
    }

    public static final Creator<LogisticDetailCardProxyOrder> CREATOR = new LogisticDetailCardProxyOrderCreator();

    protected LogisticDetailCardProxyOrder(Parcel in) {
        this.url = in.readString();
        this.entryDesc = in.readString();
        this.deliveryTypeInfo = in.readString();
        this.deliveryTypeAdsIcon = in.readString();
        this.deliveryUrl = in.readString();
        this.deliveryTypeDesc = in.readString();
        this.deliveryStatusDesc = in.readString();
        this.mailManName = in.readString();
        this.mailManMobile = in.readString();
        // readValue returns Object, hence the cast. Integer's loader is passed only because
        // readValue requires one, since a boxed integer needs no class lookup.
        this.deliveryType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.proxyOrderStatus = (Integer) in.readValue(Integer.class.getClassLoader());
    }
}
