/*
 * Holds an immutable add-to-cart request (item, SKU, quantity and extra parameters) that can be
 * sent across a binder as a Parcelable.
 */
package com.tmall.wireless.aidlservice.cart;

import android.os.Parcel;
import android.os.Parcelable;

public class AddCartParam implements Parcelable {
    public final String itemId;
    public final String skuId;
    public final long quantity;
    public final String exParams;

    public AddCartParam(String itemId, String skuId, long quantity, String exParams) {
        this.itemId = itemId;
        this.skuId = skuId;
        this.quantity = quantity;
        this.exParams = exParams;
    }

    /**
     * createFromParcel goes through parseParam to the private create, which rebuilds the object
     * from the fields in the order they were written.
     */
    public static final Creator<AddCartParam> CREATOR = new Creator<AddCartParam>() {
        @Override
        public AddCartParam createFromParcel(Parcel parcel) {
            return parseParam(parcel);
        }

        @Override
        public AddCartParam[] newArray(int i) {
            return newParamArray(i);
        }

        public AddCartParam parseParam(Parcel parcel) {
            return create(parcel);
        }

        public AddCartParam[] newParamArray(int i) {
            return new AddCartParam[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This write order must match the reads in create: three strings and a long in exactly
        // this sequence, or the fields come out shifted on the receiving side.
        parcel.writeString(itemId);
        parcel.writeString(skuId);
        parcel.writeLong(quantity);
        parcel.writeString(exParams);
    }

    private static AddCartParam create(Parcel parcel) {
        // Java evaluates arguments left to right, so the reads fill itemId, skuId, quantity and
        // exParams in the order writeToParcel wrote them.
        return new AddCartParam(
                parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readString()
        );
    }
}
