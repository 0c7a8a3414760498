/*
 * Holds the texts and links for a proxy order and its delivery type, and copies its nine String
 * fields through an Android Parcel in one fixed order.
 */
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ProxyOrder implements Parcelable, IMTOPDataObject {


    public String url;
    /**
     * Boxed Integer, so it starts as null and not 0, and callers must check for null before
     * unboxing.
     */
    public Integer proxyOrderStatus;
    public String entryDesc;
    public String deliveryTypeInfo;
    public Integer deliveryType;
    public String deliveryTypeAdsIcon;
    public String deliveryUrl;
    public String deliveryTypeDesc;
    public String deliveryStatusDesc;
    public String mailManName;
    public String mailManMobile;


    public static final Parcelable.Creator<ProxyOrder> CREATOR = new ProxyOrderCreator();

    public ProxyOrder(){

    }

    /**
     * Each readString takes the next string in sequence, so this list must match writeToParcel one
     * for one, from url through mailManMobile.
     */
    protected ProxyOrder(Parcel parcel){
        url = parcel.readString();
        entryDesc = parcel.readString();
        deliveryTypeInfo = parcel.readString();
        deliveryTypeAdsIcon = parcel.readString();
        deliveryUrl = parcel.readString();
        deliveryTypeDesc = parcel.readString();
        deliveryStatusDesc = parcel.readString();
        mailManName = parcel.readString();
        mailManMobile = parcel.readString();

    }

    @Override
    public int describeContents(){
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest,int flags){
        // Writes url first and mailManMobile last. Null values are allowed, and the constructor
        // reads them back as null.
        dest.writeString(url);
        dest.writeString(entryDesc);
        dest.writeString(deliveryTypeInfo);
        dest.writeString(deliveryTypeAdsIcon);
        dest.writeString(deliveryUrl);
        dest.writeString(deliveryTypeDesc);
        dest.writeString(deliveryStatusDesc);
        dest.writeString(mailManName);
        dest.writeString(mailManMobile);
    }
}
