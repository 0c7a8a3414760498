/*
 * Describes the courier on a shipment: name, phone, location codes, rating, delivery counts and a
 * memo object. The Parcel constructor and writeToParcel handle the eight strings from name through
 * areaId, in the same order. CREATOR gives the framework access to that constructor.
 */
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ExpressMan implements Parcelable, IMTOPDataObject {
    public String name;
    public String telephone;
    public String sex;
    public String imag;
    public String tpcode;
    public String provinceCode;
    public String cityCode;
    public String areaId;
    /**
     * Kept as a string, so any arithmetic on the rating needs parsing first.
     */
    public String starLevel;                //Mtop 返回 0-5 分
    public long   deliverCount;             //已送件包裹量
    public long   deliverForMe;             //为我送件次数
    public long   sentDist;                 //为我配送距离
    public String scope;                    //服务范围
    public ExpressManMemo expressManMemo;

    public ExpressMan() {

    }

    /**
     * Reads positionally: each readString must line up with the writeString at the same position.
     */
    protected ExpressMan(Parcel in) {
        name = in.readString();
        telephone = in.readString();
        sex = in.readString();
        imag = in.readString();
        tpcode = in.readString();
        provinceCode = in.readString();
        cityCode = in.readString();
        areaId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(telephone);
        dest.writeString(sex);
        dest.writeString(imag);
        dest.writeString(tpcode);
        dest.writeString(provinceCode);
        dest.writeString(cityCode);
        dest.writeString(areaId);
    }

    public static final Creator<ExpressMan> CREATOR = new Creator<ExpressMan>() {
        @Override
        public ExpressMan createFromParcel(Parcel in) {
            return new ExpressMan(in);
        }

        @Override
        public ExpressMan[] newArray(int size) {
            return new ExpressMan[size];
        }
    };
}
