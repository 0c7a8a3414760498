/*
 * Carries a contact's user id, name and address, with the address given both as names and as
 * numeric province, city and district ids. It copies the contact through an Android Parcel. Reads
 * and writes must use matching types in matching order, since a Parcel has no field tags. CREATOR
 * exposes the Parcel constructor to the framework.
 */
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ContactDO implements Parcelable, IMTOPDataObject {
    public long userId;
    public String wangwangId;
    public String name;
    public String provinceName;
    public String cityName;
    public String districtName;
    public String adr;
    public long provinceId;
    public long cityId;
    public long districtId;

    /**
     * Leaves the ids at 0 and the strings at null until they are filled.
     */
    public ContactDO() {

    }

    /**
     * The layout is one long, then six strings, then three longs. Reading a long where a string
     * was written would misalign every later field.
     */
    protected ContactDO(Parcel in) {
        userId = in.readLong();
        wangwangId = in.readString();
        name = in.readString();
        provinceName = in.readString();
        cityName = in.readString();
        districtName = in.readString();
        adr = in.readString();
        provinceId = in.readLong();
        cityId = in.readLong();
        districtId = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(userId);
        dest.writeString(wangwangId);
        dest.writeString(name);
        dest.writeString(provinceName);
        dest.writeString(cityName);
        dest.writeString(districtName);
        dest.writeString(adr);
        dest.writeLong(provinceId);
        dest.writeLong(cityId);
        dest.writeLong(districtId);
    }

    public static final Creator<ContactDO> CREATOR = new Creator<ContactDO>() {
        @Override
        public ContactDO createFromParcel(Parcel in) {
            return new ContactDO(in);
        }

        @Override
        public ContactDO[] newArray(int size) {
            return new ContactDO[size];
        }
    };
}
