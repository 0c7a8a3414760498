/*
 * Parcelable item card built from live share and goods-list messages, and usable as an MTOP data
 * object.
 */
package com.taobao.ju.android.live.model;

import android.os.Parcel;
import android.os.Parcelable;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class Product implements Parcelable, IMTOPDataObject {

    public long id;
    public String img;
    public float price;
    public String title;
    public boolean isCollect;
    public String itemUrl;

    public Product() {
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them; changing one side without the
     * other corrupts unparcelling.
     */
    protected Product(Parcel in) {
        this.id = in.readLong();
        this.img = in.readString();
        this.price = in.readFloat();
        this.title = in.readString();
        // isCollect is stored as one byte: 1 for true, 0 for false.
        this.isCollect = in.readByte() != 0 ? true : false;
        this.itemUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.id);
        parcel.writeString(this.img);
        parcel.writeFloat(this.price);
        parcel.writeString(this.title);
        parcel.writeByte((byte) (this.isCollect ? 1 : 0));
        parcel.writeString(this.itemUrl);
    }

    /**
     * Lets Android rebuild Products from a Parcel through the protected constructor, and create
     * typed arrays of them.
     */
    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel parcel) {
            return new Product(parcel);
        }

        @Override
        public Product[] newArray(int i) {
            return new Product[i];
        }
    };
}
