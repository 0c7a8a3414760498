/*
 * Parcelable product record holding a picture, id, title, price, action URL and source id, created
 * through ItemCreator.
 */
package com.taobao.ugc.kit.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class Item implements Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them, five strings and then
     * sourceId; changing one side alone shifts every later field.
     */
    protected Item(Parcel in) {
        pic = in.readString();
        id = in.readString();
        title = in.readString();
        price = in.readString();
        actionUrl = in.readString();
        sourceId = in.readInt();
    }

    public static final Creator<Item> CREATOR = new ItemCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pic);
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(price);
        dest.writeString(actionUrl);
        dest.writeInt(sourceId);
    }


    /**
     * Defaults to -1 when no source is set, and a parcel round trip keeps that value.
     */
    public int sourceId = -1;//源id

    //商品属性
    public String pic;
    public String id;
    public String title;
    public String price;
    public String actionUrl;

    public Item() {
    }
}
