/*
 * Carries six strings for one packed item (price, title, SKU, quantity, image and id) and copies
 * them through a Parcel in declaration order. LogisticBagObject stores these objects in
 * packageItemList as a typed list.
 */
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class LogisticPackageItemObject implements Parcelable, IMTOPDataObject {
    /**
     * Price and quantity stay text, and nothing in this class parses them.
     */
    public String price;
    public String title;
    public String itemSku;
    public String quantity;
    public String itemPic;
    public String itemId;

    public LogisticPackageItemObject() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.price);
        dest.writeString(this.title);
        dest.writeString(this.itemSku);
        dest.writeString(this.quantity);
        dest.writeString(this.itemPic);
        dest.writeString(this.itemId);
    }

    public static final Parcelable.Creator<LogisticPackageItemObject> CREATOR = new LogisticPackageItemObjectCreator();

    /**
     * Public, so code outside the package can call it. It reads the six strings in write order.
     */
    public LogisticPackageItemObject(Parcel in) {
        this.price = in.readString();
        this.title = in.readString();
        this.itemSku = in.readString();
        this.quantity = in.readString();
        this.itemPic = in.readString();
        this.itemId = in.readString();
    }
}
